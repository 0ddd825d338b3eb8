// Stand-in for a PayU standing-instruction enum; its constants are not known here.
package com.payu.paymentparamhelper.siparams.enums;

public enum d {
}
