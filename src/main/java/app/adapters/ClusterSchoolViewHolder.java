/*
 * Shows one mandal entry as a clickable row and, on tap, requests the device types for the infra
 * transfer screen. The click stores the tapped entry's mandal id and name on the owning
 * InfraTransferMandalActivity and shows its progress dialog. It then builds a
 * FetchDeviceTaggingDataRequest from the session values in GlobalDeclarations and enqueues it with
 * an InfraTransferMandalCallback. If there is no network, or queuing throws, the dialog is
 * dismissed and an alert is shown instead.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataRequest;
import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InfraTransferMandalActivity;
import com.ap.schoolattendance.workflow.InfraTransferMandalCallback;

import app.network.ApiClient;

public final class ClusterSchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView schoolName;
    public final MultiViewTypeAdapter adapter;


    /**
     * The adapter is kept so that each click can reach its current owner. The id text view is
     * hidden and the name is drawn at 12 sp, so the row shows only the name.
     */
    public ClusterSchoolViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        schoolName = view.findViewById(R.id.clusterSchoolName);
        TextView schoolId = view.findViewById(R.id.clusterSchoolId);

        schoolId.setVisibility(View.GONE);
        schoolName.setTextSize(12);

        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A null owner makes the tap do nothing. Any other owner must be an
        // InfraTransferMandalActivity, or the cast below throws. Its mandalList must hold
        // InfraTransferMandalBean entries in the adapter's row order, because the adapter position
        // indexes that list directly.
        Object clickHost = adapter.owner;
        if (clickHost != null) {
            int adapterPosition = getAdapterPosition();
            InfraTransferMandalActivity activity = (InfraTransferMandalActivity) clickHost;
            activity.selectedDistrict = ((InfraTransferMandalBean) activity.mandalList.get(adapterPosition)).getMandalId();
            activity.selectedSchool = ((InfraTransferMandalBean) activity.mandalList.get(adapterPosition)).getMandalName();
            // The dialog is shown before the network check, so both failure branches below must
            // dismiss it.
            activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
            activity.progressDialog.show();

            FetchDeviceTaggingDataRequest request = new FetchDeviceTaggingDataRequest();
            request.setUserId(GlobalDeclarations.user_name);
            request.setModule("Fetch device types for Infra transfer");
            request.setVersion(GlobalDeclarations.version);
            request.setSessionId(GlobalDeclarations.sessionId);

            if (Utils.isNetworkAvailable(activity)) {
                try {
                    ApiClient.getInstance().getApiService().fetchDevicesData(request)
                            .enqueue(new InfraTransferMandalCallback(activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    Dialog dialog = activity.progressDialog;
                    // Dismiss only a dialog that exists and is showing, and only while the
                    // activity is not finishing.
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showAlert(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            } else {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showAlert(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
            }
        }
    }
}
