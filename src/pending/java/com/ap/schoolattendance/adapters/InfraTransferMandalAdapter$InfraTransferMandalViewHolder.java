/*
 * Shows one mandal row, reusing the cluster school layout ids and hiding the id view. A tap stores
 * the mandal id and name on InfraTransferMandalActivity, shows its progress dialog and builds a
 * FetchDeviceTaggingDataRequest from the user, version and session held in GlobalDeclarations.
 * When online it enqueues fetchDevicesData with an InfraTransferMandalActivity$4 callback, which
 * handles the response. When offline, or if building or enqueuing the call throws, it dismisses
 * the dialog and shows an alert.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataRequest;
import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InfraTransferMandalActivity;
import com.ap.schoolattendance.workflow.InfraTransferMandalActivity$4;

public final class InfraTransferMandalAdapter$InfraTransferMandalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PojoAdapter adapter;
    public final TextView mandalNameTV;

    public InfraTransferMandalAdapter$InfraTransferMandalViewHolder(PojoAdapter parent, View itemView) {
        super(itemView);
        adapter = parent;
        // The row reuses the cluster school layout, so the mandal name goes into the
        // clusterSchoolName view.
        mandalNameTV = itemView.findViewById(R.id.clusterSchoolName);
        TextView mandalId = itemView.findViewById(R.id.clusterSchoolId);
        mandalId.setVisibility(View.GONE);
        // The single-argument setTextSize takes scaled pixels (sp).
        mandalNameTV.setTextSize(12);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        InfraTransferMandalAdapter$ItemClickListener listener = (InfraTransferMandalAdapter$ItemClickListener) adapter.listener;
        if(listener != null)
        {
            int position = getAdapterPosition();

            // The listener must be the activity itself, since it is cast straight to
            // InfraTransferMandalActivity.
            InfraTransferMandalActivity parent = (InfraTransferMandalActivity) listener;
            // Reads the activity's mandalsList by position, so that list must be in the same order
            // as the rows shown.
            parent.mandalId = ((InfraTransferMandalBean) parent.mandalsList.get(position)).getMandalId();
            parent.mandalName=((InfraTransferMandalBean) parent.mandalsList.get(position)).getMandalName();

            // The dialog is shown before the connectivity check, which is why both failure
            // branches dismiss it.
            parent.asyncdialog.setMessage(parent.getString(R.string.please_wait));
            parent.asyncdialog.show();

            FetchDeviceTaggingDataRequest request = new FetchDeviceTaggingDataRequest();
            request.setUserId(GlobalDeclarations.user_name);
            request.setModule("Fetch device types for Infra transfer");
            request.setVersion(GlobalDeclarations.version);
            request.setSessionId(GlobalDeclarations.sessionId);

            if (Utils.checkInternetConnection(parent)) {
                try {
                    // The call runs asynchronously, so this catch sees only errors raised while
                    // building or enqueuing it; later network failures reach the callback instead.
                    ApiClient.getInstance().getApi().fetchDevicesData(request).enqueue(new InfraTransferMandalActivity$4(parent,1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dismisses only a dialog that is still showing on an activity that is not
                    // finishing.
                    if (null != parent.asyncdialog && parent.asyncdialog.isShowing() && !parent.isFinishing()) {
                        parent.asyncdialog.dismiss();
                    }
                    String string = parent.getString(R.string.app_name);
                    Utils.showAlert(parent, parent.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

                }
            } else {
                if (null != parent.asyncdialog && parent.asyncdialog.isShowing() && !parent.isFinishing()) {
                    parent.asyncdialog.dismiss();
                }
                String string = parent.getString(R.string.app_name);
                Utils.showAlert(parent, parent.getResources().getString(R.string.please_connect_to_internet), false);
            }


        }

    }
}
