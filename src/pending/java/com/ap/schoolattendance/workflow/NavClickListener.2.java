/*
 * Click handler for StudentBasicDetailsActivity whose action code picks one of three behaviours: 0
 * goes back, 1 returns to MainActivity, and any other value opens a bottom sheet listing entries
 * through ClassAdapter. The sheet is built anew on each click, opens fully expanded and draggable,
 * and is closed by its close icon through DialogActionClickListener.
 */
package com.ap.schoolattendance.workflow;

import app.adapters.ClassAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final StudentBasicDetailsActivity activity;

    public NavClickListener(StudentBasicDetailsActivity studentBasicDetailsActivity, int action) {
        this.action = action;
        this.activity = studentBasicDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.onBackPressed();
                return;
            }
            case 1: {
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, every
                // activity above it, this one included, is finished rather than a second copy
                // being stacked on top.
                Intent intent = new Intent(this.activity, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(67108864);
                this.activity.startActivity(intent);
                return;
            }
            default: {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity, R.style.BottomSheetDialogSlideAnim);
                bottomSheetDialog.setContentView(R.layout.teachers_list_bottom_sheet);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setDismissWithAnimation(true);
                // design_bottom_sheet is the Material dialog's own container; it can be found here
                // only because setContentView has already run.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full
                // height.
                behavior.setState(3);
                behavior.setDraggable(true);
                bottomSheetDialog.setOnShowListener(new BottomSheetShowListener());
                RecyclerView teachersRecyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.teachersRv);
                ImageView closeButton = (ImageView) bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);
                // Tells the RecyclerView that item changes do not alter its own size, so it can
                // skip re-measuring itself.
                teachersRecyclerView.setHasFixedSize(true);
                teachersRecyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                teachersRecyclerView.setAdapter(new ClassAdapter(this.activity, this.activity, 11));
                closeButton.setOnClickListener(new DialogActionClickListener(this.activity, bottomSheetDialog, 0));
                bottomSheetDialog.show();
                return;
            }
        }
    }
}
