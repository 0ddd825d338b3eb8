// Stand-in for PayU UI's sections of the payment options list (one class per row kind).
package com.payu.ui.model.models

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.OnNetBankingAdapterListener

sealed class AdapterViewSections {

    class TpvAccountView(val accountList: ArrayList<Any>) : AdapterViewSections()

    class LoginSection(timerString: String? = null, phoneNumber: String? = null) : AdapterViewSections() {
        private var timer: String? = timerString
        private var phone: String? = phoneNumber

        fun getTimerString(): String? = timer

        fun setTimerString(value: String?) {
            timer = value
        }

        fun getPhoneNumber(): String? = phone

        fun setPhoneNumber(value: String?) {
            phone = value
        }
    }

    class AddNewCard(
        val title: String?,
        val desc: String?,
        val showImg: Boolean,
        val showDesc: Boolean,
        val bgColor: Int?,
        val imageRes: Int?,
        val isEnabled: Boolean,
        val isWallet: Boolean,
        val isSelected: Boolean
    ) : AdapterViewSections()

    class TopBanks(
        val paymentType: PaymentType,
        val topBanks: ArrayList<Any>,
        val tag: String?,
        val fragmentManager: FragmentManager,
        val listener: OnNetBankingAdapterListener?,
        val lifecycleOwner: LifecycleOwner
    ) : AdapterViewSections()

    class SearchSection : AdapterViewSections()

    class Summary(val text: String) : AdapterViewSections()

    class OTMMessageView(val title: String, val subTitle: String) : AdapterViewSections()

    class Offer : AdapterViewSections()
}
