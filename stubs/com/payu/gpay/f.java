// Stand-in for the switch map over PayU GPay's merchant payment types: UPI 1, CARD 2, both 3.
package com.payu.gpay;

import com.payu.gpay.utils.c;

public final class f {
    public static final int[] $SwitchMap$com$payu$gpay$utils$c = new int[c.values().length];

    static {
        $SwitchMap$com$payu$gpay$utils$c[c.UPI.ordinal()] = 1;
        $SwitchMap$com$payu$gpay$utils$c[c.CARD.ordinal()] = 2;
        $SwitchMap$com$payu$gpay$utils$c[c.UPI_AND_CARD.ordinal()] = 3;
    }
}
