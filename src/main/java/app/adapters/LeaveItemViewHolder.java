/*
 * Handles taps on the tiles of the leave management dashboard. The tapped row position maps to an
 * action through one of two tables: users whose role is in the dashboard's roleIds get positions 0
 * to 11, and other users get positions 0 to 6. An action either starts a form, school, sanction or
 * report screen, or asks the dashboard to fetch leave data for a category. It may instead send a
 * request for mandals and schools, whose reply goes to a ResponseCallback built with the dashboard
 * and code 6. Nothing runs until the dashboard's approvedList is set.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeclareLocalHolidayRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

/**
 * Tile of the leave management dashboard; the tile position decides the action, depending on the user's role.
 */
public final class LeaveItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final ImageView itemImage;
    public final TextView itemText;

    public LeaveItemViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        MaterialCardView cardView = (MaterialCardView)view.findViewById(R.id.leave_card_back);
        this.itemImage = (ImageView)view.findViewById(R.id.leave_image);
        this.itemText = (TextView)view.findViewById(R.id.leave_item_tv);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View clickedView) {
        // The adapter's extras must be the LeaveManagementDashboard; when it is null the tap is
        // ignored.
        LeaveDashboardHost host = (LeaveDashboardHost) adapter.extras;
        if (host != null) {
            int activityType = getAdapterPosition();
            LeaveManagementDashboard dashboard = (LeaveManagementDashboard) host;
            // approvedList works as a loaded flag: the tiles act only once it is non-null, and
            // otherwise a no-data dialog is shown.
            if (dashboard.approvedList != null) {
                Intent intent;
                // A break to label156 leads to startActivity with the intent just built. A break
                // to label140 leads to the mandal and school request. Fetch actions and unknown
                // positions return directly.
                label156: {
                    label140: {
                        // With a listed role the positions run from 0 to 11; for example, position
                        // 5 opens LeaveSanctionActivity with from set to "Special Duty".
                        if (dashboard.roleIds.contains(GlobalDeclarations.RoleId)) {
                            if (activityType != 0) {
                                if (activityType != 1) {
                                    if (activityType == 2) {
                                        dashboard.fetchLeaveData("Leave", true);
                                        return;
                                    }

                                    if (activityType == 3) {
                                        intent = new Intent(dashboard, LeaveSanctionActivity.class);
                                        intent.putExtra("from", "Leave");
                                        break label156;
                                    }

                                    if (activityType == 4) {
                                        // The special duty category is read from a string resource
                                        // while the other categories are literals, so editing that
                                        // resource changes the category requested.
                                        dashboard.fetchLeaveData(dashboard.getString(R.string.special_duty_category), true);
                                        return;
                                    }

                                    if (activityType == 5) {
                                        intent = new Intent(dashboard, LeaveSanctionActivity.class);
                                        intent.putExtra("from", "Special Duty");
                                        break label156;
                                    }

                                    if (activityType == 6) {
                                        dashboard.fetchLeaveData("Optional Holiday", true);
                                        return;
                                    }

                                    if (activityType == 7) {
                                        intent = new Intent(dashboard, LeaveReportActivity.class);
                                        intent.putExtra("module", "Leave");
                                        break label156;
                                    }

                                    if (activityType == 8) {
                                        intent = new Intent(dashboard, LeaveReportActivity.class);
                                        intent.putExtra("module", "Special Duty");
                                        break label156;
                                    }

                                    // Position 9 skips the intent handling and goes to the mandal
                                    // and school request.
                                    if (activityType == 9) {
                                        break label140;
                                    }

                                    if (activityType == 10) {
                                        intent = new Intent(dashboard, LeaveSanctionActivity.class);
                                        intent.putExtra("from", "Modify Leave");
                                        break label156;
                                    }

                                    if (activityType == 11) {
                                        intent = new Intent(dashboard, LeaveSanctionActivity.class);
                                        intent.putExtra("from", "Modify Special Duty");
                                        break label156;
                                    }

                                    // Positions above 11 do nothing.
                                    return;
                                } else {
                                    // Position 1 opens SchoolsActivity with no extras.
                                    intent = new Intent(dashboard, SchoolsActivity.class);
                                    break label156;
                                }
                            } else {
                                // The non-role branch builds the same leave form intent for
                                // position 0, so keep the two in step when changing these extras.
                                intent = new Intent(dashboard, LeaveFormActivity.class);
                                intent.putExtra("flag", "Teacher");
                                intent.putExtra("teacherId", "");
                                break label156;
                            }
                        } else {
                            // Without a listed role the table is shorter and shifted. Position 0
                            // opens the leave form, 1 fetches Leave, 2 fetches special duty, 3
                            // fetches optional holiday, 4 and 5 open reports, and 6 sends the
                            // request. For example, position 2 fetches special duty data here but
                            // Leave data in the role branch.
                            if (activityType == 0) {
                                intent = new Intent(dashboard, LeaveFormActivity.class);
                                intent.putExtra("flag", "Teacher");
                                intent.putExtra("teacherId", "");
                                break label156;
                            }

                            // Position 1 fails this test and falls through to the Leave fetch
                            // after the block.
                            if (activityType != 1) {
                                if (activityType == 2) {
                                    dashboard.fetchLeaveData(dashboard.getString(R.string.special_duty_category), true);
                                    return;
                                }

                                if (activityType == 3) {
                                    dashboard.fetchLeaveData("Optional Holiday", true);
                                    return;
                                }

                                if (activityType == 4) {
                                    intent = new Intent(dashboard, LeaveReportActivity.class);
                                    intent.putExtra("module", "Leave");
                                    break label156;
                                }

                                // Position 5 skips this block and builds the special duty report
                                // intent below; position 6 goes to the request, and any other
                                // position returns.
                                if (activityType != 5) {
                                    if (activityType == 6) {
                                        break label140;
                                    }

                                    return;
                                }

                                intent = new Intent(dashboard, LeaveReportActivity.class);
                                intent.putExtra("module", "Special Duty");
                                break label156;
                            }

                            // Reached in this branch only for position 1.
                            dashboard.fetchLeaveData("Leave", true);
                            return;
                        }
                    }

                    // Load mandals and schools before the next screen can be shown
                    dashboard.progressDialog.setMessage((CharSequence)"Please wait...");
                    // The dialog stays up while the request is outstanding; this method dismisses
                    // it only when the call cannot be sent or there is no network.
                    dashboard.progressDialog.show();
                    DeclareLocalHolidayRequest request = new DeclareLocalHolidayRequest();
                    // Reuses the local holiday request bean with the module "Fetching Mandals and
                    // Schools", carrying the user, version and session from GlobalDeclarations.
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("Fetching Mandals and Schools");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    (new Gson()).toJson(request);
                    // The network is checked first, so nothing is enqueued while offline.
                    if (Utils.isNetworkConnected(dashboard)) {
                        try {
                            // enqueue returns at once and the reply is handled later by a
                            // ResponseCallback built with the dashboard and code 6, so nothing
                            // after this waits for the data.
                            ApiClient.getInstance().getApi().getSchoolDetails(request).enqueue(new ResponseCallback(dashboard, 6));
                        } catch (Exception e) {
                            dashboard.progressDialog.dismiss();
                            Utils.showDialogForContext(dashboard, dashboard.getString(R.string.Something_went_wrong_Please_Try_again));
                        }
                    } else {
                        dashboard.progressDialog.dismiss();
                        dashboard.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(dashboard, dashboard.getResources().getString(R.string.please_connect_to_internet), false);
                    }

                    return;
                }

                // The single exit for every branch that built an intent.
                dashboard.startActivity(intent);
                return;
            }

            // Reached only when approvedList is null.
            Utils.showDialogForContext(dashboard, dashboard.getString(R.string.no_data_found));
        }

    }
}
