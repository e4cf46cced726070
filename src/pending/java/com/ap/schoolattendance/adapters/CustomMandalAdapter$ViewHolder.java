/*
 * Row holder for a mandal picker shown in a dialog on InfraTransferSubmissionActivity. A tap reads
 * the mandal at the adapter position from the activity's mandalsList, then shows its name and
 * stores its id. It also resets the school choice, closes the dialog and makes the school section
 * visible. The adapter's listener must be that activity or null.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;

public final class CustomMandalAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final TextView mandalName;

    public CustomMandalAdapter$ViewHolder(PojoAdapter pojoAdapter, View view) {
        super(view);
        this.adapter = pojoAdapter;
        this.mandalName = (TextView) view.findViewById(R.id.mandalTv);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        InfraTransferSubmissionActivity infraTransferSubmissionActivity = (InfraTransferSubmissionActivity) this.adapter.listener;
        // With no listener set, a tap is ignored.
        if (infraTransferSubmissionActivity != null) {
            // The position indexes mandalsList directly, so the rows must follow that list's
            // order.
            int adapterPosition = getAdapterPosition();
            // The school choice is reset first, so a school picked under the previous mandal is
            // not kept alongside the new one.
            infraTransferSubmissionActivity.schoolSelectedTV.setText("Select school");
            infraTransferSubmissionActivity.selectedSchoolId = "";
            infraTransferSubmissionActivity.mandalSelectedTV.setText(((InfraTransferMandalBean) infraTransferSubmissionActivity.mandalsList.get(adapterPosition)).getMandalName());
            infraTransferSubmissionActivity.mandalSelectedId = ((InfraTransferMandalBean) infraTransferSubmissionActivity.mandalsList.get(adapterPosition)).getMandalId();
            infraTransferSubmissionActivity.alertDialog.dismiss();
            // The value 0 is View.VISIBLE, so the school row appears once a mandal has been
            // chosen.
            infraTransferSubmissionActivity.schoolLL.setVisibility(0);
        }
    }
}
