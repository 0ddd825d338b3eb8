// Stand-in for PayU UI's checkout dialog host: its view model and fragment back stack.
package com.payu.ui.view.customViews;

import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.Stack;

public class CheckoutDialogHost {
    public CheckoutViewModel viewModel;
    public Stack<Object> backStack;
}
