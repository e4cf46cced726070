/*
 * Shows one child row with gender icon, id, name and OMR number, and on tap opens a dialog for
 * entering that child's OMR number. The constructor looks up the four row views once and registers
 * the holder as the row's click listener. onClick reads the editable flag from adapter.items, then
 * inflates the dialog and stores its views and the dialog itself in public fields of the owning
 * OMRCapturingActivity. The child details shown in the dialog come from the activity's classItems.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.workflow.OMRCameraPermissionClickListener;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class ChildRowHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView      childIdLabel;
    public final TextView      childNameLabel;
    public final ImageView     genderIcon;
    public final TextView      omrNumberLabel;
    /**
     * Supplies the row list (items) read by position and the owner that is cast to the host
     * activity on tap.
     */
    public final MultiViewTypeAdapter adapter;

    public ChildRowHolder(MultiViewTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        genderIcon      = (ImageView) itemView.findViewById(R.id.gender);
        childIdLabel    = (TextView)  itemView.findViewById(R.id.child_id);
        childNameLabel  = (TextView)  itemView.findViewById(R.id.child_name);
        omrNumberLabel  = (TextView)  itemView.findViewById(R.id.child_omrNumber);

        itemView.setOnClickListener(this);
    }

    /**
     * Called when a row is tapped. Only rows whose OMR number is editable
     * trigger anything; for those, the barcode-scanner dialog is shown.
     */
    @Override
    public void onClick(View view) {
        // The unchecked cast needs items to be an ArrayList whose elements are ChildsData.
        ArrayList<ChildsData> students = (ArrayList<ChildsData>) adapter.items;

        // The match is case-insensitive, so "Y" and "y" both count as editable; a null flag throws
        // a NullPointerException here.
        boolean isEditable = students.get(getAdapterPosition())
                .getOmrIsEditable()
                .equalsIgnoreCase("Y");

        // With no owner set, the tap does nothing, even on an editable row.
        if (!isEditable || adapter.owner == null) {
            return;
        }

        StudentListListener observer =
                (StudentListListener) adapter.owner;

        // The position is read once and handed to the submit ClickHandler, so submit acts on the
        // row that opened the dialog.
        int adapterPosition = getAdapterPosition();
        // The owner must be an OMRCapturingActivity; implementing StudentListListener alone does
        // not pass this cast.
        OMRCapturingActivity activity = (OMRCapturingActivity) observer;
        // Inflating against the content view with attachToRoot false lets the layout parameters
        // resolve while the dialog, not the content view, holds the view.
        ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.scan_barcode, group, false);
        // These fields are overwritten on every tap, so they always point at the most recently
        // built dialog.
        activity.statusText = (TextView) dialogView.findViewById(R.id.student_id);
        activity.titleText = (TextView) dialogView.findViewById(R.id.student_name);
        activity.inputLayout = (TextInputLayout) dialogView.findViewById(R.id.barcode_scanner_layout);
        activity.inputEditText = (TextInputEditText) dialogView.findViewById(R.id.barcode_scanner_et);
        activity.messageText = (TextView) dialogView.findViewById(R.id.submit_btn);
        activity.inputEditText.addTextChangedListener(new TextWatcherAdapter(activity, 4));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        activity.alertDialog = builder.create();
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        activity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        activity.alertDialog.setCancelable(true);
        activity.messageText.setOnClickListener(new ClickHandler(adapterPosition, 21, activity));

        // Details come from activity.classItems at the same position used for adapter.items, so
        // both lists must hold the same children in the same order.
        ArrayList childList = activity.classItems;
        activity.statusText.setText(((ChildsData) childList.get(adapterPosition)).getChildId());
        activity.titleText.setText(((ChildsData) childList.get(adapterPosition)).getChildName());
        // The field is pre-filled only when the stored OMR number is non-null and not empty;
        // otherwise it stays as inflated.
        if (((ChildsData) childList.get(adapterPosition)).getOmrNo() != null
                && !((ChildsData) childList.get(adapterPosition)).getOmrNo().equalsIgnoreCase("")) {
            activity.inputEditText.setText(((ChildsData) childList.get(adapterPosition)).getOmrNo());
        }
        // Tapping the input field goes through the camera-permission listener rather than plain
        // text entry.
        activity.inputEditText.setOnClickListener(new OMRCameraPermissionClickListener(activity));
        activity.alertDialog.show();
    }
}
