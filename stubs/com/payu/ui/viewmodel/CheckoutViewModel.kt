// Stand-in for PayU UI's checkout view model: the LiveData and state the checkout screens and
// callbacks read and write. Actions that start PayU flows do nothing here; the class is open so a
// test can watch them.
package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption

open class CheckoutViewModel(val application: Application) : ViewModel() {
    @JvmField val applicationContext: Context = application
    val context: Context = application
    var logTag: String = "CheckoutViewModel"

    // Dialog and exit flags, set from Java.
    @JvmField val paymentCancelled = MutableLiveData<Boolean>()
    @JvmField val exitCheckout = MutableLiveData<Boolean>()
    @JvmField val dismissDialog = MutableLiveData<Boolean>()
    @JvmField val confirmationMessage = MutableLiveData<Any?>()

    val uiEvent = MutableLiveData<Event<Boolean>>()
    var selectedOption: PaymentOption? = null
    val selectedOptionLiveData = MutableLiveData<PaymentOption?>()
    val phoneNumberLiveData = MutableLiveData<String?>()
    var val_ref_id: String? = null
    var merchantId: String = ""

    // Payment modes and saved options.
    var paymentModes: ArrayList<PaymentMode>? = null
    val paymentModesLiveData = MutableLiveData<ArrayList<PaymentMode>?>()
    val savedCards = MutableLiveData<ArrayList<PaymentMode>?>()
    val showLoader = MutableLiveData<Boolean>()
    val gvQuickPayLoading = MutableLiveData<Boolean>()
    val gvLoginVisible = MutableLiveData<Boolean>()
    val siGvLoginVisible = MutableLiveData<Boolean>()
    val quickPayEnabledLiveData = MutableLiveData<Boolean>()

    // OTP verification state.
    var OTPAttempts: Int = 3
    val otpErrorLiveData = MutableLiveData<String>()
    val attemptsExceededLiveData = MutableLiveData<Boolean>()
    val otpLimitLiveData = MutableLiveData<Boolean>()
    val limitMessageEvent = MutableLiveData<Event<Pair<Boolean, String>>>()
    val limitFlagEvent = MutableLiveData<Event<Boolean>>()
    var otpTimer: CountDownTimer? = null
    var limitTimer: CountDownTimer? = null

    fun phoneNumber(): String? = phoneNumberLiveData.value

    open fun getTpvAccountList(): ArrayList<Any>? = null

    open fun getTpvPaymentModes(): ArrayList<PaymentMode>? = null

    open fun showChangeOfferView(show: Boolean) {
    }

    open fun showPaymentModes(paymentModes: ArrayList<PaymentMode>?) {
    }

    open fun loadFragment(fragment: Fragment, tag: String?, extra: Any?) {
    }

    open fun saveUserConsent(consent: Boolean) {
    }

    open fun updateAmountDetails(
        netPayableAmount: Double?,
        updatedCF: Double? = null,
        updatedGstCF: Double? = null,
        originalGstPercentage: Any? = null,
        updatedCFForNonOfferFallback: Double? = null,
        updatedGstCFForNonOfferFallback: Double? = null,
        isAdditionalCFApplied: Boolean = false
    ) {
    }

    companion object {
        @JvmStatic
        fun prepareChangeOfferView() {
        }
    }
}
