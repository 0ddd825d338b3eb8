/*
 * Turns an integer kind into one fixed behavior for invoke, with five shared instances in the
 * companion. Kind 0 stores its argument as InternalConfig.deviceId, kinds 1 and 2 read the
 * beneficiary account number or IFSC from a UserAccountInfo, falling back to "" when details or
 * the field are null, and every other kind returns Unit without acting.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.InternalConfig
import com.payu.base.models.UserAccountInfo

class AccountFieldExtractor(@JvmField val kind: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val deviceIdSetter = AccountFieldExtractor(kind = 0)
        @JvmField
        val accountNumberGetter = AccountFieldExtractor(kind = 1)
        @JvmField
        val ifscGetter = AccountFieldExtractor(kind = 2)
        @JvmField
        val offerDetailsHandler = AccountFieldExtractor(kind = 3)
        @JvmField
        val quickListHandler = AccountFieldExtractor(kind = 4)

    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                InternalConfig.deviceId = p1 as String?
                Unit
            }
            1 -> {
                (p1 as UserAccountInfo).accountDetails?.beneficiaryAccountNumber ?: ""
            }
            2 -> {
                (p1 as UserAccountInfo).accountDetails?.beneficiaryIfsc ?: ""
            }
            3 -> {
                Unit
            }
            else -> {
                Unit
            }
        }
    }

}
