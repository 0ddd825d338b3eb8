// Stand-in for PayU UI's saved cards screen; it has no content here.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class SavedCardsFragment extends Fragment {
}
