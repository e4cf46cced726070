/*
 * When the bottom sheet dialog appears, this listener stretches the sheet view to full height and
 * opens it fully expanded.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ap.schoolattendance.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeviceTaggingShowListener implements DialogInterface.OnShowListener {
    public final DeviceTaggingActivity activity;

    public DeviceTaggingShowListener(DeviceTaggingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface p) {
        BottomSheetDialog dialog = (BottomSheetDialog) p;
        // Finds the sheet container by the Material library id design_bottom_sheet.
        // BottomSheetBehavior.from throws if that view has no bottom sheet behavior.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = -1; // Use MATCH_PARENT
        bottomSheet.setLayoutParams(layoutParams);
        // Expanding after the height change makes the full-height sheet open completely instead of
        // at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
