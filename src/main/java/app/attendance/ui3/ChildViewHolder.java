/*
 * Binds one child row of the parents' attendance list and opens a names dialog when the row's info
 * icon is tapped. The constructor finds the child id, name, gender icon, the father, mother and
 * guardian check boxes and their labels once and exposes them as fields. On a tap, onClick reads
 * the adapter's extras as the capture activity and looks up the child at the row's current
 * position. It then shows a dialog that cannot be cancelled, listing the child's and parents'
 * names and hiding each name row that has no value.
 */
package app.attendance.ui3;

import android.app.Dialog;
import android.graphics.Color;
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
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;

import app.adapters.MultiTypeAdapter;

public final class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Adapter that created this holder; its extras field is read on each info tap to reach the
     * host activity.
     */
    public final MultiTypeAdapter adapter;

    public final TextView childNameText;

    public final CheckBox fatherCheckBox;
    public final TextView fatherLabel;

    public final CheckBox guardianCheckBox;
    public final TextView guardianLabel;

    public final TextView childIdText;

    public final CheckBox motherCheckBox;
    public final TextView motherLabel;

    public final ImageView genderIcon;

    /**
     * Each view is looked up once, when the holder is created, and exposed through the public
     * fields. Only the info icon gets a listener here; the check boxes are given none.
     */
    public ChildViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        TextView childId = (TextView) view.findViewById(R.id.child_id);
        childIdText = childId;

        TextView childName = (TextView) view.findViewById(R.id.child_name);
        childNameText = childName;

        CheckBox fatherCheckBox = (CheckBox) view.findViewById(R.id.father_att_cb);
        this.fatherCheckBox = fatherCheckBox;

        CheckBox motherCheckBox = (CheckBox) view.findViewById(R.id.mother_att_cb);
        this.motherCheckBox = motherCheckBox;

        CheckBox guardianCheckBox = (CheckBox) view.findViewById(R.id.guardian_att_cb);
        this.guardianCheckBox = guardianCheckBox;

        ImageView gender = (ImageView) view.findViewById(R.id.gender);
        genderIcon = gender;

        TextView fatherLabel = (TextView) view.findViewById(R.id.txt_F);
        this.fatherLabel = fatherLabel;

        TextView motherLabel = (TextView) view.findViewById(R.id.txt_M);
        this.motherLabel = motherLabel;

        TextView guardianLabel = (TextView) view.findViewById(R.id.txt_G);
        this.guardianLabel = guardianLabel;

        ImageView infoIcon = (ImageView) view.findViewById(R.id.info_IV);
        // Only the info icon routes clicks to this holder, so tapping elsewhere on the row does
        // not open the dialog.
        infoIcon.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // extras is read on every tap rather than kept, and a null value makes the tap do nothing.
        CaptureAttendanceHost listener = (CaptureAttendanceHost) adapter.extras;
        if (listener != null) {
            // The position is read at tap time, so it reflects the row's current place in the
            // adapter rather than the place it had when it was bound.
            int adapterPosition = getAdapterPosition();
            // The same object is cast to the concrete activity to reach its children list and its
            // lifecycle checks.
            CaptureParentsAttendanceActivity activity = (CaptureParentsAttendanceActivity) listener;
            // The adapter position indexes the activity's children, so that list must match the
            // adapter rows one for one.
            ChildList child = (ChildList) activity.children.get(adapterPosition);

            // dialog listing the names of the child and its parents
            Dialog dialog = new Dialog(activity);
            // Window features must be requested before setContentView, which is why both requests
            // come first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.requestWindowFeature(32);
            dialog.setContentView(R.layout.parent_name_dialog);
            // The helper call is given a transparent color, the dialog's window and the dialog,
            // and yields the view with id childNamell; the cast assumes that view is a
            // LinearLayout.
            View childNameLayout = (LinearLayout) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog,
                    R.id.childNamell);
            View fatherNameLayout = (LinearLayout) dialog.findViewById(R.id.fatherNamell);
            View motherNameLayout = (LinearLayout) dialog.findViewById(R.id.motherNamell);
            View guardianNameLayout = (LinearLayout) dialog.findViewById(R.id.guardianNamell);
            TextView childNameView = (TextView) dialog.findViewById(R.id.childName);
            TextView fatherNameView = (TextView) dialog.findViewById(R.id.fatherName);
            TextView motherNameView = (TextView) dialog.findViewById(R.id.motherName);
            TextView guardianNameView = (TextView) dialog.findViewById(R.id.guardianName);
            View yesButton = (Button) dialog.findViewById(R.id.yes);

            // Every name row follows the same rule: it is shown with its text when the value is
            // non-null and non-empty, and set to GONE otherwise so it takes no space. For example,
            // a child whose father and guardian names are null shows only the child and mother
            // rows.
            if (child.getName() != null && !child.getName().isEmpty()) {
                childNameLayout.setVisibility(View.VISIBLE);
                childNameView.setText(child.getName());
            } else {
                childNameLayout.setVisibility(View.GONE);
            }
            if (child.getFatherName() != null && !child.getFatherName().isEmpty()) {
                fatherNameLayout.setVisibility(View.VISIBLE);
                fatherNameView.setText(child.getFatherName());
            } else {
                fatherNameLayout.setVisibility(View.GONE);
            }
            if (child.getMotherName() != null && !child.getMotherName().isEmpty()) {
                motherNameLayout.setVisibility(View.VISIBLE);
                motherNameView.setText(child.getMotherName());
            } else {
                motherNameLayout.setVisibility(View.GONE);
            }
            if (child.getGuardianName() != null && !child.getGuardianName().isEmpty()) {
                guardianNameLayout.setVisibility(View.VISIBLE);
                guardianNameView.setText(child.getGuardianName());
            } else {
                guardianNameLayout.setVisibility(View.GONE);
            }

            // Because the dialog cannot be cancelled, back presses and taps outside it leave it
            // open, and the yes button is the way out offered here.
            dialog.setCancelable(false);
            // Showing a dialog over a finishing or destroyed activity fails with a bad window
            // token, so the dialog is shown only while the activity is alive.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
            // The listener is attached after show and still takes effect, because clicks are
            // delivered later on the main thread.
            yesButton.setOnClickListener(new DialogButtonClickListener(dialog, 23));
        }
    }
}
