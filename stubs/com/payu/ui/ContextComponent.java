// Stand-in for PayU UI's merged component holder, built with a context, two parts and a kind.
package com.payu.ui;

import android.content.Context;

import com.payu.custombrowser.widgets.WidgetModel;

public class ContextComponent {
    public ContextComponent(Context context, WidgetModel widget, Object part, int kind) {
        // The arguments are not read.
    }
}
