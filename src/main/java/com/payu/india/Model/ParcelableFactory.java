/*
 * Rebuilds objects of thirty model types from Parcel data, with a number fixed at construction
 * choosing the type. createFromParcel uses that number to pick one branch. Most branches build an
 * empty instance and fill its fields straight from the stream, while some hand the whole Parcel to
 * the class's own Parcel constructor. newArray uses the same number to allocate an array of the
 * same class, so the two switches must stay in step. Several branches read nested objects whose
 * types are also built by other branches here, such as OfferValidationResult inside the
 * convenience fee and bin detail responses.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.upisdk.bean.UpiConfig;

import java.util.HashMap;

/** Parcelable creator shared by several model classes; {@code type} selects the class. */
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the class for both methods; being final, it ties one factory instance to one class
     * for its whole life. Values 0 to 28 each have their own branch, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int type;

    /**
     * No range check is made here, so an unexpected number only shows up as the default branch
     * building a upiintent.a.
     */
    public ParcelableFactory(int type) {
        this.type = type;
    }

    /**
     * Each branch reads values in the exact order they sit in the Parcel, not in field-letter
     * order; one read too many or too few shifts every later field, so any change must be matched
     * where the data is written. Fields a branch does not read keep whatever the no-argument or
     * int constructor gave them.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Twelve strings go into fields a through k and then m; field l is not assigned by
                // this branch.
                com.payu.india.Model.UserDetails userDetails = new com.payu.india.Model.UserDetails(0);
                userDetails.a = parcel.readString();
                userDetails.b = parcel.readString();
                userDetails.c = parcel.readString();
                userDetails.d = parcel.readString();
                userDetails.e = parcel.readString();
                userDetails.f = parcel.readString();
                userDetails.g = parcel.readString();
                userDetails.h = parcel.readString();
                userDetails.i = parcel.readString();
                userDetails.j = parcel.readString();
                userDetails.k = parcel.readString();
                userDetails.m = parcel.readString();
                return userDetails;
            }
            case 1: {
                // Eight strings come first, then nested objects of types z and g0; each class's
                // own loader is passed so readParcelable can resolve the class name stored in the
                // Parcel.
                com.payu.india.Model.SessionDetails sessionDetails = new com.payu.india.Model.SessionDetails();
                sessionDetails.a = parcel.readString();
                sessionDetails.b = parcel.readString();
                sessionDetails.c = parcel.readString();
                sessionDetails.d = parcel.readString();
                sessionDetails.e = parcel.readString();
                sessionDetails.f = parcel.readString();
                sessionDetails.g = parcel.readString();
                sessionDetails.h = parcel.readString();
                sessionDetails.i = (com.payu.india.Model.z) parcel.readParcelable(com.payu.india.Model.z.class.getClassLoader());
                sessionDetails.j = (com.payu.india.Model.g0) parcel.readParcelable(com.payu.india.Model.g0.class.getClassLoader());
                return sessionDetails;
            }
            case 2: {
                // Forty-eight strings in a row fill fields a to z, then A to V; position alone
                // decides the field, so the 27th string always lands in A.
                com.payu.india.Model.TransactionResponse transactionResponse = new com.payu.india.Model.TransactionResponse();
                transactionResponse.a = parcel.readString();
                transactionResponse.b = parcel.readString();
                transactionResponse.c = parcel.readString();
                transactionResponse.d = parcel.readString();
                transactionResponse.e = parcel.readString();
                transactionResponse.f = parcel.readString();
                transactionResponse.g = parcel.readString();
                transactionResponse.h = parcel.readString();
                transactionResponse.i = parcel.readString();
                transactionResponse.j = parcel.readString();
                transactionResponse.k = parcel.readString();
                transactionResponse.l = parcel.readString();
                transactionResponse.m = parcel.readString();
                transactionResponse.n = parcel.readString();
                transactionResponse.o = parcel.readString();
                transactionResponse.p = parcel.readString();
                transactionResponse.q = parcel.readString();
                transactionResponse.r = parcel.readString();
                transactionResponse.s = parcel.readString();
                transactionResponse.t = parcel.readString();
                transactionResponse.u = parcel.readString();
                transactionResponse.v = parcel.readString();
                transactionResponse.w = parcel.readString();
                transactionResponse.x = parcel.readString();
                transactionResponse.y = parcel.readString();
                transactionResponse.z = parcel.readString();
                transactionResponse.A = parcel.readString();
                transactionResponse.B = parcel.readString();
                transactionResponse.C = parcel.readString();
                transactionResponse.D = parcel.readString();
                transactionResponse.E = parcel.readString();
                transactionResponse.F = parcel.readString();
                transactionResponse.G = parcel.readString();
                transactionResponse.H = parcel.readString();
                transactionResponse.I = parcel.readString();
                transactionResponse.J = parcel.readString();
                transactionResponse.K = parcel.readString();
                transactionResponse.L = parcel.readString();
                transactionResponse.M = parcel.readString();
                transactionResponse.N = parcel.readString();
                transactionResponse.O = parcel.readString();
                transactionResponse.P = parcel.readString();
                transactionResponse.Q = parcel.readString();
                transactionResponse.R = parcel.readString();
                transactionResponse.S = parcel.readString();
                transactionResponse.T = parcel.readString();
                transactionResponse.U = parcel.readString();
                transactionResponse.V = parcel.readString();
                return transactionResponse;
            }
            case 3: {
                // Fields a to c are not read; five strings fill d to h, then a byte becomes a
                // boolean in which any non-zero value is true, so byte 2 also reads as true.
                com.payu.india.Model.EmiDetails emiDetails = new com.payu.india.Model.EmiDetails(0);
                emiDetails.d = parcel.readString();
                emiDetails.e = parcel.readString();
                emiDetails.f = parcel.readString();
                emiDetails.g = parcel.readString();
                emiDetails.h = parcel.readString();
                emiDetails.i = parcel.readByte() != 0;
                // createTypedArrayList returns null rather than an empty list when the stored
                // count is negative, so j can be null.
                emiDetails.j = parcel.createTypedArrayList(com.payu.india.Model.q0.CREATOR);
                return emiDetails;
            }
            case 4: {
                // Four strings into a to d, and nothing else is read for this type.
                com.payu.india.Model.BankInfo bankInfo = new com.payu.india.Model.BankInfo(0);
                bankInfo.a = parcel.readString();
                bankInfo.b = parcel.readString();
                bankInfo.c = parcel.readString();
                bankInfo.d = parcel.readString();
                return bankInfo;
            }
            case 5: {
                // The Offer constructor gets the Parcel before the lines below run, so whatever it
                // reads must sit ahead of B in the stream; after it come three strings, a double,
                // a string, two flags, two strings, two flags and a nested n.
                com.payu.india.Model.Offer productInfo = new com.payu.india.Model.Offer(parcel);
                productInfo.B = parcel.readString();
                productInfo.C = parcel.readString();
                productInfo.D = parcel.readString();
                productInfo.E = parcel.readDouble();
                productInfo.F = parcel.readString();
                // G, H, K and L each take one byte, where zero means false and anything else true.
                productInfo.G = parcel.readByte() != 0;
                productInfo.H = parcel.readByte() != 0;
                productInfo.I = parcel.readString();
                productInfo.J = parcel.readString();
                productInfo.K = parcel.readByte() != 0;
                productInfo.L = parcel.readByte() != 0;
                productInfo.M = (com.payu.india.Model.n) parcel.readParcelable(com.payu.india.Model.n.class.getClassLoader());
                return productInfo;
            }
            case 6: {
                com.payu.india.Model.adsinformation.AdsInformation adsInfo = new com.payu.india.Model.adsinformation.AdsInformation();
                adsInfo.a = parcel.readString();
                adsInfo.b = parcel.readString();
                adsInfo.c = parcel.readString();
                return adsInfo;
            }
            case 7: {
                // Two nested objects come first, then a map stored as a count followed by that
                // many key and value pairs.
                com.payu.india.Model.binBaseDetails.BinBaseDetailsResponse binBaseDetails = new com.payu.india.Model.binBaseDetails.BinBaseDetailsResponse();
                binBaseDetails.a = (com.payu.india.Model.f) parcel.readParcelable(com.payu.india.Model.f.class.getClassLoader());
                binBaseDetails.b = (com.payu.india.Model.validateOffer.OfferValidationResult) parcel.readParcelable(com.payu.india.Model.validateOffer.OfferValidationResult.class.getClassLoader());
                // The count also sizes the HashMap, so a negative count makes the HashMap
                // constructor throw IllegalArgumentException before any pair is read.
                int readInt = parcel.readInt();
                binBaseDetails.c = new HashMap(readInt);
                for (int i = 0; i < readInt; i++) {
                    String readString = parcel.readString();
                    com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption convenienceFeeOption = (com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption) parcel.readParcelable(com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption.class.getClassLoader());
                    // Duplicate keys overwrite: a count of 2 with keys "X" and "X" leaves one
                    // entry holding the second option, yet both pairs are still consumed, so the
                    // stream stays aligned.
                    binBaseDetails.c.put(readString, convenienceFeeOption);
                }
                return binBaseDetails;
            }
            case 8: {
                // Strings and doubles alternate as mode, card type, amount, percentage, currency,
                // so a double read where a string sits would misalign every later value.
                com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails convenienceFeeDetails = new com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails();
                convenienceFeeDetails.mode = parcel.readString();
                convenienceFeeDetails.cardType = parcel.readString();
                convenienceFeeDetails.amount = parcel.readDouble();
                convenienceFeeDetails.percentage = parcel.readDouble();
                convenienceFeeDetails.currency = parcel.readString();
                return convenienceFeeDetails;
            }
            case 9: {
                com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption convenienceFeeOption = new com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption();
                convenienceFeeOption.a = parcel.readString();
                convenienceFeeOption.b = parcel.readString();
                convenienceFeeOption.c = parcel.readString();
                // The detail list comes after the three strings, is built through
                // ConvenienceFeeDetails.CREATOR, and is null when the stored count is negative.
                convenienceFeeOption.d = parcel.createTypedArrayList(com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails.CREATOR);
                return convenienceFeeOption;
            }
            case 10: {
                com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeResponse convenienceFeeResponse = new com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeResponse();
                convenienceFeeResponse.a = (com.payu.india.Model.validateOffer.OfferValidationResult) parcel.readParcelable(com.payu.india.Model.validateOffer.OfferValidationResult.class.getClassLoader());
                // readSerializable returns the stored object, which is cast to HashMap; any other
                // stored type throws ClassCastException, while a stored null stays null.
                convenienceFeeResponse.b = (HashMap) parcel.readSerializable();
                // c and d are plain strings that follow the serialized map, so the map must be
                // fully read before them.
                convenienceFeeResponse.c = parcel.readString();
                convenienceFeeResponse.d = parcel.readString();
                return convenienceFeeResponse;
            }
            case 11: {
                com.payu.india.Model.validateOffer.OfferValidationDetails offerValidationDetails = new com.payu.india.Model.validateOffer.OfferValidationDetails();
                // Offers are rebuilt through Offer.CREATOR, and a negative stored count yields
                // null instead of a list.
                offerValidationDetails.a = parcel.createTypedArrayList(com.payu.india.Model.Offer.CREATOR);
                offerValidationDetails.b = parcel.readByte() != 0;
                offerValidationDetails.c = (com.payu.paymentparamhelper.MerchantInfo) parcel.readParcelable(com.payu.paymentparamhelper.MerchantInfo.class.getClassLoader());
                // read to consume the parcel; the value is not stored
                com.payu.paymentparamhelper.BillingInfo skipped = (com.payu.paymentparamhelper.BillingInfo) parcel.readParcelable(com.payu.paymentparamhelper.BillingInfo.class.getClassLoader());
                return offerValidationDetails;
            }
            case 12: {
                com.payu.india.Model.validateOffer.OfferValidationResult offerValidationResult = new com.payu.india.Model.validateOffer.OfferValidationResult();
                // Stream order differs from field-letter order: the int a, the offer list e, the
                // doubles b, c and d, the details list f, the string g, then the flags h and i.
                offerValidationResult.a = parcel.readInt();
                // The offers use the same CREATOR that case 11 uses for its offers, so both
                // branches depend on one Offer parcel format.
                offerValidationResult.e = parcel.createTypedArrayList(com.payu.india.Model.Offer.CREATOR);
                offerValidationResult.b = parcel.readDouble();
                offerValidationResult.c = parcel.readDouble();
                offerValidationResult.d = parcel.readDouble();
                offerValidationResult.f = parcel.createTypedArrayList(com.payu.india.Model.validateOffer.OfferValidationDetails.CREATOR);
                offerValidationResult.g = parcel.readString();
                offerValidationResult.h = parcel.readByte() != 0;
                offerValidationResult.i = parcel.readByte() != 0;
                return offerValidationResult;
            }
            case 13: {
                // Four strings into fields a to d of paymentparamhelper.a.
                com.payu.paymentparamhelper.a result = new com.payu.paymentparamhelper.a();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                result.d = parcel.readString();
                return result;
            }
            case 14:
                // Cases 14 and 15 hand the whole Parcel to the class's Parcel constructor, which
                // does all the reading for that type.
                return new PaymentParams(parcel);
            case 15:
                return new PostData(parcel);
            case 16: {
                // Twelve strings into a through l, in that order.
                com.payu.paymentparamhelper.e result = new com.payu.paymentparamhelper.e();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                result.d = parcel.readString();
                result.e = parcel.readString();
                result.f = parcel.readString();
                result.g = parcel.readString();
                result.h = parcel.readString();
                result.i = parcel.readString();
                result.j = parcel.readString();
                result.k = parcel.readString();
                result.l = parcel.readString();
                return result;
            }
            case 17: {
                // Two strings come first, then an int c, a flag byte d and a final string e; the
                // int and the byte each take their own slot, so their position matters as much as
                // the strings'.
                com.payu.paymentparamhelper.MerchantInfo result = new com.payu.paymentparamhelper.MerchantInfo();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readInt();
                result.d = parcel.readByte() != 0;
                result.e = parcel.readString();
                return result;
            }
            case 18: {
                com.payu.paymentparamhelper.BillingInfo result = new com.payu.paymentparamhelper.BillingInfo();
                // Three doubles and nothing else, read in the order a, b, c.
                result.a = parcel.readDouble();
                result.b = parcel.readDouble();
                result.c = parcel.readDouble();
                return result;
            }
            case 19: {
                com.payu.paymentparamhelper.i result = new com.payu.paymentparamhelper.i();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                result.d = parcel.readString();
                return result;
            }
            case 20: {
                com.payu.paymentparamhelper.siparams.a result = new com.payu.paymentparamhelper.siparams.a();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                // The enum is stored as its name; valueOf throws IllegalArgumentException for an
                // unknown name and NullPointerException for a null one, and e is read before d
                // because that is the stream order.
                result.e = com.payu.paymentparamhelper.siparams.enums.a.valueOf(parcel.readString());
                result.d = parcel.readString();
                return result;
            }
            case 21: {
                com.payu.paymentparamhelper.siparams.b result = new com.payu.paymentparamhelper.siparams.b(0);
                // The defaults null and "1" are replaced by the two reads below, so a stored null
                // for b yields null, not "1".
                result.a = null;
                result.b = "1";
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readByte() != 0;
                // These nested types are the same classes built by cases 22 and 20, and they come
                // ahead of the trailing strings e and f.
                result.d = (com.payu.paymentparamhelper.siparams.c) parcel.readParcelable(com.payu.paymentparamhelper.siparams.c.class.getClassLoader());
                result.g = (com.payu.paymentparamhelper.siparams.a) parcel.readParcelable(com.payu.paymentparamhelper.siparams.a.class.getClassLoader());
                result.e = parcel.readString();
                result.f = parcel.readString();
                return result;
            }
            case 22: {
                com.payu.paymentparamhelper.siparams.c result = new com.payu.paymentparamhelper.siparams.c(0);
                // The "INR" default is replaced by the string read into d below, so the result
                // carries whatever string was stored, null included.
                result.d = "INR";
                result.b = parcel.readInt();
                result.c = parcel.readString();
                result.d = parcel.readString();
                result.e = parcel.readString();
                result.f = parcel.readString();
                result.g = parcel.readString();
                // Three enum names in a row are each turned back by valueOf, which throws on a
                // null or unknown name.
                result.a = com.payu.paymentparamhelper.siparams.enums.b.valueOf(parcel.readString());
                result.i = com.payu.paymentparamhelper.siparams.enums.c.valueOf(parcel.readString());
                result.j = com.payu.paymentparamhelper.siparams.enums.d.valueOf(parcel.readString());
                result.k = parcel.readString();
                // Only a stored int of exactly 1 gives true; 0, 2 or -1 all give false.
                result.h = parcel.readInt() == 1;
                return result;
            }
            case 23: {
                com.payu.paymentparamhelper.threeDS2Params.a result = new com.payu.paymentparamhelper.threeDS2Params.a();
                result.a = parcel.readString();
                // createStringArrayList returns null when the stored count is negative.
                result.b = parcel.createStringArrayList();
                return result;
            }
            case 24: {
                com.payu.paymentparamhelper.threeDS2Params.b result = new com.payu.paymentparamhelper.threeDS2Params.b();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                result.d = parcel.readString();
                return result;
            }
            case 25: {
                // Five strings come first, then nested threeDS2Params.b into f and
                // threeDS2Params.a into g, the same classes built by cases 24 and 23.
                com.payu.paymentparamhelper.threeDS2Params.c result = new com.payu.paymentparamhelper.threeDS2Params.c();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                result.d = parcel.readString();
                result.e = parcel.readString();
                result.f = (com.payu.paymentparamhelper.threeDS2Params.b) parcel.readParcelable(com.payu.paymentparamhelper.threeDS2Params.b.class.getClassLoader());
                result.g = (com.payu.paymentparamhelper.threeDS2Params.a) parcel.readParcelable(com.payu.paymentparamhelper.threeDS2Params.a.class.getClassLoader());
                return result;
            }
            case 26:
                // Cases 26 to 28 also leave all the reading to each class's Parcel constructor.
                return new PayUNetworkAsyncTaskData(parcel);
            case 27:
                return new SocketPaymentResponse(parcel);
            case 28:
                return new UpiConfig(parcel);
            // Reached by any type outside 0 to 28, so an unexpected type number does not throw; it
            // reads three strings into a upiintent.a.
            default: {
                com.payu.upisdk.upiintent.a result = new com.payu.upisdk.upiintent.a();
                result.a = parcel.readString();
                result.b = parcel.readString();
                result.c = parcel.readString();
                return result;
            }
        }
    }

    /**
     * Allocates an array of the same class createFromParcel builds for this type, so typed array
     * reads get the right component type; size 0 gives an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new com.payu.india.Model.UserDetails[size];
            case 1:
                return new com.payu.india.Model.SessionDetails[size];
            case 2:
                return new com.payu.india.Model.TransactionResponse[size];
            case 3:
                return new com.payu.india.Model.EmiDetails[size];
            case 4:
                return new com.payu.india.Model.BankInfo[size];
            case 5:
                return new com.payu.india.Model.Offer[size];
            case 6:
                return new com.payu.india.Model.adsinformation.AdsInformation[size];
            case 7:
                return new com.payu.india.Model.binBaseDetails.BinBaseDetailsResponse[size];
            case 8:
                return new com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails[size];
            case 9:
                return new com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption[size];
            case 10:
                return new com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeResponse[size];
            case 11:
                return new com.payu.india.Model.validateOffer.OfferValidationDetails[size];
            case 12:
                return new com.payu.india.Model.validateOffer.OfferValidationResult[size];
            case 13:
                return new com.payu.paymentparamhelper.a[size];
            case 14:
                return new PaymentParams[size];
            case 15:
                return new PostData[size];
            case 16:
                return new com.payu.paymentparamhelper.e[size];
            case 17:
                return new com.payu.paymentparamhelper.MerchantInfo[size];
            case 18:
                return new com.payu.paymentparamhelper.BillingInfo[size];
            case 19:
                return new com.payu.paymentparamhelper.i[size];
            case 20:
                return new com.payu.paymentparamhelper.siparams.a[size];
            case 21:
                return new com.payu.paymentparamhelper.siparams.b[size];
            case 22:
                return new com.payu.paymentparamhelper.siparams.c[size];
            case 23:
                return new com.payu.paymentparamhelper.threeDS2Params.a[size];
            case 24:
                return new com.payu.paymentparamhelper.threeDS2Params.b[size];
            case 25:
                return new com.payu.paymentparamhelper.threeDS2Params.c[size];
            case 26:
                return new PayUNetworkAsyncTaskData[size];
            case 27:
                return new SocketPaymentResponse[size];
            case 28:
                return new UpiConfig[size];
            // Mirrors the default branch of createFromParcel, so both methods agree even for
            // unexpected type numbers.
            default:
                return new com.payu.upisdk.upiintent.a[size];
        }
    }
}
