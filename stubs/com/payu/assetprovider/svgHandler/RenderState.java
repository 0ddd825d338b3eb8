// Stand-in for PayU Asset Provider's SVG render state; holds the paint text is measured with.
package com.payu.assetprovider.svgHandler;

import android.graphics.Paint;

public class RenderState {
    public Paint paint;
}
