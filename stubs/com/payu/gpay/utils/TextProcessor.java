// Stand-in for the base of PayU's SVG text visitors, which get each piece of text in turn.
package com.payu.gpay.utils;

public abstract class TextProcessor {
    public abstract void accumulateWidth(String text);
}
