// Stand-in for PayU CustomBrowser's merged widget model, whose role is picked by kind.
package com.payu.custombrowser.widgets;

public class WidgetModel {
    public WidgetModel(int kind) {
        // The argument is not read.
    }
}
