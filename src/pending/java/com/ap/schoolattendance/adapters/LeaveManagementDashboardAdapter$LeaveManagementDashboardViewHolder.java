/*
 * Turns a tap on a leave dashboard tile into an action on the LeaveManagementDashboard held as the
 * adapter's listener: either starting an activity with string extras or calling one of its service
 * methods. Without that listener nothing happens, and when its balance data is null a no-data
 * alert is shown instead. What a position means depends on the role. If GlobalDeclarations.RoleId
 * is in approverRoleIds, positions 0 to 11 have actions; otherwise only positions 0 to 6 do, in a
 * different order. The tiles must appear in the same order as these branches, and a new tile needs
 * a new branch here.
 */
package com.ap.schoolattendance.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;
import com.google.android.material.card.MaterialCardView;

public final class LeaveManagementDashboardAdapter$LeaveManagementDashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PojoAdapter adapter;
    public final ImageView leave_image;
    public final TextView leave_item_tv;

    /**
     * The whole item view is the click target, so a tap anywhere on the tile reaches onClick.
     */
    public LeaveManagementDashboardAdapter$LeaveManagementDashboardViewHolder(PojoAdapter pojoAdapter, View view) {
        super(view);
        adapter = pojoAdapter;
        MaterialCardView leave_card_back = view.findViewById(R.id.leave_card_back);
        leave_image = view.findViewById(R.id.leave_image);
        leave_item_tv = view.findViewById(R.id.leave_item_tv);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The listener must be a LeaveManagementDashboard, or this cast throws ClassCastException;
        // a null listener turns the tap into a no-op.
        LeaveManagementDashboard activity = (LeaveManagementDashboard) adapter.listener;
        if (activity != null) {
            // A holder that is no longer bound returns RecyclerView.NO_POSITION (-1), which
            // matches no branch below.
            int adapterPosition = getAdapterPosition();
            if (activity.leaveOrSpecialDutyBalanceData != null) {
                // Approver table. Position 1 here opens SchoolsActivity, while the same position
                // for other roles requests "Leave" data, so one index stands for different tiles
                // depending on the role.
                if (activity.approverRoleIds.contains(GlobalDeclarations.RoleId)) {
                    if (adapterPosition == 0) {
                        Intent intent = new Intent(activity, LeaveFormActivity.class);
                        intent.putExtra("flag", "Teacher");
                        intent.putExtra("teacherId", "");
                        activity.startActivity(intent);
                    } else if (adapterPosition == 1) {
                        Intent intent2 = new Intent(activity, SchoolsActivity.class);
                        activity.startActivity(intent2);
                    } else if (adapterPosition == 2) {
                        activity.hitDataService$1("Leave", true);
                    } else if (adapterPosition == 3) {
                        // LeaveSanctionActivity opens in four variants chosen by the "from" extra:
                        // "Leave", "Special Duty", "Modify Leave" and "Modify Special Duty".
                        Intent intent2 = new Intent(activity, LeaveSanctionActivity.class);
                        intent2.putExtra("from", "Leave");
                        activity.startActivity(intent2);
                    } else if (adapterPosition == 4) {
                        activity.hitDataService$1(activity.getString(R.string.special_duty_category), true);
                    } else if (adapterPosition == 5) {
                        Intent intent2 = new Intent(activity, LeaveSanctionActivity.class);
                        intent2.putExtra("from", "Special Duty");
                        activity.startActivity(intent2);
                    } else if (adapterPosition == 6) {
                        activity.hitDataService$1("Optional Holiday", true);
                    } else if (adapterPosition == 7) {
                        // LeaveReportActivity gets its module from the "module" extra, either
                        // "Leave" or "Special Duty".
                        Intent intent2 = new Intent(activity, LeaveReportActivity.class);
                        intent2.putExtra("module", "Leave");
                        activity.startActivity(intent2);
                    } else if (adapterPosition == 8) {
                        Intent intent2 = new Intent(activity, LeaveReportActivity.class);
                        intent2.putExtra("module", "Special Duty");
                        activity.startActivity(intent2);
                    } else if (adapterPosition == 9) {
                        activity.hitDeclareHolidayRequestService$2();
                    } else if (adapterPosition == 10) {
                        Intent intent2 = new Intent(activity, LeaveSanctionActivity.class);
                        intent2.putExtra("from", "Modify Leave");
                        activity.startActivity(intent2);
                    } else if (adapterPosition == 11) {
                        Intent intent2 = new Intent(activity, LeaveSanctionActivity.class);
                        intent2.putExtra("from", "Modify Special Duty");
                        activity.startActivity(intent2);
                    }
                } else if (adapterPosition == 0) {
                    Intent intent2 = new Intent(activity, LeaveFormActivity.class);
                    intent2.putExtra("flag", "Teacher");
                    intent2.putExtra("teacherId", "");
                    activity.startActivity(intent2);
                } else if (adapterPosition == 1) {
                    activity.hitDataService$1("Leave", true);
                } else if (adapterPosition == 2) {
                    activity.hitDataService$1(activity.getString(R.string.special_duty_category), true);
                } else if (adapterPosition == 3) {
                    activity.hitDataService$1("Optional Holiday", true);
                } else if (adapterPosition == 4) {
                    Intent intent2 = new Intent(activity, LeaveReportActivity.class);
                    intent2.putExtra("module", "Leave");
                    activity.startActivity(intent2);
                } else if (adapterPosition == 5) {
                    Intent intent2 = new Intent(activity, LeaveReportActivity.class);
                    intent2.putExtra("module", "Special Duty");
                    activity.startActivity(intent2);
                } else if (adapterPosition == 6) {
                    activity.hitDeclareHolidayRequestService$2();
                }
            } else {
                // Missing balance data blocks every tile, whatever the role.
                Utils.showAlertDialog(activity, activity.getString(R.string.no_data_found));
            }
        }
    }
}
