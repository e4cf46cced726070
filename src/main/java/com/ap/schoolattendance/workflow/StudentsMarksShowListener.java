/*
 * When the marks bottom sheet appears, forces it to full height, expanded and not draggable.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ap.schoolattendance.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StudentsMarksShowListener implements DialogInterface.OnShowListener {
    public final StudentsMarksActivity activity;

    public StudentsMarksShowListener(StudentsMarksActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the Material library's container for the sheet content.
        // BottomSheetBehavior.from needs that view, and its height is the one changed.
        View flBackground = bottomSheetDialog.findViewById
                (R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(flBackground);
        int height = StudentsMarksActivity.DEFAULT_POSITION;
        ViewGroup.LayoutParams layoutParams = flBackground.getLayoutParams();
        // MATCH_PARENT height together with STATE_EXPANDED shows the sheet at full height. Turning
        // off dragging stops the user from pulling it down to a collapsed or hidden state.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        flBackground.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setDraggable(false);
    }
}
