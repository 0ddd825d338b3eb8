/*
 * Sums rendered text widths: each accumulateWidth call adds the measured width of its string to
 * width, which starts at zero.
 */
package com.payu.assetprovider.svgHandler;

public final class TextWidthAccumulator extends com.payu.gpay.utils.TextProcessor {
    public final androidx.appcompat.widget.u host;
    public float width;

    // The accumulated width, initialized to zero.
    public TextWidthAccumulator(androidx.appcompat.widget.u host) {
        super();
        this.host = host;
        this.width = 0.0F;
    }

    @Override
    public final void accumulateWidth(String text) {
        float current = width;
        // The paint is read anew on every call, so later pieces are measured with whatever
        // RenderState host's d_2 holds at that time.
        android.graphics.Paint p = ((RenderState) host.d_2).paint;
        width = p.measureText(text) + current;
    }
}
