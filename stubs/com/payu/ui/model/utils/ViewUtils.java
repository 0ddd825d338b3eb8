// Stand-in for PayU UI's view helper: enabling views, colours, keyboard, messages and the progress dialog.
package com.payu.ui.model.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public final class ViewUtils {
    public static ViewUtils INSTANCE = new ViewUtils();
    private static Dialog progressDialog;

    // The two tasks SdkTaskRunnable posts act on PayU screens that never exist here.
    public static void b() {
    }

    public static void d() {
    }

    public static void enableView(View view) {
        if (view != null) {
            view.setEnabled(true);
        }
    }

    public static void disableView(View view) {
        if (view != null) {
            view.setEnabled(false);
        }
    }

    // A non-empty configured colour wins; otherwise the colour resource, which no PayU resource
    // provides here, so the view is then left as it is.
    private static Integer resolveColor(Context context, String color, int colorRes) {
        if (color != null && !color.isEmpty()) {
            return Color.parseColor(color);
        }
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static void updateStrokeColor(Context context, View view, String color, int colorRes) {
        Integer resolved = resolveColor(context, color, colorRes);
        if (resolved != null) {
            updateStrokeColor(context, view, resolved);
        }
    }

    // Only a shape background has a stroke to recolour.
    public static void updateStrokeColor(Context context, View view, int color) {
        if (view != null && view.getBackground() instanceof GradientDrawable) {
            int width = Math.round(context.getResources().getDisplayMetrics().density);
            ((GradientDrawable) view.getBackground()).setStroke(width, color);
        }
    }

    public static void updateTextColor(Context context, TextView textView, String color, int colorRes) {
        Integer resolved = resolveColor(context, color, colorRes);
        if (textView != null && resolved != null) {
            textView.setTextColor(resolved);
        }
    }

    public static void changeProgressBarColor(ProgressBar progressBar, String color) {
        if (progressBar != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // No material snackbar here: the message is shown as a toast; icon and colour are not drawn.
    public static void showSnackBar(String message, int iconRes, Activity activity, int backgroundColorRes) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showProgressDialog(Context context) {
        if (context == null) {
            return;
        }
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void setPayUDialogSettings$one_payu_ui_sdk_android_release(Dialog dialog, Activity activity) {
        if (dialog != null) {
            dialog.setOwnerActivity(activity);
            dialog.setCancelable(false);
        }
    }
}
