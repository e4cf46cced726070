/*
 * On tap, starts InfraTransferSubmissionActivity with the infra id, infra type, mandal name and
 * the tapped school as extras. The host is taken from adapter.owner and must be an
 * InfraTransferSchoolsActivity. Its schools list is indexed by the adapter position, so it must
 * hold the same schools in the same order as the adapter's rows.
 */
package app.adapters;

import adapters.SchoolsListener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.InfraTransferSchoolsActivity;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionActivity;

import java.io.Serializable;

/**
 * Holder for one school row in the infra transfer school list; a tap
 * opens the submission screen for that school.
 */
public final class InfraSchoolHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final MultiViewTypeAdapter adapter;

    public final TextView schoolNameLabel;
    public final TextView schoolIdLabel;
    public final TextView allottedCountLabel;
    public final TextView receivedCountLabel;
    public final TextView balanceCountLabel;

    public InfraSchoolHolder(MultiViewTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter            = adapter;
        this.schoolNameLabel    = (TextView) itemView.findViewById(R.id.school_name_lable);
        this.schoolIdLabel      = (TextView) itemView.findViewById(R.id.school_id_label);
        this.allottedCountLabel = (TextView) itemView.findViewById(R.id.alloted_infra_count);
        this.receivedCountLabel = (TextView) itemView.findViewById(R.id.received_infra_count);
        this.balanceCountLabel  = (TextView) itemView.findViewById(R.id.balance_infra_count);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Object host = adapter.owner;
        // A null owner means the tap is ignored.
        if (host != null) {
            SchoolsListener listener = (SchoolsListener) host;
            int adapterPosition = getAdapterPosition();
            // Implementing SchoolsListener alone is not enough; the owner must be this exact
            // activity type, or the cast throws.
            InfraTransferSchoolsActivity activity = (InfraTransferSchoolsActivity) listener;
            // The Intent is built with the application context but started from the activity.
            Intent intent = new Intent(activity.getApplicationContext(), InfraTransferSubmissionActivity.class);
            intent.putExtra("infraId", activity.infraId);
            intent.putExtra("infraType", activity.infraType);
            intent.putExtra("mandalName", activity.mandalName);
            // The element is cast to Serializable so it can travel as an Intent extra; it must
            // implement Serializable or the cast fails.
            intent.putExtra("SchoolObject", (Serializable) activity.schools.get(adapterPosition));
            activity.startActivity(intent);
        }
    }
}
