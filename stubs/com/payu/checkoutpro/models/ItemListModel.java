// Stand-in for PayU CheckoutPro's list holder.
package com.payu.checkoutpro.models;

import java.util.ArrayList;

public class ItemListModel {
    public ArrayList<?> list;

    public ItemListModel(ArrayList<?> list) {
        this.list = list;
    }
}
