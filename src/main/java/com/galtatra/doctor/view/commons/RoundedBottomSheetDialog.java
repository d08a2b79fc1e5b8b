/*
 * Bottom sheet fragment whose dialog uses the app's BottomSheetDialog style, because getTheme
 * returns that style and onCreateDialog passes getTheme into the dialog it builds.
 */
package com.galtatra.doctor.view.commons;

import android.app.Dialog;
import android.os.Bundle;

import com.galtatra.doctor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RoundedBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }
}
