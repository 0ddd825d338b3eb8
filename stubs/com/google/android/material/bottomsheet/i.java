// Stand-in for material's BottomSheetDialogFragment (obfuscated i): a dialog fragment.
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

public class i extends DialogFragment {
}
