/*
 * Caches one child row: id and name labels, father, mother and guardian check boxes with their
 * letter labels, and an image. Only the info icon gets a click listener. A tap on it shows a
 * dialog that cannot be cancelled, listing the names held by the tapped row's ChildList. The
 * adapter's listener field must be null or the CaptureParentsAttendanceActivity, whose children
 * list supplies the row data.
 */
package com.ap.schoolattendance.adapters.ptm;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.ChildList;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;

public final class ParentAttendanceAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final ImageView genderIV;
    public final CheckBox fatherAttCB, motherAttCB, guardianAttCB;
    public final TextView childName, childId, textF, textM, textG;

    public ParentAttendanceAdapter$ViewHolder(PojoAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        childId = itemView.findViewById(R.id.child_id);
        childName = itemView.findViewById(R.id.child_name);
        fatherAttCB = itemView.findViewById(R.id.father_att_cb);
        motherAttCB = itemView.findViewById(R.id.mother_att_cb);
        guardianAttCB = itemView.findViewById(R.id.guardian_att_cb);
        genderIV = itemView.findViewById(R.id.gender);
        textF = itemView.findViewById(R.id.txt_F);
        textM = itemView.findViewById(R.id.txt_M);
        textG = itemView.findViewById(R.id.txt_G);
        ImageView info = itemView.findViewById(R.id.info_IV);
        // The method reference registers this holder's onClick, so taps on the icon, not on the
        // whole row, open the dialog.
        info.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap a no-op; any other value must be the capture activity, or
        // a cast fails.
        ParentAttendanceAdapter$InfoClickListener listener = (ParentAttendanceAdapter$InfoClickListener) adapter.listener;
        if (listener != null) {
            int pos = getAdapterPosition();
            CaptureParentsAttendanceActivity activity = (CaptureParentsAttendanceActivity) listener;
            // pos indexes activity.children, so that list must stay in step with the adapter
            // rows; -1 during an update throws IndexOutOfBoundsException.
            ChildList childList = (ChildList) activity.children.get(pos);
            // A fresh dialog is built on every tap and is kept only in this local variable.
            Dialog renameDialog = new Dialog(activity);
            // requestWindowFeature must be called before setContentView, so these calls have to
            // stay ahead of setting the layout.
            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            renameDialog.requestWindowFeature(32);
            renameDialog.setContentView(R.layout.parent_name_dialog);
            // The transparent window background means only the layout's own drawing shows, not the
            // default dialog window background.
            renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LinearLayout childNameLL = (LinearLayout) renameDialog.findViewById(R.id.childNamell);
            LinearLayout fatherNameLL = (LinearLayout) renameDialog.findViewById(R.id.fatherNamell);
            LinearLayout motherNameLL = (LinearLayout) renameDialog.findViewById(R.id.motherNamell);
            LinearLayout guardianNameLL = (LinearLayout) renameDialog.findViewById(R.id.guardianNamell);

            TextView child = (TextView) renameDialog.findViewById(R.id.childName);
            TextView father = (TextView) renameDialog.findViewById(R.id.fatherName);
            TextView mother = (TextView) renameDialog.findViewById(R.id.motherName);
            TextView guardian = (TextView) renameDialog.findViewById(R.id.guardianName);
            Button ok = (Button) renameDialog.findViewById(R.id.yes);

            // Each name block is shown only when its value is non-null and non-empty. For example,
            // a child with a father name but an empty mother name shows the father line and hides
            // the mother line with GONE, which leaves no blank space.
            if (childList.getName() != null && !childList.getName().isEmpty()) {
                childNameLL.setVisibility(View.VISIBLE);
                child.setText(childList.getName());
            } else {
                childNameLL.setVisibility(View.GONE);
            }

            if (childList.getFatherName() != null && !childList.getFatherName().isEmpty()) {
                fatherNameLL.setVisibility(View.VISIBLE);
                father.setText(childList.getFatherName());
            } else {
                fatherNameLL.setVisibility(View.GONE);
            }

            if (childList.getMotherName() != null && !childList.getMotherName().isEmpty()) {
                motherNameLL.setVisibility(View.VISIBLE);
                mother.setText(childList.getMotherName());
            } else {
                motherNameLL.setVisibility(View.GONE);
            }

            if (childList.getGuardianName() != null && !childList.getGuardianName().isEmpty()) {
                guardianNameLL.setVisibility(View.VISIBLE);
                guardian.setText(childList.getGuardianName());
            } else {
                guardianNameLL.setVisibility(View.GONE);
            }

            // With cancelable set to false, back presses and taps outside the dialog do not
            // dismiss it.
            renameDialog.setCancelable(false);
            // Showing a dialog on a finishing or destroyed activity can throw
            // WindowManager.BadTokenException, so the show is skipped in that case, although the
            // dialog has already been built.
            if(!activity.isFinishing()&&!activity.isDestroyed()) {
                renameDialog.show();
            }

            // Attaching the listener after show() still works because the button reads it only
            // when tapped; the listener is built from this dialog and code 19.
            ok.setOnClickListener(new DialogButtonClickListener(renameDialog, 19));

        }
    }
}
