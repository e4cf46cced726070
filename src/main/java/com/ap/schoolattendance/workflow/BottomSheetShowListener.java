/*
 * When the dialog is shown, finds the standard design_bottom_sheet view inside the
 * BottomSheetDialog and sets its behavior to the expanded state, so the sheet opens at full height
 * and the user can still drag it.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

import com.ap.schoolattendance.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
       BottomSheetDialog modalBottomSheet = (BottomSheetDialog) dialog;
       BottomSheetBehavior bottomSheetBehavior;
       bottomSheetBehavior = BottomSheetBehavior.from(modalBottomSheet.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.setDraggable(true);
    }
}
