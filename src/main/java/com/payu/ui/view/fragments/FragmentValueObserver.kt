/*
 * Connects LiveData updates to a PaymentFragment's screen. Each instance is an Observer bound to
 * one fixed caseIndex, and onChanged picks the branch for that index, casts the incoming value to
 * the type that branch expects and applies it. Most branches edit the fragment's sections list and
 * its adapter together, removing or adding the same section object in both so the two stay in
 * step. Other branches forward the value to the fragment's checkout or net banking view models,
 * show snack bars or progress dialogs, or read global offer and EMI settings from InternalConfig.
 * The casts are unchecked, so an instance must be attached to a LiveData whose values match its
 * index, or the cast throws ClassCastException.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.ui.SdkUiInitializer
import com.payu.ui.UiColors
import com.payu.ui.UiDrawables
import com.payu.ui.UiStrings
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.Event

/**
 * The fragment is held for the observer's lifetime and every branch reaches the UI through it;
 * caseIndex never changes, so one instance always runs the same branch.
 */
class FragmentValueObserver(val fragment: PaymentFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(caseIndex){
            0 -> {
                // The event content is read through getContentIfNotHandled; if it is null the let
                // block is skipped and nothing changes.
                val isShown = (value as Event<*>).getContentIfNotHandled() as Boolean?
                isShown?.let { isOfferViewShown ->
                    if(isOfferViewShown || InternalConfig.userSelectedOfferInfo == null){
                        fragment.checkoutViewModel?.showChangeOfferView(isOfferViewShown)
                    }else{
                        if (fragment.checkoutViewModel != null) {
                            // prepareChangeOfferView is called on the CheckoutViewModel type, not
                            // the instance, but only when the fragment has a view model, and
                            // always before showChangeOfferView(true).
                            CheckoutViewModel.prepareChangeOfferView()
                        }
                        fragment.checkoutViewModel?.showChangeOfferView(true)
                    }
                }
            }
            1 -> {
                // Both conditions are needed: the event must carry true and a payment option must
                // already be selected; any other content, including null, does nothing.
                if((value as Event<*>).getContentIfNotHandled() == true && InternalConfig.isPaymentOptionSelected){
                    fragment.apply {
                        // The offer listener gets a positive validation result first; then the
                        // fragment context, false and the view model's selected option are passed
                        // to the next call.
                        validateOfferListener?.onValidateOfferResponse(true)
                        com.google.android.gms.common.wrappers.b(requireContext(), false).a(checkoutViewModel?.selectedOption)
                    }
                }
            }
            // Only true removes offers; false is ignored rather than restoring them.
            2 -> if(value as Boolean) {
                fragment.removeOffers()
            }

            // A null text is skipped, so the adapter keeps its previous all-banks text.
            3 -> (value as String?)?.let { allBanksText -> fragment.adapter.setAllBanksText(allBanksText) }
            // The value is a pair of an event and an optional message; the event's content decides
            // whether any snack bar appears.
            4 -> (value as Pair<*, *>).apply {
                if((this.first as Event<*>).getContentIfNotHandled() == true){
                    // When offer info is set, its failure reason is shown, or a generic
                    // not-applicable string if that reason is null; the pair's message is used
                    // only when no offer info exists.
                    if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo != null) {
                        ViewUtils.showSnackBar(
                            (InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext()
                                    .getString(UiStrings.payu_offer_not_applicable_on_this)),
                            UiDrawables.verification,
                            fragment.requireActivity(),
                            UiColors.payu_color_FCE9E9
                        )
                    } else {
                        // A null message shows nothing.
                        val message: String? = this.second as String?
                        message?.let {
                            ViewUtils.showSnackBar(
                                it,
                                UiDrawables.verification,
                                fragment.requireActivity(),
                                UiColors.payu_color_FCE9E9
                            )
                        }
                    }
                }
            }
            // A raw Boolean toggles the progress dialog directly, unlike the next case, which
            // reads it from an event.
            5 -> if(value as Boolean) ViewUtils.showProgressDialog(fragment.context)
            else ViewUtils.hideProgressDialog()


            // Any content other than true, including a null result, hides the dialog.
            6 -> if((value as Event<*>).getContentIfNotHandled() == true) {
                ViewUtils.showProgressDialog(fragment.context)
            }
            else {
                ViewUtils.hideProgressDialog()
            }

            // Runs only for true and only when the fragment's payment type is EMI; it flags EMI
            // and bank options for no-cost EMI and offers before the list is redrawn.
            7 ->  if(value as Boolean) {
                if (fragment.paymentType == PaymentType.EMI) {
                    fragment.netBankingViewModel?.apply {
                        fragment.paymentType?.let { pt ->
                            if (pt == PaymentType.EMI) {
                                // Options are walked as EMI option, then bank option, then tenure
                                // option; a flag found at a deeper level is also set on its
                                // parents, so a category is marked when any one of its banks
                                // qualifies.
                                paymentOptionList?.apply {
                                    this.forEach { emiOption ->
                                        (emiOption as PaymentOption).optionList?.forEach { bankOption ->
                                            bankOption as PaymentOption
                                            // A bank without its own option list carries the bank
                                            // code itself; otherwise the codes are read from each
                                            // tenure below it.
                                            if (bankOption.optionList.isNullOrEmpty()) {
                                                // The bank code comes from the option's otherParams
                                                // map under "bankCode"; a missing key gives null.
                                                val bankCode: String? = ((bankOption.otherParams as HashMap<String, String>)["bankCode"])
                                                // Example: if noCostEmi holds "ABC" and this bank's
                                                // code is "ABC", both the bank and its EMI category
                                                // get isNoCostEmi = true.
                                                if (!InternalConfig.noCostEmi.isNullOrEmpty() && InternalConfig.noCostEmi?.contains(
                                                        bankCode
                                                    ) == true
                                                ) {
                                                    (emiOption as EMIOption).isNoCostEmi = true
                                                    (bankOption as EMIOption).isNoCostEmi = true
                                                }

                                                if (!InternalConfig.offerBankListEmi.isNullOrEmpty() && InternalConfig.offerBankListEmi?.contains(
                                                        bankCode
                                                    ) == true
                                                ) {
                                                    (emiOption as EMIOption).isOfferAvailable = true
                                                    (bankOption as EMIOption).isOfferAvailable = true
                                                }
                                            } else {
                                                // For banks with tenures, tenure options are marked
                                                // no-cost too, while the offer flag is set on the
                                                // EMI and bank options only.
                                                bankOption.optionList?.forEach { tenureOption ->
                                                    tenureOption as PaymentOption
                                                    val bankCode: String? = ((tenureOption.otherParams as HashMap<String, String>)["bankCode"])
                                                    if (!InternalConfig.noCostEmi.isNullOrEmpty() && InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                                        (emiOption as EMIOption).isNoCostEmi = true
                                                        (bankOption as EMIOption).isNoCostEmi = true
                                                        (tenureOption as EMIOption).isNoCostEmi = true
                                                    }

                                                    if (!InternalConfig.offerBankListEmi.isNullOrEmpty() && InternalConfig.offerBankListEmi?.contains(
                                                            bankCode
                                                        ) == true
                                                    ) {
                                                        (emiOption as EMIOption).isOfferAvailable = true
                                                        (bankOption as EMIOption).isOfferAvailable = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The walked list is assigned back to the view model's
                                    // paymentOptionList.
                                    fragment.netBankingViewModel?.paymentOptionList = this
                                }
                            }
                        }
                        // This sits inside the view model's apply block, so it runs only when the
                        // net banking view model exists.
                        onPaymentOptionsUpdated(fragment.paymentType)
                    }
                    // The whole adapter is redrawn because flags may have changed on any item.
                    fragment.adapter.notifyDataSetChanged()
                }
            }

            // Only true acts; false yields null from takeIf and skips the run block.
            8 -> (value as Boolean).takeIf { it }?.run {
                // The TPV list falls back to an empty list when no checkout view model exists;
                // both flags passed are true only for UPI.
                fragment.adapter.setTpvAccountInfoView(AdapterViewSections.TpvAccountView(
                    fragment.checkoutViewModel?.getTpvAccountList() ?: ArrayList())
                    , fragment.paymentType == PaymentType.UPI, fragment.paymentType == PaymentType.UPI)
            }

            9 -> {
                // Logged out means the login section is refreshed or dropped and the selected
                // option's error cleared; logged in is handed to the fragment's onUserLoggedIn.
                val isUserLoggedIn = value as Boolean
                if (!isUserLoggedIn) {
                    fragment.sections.find { it is AdapterViewSections.LoginSection }?.let {  loginSection ->

                        val phoneNumber: String? = if(fragment.checkoutViewModel == null || fragment.checkoutViewModel?.phoneNumberLiveData == null){
                            null
                        }else {
                            fragment.checkoutViewModel?.phoneNumberLiveData?.value
                        }
                        // With no phone number the login section is removed from both the adapter
                        // and the sections list; otherwise it is kept and updated with the number
                        // from phoneNumber().
                        if (phoneNumber == null || phoneNumber.isEmpty()) {
                            fragment.adapter.removeSections(loginSection)
                            fragment.sections.remove(loginSection)
                        } else {
                            phoneNumber.let {
                                val number: String? = fragment.checkoutViewModel?.phoneNumber()
                                (loginSection as? AdapterViewSections.LoginSection)?.setPhoneNumber(number)
                                val index = fragment.adapter.findIndexOfSection(loginSection)
                                // An index of -1 means the adapter lacks the section, and then no
                                // update is made; otherwise the change notice for that item
                                // carries the "NO_ANIM" payload.
                                if (index != -1) {
                                    fragment.adapter.updateSection(index, loginSection)
                                    fragment.adapter.notifyItemChanged(index, "NO_ANIM")
                                }
                            }
                        }
                    }
                    // The selected option's error is reset to an empty string and the same option
                    // posted again to selectedOptionLiveData so its observers redraw it; a null
                    // selection posts null.
                    fragment.checkoutViewModel?.apply {
                        selectedOptionLiveData.value = selectedOption?.apply {
                            error = ""
                        }
                    }
                } else {
                    fragment.onUserLoggedIn()
                }
            }

            10 -> {
                (value as PaymentOption?)?.let {
                    fragment.adapter.setErrorOnBankListItem(it)
                }
            }

            11 -> {
                (value as PaymentOption?)?.let { paymentOption ->
                    val baseAmount: String? = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount
                    // Net payable is the base amount minus any instant offer discount; for example
                    // "1000" with a 50.0 discount gives 950.0, and with no offer 1000.0. A missing
                    // base amount leaves it null.
                    val netPayableAmount: Double? = baseAmount?.let { amnt ->
                        val totalInstantDiscount =
                            (InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                        amnt.toDouble() - totalInstantDiscount
                    }

                    // The fee-combination path runs only when combinations exist and no additional
                    // charge is set, with 0.0 treated like null.
                    if (paymentOption.feeCombinations != null && ((paymentOption.additionalCharge == null || paymentOption.additionalCharge == 0.0))) {
                        // The pair's first value is passed as the fallback convenience fee and its
                        // second as that fee's tax; isAdditionalCFApplied is true whenever any
                        // offer is selected.
                        val listOfCFAndTaxFromFeeComb: Pair<Double, Double>? = CFManager.getCFandTaxAmountFromFeeComb(paymentOption.feeCombinations)

                        fragment.checkoutViewModel?.updateAmountDetails(
                            netPayableAmount,
                            updatedCFForNonOfferFallback = listOfCFAndTaxFromFeeComb?.first,
                            updatedGstCFForNonOfferFallback = listOfCFAndTaxFromFeeComb?.second,
                            isAdditionalCFApplied = (InternalConfig.selectedOfferInfo != null)
                        )
                    } else {
                        // Otherwise the amounts update only when both the additional charge and
                        // its GST are non-null and non-zero; for example a charge of 20.0 with
                        // gstValue 0.0 leaves the amount details unchanged.
                        if (paymentOption.additionalCharge != null && paymentOption.additionalCharge != 0.0 && paymentOption.gstValue != null && paymentOption.gstValue != 0.0) {

                            fragment.checkoutViewModel?.updateAmountDetails(
                                netPayableAmount,
                                updatedCF = paymentOption.additionalCharge,
                                updatedGstCF = paymentOption.gstValue,
                                originalGstPercentage = paymentOption.gstPercentageValue,
                                isAdditionalCFApplied = (InternalConfig.selectedOfferInfo != null)
                            )
                        }
                    }
                }
            }

            12 -> {
                // Only true with an existing selected option clears the net banking selection;
                // false leaves it untouched.
                if(value as Boolean) {
                    fragment.apply {
                        if(checkoutViewModel?.selectedOption != null){
                            netBankingViewModel?.updateSelection(null)
                        }
                    }
                }
            }
            13 -> {
                // A null icon resource is passed on as is.
                val iconRes = value as Int?
                fragment.adapter.setAllBanksIcon(iconRes)
            }
            // Only true acts: any AddNewCard section is removed from both lists before the UPI
            // collect view is set.
            14 -> if (value as Boolean) {
                fragment.sections.find { it is AdapterViewSections.AddNewCard }?.let {
                    fragment.adapter.removeSections(it)
                    fragment.sections.remove(it)
                }
                // Both strings are null when the fragment has no context, and the view is still
                // built with them.
                val title: String? = fragment.context?.getString(UiStrings.payu_pay_by_upi_id)
                val desc: String? = fragment.context?.getString(UiStrings.payu_or_phone_number)
                fragment.adapter.setUpiCollectView(AdapterViewSections.AddNewCard(
                    title,
                    desc,
                    showImg = true,
                    showDesc = true,
                    bgColor = UiDrawables.payu_add_icon,
                    imageRes = UiDrawables.payu_upi,
                    isEnabled = true,
                    isWallet = false,
                    false
                ))
            }

            15 -> {
                val showTezAppView = value as Boolean?
                fragment.adapter.setShowTezOmniView(showTezAppView)
            }
            16 -> {
                val showOffers = value as Boolean?
                fragment.adapter.setShowOfferViewInUPICollect(showOffers)
            }
            17 -> {
                // The value must be non-null; both branches start by removing the current
                // AddNewCard section.
                val shouldShow = value as Boolean

                val baseAmount: String? = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount
                // Example: base amount "500" and convenienceAmount 10.0 give 510.0; a missing or
                // unparsable amount gives null, which then reaches formatAmount.
                val netPayableAmount: Double? = baseAmount?.toDoubleOrNull()?.plus(fragment.convenienceAmount)

                if (shouldShow) {
                    // The old AddNewCard section is removed first, so the adapter and sections
                    // hold at most one.
                    fragment.sections.find { it is AdapterViewSections.AddNewCard }?.run {
                        fragment.adapter.removeSections(this)
                        fragment.sections.remove(this)
                    }
                    val title: String? = fragment.context?.getString(UiStrings.payu_choose_currency_to_pay)
                    val desc: String? = fragment.context?.getString(UiStrings.payu_equivalent_to_amount,
                            Utils.formatAmount(netPayableAmount?.toString()))
                    // The currency-choice entry reuses the AddNewCard section with isWallet true
                    // and no background, showing the payable amount in its description.
                    val s = AdapterViewSections.AddNewCard(
                        title, desc, showImg = true, showDesc = false,
                        bgColor = null, imageRes = UiDrawables.payu_all_currencies, isEnabled = true, isWallet = true, false
                    )
                    fragment.sections.add(s)
                    fragment.adapter.addSection(s)
                } else {
                    // When hidden, only the removal runs and nothing replaces it.
                    fragment.sections.find { it is AdapterViewSections.AddNewCard }?.run {
                        fragment.adapter.removeSections(this)
                        fragment.sections.remove(this)
                    }
                }
            }

            // This uses let rather than ?.let, so a null list still enters the block and falls to
            // the final else, which clears the selection and flags an empty list.
            18 -> (value as ArrayList<Any>?).let { bankList ->
                fragment.apply {
                    // With user account info present, the received list is shown unchanged and no
                    // top banks section is built.
                    if (bankList != null && bankList.isNotEmpty() && !InternalConfig.userAccountInfoList.isNullOrEmpty()
                    ) {
                        adapter.setBankListData(bankList)
                    } else if (bankList != null && bankList.isNotEmpty()) {

                        // Top banks are used only for net banking; for other types this list is
                        // empty.
                        val topBanks: ArrayList<Any> =
                            if (paymentType == PaymentType.NB) Utils.topBankList else ArrayList()

                        // The received list is shown only for types other than NB and UPI; net
                        // banking swaps in Utils.otherBanksList and UPI swaps in
                        // Utils.upiIntentList.
                        var listToShow: ArrayList<Any> = bankList
                        val topBanksSection: AdapterViewSections.TopBanks? = if (paymentType == PaymentType.NB) {
                            listToShow = Utils.otherBanksList
                            val currentType = paymentType
                            // The top banks section exists only when there are top banks and a
                            // payment type, so it is never added in the empty branches below.
                            if (topBanks.isNotEmpty() && currentType != null) AdapterViewSections.TopBanks(
                                currentType,
                                topBanks,
                                this@apply.topBanksTag,
                                childFragmentManager,
                                this@apply,
                                this@apply
                            ) else null
                        } else null

                        if(paymentType == PaymentType.UPI) {
                            listToShow = Utils.upiIntentList
                        }

                        // For UPI with an empty intent list, an add-card entry is offered when
                        // either add-card flag is true.
                        if (((netBankingViewModel?.isAddCardRequired?.value == true || netBankingViewModel?.isAddCardAllowed?.value == true)) && this@apply.paymentType == PaymentType.UPI && listToShow.isEmpty()) {
                            addNewCard()
                        } else if (topBanks.isEmpty() && listToShow.isEmpty()) {
                            // With nothing to show, the selection is cleared, isListEmpty is set
                            // to true and a false progress event is posted.
                            netBankingViewModel?.clearSelection()
                            netBankingViewModel?.apply {
                                isListEmpty.value = true
                                progressEvent.value = Event(false)
                            }
                        } else {
                            adapter.setBankListData(listToShow)
                        }

                        // The top banks section goes into the sections list and to the adapter
                        // separately from the bank list.
                        topBanksSection?.let {
                            sections.add(it)
                            adapter.updateTopBanks(topBanksSection)
                        }
                    } else {
                        // This is reached on a null or empty list and follows the same empty-state
                        // steps as above.
                        netBankingViewModel?.clearSelection()
                        netBankingViewModel?.apply {
                            isListEmpty.value = true
                            progressEvent.value = Event(false)
                        }
                    }
                }
            }

            // Null lists are ignored here and in the SKU case below.
            19 -> (value as ArrayList<Any>?)?.let { offerList -> fragment.adapter.setOfferListData(offerList) }
            // Only true resets the bank selection.
            20 -> if(value as Boolean) fragment.adapter.setResetBankSelection()
            21 -> (value as ArrayList<Any>?)?.let { skuList ->
                fragment.adapter.setSkuOfferListData(skuList)
            }

            22 -> {
                // The timer text refreshes an existing login section in place, or creates one when
                // none exists.
                val timer = value as String?
                val loginSection = fragment.sections.find { it is AdapterViewSections.LoginSection }

                val number: String? = fragment.checkoutViewModel?.phoneNumber()

                if (null != loginSection) {
                    (loginSection as? AdapterViewSections.LoginSection)?.setTimerString(timer)
                    (loginSection as? AdapterViewSections.LoginSection)?.setPhoneNumber(number)

                    val indexOfSection = fragment.adapter.findIndexOfSection(loginSection)
                    if (indexOfSection != -1) {
                        fragment.adapter.updateSection(indexOfSection, loginSection)
                        fragment.adapter.notifyItemChanged(indexOfSection, "NO_ANIM")
                    }
                } else {
                    // A section is created only when there is a non-empty timer or a phone number;
                    // a null timer with a null number creates nothing.
                    if ((timer != null && timer.isNotEmpty()) || number != null) {
                        val s = AdapterViewSections.LoginSection(
                            timerString = timer, phoneNumber = number
                        )
                        fragment.sections.add(s)
                        fragment.adapter.addSection(s)
                    }
                }
            }

            23 -> {
                val hideSearchView = value as Boolean?
                fragment.adapter.setHideSearchView(hideSearchView)
            }

            24 ->{
                // Any search section is removed first, and a fresh one is added only when search
                // is not hidden.
                val hideSearch = value as Boolean
                fragment.sections.find { it is AdapterViewSections.SearchSection }?.let {
                    fragment.adapter.removeSections(it)
                    fragment.sections.remove(it)
                }
                if (!hideSearch) {
                    val s = AdapterViewSections.SearchSection()
                    fragment.sections.add(s)
                    fragment.adapter.addSection(s)
                }
            }

            25 -> {
                // A null or empty text keeps any existing summary; a non-empty one replaces it
                // with a new Summary section.
                val text = value as String?
                fragment.apply {
                    if (text != null && text.isNotEmpty()) {
                        sections.find { it is AdapterViewSections.Summary }?.let {
                            fragment.adapter.removeSections(it)
                            sections.remove(it)
                        }
                        val s = AdapterViewSections.Summary(text)
                        sections.add(s)
                        adapter.addSection(s)
                    }
                }
            }

            26 -> {
                // Each true adds an OTM message section built from two setup strings; false does
                // nothing.
                if (value as Boolean) {
                    val s = AdapterViewSections.OTMMessageView(fragment.getString(UiStrings.payu_setup_otm),
                            fragment.getString(UiStrings.payu_setup_otm_message))
                    fragment.sections.add(s)
                    fragment.adapter.addSection(s)
                }
            }

            27 -> {
                // Any offer section is removed; a new one is added only when a BIN offer is
                // available and the fragment has no offers, so a null value only removes it.
                val isBinOfferAvailable = value as Boolean?
                fragment.sections.find { it is AdapterViewSections.Offer }?.let {
                    fragment.adapter.removeSections(it)
                    fragment.sections.remove(it)
                }

                if (true == isBinOfferAvailable && (fragment.offers == null || fragment.offers?.isEmpty() == true)) fragment.apply {
                    val offer = AdapterViewSections.Offer()
                    sections.add(offer)
                    adapter.addSection(offer)
                }
            }

            28 -> {
                val shouldTrigger = value as Boolean
                // EMI reloads payment options whatever shouldTrigger holds; other types reload
                // only on true.
                when (fragment.paymentType) {
                    PaymentType.EMI -> {
                        (fragment.paymentType)?.let { paymentType ->
                            fragment.netBankingViewModel?.reloadPaymentOptions(paymentType)
                        }
                    }
                    else -> {
                        if (shouldTrigger) {
                            (fragment.paymentType)?.let { paymentType ->
                                val selectedOfferInfo: SelectedOfferInfo? =
                                    InternalConfig.selectedOfferInfo
                                // An offer that was not auto-applied first clears the bank adapter
                                // and sets offerUpdated before the reload; auto-applied offers, or
                                // no offer, skip this step.
                                selectedOfferInfo?.takeIf {
                                    !it.isAutoApply
                                }?.run {
                                    fragment.adapter.setClearBankAdapter()
                                    fragment.adapter.offerUpdated = true
                                }
                                fragment.netBankingViewModel?.reloadPaymentOptions(paymentType)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any index without its own branch, including values above 28 or negative ones,
                // treats the value as a nullable Boolean for the top banks display.
                val displayTopBanks = value as Boolean?
                fragment.adapter.setDisplayTopBanks(displayTopBanks)
            }
        }
    }
}
