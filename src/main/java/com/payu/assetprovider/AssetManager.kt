/*
 * Turns payment codes and image URLs into ImageDetails and delivers them through BitmapCallback.
 * The get operators compare a payment code against ParserUtils.getPaymentCode for many
 * PaymentTypes and pick the matching bundled drawable id, or keep a default. They convert that id
 * into a bitmap through the stored context and report it as DrawableType.Bitmap on the calling
 * thread. The URL path runs an ImageLoadTask and reads its future. The four-argument variant also
 * uses two shared structures: CompletionManager.callbacks groups pending callbacks per URL so one
 * call loads and every waiter is notified, and ImageCache.cache is checked first and compared by
 * updatedOn timestamp. getInstance keeps a single instance, and its first context backs every
 * later drawable lookup.
 */
package com.payu.assetprovider

import android.content.Context
import androidx.annotation.Keep
import com.facebook.appevents.h
import com.payu.assetprovider.completionmanager.CompletionManager
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.ImageLoadTask
import com.payu.checkoutpro.parser.ParserUtils
import com.payu.crashlogger.EnumHelper

/**
 * The constructor is private, so only getInstance can build an instance. _context is the context
 * passed to h.d whenever a drawable id must be turned into an image, both in get and in the
 * fallback of the four-argument getBitmapFromURL. It is a public var, so reassigning it changes
 * the context those later lookups use.
 */
class AssetManager private constructor(var _context: Context) {

    /**
     * Delegates to the three-argument get with DrawableIds.payu_placeholder as the default, so a
     * code that matches no branch still resolves through payu_placeholder. As an operator it can
     * be called as manager[code, callback].
     */
    operator fun get(paymentCode: String, bitmapCallback: BitmapCallback) {
        get(paymentCode, DrawableIds.payu_placeholder, bitmapCallback)
    }

