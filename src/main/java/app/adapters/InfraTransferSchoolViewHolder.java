/*
 * Shows one school name in a picker list. A tap reads the school at the row's position from the
 * host activity's school list, records its ID on that activity and shows its name there, then
 * dismisses the activity's dialog. The adapter's host must be an InfraTransferSubmissionActivity.
 * The tap does nothing when the host or the school list is null.
 */
package app.adapters;

import adapters.SelectionListener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;

import java.util.ArrayList;

/**
 * Row of the school picker dialog; a click stores the chosen school and closes the dialog.
 */
public final class InfraTransferSchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ClassAdapter adapter;
    public final TextView schoolText;

    public InfraTransferSchoolViewHolder(ClassAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.schoolText = view.findViewById(R.id.mandalTv);
        // The holder is its own click listener and is attached once per created view, not on every
        // bind.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View clickedView) {
        SelectionListener listener = (SelectionListener)this.adapter.host;
        if(listener != null) {
            int position = this.getAdapterPosition();
            InfraTransferSubmissionActivity activity = (InfraTransferSubmissionActivity)listener;
            ArrayList schools = activity.schools;
            if(schools != null) {
                // The adapter position indexes activity.schools directly, so that list must be the
                // one the adapter shows, in the same order.
                activity.selectedSchool = ((InfraTransferSchoolBean)schools.get(position)).getSchoolId();
                activity.schoolsText.setText(((InfraTransferSchoolBean)activity.schools.get(position)).getSchoolName());
                activity.dialog.dismiss();
            }
        }
    }
}
