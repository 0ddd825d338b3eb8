// Stand-in for PayU UI's fragment showing one fetched image.
package com.payu.ui.view.fragments;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ImageHolderFragment extends Fragment {
    public ImageView imageView;
}