    /**
     * Resolves paymentCode to a drawable id by testing the if/else chain from top to bottom, then
     * converts that id and calls bitmapCallback once, synchronously, before returning. The
     * caller's defaultDrawableId is used only when no branch matches. Every comparison calls
     * ParserUtils.getPaymentCode again, so a code that matches nothing evaluates every comparison
     * in the chain before it reaches the conversion step.
     */
    operator fun get(
        paymentCode: String,
        defaultDrawableId: Int,
        bitmapCallback: BitmapCallback
    ) {
        // Kotlin parameters are read-only, so the default is copied into a local var that the
        // matching branch may overwrite.
        var defaultDrawableId = defaultDrawableId
        /**
         * Check if the payment code is known, if known get the appropriate icon id
         */

        /**
         * NetBanking
         */
        if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ALLB)) {
            // Only the first branch whose comparison is true assigns an id. If two PaymentTypes
            // ever produce the same code string, the earlier branch decides which id is used, so
            // moving a branch up or down can change results.
            defaultDrawableId = DrawableIds.payu_allahabadbank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ADBB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.ANDBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ABNBTPV)
        ) {
            // A branch may list several codes joined by ||. Any one of them selects the same id,
            // and evaluation of that condition stops at the first equal code.
            defaultDrawableId = DrawableIds.payu_andhrabank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ABIRLA)) {
            defaultDrawableId = DrawableIds.payu_aditya_birla_payments
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AXISCNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.AXIS
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AXIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.UTIBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AXNBTPV) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.AXISD
            )
        ) {
            // Six codes lead to payu_axisbank. The comparisons are plain string equality with ==,
            // so letter case and any surrounding spaces in paymentCode must match the value
            // getPaymentCode returns exactly.
            defaultDrawableId = DrawableIds.payu_axisbank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AIRNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.AMON
            )
        ) {
            defaultDrawableId = DrawableIds.payu_airtel
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BBRB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.BOB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BBCB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.BARBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BOBD)
        ) {
            defaultDrawableId = DrawableIds.payu_bank_of_baroda
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BBKB)) {
            defaultDrawableId = DrawableIds.payu_bankofbahrainkuwait
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BHNB)) {
            defaultDrawableId = DrawableIds.payu_the_bharat_co_op_bank_ltd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BMNN)) {
            // payu_payzapp is also assigned by the PAYZ/ZIPCASH branch further down, so removing
            // either branch alone still leaves the other branch's codes mapped to this id.
            defaultDrawableId = DrawableIds.payu_payzapp
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BOIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.BKIDENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_bank_of_india
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BOMB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.MAHBENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_bank_of_maharastra
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CABB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CNRBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CBNBTPV)
        ) {
            defaultDrawableId = DrawableIds.payu_canara_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CBIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CBINENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_central_bank_of_india
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CITNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CITIRDR
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CITI)
        ) {
            // payu_citi is assigned here and again in the CPMC/CITIENCC branch below, so a change
            // to that icon id has to be made in both places.
            defaultDrawableId = DrawableIds.payu_citi
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CORP) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CRPB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CRBP)
        ) {
            defaultDrawableId = DrawableIds.payu_corporation_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CSBN) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CSBNBTPV
            )
        ) {
            defaultDrawableId = DrawableIds.payu_catholic_syrianbank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CSMSNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.COSBENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_cosmos_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CUBB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CIUBENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_city_union_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DBSB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.DBSSENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_dbs_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DCBB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.DCBLENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DCBCORP)
        ) {
            defaultDrawableId = DrawableIds.payu_dcb
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DENN)) {
            defaultDrawableId = DrawableIds.payu_dena_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DLSB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.DLXBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DLSBCORP) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.DLSNBTPV
            )
        ) {
            defaultDrawableId = DrawableIds.payu_dhanlaxmi_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DSHB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.DEUTENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_deutsche_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.FEDB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.FDRLENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.FEDERAL) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.FEDED
            )
        ) {
            defaultDrawableId = DrawableIds.payu_federal_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.HDFB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.HDFCENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.HDFCCONB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.HDFC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.HDFCD) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.HDFNBTPV
            )
        ) {
            defaultDrawableId = DrawableIds.payu_hdfc_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ICIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.ICICB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ICICENCC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.ICICICNB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ICICI) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.ICICID
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ICINBTPV)
        ) {
            defaultDrawableId = DrawableIds.payu_icici_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.IDBB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.IBKLENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.IDBC)
        ) {
            defaultDrawableId = DrawableIds.payu_idbi
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.IDFCNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.IDFBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.IDFNBTPV)
        ) {
            defaultDrawableId = DrawableIds.payu_idfc_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.INDB)) {
            defaultDrawableId = DrawableIds.payu_indian_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.INGB)) {
            defaultDrawableId = DrawableIds.payu_ing_vysya_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.INIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.INDUS
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.INDBENCC)
        ) {
            defaultDrawableId = DrawableIds.payu_indus_ind_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.INOB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.IOBAENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.IOB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.IOBNBTPV
            )
        ) {
            defaultDrawableId = DrawableIds.payu_indian_overseas_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.JAKB)) {
            defaultDrawableId = DrawableIds.payu_j_k_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.JSBNB)) {
            defaultDrawableId = DrawableIds.payu_janata_sahakari_bank_pune
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.KRKB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.KARBENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_karnataka_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.KRVB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.KVBLENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.KRVBC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.KVBNBTPV
            )
        ) {
            defaultDrawableId = DrawableIds.payu_karur_vysya_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.LAZYPAY)) {
            defaultDrawableId = DrawableIds.payu_emi_lazy_pay
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.LVBD) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.LVRB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.LVBNBTPV) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.LVCB
            )
        ) {
            defaultDrawableId = DrawableIds.payu_laxmi_vilas_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.OBCB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.ORBCENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.OBCNBTPV)
        ) {
            defaultDrawableId = DrawableIds.payu_oriental_bank_of_commerce
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PMNB)) {
            defaultDrawableId = DrawableIds.payu_punjab_maharashtra_co_operative_bank_limited
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PNBB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.PUNBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PNBNBTPV) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CPNB
            )
        ) {
            defaultDrawableId = DrawableIds.payu_punjab_national_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PSBNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.PSIBENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_punjab_sind_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.RBL) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.RATNENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.RTN)
        ) {
            defaultDrawableId = DrawableIds.payu_rbl
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.RYBS)) {
            defaultDrawableId = DrawableIds.payu_royal_bank_of_scotland
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SBBJB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SBNCORP
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SBTB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SBI
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SBPB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SBINBTPV
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SBMB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SBIB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SBINENCC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SBHB
            )
        ) {
            // Ten codes select payu_state_bank_of_india_corporate, the largest group in the chain.
            // All ten comparisons run for every code that is matched further down or not at all.
            defaultDrawableId = DrawableIds.payu_state_bank_of_india_corporate
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SCBNB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SDCB
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SCB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SCBLENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SCBNBTPV)
        ) {
            defaultDrawableId = DrawableIds.payu_standard_chartered_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SOIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SIBLENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_south_india_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SRSWT)) {
            defaultDrawableId = DrawableIds.payu_saraswat_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SVCB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SVCNB
            )
        ) {
            defaultDrawableId = DrawableIds.payu_shamrao_vithal
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SYDB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SYNBENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SYNDB)
        ) {
            defaultDrawableId = DrawableIds.payu_syndicate_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.TBON)) {
            defaultDrawableId = DrawableIds.payu_the_nainital_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.TMBB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.TMBLENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_tamilnad_mercantile_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.UBIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.UBINENCC
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.UBIBC)
        ) {
            defaultDrawableId = DrawableIds.payu_union_bankof_india
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.UCOB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.UCBAENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_uco_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.UNIB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.UTBIENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_united_bank_of_india
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.VJYB)) {
            defaultDrawableId = DrawableIds.payu_vijaya_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.YESB) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.YES
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.YESBENCC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.YESNBTPV
            )
        ) {
            defaultDrawableId = DrawableIds.payu_yes_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.HSBC)) {
            defaultDrawableId = DrawableIds.payu_hsbc
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ONEC)) {
            defaultDrawableId = DrawableIds.payu_one_card
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AUSF)) {
            // payu_au_bank is reached from two separate branches: this one for AUSF and a later
            // one for AUBLENCC.
            defaultDrawableId = DrawableIds.payu_au_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AMZPAY)) {
            defaultDrawableId = DrawableIds.payu_amazon
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BKASH)) {
            defaultDrawableId = DrawableIds.payu_bkash
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CPMC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.CITIENCC
            )
        ) {
            // This is the second branch that assigns payu_citi, alongside the earlier
            // CITNB/CITIRDR/CITI branch.
            defaultDrawableId = DrawableIds.payu_citi
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DONE)) {
            defaultDrawableId = DrawableIds.payu_done_card
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.FREC)) {
            defaultDrawableId = DrawableIds.payu_freecharge
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ICASH) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.IDM
            )
        ) {
            defaultDrawableId = DrawableIds.payu_icash
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ITZC)) {
            defaultDrawableId = DrawableIds.payu_itzcash
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.JIOM)) {
            defaultDrawableId = DrawableIds.payu_jio_money
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.OLAM)) {
            defaultDrawableId = DrawableIds.payu_ola_money
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.OXICASH)) {
            defaultDrawableId = DrawableIds.payu_oxigen
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PAYCASH)) {
            defaultDrawableId = DrawableIds.payu_paycash
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PAYTM) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.PYTMENCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_paytm
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PAYZ) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.ZIPCASH
            )
        ) {
            // This is the second route to payu_payzapp, after the BMNN branch near the top.
            defaultDrawableId = DrawableIds.payu_payzapp
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PHONEPE) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.PPINAPP
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PPINTENT) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.PPSDKLES
            )
        ) {
            defaultDrawableId = DrawableIds.payu_phonepe
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.TEZ) || paymentCode == "google_pay") {
            // This branch accepts either the TEZ code or a literal string that is compared
            // directly rather than through getPaymentCode.
            defaultDrawableId = DrawableIds.payu_google_pay
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.YESW)) {
            defaultDrawableId = DrawableIds.payu_yespay
        } else if (paymentCode == "162b" || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.KOTAK
            ) || paymentCode == ParserUtils.getPaymentCode(PaymentTypes.KKBKENCC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.KOTAKD
            )
        ) {
            // The first test here compares paymentCode to a literal string instead of a
            // getPaymentCode result. The remaining three tests use KOTAK codes.
            defaultDrawableId = DrawableIds.payu_kotak
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.VISA)) {
            defaultDrawableId = DrawableIds.payu_visa
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DISCOVER)) {
            defaultDrawableId = DrawableIds.payu_discover
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.MAST)) {
            defaultDrawableId = DrawableIds.payu_master_card
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.MAES) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.SMAE
            )
        ) {
            defaultDrawableId = DrawableIds.payu_maestro
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.JCB)) {
            defaultDrawableId = DrawableIds.payu_jcb
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.RUPAY) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.RUPAYCC
            )
        ) {
            defaultDrawableId = DrawableIds.payu_rupay
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AMEX)) {
            defaultDrawableId = DrawableIds.payu_amex
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DINR)) {
            defaultDrawableId = DrawableIds.payu_dinersclub
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.USFBENCC)) {
            defaultDrawableId = DrawableIds.payu_ujjivan_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AUBLENCC)) {
            // payu_au_bank again, here for AUBLENCC; AUSF already reaches the same id earlier in
            // the chain.
            defaultDrawableId = DrawableIds.payu_au_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ESFBENCC)) {
            defaultDrawableId = DrawableIds.payu_equitas_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.JSFBENCC) || paymentCode == ParserUtils.getPaymentCode(
                PaymentTypes.JANANB
            )
        ) {
            defaultDrawableId = DrawableIds.payu_jana_bank
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.USD)) {
            // From USD through INR, every branch holds exactly one code and an id of its own.
            defaultDrawableId = DrawableIds.payu_usd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.EUR)) {
            defaultDrawableId = DrawableIds.payu_eur
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.JPY)) {
            defaultDrawableId = DrawableIds.payu_jpy
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.GBP)) {
            defaultDrawableId = DrawableIds.payu_gbp
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CHF)) {
            defaultDrawableId = DrawableIds.payu_chf
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SEK)) {
            defaultDrawableId = DrawableIds.payu_sek
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.DKK)) {
            defaultDrawableId = DrawableIds.payu_dkk
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.NOK)) {
            defaultDrawableId = DrawableIds.payu_nok
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SGD)) {
            defaultDrawableId = DrawableIds.payu_sgd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AUD)) {
            defaultDrawableId = DrawableIds.payu_aud
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CAD)) {
            defaultDrawableId = DrawableIds.payu_cad
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.AED)) {
            defaultDrawableId = DrawableIds.payu_aed
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.HKD)) {
            defaultDrawableId = DrawableIds.payu_hkd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.QAR)) {
            defaultDrawableId = DrawableIds.payu_qar
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SAR)) {
            defaultDrawableId = DrawableIds.payu_sar
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.OMR)) {
            defaultDrawableId = DrawableIds.payu_omr
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ZAR)) {
            defaultDrawableId = DrawableIds.payu_zar
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.MYR)) {
            defaultDrawableId = DrawableIds.payu_myr
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.KWD)) {
            defaultDrawableId = DrawableIds.payu_kwd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.MUR)) {
            defaultDrawableId = DrawableIds.payu_mur
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.LKR)) {
            defaultDrawableId = DrawableIds.payu_lkr
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.KES)) {
            defaultDrawableId = DrawableIds.payu_kes
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.NZD)) {
            defaultDrawableId = DrawableIds.payu_nzd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.THB)) {
            defaultDrawableId = DrawableIds.payu_thb
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BDT)) {
            defaultDrawableId = DrawableIds.payu_bdt
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.CNY)) {
            defaultDrawableId = DrawableIds.payu_cny
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.NPR)) {
            defaultDrawableId = DrawableIds.payu_npr
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BHD)) {
            defaultDrawableId = DrawableIds.payu_bhd
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.INR)) {
            defaultDrawableId = DrawableIds.payu_inr
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BAJFIN)) {
            defaultDrawableId = DrawableIds.payu_emi_bajaj_finserv
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.TWID)) {
            defaultDrawableId = DrawableIds.payu_rewards_twid
        } else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.BDBLENCC))
            // The last five branches have no braces, so each body is the single assignment below
            // its condition. Adding a second statement to one of them needs braces, otherwise that
            // statement is not part of the branch.
            defaultDrawableId = DrawableIds.payu_bandhan_bank
        else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.SODEXO))
            defaultDrawableId = DrawableIds.payu_sodexo
        else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.PLUXEE))
            defaultDrawableId = DrawableIds.payu_pluxee
        else if (paymentCode == ParserUtils.getPaymentCode(PaymentTypes.ZESTMONEY))
            defaultDrawableId = DrawableIds.payu_emi_zest_money
        else if(paymentCode== ParserUtils.getPaymentCode(PaymentTypes.SIMPL))
            // When no branch matches, defaultDrawableId still holds the caller's value. For
            // example, get(code, cb) with an unknown code reaches the conversion below with
            // payu_placeholder.
            defaultDrawableId = DrawableIds.payu_simpl

        // The chosen id, whether matched or default, is passed with _context to h.d. The result is
        // null-checked before drawableToBitmap, so a null result gives an ImageDetails whose image
        // is null rather than an exception.
        val bitmapDrawable = h.d(_context, defaultDrawableId)
        val bitmap = if (bitmapDrawable != null) com.google.android.gms.dynamite.h.drawableToBitmap(bitmapDrawable) else null
        val imageDetails = ImageDetails()
        // drawableType is set to DrawableType.Bitmap on this path even when image ends up null, so
        // the type alone does not show that an image was produced.
        imageDetails.drawableType = DrawableType.Bitmap
        imageDetails.image = bitmap
        // The callback is keyed by the original paymentCode, not by the resolved id, and it runs
        // on the calling thread before get returns.
        bitmapCallback.onBitmapReceived(paymentCode, imageDetails)
    }

    /**
     * Loads a single URL without the cache, the callback registry or any default drawable. A new
     * ImageLoadTask is made for each call, its future is handed to the task's executor, and the
     * future's get() result is passed straight to the callback with imageUrl as the key, on the
     * calling thread.
     */
    fun getBitmapFromURL(imageUrl: String, bitmapCallback: BitmapCallback) {
        // A fresh task per call means the status check below always runs on a task that no other
        // code has started.
        val imageLoadTask = ImageLoadTask()
        val params = arrayOf(imageUrl)
        val executor = imageLoadTask.executor
        // A task may only be started once
        if (imageLoadTask.status != 1) {
            // When status is not 1, EnumHelper.ordinalOf maps it to a state. States 1 and 2 throw
            // with the messages below, and any other state falls through to the start sequence.
            val state = EnumHelper.ordinalOf(imageLoadTask.status)
            if (state == 1) {
                throw IllegalStateException("Cannot execute task: the task is already running.")
            }
            if (state == 2) {
                throw IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)")
            }
        }
        // status is set and the URL is stored on the worker before the future is executed, so the
        // worker already has its params when the executor runs it.
        imageLoadTask.status = 2
        imageLoadTask.worker.params = params
        executor.execute(imageLoadTask.future)
        // The value from the future goes to the callback unchanged; no placeholder or cache entry
        // is involved.
        val imageDetails = imageLoadTask.future.get()
        bitmapCallback.onBitmapReceived(imageUrl, imageDetails)
    }

    /**
     * Delivers the image for imageURL to bitmapCallback and shares one load among concurrent
     * callers of the same URL. timestamp becomes the request's updatedOn and decides whether a
     * cached entry is fresh enough, and defaultDrawableId is the fallback when the load yields no
     * image. Callbacks registered by other calls for the same URL run on the thread of the call
     * that started the load. A caller that joins a pending load returns before its own callback
     * runs.
     */
    fun getBitmapFromURL(
        imageURL: String?,
        timestamp: Long,
        defaultDrawableId: Int,
        bitmapCallback: BitmapCallback
    ) {
        // Only a non-empty URL enters the shared registry. A whitespace-only string counts as
        // non-empty and is loaded like any other URL.
        if (imageURL != null && imageURL.isNotEmpty()) {
            val imageUpdatedOn = timestamp
            // This object carries the request's URL, fallback id and timestamp. It is the one
            // written to ImageCache after a successful load, so the cached updatedOn is the
            // timestamp of the request that did the loading.
            val imageDetails = ImageDetails(imageURL, defaultDrawableId, imageUpdatedOn)
            /**
             * if same bitmap is requested again, below condition will be falsified
             */
            var needToPostRequest = false
            // The lookup, the append and the removal before notifying hold the map's lock, so a
            // caller for a URL being loaded is either in the list that is notified or starts a load.
            synchronized(CompletionManager.callbacks) {
                /**
                 * For each image URL a separate callback list is kept so that multiple
                 * subscribers to a single image can be notified
                 */
                var imageCallbackList = CompletionManager.callbacks[imageDetails.imageUrl]

                // No list means no load for this URL is pending, so this call becomes the loader.
                // Example: call A for URL u finds no list, creates [A] and loads. Call B for u
                // during that load finds [A], appends to get [A, B], leaves needToPostRequest
                // false and returns. A later notifies both.
                if (imageCallbackList == null) {
                    imageCallbackList = ArrayList()
                    needToPostRequest = true
                }
                /**
                 * A callback is addded for notifying after the process completes
                 */
                imageCallbackList.add(bitmapCallback)
                // Storing the list matters only when it is new. For an existing list, the same
                // list object is stored again.
                CompletionManager.callbacks[imageDetails.imageUrl] = imageCallbackList
            }
            // Everything from here runs outside the lock, so other calls for the same URL can keep
            // appending while the cache check and the load run.
            if (needToPostRequest) {
                val currentURL = imageDetails.imageUrl
                /**
                 * Check for image in case it is available in the cache
                 */
                val cachedImageDetails = ImageCache.cache.get(currentURL)
                // A load happens when nothing is cached or the request is strictly newer. Example:
                // with a cached updatedOn of 100, a timestamp of 150 reloads, while a timestamp of
                // 100 or 80 uses the cached image.
                if (cachedImageDetails == null || imageDetails.updatedOn > cachedImageDetails.updatedOn) {
                    /**
                     * Check for image online
                     */
                    val imageLoadTask = ImageLoadTask()
                    // This uses the same start sequence as the two-argument getBitmapFromURL: a
                    // fresh task, the status check, then status and params set before the future
                    // is executed.
                    val params = arrayOf(currentURL)
                    val executor = imageLoadTask.executor
                    // A task may only be started once
                    if (imageLoadTask.status != 1) {
                        val state = EnumHelper.ordinalOf(imageLoadTask.status)
                        if (state == 1) {
                            throw IllegalStateException("Cannot execute task: the task is already running.")
                        }
                        if (state == 2) {
                            throw IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)")
                        }
                    }
                    imageLoadTask.status = 2
                    imageLoadTask.worker.params = params
                    executor.execute(imageLoadTask.future)
                    // imgDetails may be null. The safe calls below treat a null result the same as
                    // a result without an image.
                    val imgDetails = imageLoadTask.future.get()
                    val image = imgDetails?.image
                    // Fallback path: with no loaded image and a default id present, the default
                    // drawable is converted through h.d and drawableToBitmap and reported as
                    // DrawableType.Bitmap. This result is not put into ImageCache, so the next
                    // request for the URL, once this one has finished, tries the load again.
                    if (image == null && imageDetails.defaultDrawableId != null) {
                        // In case we are not able to get the image, use the default provided image
                        val drawable = h.d(_context, imageDetails.defaultDrawableId!!)
                        imageDetails.image = if (drawable != null) com.google.android.gms.dynamite.h.drawableToBitmap(drawable) else null
                        imageDetails.drawableType = DrawableType.Bitmap
                    } else {
                        // Otherwise the loaded image and its type are copied into the request
                        // object, which is then cached under the URL with this request's timestamp
                        // as updatedOn.
                        imageDetails.image = image
                        imageDetails.drawableType = imgDetails?.drawableType
                        // This put also runs when the image is null and defaultDrawableId is null,
                        // storing an entry without an image. A later request whose timestamp is
                        // not newer then receives that entry through the cache branch.
                        ImageCache.cache.put(currentURL, imageDetails)
                    }
                    // The list is taken out of the map rather than reusing imageCallbackList, so
                    // callbacks added by other calls while the load was running are notified as
                    // well, and a call after this starts a load of its own.
                    val imgCallbackList = synchronized(CompletionManager.callbacks) { CompletionManager.callbacks.remove(imageDetails.imageUrl) }
                    // A null list means nothing is left to notify for this URL.
                    if (imgCallbackList != null) {
                        for (callback in imgCallbackList) {
                            // Each callback gets a new ImageDetails carrying only drawableType and
                            // image, keyed by the request URL. A callback that changes fields of
                            // the object it receives therefore does not change the object held in
                            // ImageCache.
                            callback.onBitmapReceived(
                                imageDetails.imageUrl,
                                ImageDetails(
                                    drawableType = imageDetails.drawableType,
                                    image = imageDetails.image
                                )
                            )
                        }
                    }
                } else {
                    /**
                     * Image available in the cache, no need to fetch it
                     */
                    imageDetails.drawableType = cachedImageDetails.drawableType
                    // The cached type and image are copied into the request object as well, though
                    // the callbacks below are built from cachedImageDetails directly.
                    imageDetails.image = cachedImageDetails.image
                    // As on the load path, the list is removed under the lock. It holds this
                    // caller's callback plus any callbacks that joined between registration and
                    // this removal.
                    val imgCallbackList = synchronized(CompletionManager.callbacks) { CompletionManager.callbacks.remove(imageDetails.imageUrl) }
                    if (imgCallbackList != null) {
                        for (callback in imgCallbackList) {
                            // Callbacks receive the cached entry's type and image in a new
                            // ImageDetails, keyed by the request URL.
                            callback.onBitmapReceived(
                                imageDetails.imageUrl,
                                ImageDetails(
                                    drawableType = cachedImageDetails.drawableType,
                                    image = cachedImageDetails.image
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // A null or empty URL skips the registry, the cache and the load. The callback runs at
            // once with an empty key and a default-constructed ImageDetails, and defaultDrawableId
            // is not used.
            bitmapCallback.onBitmapReceived("", ImageDetails())
        }
    }

    @Keep
    companion object {
        /**
         * Holds the first AssetManager built. Once it is set, the context passed to later
         * getInstance calls is ignored, so every drawable lookup goes through the first caller's
         * context.
         */
        private var instance: AssetManager? = null

        /**
         * Method to get singelton instance of AssetManager class
         *
         * @param context - Context of the caller
         * @return - Instance of the AssetManager Class
         */
        @Synchronized
        fun getInstance(context: Context): AssetManager {
            // Returns the stored instance when one is set; otherwise a new AssetManager is built
            // around the given context and stored. @Synchronized makes concurrent callers take
            // turns on the companion's lock.
            return instance ?: AssetManager(context ).also { instance = it }
        }
    }
}
