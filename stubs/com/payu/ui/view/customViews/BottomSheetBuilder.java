// Stand-in for PayU UI's builder of a confirm/cancel bottom sheet: holds the texts, image and
// listeners and builds the sheet.
package com.payu.ui.view.customViews;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.payu.ui.model.listeners.ValidateResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BottomSheetBuilder {
    public FragmentManager fragmentManager;
    public String title;
    public boolean showConfirmButton;
    public String confirmButtonText;
    public boolean showCancelButton;
    public String cancelButtonText;
    public Drawable headingImage;
    public ValidateResultListener validateResultListener;
    public Function0<Unit> confirmListener;
    public Function0<Unit> cancelListener;
    public Button actionButton;
    public ImageView imageView;

    public BottomSheetBuilder(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        this.fragmentManager = fragmentManager;
    }

    public CustomBottomSheet build(boolean cancelable) {
        return new CustomBottomSheet(this, cancelable);
    }
}
