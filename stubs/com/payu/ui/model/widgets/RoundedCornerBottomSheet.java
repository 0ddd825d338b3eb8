// Stand-in for PayU UI's rounded bottom sheet: a dialog fragment that inflates a layout id and
// reports to its listener.
package com.payu.ui.model.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class RoundedCornerBottomSheet extends DialogFragment {
    public interface OnBottomSheetListener {
        void bottomSheetAttach();

        void bottomSheetDetach();

        void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet);

        void handleBottomSheetClose();
    }

    public OnBottomSheetListener listener;

    public static RoundedCornerBottomSheet newInstance(int layoutId) {
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", layoutId);
        sheet.setArguments(arguments);
        return sheet;
    }

    public static RoundedCornerBottomSheet newInstance(int layoutId, OnBottomSheetListener listener) {
        RoundedCornerBottomSheet sheet = newInstance(layoutId);
        sheet.listener = listener;
        return sheet;
    }

    public void setListener(OnBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt("layoutId"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.getInflatedView(view, this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.handleBottomSheetClose();
        }
    }
}
