/*
 * Pushes changes from view-model LiveData into CheckoutFragment's views: each observer is built
 * for one fixed propertyId, and onChanged casts the untyped value to the type that id expects
 * before updating the matching views. The fragment must still be attached, because many branches
 * call requireActivity or requireContext. Some state is shared across branches: ids 7 and 8 store
 * a new sheet in fragment.bottomSheet and id 10 dismisses it, while id 5 reads the global
 * InternalConfig.selectedOfferInfo. A value of the wrong type, or null where a non-null cast is
 * used, throws at runtime.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

// Routes each observed LiveData value to the fragment's views, selected by propertyId.
class FragmentObserver(
    val fragment: CheckoutFragment,
    val propertyId: Int
) : Observer<Any?> {

    /**
     * The propertyId is fixed at construction, so every call on one instance takes the same
     * branch, and the LiveData it observes must emit the type that branch casts to.
     */
    override fun onChanged(data: Any?) {


        when (propertyId) {

            1 -> {
                // A null value passes this nullable cast and is handed to setText as is.
                val validationErrorMessages = (data as String?)
                fragment.inputTextView?.setText(validationErrorMessages)
            }

            10 -> {
                // Only true dismisses the sheet stored by ids 7 and 8, false does nothing, and
                // null fails the cast.
                if (data as Boolean)
                    fragment.bottomSheet?.dismiss()
            }

            11 -> {
                // While keepStrokeColor is set, border updates for secondInputLayout are skipped
                // entirely.
                if (!fragment.keepStrokeColor) {
                    // The text of the String is never read: any String selects the configured
                    // primary colour, which is passed along with the one_payu_colorPrimary
                    // resource.
                    if (data is String) {
                        ViewUtils.updateStrokeColor(
                            fragment.requireActivity(),
                            fragment.secondInputLayout,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            com.payu.ui.R.color.one_payu_colorPrimary
                        )
                    } else {
                        // Any non-String value must be an Int, and it is passed through as the
                        // colour.
                        ViewUtils.updateStrokeColor(
                            fragment.requireContext(),
                            fragment.secondInputLayout,
                            data as Int
                        )
                    }
                }
            }

            12 -> {
                if (data as Boolean) {
                    // GONE rather than INVISIBLE, so the hidden option takes no space in the
                    // layout.
                    fragment.firstOptionView?.visibility = View.VISIBLE
                } else {
                    fragment.firstOptionView?.visibility = View.GONE
                }
            }

            13 -> {
                if (data as Boolean) {
                    fragment.secondOptionView?.visibility = View.VISIBLE
                } else {
                    fragment.secondOptionView?.visibility = View.GONE
                }
            }

            14 -> {
                // Same String-or-Int rule as id 11, but always applied, since keepStrokeColor is
                // not checked here.
                if (data is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.firstOptionLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        com.payu.ui.R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.firstOptionLayout,
                        data as Int
                    )
                }

            }

            15 -> {
                if (data is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.secondOptionLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        com.payu.ui.R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.secondOptionLayout,
                        data as Int
                    )
                }

            }

            16 -> {
                if (data is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.thirdOptionLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        com.payu.ui.R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.thirdOptionLayout,
                        data as Int
                    )
                }
            }

            17 -> {
                if (data as Boolean) {
                    fragment.progressBar?.visibility = View.VISIBLE
                    // The bar is only tinted when a non-empty primary colour is configured; a null
                    // or empty value keeps its current tint.
                    val color = SdkUiInitializer.apiLayer?.config?.primaryColor
                    if (color?.isNotEmpty() == true)
                        ViewUtils.changeProgressBarColor(fragment.progressBar, color)
                } else {
                    fragment.progressBar?.visibility = View.GONE
                }
            }

            0 -> {
                // Non-null cast, so a null image value throws instead of clearing the image.
                val imageDetails = data as ImageDetails
                ImageViewUtils.setImage(fragment.imageView, imageDetails)
            }

            18 -> {
                // Only a non-null contentIfNotHandled result changes the status view; a null
                // result leaves it unchanged.
                val it = (data as Event<*>).contentIfNotHandled
                it?.let {
                    fragment.statusView?.visibility =
                        if (it as Boolean) View.VISIBLE else View.GONE
                }
            }

            19 -> {
                // A non-null message is shown in the fixed payu_color_de350b colour, even if it is
                // empty; null hides the view instead.
                val errorMsg = data as String?
                errorMsg?.let {
                    fragment.tvMessage?.text = it
                    fragment.tvMessage?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            com.payu.ui.R.color.payu_color_de350b
                        )
                    )
                    fragment.tvMessage?.visibility = View.VISIBLE
                } ?: run {
                    fragment.tvMessage?.visibility = View.GONE
                }
            }

            2 -> {
                if (data as Boolean) {
                    ViewUtils.showSoftKeyboard(fragment.requireActivity())
                } else {
                    ViewUtils.hideSoftKeyboard(fragment.requireActivity())
                }
            }

            20 -> {
                // The view is made visible even when the text is null, and the colour comes from
                // the configured primary colour with the payu_color_0065ff resource.
                fragment.tvMessage?.text = data as String?
                ViewUtils.updateTextColor(
                    fragment.requireContext(),
                    fragment.tvMessage,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    com.payu.ui.R.color.payu_color_0065ff
                )
                fragment.tvMessage?.visibility = View.VISIBLE
            }

            21 -> {
                fragment.tvLabel?.text= data as String?
            }

            3 -> {
                if (data as Boolean) {
                    fragment.inputGroup?.visibility = View.VISIBLE
                } else {
                    fragment.inputGroup?.visibility = View.GONE
                }
            }

            4 -> {
                // Focus is requested only for a true result; false or a null result does nothing.
                val it = (data as Event<*>).contentIfNotHandled
                it?.let {
                    if (it as Boolean) {
                        CheckoutFragment.focusInput(fragment.inputTextView)
                    }
                }
            }

            5 -> {
                // Nullable cast, so null is treated like false and hides the offer view.
                val showOffers = data as Boolean?
                if (showOffers == true) {
                    fragment.offerView?.visibility = View.VISIBLE
                    // The set counts distinct offerKey values, and entries without a key are
                    // skipped. For example, entries with keys A, A and B give a size of 2, so the
                    // title reads as two offers applied.
                    val offerTitles = HashSet<String>()
                    InternalConfig.selectedOfferInfo?.offerMap?.let {
                        for ((key, value) in it) {
                            value.offerKey?.let { it1 ->
                                offerTitles.add(it1)
                            }
                        }
                    }
                    // With two or more distinct keys, only the count is shown and the description
                    // is hidden.
                    if (offerTitles.size > 1) {
                        fragment.tvOfferTitle?.setText(
                            fragment.requireContext().getString(
                                com.payu.ui.R.string.payu_offer_applied_text,
                                offerTitles.size.toString()
                            )
                        )
                        fragment.tvOfferDescription?.visibility = View.GONE
                    } else if (offerTitles.size == 1) {
                        // With one distinct key, title and description come from the map's first
                        // key. That key may be one of several entries sharing that offerKey, or an
                        // entry whose offerKey is null.
                        val currIterator = InternalConfig.selectedOfferInfo?.offerMap?.keys
                        val currkey = currIterator?.first()
                        fragment.tvOfferTitle?.setText(InternalConfig.selectedOfferInfo?.offerMap?.get(currkey)?.title)
                        fragment.tvOfferDescription?.visibility = View.VISIBLE
                        fragment.tvOfferDescription?.setText(InternalConfig.selectedOfferInfo?.offerMap?.get(currkey)?.description)
                    } else {
                        // No keyed offers at all hides the whole offer view; the SKU check below
                        // still runs.
                        fragment.offerView?.visibility = View.GONE
                    }
                    // The SKU view is toggled on its own, whenever showOffers is true.
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        fragment.skuOfferView?.visibility = View.VISIBLE
                    } else {
                        fragment.skuOfferView?.visibility = View.GONE
                    }
                } else {
                    fragment.offerView?.visibility = View.GONE
                }
            }

            6 -> {
                if (data is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.inputLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        com.payu.ui.R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.inputLayout,
                        data as Int
                    )
                }
            }

            7 -> {
                val images = data as Int
                // If the activity is gone, finishing or destroyed, the value is dropped and
                // bottomSheet keeps its previous reference.
                if (fragment.activity != null && !fragment.requireActivity()
                        .isFinishing && !fragment.requireActivity().isDestroyed
                ) {
                    // The new sheet replaces any earlier reference, so id 10 can only dismiss the
                    // most recently shown one.
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(images)
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        "VerificationMode_Bottom_Sheet_Tag"
                    )
                    // The listener is attached after show is called, with the fragment as the
                    // listener.
                    fragment.bottomSheet?.setListener(fragment)
                }
            }

            8 -> {
                val images = data as Int
                if (fragment.activity != null && !fragment.requireActivity()
                        .isFinishing && !fragment.requireActivity().isDestroyed
                ) {
                    // Same flow as id 7; only the fragment-manager tag differs.
                    fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(images)
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        "AccountType_Bottom_Sheet_Tag"
                    )
                    fragment.bottomSheet?.setListener(fragment)
                }
            }

            9 -> {
                if (data as Boolean) {
                    // A true value enables the action button and false disables it; null fails the
                    // cast.
                    ViewUtils.enableView(fragment.actionButton)
                } else {
                    ViewUtils.disableView(fragment.actionButton)
                }
            }

            else -> {
                // Unknown ids end up here: a null or empty message is ignored, and the info view
                // is never hidden by this branch.
                val errorMsg = data as String?
                errorMsg?.takeIf { it.isNotEmpty() }?.let {
                    fragment.infoView?.visibility = View.VISIBLE
                    fragment.tvInfo?.text = it
                }
            }
        }
    }
}
