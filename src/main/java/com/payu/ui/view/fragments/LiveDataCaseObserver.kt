/*
 * Applies one observed LiveData update to a PaymentOptionsFragment, with the caseId fixed at
 * construction choosing which branch of onChanged runs, so a single class serves many streams.
 * Each branch casts the untyped value to the shape its stream carries (an Event, a Pair of Event
 * and payload, a Boolean, a String, a Long or a list of PaymentMode). It then toggles views, swaps
 * RecyclerView adapters or writes into fragment fields such as otherPaymentModes, gvSavedOptions,
 * allPaymentModes and checkoutLoadTime. Some branches read state that others store: case 8 logs
 * the load time saved by case 7, and case 13 filters the list saved by case 12.
 */
package com.payu.ui.view.fragments

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.HorizontalTilesAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.BottomSheetBuilder
import com.payu.ui.view.customViews.CustomBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.GvQuickPayCallback
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Observes one of the checkout fragment's LiveData streams; [caseId] selects
 * which update is applied to [fragment].
 */
internal class LiveDataCaseObserver constructor(val fragment: PaymentOptionsFragment, val caseId: Int) : Observer<Any?> {

    /**
     * Every branch first casts value with `as`, so a value of the wrong type for that case throws
     * ClassCastException. Nullable casts such as `as String?` let null through. Event-wrapped
     * values act only when getContentIfNotHandled() returns true; any other result, null included,
     * skips the branch.
     */
    override fun onChanged(value: Any?) {
        // Cases 0 to 21 are matched explicitly, and any other caseId falls to the else branch at
        // the end, which expects an Event carrying a Boolean.
        when (caseId) {
            0 -> {
                value as Event<*>
                // Offer validation passed: both result listeners are told true, and either may be
                // null, in which case the safe call skips it.
                if (value.getContentIfNotHandled() == true) {
                    fragment.validateOfferResultListener?.onValidateOfferResponse(true)
                    fragment.bottomSheetValidateResultListener?.onValidateResultListener(true)
                    // The view model's val_ref_id is passed along here; it is null when viewModel
                    // is null.
                    com.google.android.gms.common.wrappers.b(fragment.requireContext(), false).a(
                        fragment.viewModel?.val_ref_id
                    )
                }
            }
            1 -> {
                value as Pair<*,*>
                // The first element gates the branch and the second is an optional error message.
                if ((value.first as Event<*>).getContentIfNotHandled() == true) {
                    // A null message falls back to the generic "try another payment" string, so a
                    // snackbar always appears once the event fires.
                    ViewUtils.showSnackBar(
                        value.second as String? ?: fragment.requireContext()
                            .getString(R.string.payu_please_try_another_payment),
                        R.drawable.verification, fragment.requireActivity(), R.color.payu_color_FCE9E9
                    )
                }
            }
            2 -> {
                // value is the user-info text; the block below runs when either a stored vault
                // token or this text is non-empty.
                value as String?
                val globalStoredToken =
                    Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                // Example: stored token empty and value "X" gives a visible gvUserLayout with text
                // "X", gvUserIcon GONE and isGvUserLoggedIn false. With both empty, nothing here
                // changes.
                if (!globalStoredToken.first.isNullOrEmpty() || !value.isNullOrEmpty()) {
                    fragment.gvMobileNumberText?.text =
                        Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).second
                    fragment.gvUserInfoText?.text = value
                    // The icon and the logged-in flag both follow the token, not value, so text
                    // alone never marks the user as logged in.
                    fragment.gvUserIcon?.visibility =
                        if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty()) View.GONE else View.VISIBLE
                    fragment.gvUserLayout?.visibility = View.VISIBLE
                    fragment.isGvUserLoggedIn = !Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty()
                }
            }
            3 -> {
                value as Pair<*, *>
                val offerApplyEvent = value.first as Event<*>
                // Offer application failed: the offer listener is told false first, then a
                // snackbar explains why.
                if (offerApplyEvent.getContentIfNotHandled() == true) {
                    fragment.validateOfferResultListener?.onValidateOfferResponse(false)
                    val selectedOfferInfo = InternalConfig.selectedOfferInfo
                    // No snackbar when there is no selected offer; a null failureReason falls back
                    // to the "offer not applicable" string.
                    if (selectedOfferInfo != null) {
                        ViewUtils.showSnackBar(
                            selectedOfferInfo.failureReason ?: fragment.requireContext()
                                .getString(R.string.payu_offer_not_applicable_on_this),
                            R.drawable.verification,
                            fragment.requireActivity(),
                            R.color.payu_color_FCE9E9
                        )
                    }
                }
            }
            4 -> {
                // value is ignored; this pass recomputes isOfferValid on each item of
                // otherPaymentModes from global offer state.
                for (paymentMode in fragment.otherPaymentModes) {
                    val paymentType = paymentMode.type
                    // Modes with a null type keep whatever isOfferValid they had. When
                    // userSelectedOfferInfo is null, every typed mode becomes false.
                    if (paymentType != null) {
                        paymentMode.isOfferValid = InternalConfig.userSelectedOfferInfo != null &&
                                Utils.isOfferAvailableInPaymentType(paymentType)
                    }
                }
            }
            5 -> {
                // Only true is handled; false leaves the TPV and recommended layouts as they were.
                if (value as Boolean) {
                    fragment.recommendedOptionsLayout?.visibility = View.VISIBLE
                    fragment.tpvInfoLayout?.visibility = View.VISIBLE
                    fragment.tpvInfoText?.text =
                        fragment.requireContext().getString(R.string.payu_tpv_info_summary)
                    // An empty list is used when viewModel is null, so the adapter is still
                    // replaced.
                    val arrayList: ArrayList<PaymentMode> = fragment.viewModel?.getTpvPaymentModes() ?: arrayListOf()
                    val horizontalTilesAdapter = HorizontalTilesAdapter(arrayList)
                    fragment.recommendedOptionsRecyclerView?.adapter = horizontalTilesAdapter
                }
            }
            6 -> {
                // The consent sheet needs every condition below: offers enabled, personalised
                // offers available, no recorded consent, and both a stored token and a mobile
                // number.
                if ((value as Event<*>).getContentIfNotHandled() == true) {
                    fragment.viewModel?.let { t ->
                        val application: Application = t.application
                        if (InternalConfig.isOfferEnabled() && InternalConfig.isUserPersonalizedOffersAvailable()) {
                            if (Utils.getUserConsent(application) == null) {
                                val storedUserToken = Utils.getGlobalVaultStoredUserToken(application)
                                if(!storedUserToken.first.isNullOrEmpty() && !storedUserToken.second.isNullOrEmpty()){
                                    // Filled in once the bottom sheet is built; read by the confirm listener
                                    val bottomSheetRef = Ref.ObjectRef<CustomBottomSheet>()
                                    val bottomSheetBuilder = BottomSheetBuilder(
                                        fragment.childFragmentManager,
                                        fragment.bottomSheetHost
                                    )
                                    bottomSheetBuilder.title =
                                        fragment.getString(R.string.payu_unlock_your_personalised_rewards)
                                    bottomSheetBuilder.showConfirmButton = true
                                    bottomSheetBuilder.confirmButtonText = fragment.getString(R.string.payu_confirm)
                                    bottomSheetBuilder.cancelButtonText = fragment.getString(R.string.payu_skip)
                                    bottomSheetBuilder.showCancelButton = true
                                    // The heading image is set only when this call returns
                                    // non-null; otherwise the builder keeps its own value.
                                    com.facebook.appevents.h.d(
                                        fragment.requireContext(),
                                        R.drawable.payu_rewards
                                    )?.let { headingImage ->
                                        bottomSheetBuilder.headingImage = headingImage
                                    }
                                    // Confirm and cancel listeners are attached before build so
                                    // the built sheet carries them.
                                    bottomSheetBuilder.validateResultListener = CheckoutFragmentListener(fragment, 1)
                                    bottomSheetBuilder.confirmListener = androidx.datastore.core.t(6, bottomSheetRef)
                                    bottomSheetBuilder.cancelListener = androidx.datastore.core.o(6, fragment)
                                    val bottomSheet = bottomSheetBuilder.build(false)
                                    // The ref starts null and is filled between build and show, so
                                    // a confirm tap, which can only happen after show, finds the
                                    // sheet in it.
                                    bottomSheetRef.element = bottomSheet
                                    bottomSheet.show()
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                // Stored as given, possibly null; case 8 later logs this value with the
                // screen-loaded event.
                fragment.checkoutLoadTime = value as Long?
            }
            8 -> {
                // The local shadows the parameter so the rest of the branch uses the typed list.
                val value = value as ArrayList<PaymentMode>?
                val tempSavedOptions = fragment.otherPaymentModes
                // A null list hides the section but leaves otherPaymentModes holding its previous
                // contents.
                if (value == null) {
                    fragment.otherOptionsLayout?.visibility = View.GONE
                } else {
                    fragment.otherOptionsLayout?.visibility = View.VISIBLE
                    // The existing list is cleared and refilled in place rather than replaced, so
                    // the same object that case 4 iterates keeps its identity.
                    tempSavedOptions.clear()
                    tempSavedOptions.addAll(value)
                    fragment.otherOptionsTitle?.visibility = View.VISIBLE
                    // The fragment is passed in three roles, and the adapter is built from the
                    // incoming list, not from the copy in otherPaymentModes.
                    fragment.otherOptionsRecyclerView?.adapter =
                        OtherPaymentOptionsAdapter(
                            fragment,
                            fragment,
                            value,
                            fragment.childFragmentManager,
                            fragment
                        )
                    // The screen-loaded event is logged only while the fragment has a context,
                    // with whatever checkoutLoadTime case 7 last set, null if it has not fired.
                    fragment.context?.let {
                        AnalyticsUtils.logCheckoutScreenLoadedEvent(
                            it,
                            fragment.checkoutLoadTime
                        )
                    }
                }
            }
            9 -> {
                // Redraws the other-options list so field changes on its items, such as those case
                // 4 makes, become visible.
                fragment.otherOptionsRecyclerView?.adapter?.notifyDataSetChanged()
            }
            10 -> {
                value as ArrayList<PaymentMode>?
                fragment.gvSavedOptions.clear()
                // Header visibility is decided by this check alone, even when the list is null or
                // empty.
                if(Utils.isListHasItemsWithoutSodexoAndClw(value)) {
                    fragment.gvSavedOptionsHeader?.visibility = View.VISIBLE
                }else{
                    fragment.gvSavedOptionsHeader?.visibility = View.GONE
                }
                if (!value.isNullOrEmpty()) {
                    fragment.gvSavedOptionsLayout?.visibility = View.VISIBLE
                    fragment.gvSavedOptionsContainer?.visibility = View.VISIBLE
                    fragment.gvSavedOptions.addAll(value)
                    fragment.quickOptionsLayout?.visibility = View.VISIBLE
                    // An applied offer drops any previous saved-option selection before the list
                    // is shown again.
                    if (InternalConfig.userSelectedOfferInfo != null) {
                        fragment.selectedGvOption = null
                    }
                    fragment.showGvSavedOptions(value, fragment.gvSavedOptionsState)
                    // Both analytics calls log the size of the list shown here.
                    AnalyticsUtils.logGvDataShown(fragment.requireContext(),"GV Data Shown",fragment.recommendedOptionsCount,fragment.isGvUserLoggedIn,fragment.isQuickOptionsDismissed,value.size)
                    AnalyticsUtils.logGVDataForKibana(fragment.requireContext(),"GV Data Shown",fragment.recommendedOptionsCount,value.size,fragment.isQuickOptionsDismissed,fragment.isGvUserLoggedIn)

                } else {
                    // The footer is hidden only here; the non-empty branch leaves its visibility
                    // to showGvSavedOptions or earlier state.
                    fragment.gvSavedOptionsLayout?.visibility = View.GONE
                    fragment.gvSavedOptionsContainer?.visibility = View.GONE
                    fragment.gvSavedOptionsFooter?.visibility = View.GONE
                    fragment.quickOptionsLayout?.visibility = View.GONE
                }
                // Login state follows the stored token, whatever the list held.
                if (!Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty()
                ) {
                    fragment.gvMobileNumberText?.text =
                        Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).second
                    fragment.isGvUserLoggedIn = true
                    // gvSavedOptionsCount changes only for a logged-in user with a non-empty list;
                    // otherwise it keeps its previous value.
                    if(!value.isNullOrEmpty()){
                        fragment.gvSavedOptionsCount=value.size
                    }
                }
            }
            11 -> {
                // Layout and text are shown even for a null value, which leaves the text empty.
                fragment.additionalInfoLayout?.visibility = View.VISIBLE
                fragment.additionalInfoText?.visibility = View.VISIBLE
                fragment.additionalInfoText?.text = value as String?
            }
            12 -> {
                // Kept for case 13, which filters this list or shows it in full.
                fragment.allPaymentModes = value as ArrayList<PaymentMode>?
            }
            13 -> {
                // Only a false value with no valid selected offer takes the reset path; true, or
                // false while the selected offer is still valid, falls through to the
                // applied-offer display.
                if (value as Boolean == false) {
                    val selectedOfferInfo = InternalConfig.selectedOfferInfo
                    if (selectedOfferInfo == null || !selectedOfferInfo.isValid()) {
                        // Reset payment modes to default state
                        fragment.viewModel?.let { switchViewModel ->
                            switchViewModel.paymentModes?.forEach { paymentMode ->
                                paymentMode.isOfferValid = false
                            }
                            // Reposting the same list pushes the cleared flags to that stream's
                            // observers.
                            switchViewModel.paymentModesLiveData.value = switchViewModel.paymentModes
                        }
                        fragment.offerAppliedLayout?.visibility = View.GONE
                        // Retry transactions keep the current modes instead of going back to the
                        // full list.
                        if (!InternalConfig.isRetryTxn()) {
                            fragment.viewModel?.showPaymentModes(fragment.allPaymentModes)
                        }
                        // Return skips the applied-offer display below.
                        return
                    }
                }
                if (InternalConfig.userSelectedOfferInfo != null) {
                    val filteredPaymentModes = OfferFilterManager.filterPaymentMode(
                        InternalConfig.userSelectedOfferInfo!!,
                        fragment.allPaymentModes
                    )
                    // When the offer matches no payment mode, the displayed modes stay as they
                    // were and savedCards is cleared.
                    if (filteredPaymentModes.isNotEmpty()) {
                        fragment.viewModel?.showPaymentModes(filteredPaymentModes)
                    } else {
                        fragment.viewModel?.savedCards?.value = null
                    }
                }
                fragment.offerAppliedLayout?.visibility = View.VISIBLE
                // Distinct offerKey values are counted. Example: three entries with keys "A", "A"
                // and "B" give 2, so the title shows the count text with "2" and the description
                // is hidden.
                val offerTitles = HashSet<String>()
                InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach { offerInfo ->
                    offerInfo.offerKey?.let { offerKey ->
                        offerTitles.add(offerKey)
                    }
                }
                val offerCount = offerTitles.size
                if (offerCount > 1) {
                    val offerAppliedText = fragment.requireContext()
                        .getString(R.string.payu_offer_applied_text, offerCount.toString())
                    fragment.offerTitleText?.text = offerAppliedText
                    fragment.offerDescriptionText?.visibility = View.GONE
                } else if (offerCount == 1) {
                    val offerKey =
                        InternalConfig.selectedOfferInfo?.offerMap?.keys?.firstOrNull()
                    val offerInfo = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)
                    fragment.offerTitleText?.text = offerInfo?.title
                    fragment.offerDescriptionText?.visibility = View.VISIBLE
                    val description = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                    fragment.offerDescriptionText?.text = description
                } else {
                    // Zero distinct keys, including a null selectedOfferInfo, hides the layout
                    // shown just above.
                    fragment.offerAppliedLayout?.visibility = View.GONE
                }
                // The SKU view is shown only when isSkuOffer is exactly true; null hides it.
                if(InternalConfig.selectedOfferInfo?.isSkuOffer==true){
                    fragment.skuOfferView?.visibility = View.VISIBLE
                }else{
                    fragment.skuOfferView?.visibility = View.GONE
                }
            }
            14 -> {
                if (value as Boolean) {
                    fragment.noSavedOptionsText?.visibility = View.VISIBLE
                    fragment.quickOptionsEmptyLayout?.visibility = View.VISIBLE
                } else {
                    fragment.noSavedOptionsText?.visibility = View.GONE
                    fragment.quickOptionsEmptyLayout?.visibility = View.GONE
                }

            }
            15 -> {
                if (value as Boolean) {
                    fragment.noSavedOptionsText?.visibility = View.VISIBLE
                    fragment.noSavedOptionsText?.text = fragment.context?.getString(R.string.payu_no_saved_options)
                    fragment.quickOptionsEmptyLayout?.visibility = View.VISIBLE
                } else {
                    fragment.quickOptionsEmptyLayout?.visibility = View.GONE
                    fragment.gvSavedOptionsLayout?.visibility = View.VISIBLE
                    fragment.gvSavedOptionsContainer?.visibility = View.VISIBLE
                    fragment.noSavedOptionsText?.visibility = View.GONE
                }
            }
            //logout
            16 -> {
                // The value is only cast; any emission triggers logout handling.
                value as Boolean?
                fragment.viewModel?.let { switchVewModel ->
                    if (Utils.isSiTxn()) {
                        switchVewModel.siGvLoginVisible.value = false
                    } else {
                        switchVewModel.gvLoginVisible.value = false
                    }
                    val lastStoredToken = Utils.getGlobalVaultStoredUserToken(
                        switchVewModel.application
                    )
                    switchVewModel.showLoader.value = true
                    switchVewModel.gvQuickPayLoading.value = true
                    // Missing token or mobile parts are sent as empty strings.
                    val options = HashMap<String, String>()
                    options["userToken"] = lastStoredToken.first ?: ""
                    options["merchantid"] = switchVewModel.merchantId
                    options["mobileNumber"] = lastStoredToken.second ?: ""
                    // Both loaders are set before the request so the UI shows loading while the
                    // callback is pending; nothing is sent when apiLayer is null.
                    SdkUiInitializer.apiLayer?.fetchGvQuickPay(
                        options,
                        false,
                        GvQuickPayCallback(switchVewModel, 4)
                    )
                }
                // These views are hidden and the event is logged even when viewModel is null.
                fragment.quickOptionsEmptyLayout?.visibility = View.GONE
                fragment.noSavedOptionsText?.visibility = View.GONE
                fragment.gvLogoutIcon?.visibility = View.GONE
                val event: MutableMap<String, Any> = HashMap()
                AnalyticsUtils.logData(fragment.requireContext(), "GV Logout Clicked", event)
            }
            17 -> {
                if (value as Boolean) {
                    // The activity null check comes first, so requireActivity() is never reached
                    // for a detached fragment.
                    if(fragment.activity!=null&&!fragment.requireActivity().isDestroyed&&!fragment.requireActivity().isFinishing) {
                        // cards may be null, and it is put in the bundle as given.
                        val cards: ArrayList<PaymentMode>? = fragment.viewModel?.savedCards?.value
                        val title: String? = fragment.context?.getString(R.string.payu_view_all)
                        val savedCardsFragment: Fragment = SavedCardsFragment()
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("PayUSavedCards", cards)
                        bundle.putBoolean("should_hide_add_card", true)
                        bundle.putString("initiated_from", title)
                        savedCardsFragment.arguments = bundle
                        // Navigation is handed to the view model, and the tap is logged against
                        // the activity's application context.
                        fragment.viewModel?.loadFragment(savedCardsFragment, null, null)
                        AnalyticsUtils.logCheckoutL1CTAClickEvent(
                            fragment.requireActivity().applicationContext,
                            "Manage Cards",
                            "Quick Options"
                        )
                    }
                }
            }
            18 -> {
                // A null list does nothing.
                value as ArrayList<PaymentMode>?
                if (value != null) {
                    // enableREOptions counts as on unless it is exactly false, so a missing config
                    // still passes this gate.
                    if (!Utils.isSiTxn() && (SdkUiInitializer.apiLayer?.config?.enableREOptions != false || InternalConfig.isQuickPayEnabled() || InternalConfig.isUserPersonalizedOffersAvailable())) {
                        val finalList = arrayListOf<PaymentMode>()
                        val titleSubTitle: Pair<String, String?>? = fragment.viewModel?.let { viewModel ->
                            val application = viewModel.application
                            // Title choice example: quick pay, offers and personalised offers all
                            // on gives the "saved options and more offers" title with no subtitle;
                            // quick pay alone gives a title and subtitle; none of the three gives
                            // null.
                            when {

                                InternalConfig.isQuickPayEnabled() && InternalConfig.isOfferEnabled() &&
                                        InternalConfig.isUserPersonalizedOffersAvailable() ->
                                    Pair(
                                        application.getString(R.string.payu_unlock_your_saved_options_and_more_offers),
                                        null
                                    )

                                !InternalConfig.isQuickPayEnabled() && InternalConfig.isOfferEnabled() &&
                                        InternalConfig.isUserPersonalizedOffersAvailable() ->
                                    Pair(
                                        application.getString(R.string.payu_unlock_more_offers_for_you),
                                        null
                                    )

                                InternalConfig.isQuickPayEnabled() ->
                                    Pair(
                                        application.getString(R.string.payu_unlock_saved_options),
                                        application.getString(R.string.payu_view_your_saved)
                                    )

                                else -> null
                            }
                        }
                        val globalStoredUserToken =
                            Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first
                        // The unlock tile is offered only to users with no stored vault token and
                        // only when a title was chosen.
                        if (globalStoredUserToken.isNullOrEmpty() &&
                            (InternalConfig.isQuickPayEnabled() || InternalConfig.isUserPersonalizedOffersAvailable()) &&
                            titleSubTitle != null
                        ) {
                            val optionsTile = PaymentMode().apply {
                                name = titleSubTitle.first
                                l1OptionSubText = titleSubTitle.second
                                this.optionDetail =
                                    arrayListOf(PaymentOption())
                                this.isGlobalVaultPaymentMode = true
                                this.isUnlockOptionsTile = true
                            }
                            finalList.add(optionsTile)
                        }
                        // Unlike the gate above, recommended options are appended only when
                        // enableREOptions is exactly true.
                        if(SdkUiInitializer.apiLayer?.config?.enableREOptions == true){
                            finalList.addAll(value)
                        }
                        // Example: unlock tile plus three recommended options gives size 4, so the
                        // layout shows and recommendedOptionsCount becomes 3.
                        if (finalList.isEmpty()) {
                            fragment.recommendedOptionsLayout?.visibility = View.GONE
                        } else {
                            fragment.recommendedOptionsLayout?.visibility = View.VISIBLE
                            fragment.recommendedOptionsCount = finalList.size - 1
                        }
                        // With no view model the recycler view's adapter is set to null, and the
                        // click listener is skipped.
                        val recommendedOptionAdapter = if (fragment.viewModel != null) {
                            RecommendedOptionAdapter(finalList)
                        } else {
                            null
                        }
                        fragment.recommendedOptionsRecyclerView?.adapter = recommendedOptionAdapter
                        recommendedOptionAdapter?.setOnItemClickListener(CheckoutFragmentClickListener(fragment, 0))
                    }
                }
            }
            19 -> {
                if (value as Boolean) {
                    // The dismissed flag is read later by case 10's analytics.
                    fragment.quickOptionsLayout?.visibility = View.GONE
                    fragment.quickOptionsEmptyLayout?.visibility = View.GONE
                    fragment.isQuickOptionsDismissed = true
                }
            }
            20 -> {
                if (value as Boolean) {
                    // Shows or hides the vault user block directly from the Boolean.
                    fragment.gvUserLayout?.visibility = View.VISIBLE
                } else {
                    fragment.gvUserLayout?.visibility = View.GONE
                }
            }
            21 -> {
                value as Pair<*, *>
                // The second element may be null, which skips the sheet.
                if ((value.first as Event<*>).getContentIfNotHandled() == true) {
                    val sodexoCardOption = value.second as SodexoCardOption?
                    val clwCallback = androidx.datastore.core.j(sodexoCardOption, 4, fragment)
                    // The sheet appears only when the card option, its balance and a numeric order
                    // amount are all present.
                    sodexoCardOption?.run {
                        balance?.let { bankBalance ->
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                                ?.let { orderValue ->

                                    val clwBottomSheetHandler = ClwBottomSheetHandler(
                                        fragment.context,
                                        clwCallback,
                                        bankName,
                                        bankBalance,
                                        orderValue.toString()
                                    )

                                    // Example: amount "250" parses to 250.0 and reaches the
                                    // handler as "250.0", with the bank name and balance.
                                    val bottomSheetFragment =
                                        RoundedCornerBottomSheet.newInstance(
                                            R.layout.load_and_pay_bottom_sheet,
                                            clwBottomSheetHandler
                                        )
                                    if (fragment.childFragmentManager != null) {
                                        bottomSheetFragment.show(
                                            fragment.childFragmentManager,
                                            "bottomSheetFragment"
                                        )
                                    }
                                }
                        }
                    }
                }

            }
            else -> {
                // The event's content must be a Boolean or null; null skips the call.
                value as Event<*>
                (value.getContentIfNotHandled() as Boolean?)?.let {
                    fragment.viewModel?.showChangeOfferView(
                        it
                    )
                }
            }
        }
    }
}
