/*
 * Shows one mandal name in a picker list and, on tap, records that mandal on the owning transfer
 * screen. The click copies the mandal's name and id from the activity's mandals list into the
 * screen, resets any school already chosen, closes the picker dialog and reveals the school
 * section.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;

public final class MandalViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    public final TextView mandalText;
    public final MultiViewTypeAdapter owner;

    public MandalViewHolder(MultiViewTypeAdapter owner, View mandalView) {
        super(mandalView);
        this.owner = owner;

        mandalText = mandalView.findViewById(R.id.mandalTv);
        mandalView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the adapter's owner is set; once set it must be an
        // InfraTransferSubmissionActivity, as both casts below require.
        if (this.owner.owner != null) {
            InfraTransferListener listener = (InfraTransferListener) this.owner.owner;
            int adapterPosition = getAdapterPosition();
            InfraTransferSubmissionActivity activity = (InfraTransferSubmissionActivity) listener;
            // a new mandal clears the previously chosen school
            activity.schoolsText.setText("Select school");
            activity.selectedSchool = "";
            // The adapter position indexes activity.mandals, so that list must be in row order.
            // The position is NO_POSITION (-1) while the holder is not bound.
            activity.mandalText.setText(((InfraTransferMandalBean) activity.mandals.get(adapterPosition)).getMandalName());
            activity.selectedMandal = ((InfraTransferMandalBean) activity.mandals.get(adapterPosition)).getMandalId();
            // The dialog is closed and the school section shown only after the mandal is stored,
            // so a school is picked for the new mandal.
            activity.dialog.dismiss();
            activity.schoolsLayout.setVisibility(View.VISIBLE);
        }

    }


}
