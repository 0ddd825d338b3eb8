// Stand-in for PayU UI's model holding the fragment a back press is forwarded for.
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class FragmentModel {
    private final Fragment fragment;

    public FragmentModel(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
