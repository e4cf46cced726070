/*
 * Reacts to a choice in one of three cascading dropdowns on a parent-attendance screen. It writes
 * the chosen id into the activity's shared fields and resets whatever depends on that choice. For
 * the first two levels it clears the lower level's id, list, names and selection, hides the result
 * views, shows a progress dialog and enqueues an asynchronous request whose callback receives the
 * same mode. For the last level it hands off to the activity's own loader. When there is no
 * network or the enqueue throws, it dismisses the dialog and shows an error message instead.
 */
package app.listeners2;

import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.google.gson.Gson;

import app.network.ApiClient;
import app.ui.DropdownItemListener;

/**
 * Handles a selection in the PTM district, mandal and school dropdowns.
 * mode: 0=district, 1=mandal, any other=school
 */
public final class PtmDropdownListener implements DropdownItemListener {

    /**
     * Fixed at construction and picks which branch of onItemSelected runs, so one instance serves
     * exactly one dropdown level.
     */
    public final int mode;
    /**
     * Activity whose public fields and views every branch reads and writes directly; the listener
     * keeps no other state.
     */
    public final AbstractDetailsOfParentAttActivity act;

    public PtmDropdownListener(AbstractDetailsOfParentAttActivity act, int mode) {
        this.mode = mode;
        this.act = act;
    }

    @Override
    public final void onItemSelected(SearchableDropdownItemPojo item) {
        switch (mode) {
            case 0: {
                // The mandal id, mandal list, mandal names and result views are cleared before the new
                // request, so nothing from the previous district stays shown while mandals load.
                act.districtId = item.getId();
                act.mandalId = "";
                act.mandalList.clear();
                act.mandalSpinner.resetSelection();
                act.mandalNames.clear();
                act.schoolLayout.setVisibility(View.GONE);
                act.mediaRecyclerView.setVisibility(View.GONE);
                act.abstractRecyclerView.setVisibility(View.GONE);
                final String selectedItem = act.districtId;
                act.progressDialog.setMessage("Please wait.");
                // The dialog is shown before the connectivity check, so both the offline path and
                // the exception path below must dismiss it.
                act.progressDialog.show();
                DistrictMandalSchoolReq districtMandalSchoolReq = new DistrictMandalSchoolReq();
                districtMandalSchoolReq.setModule("GetPTMMandals");
                // The request carries the session details from the global declarations plus the
                // one id of the level just chosen.
                districtMandalSchoolReq.setUserId(GlobalDeclarations.user_name);
                districtMandalSchoolReq.setSessionId(GlobalDeclarations.sessionId);
                districtMandalSchoolReq.setVersion(GlobalDeclarations.version);
                districtMandalSchoolReq.setDistrictId(selectedItem);
                Gson gSon = new Gson();
                gSon.toJson(districtMandalSchoolReq);
                if (Utils.isNetworkConnected(act)) {
                    try {
                        // Only this path can reach the callback; it is given mode 0, matching this
                        // listener's level.
                        ApiClient.getInstance().getApiService().getPTMMandals(districtMandalSchoolReq).enqueue(new DetailsResponseCallback(act, 0));
                    } catch (Exception e) {
                        // Enqueueing threw, so no callback will run; the school id is emptied and
                        // the school area hidden so no stale school stays in use.
                        act.schoolId = "";
                        act.schoolLayout.setVisibility(View.GONE);
                        e.printStackTrace();
                        // Dismisses only if the dialog exists, is still up and the activity is not
                        // finishing, since dismissing a dialog whose window is gone can throw.
                        if (act.progressDialog != null && act.progressDialog.isShowing() && !act.isFinishing()) {
                            act.progressDialog.dismiss();
                        }
                        act.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showCustomDialogWithCallback(act, act.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    // Offline: nothing is requested, and the same school reset and dialog
                    // dismissal as the exception path are applied.
                    act.schoolId = "";
                    act.schoolLayout.setVisibility(View.GONE);
                    if (act.progressDialog != null && act.progressDialog.isShowing() && !act.isFinishing()) {
                        act.progressDialog.dismiss();
                    }
                    act.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showCustomDialogWithCallback(act, act.getResources().getString(R.string.please_connect_to_internet), false);
                }
                break;
            }
            // Mandal level: the district stays as chosen and only school-level state is reset.
            case 1: {
                act.mandalId = item.getId();
                act.schoolId = "";
                act.schoolList.clear();
                act.schoolNames.clear();
                act.schoolSpinner.resetSelection();
                act.schoolLayout.setVisibility(View.GONE);
                act.mediaRecyclerView.setVisibility(View.GONE);
                act.abstractRecyclerView.setVisibility(View.GONE);
                final String selectedItem = act.mandalId;
                act.progressDialog.setMessage("Please wait.");
                act.progressDialog.show();
                DistrictMandalSchoolReq districtMandalSchoolReq = new DistrictMandalSchoolReq();
                districtMandalSchoolReq.setModule("GetPTMMandalSchools");
                districtMandalSchoolReq.setUserId(GlobalDeclarations.user_name);
                districtMandalSchoolReq.setSessionId(GlobalDeclarations.sessionId);
                districtMandalSchoolReq.setVersion(GlobalDeclarations.version);
                districtMandalSchoolReq.setMandalId(selectedItem);
                Gson gSon = new Gson();
                gSon.toJson(districtMandalSchoolReq);
                if (Utils.isNetworkConnected(act)) {
                    try {
                        // Hands mode 1 to the callback, matching this listener's level.
                        ApiClient.getInstance().getApiService().getPTMMandals(districtMandalSchoolReq).enqueue(new DetailsResponseCallback(act, 1));
                    } catch (Exception e) {
                        // This path needs no school reset, because the school id and school layout
                        // were already cleared above.
                        e.printStackTrace();
                        if (act.progressDialog != null && act.progressDialog.isShowing() && !act.isFinishing()) {
                            act.progressDialog.dismiss();
                        }
                        act.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showCustomDialogWithCallback(act, act.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    if (act.progressDialog != null && act.progressDialog.isShowing() && !act.isFinishing()) {
                        act.progressDialog.dismiss();
                    }
                    act.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showCustomDialogWithCallback(act, act.getResources().getString(R.string.please_connect_to_internet), false);
                }
                break;
            }
            // School level sends no request from here; it hides the result views and lets the
            // activity load the abstract with the district, mandal and school ids it now holds.
            default: {
                act.schoolId = item.getId();
                act.mediaRecyclerView.setVisibility(View.GONE);
                act.abstractRecyclerView.setVisibility(View.GONE);
                act.loadParentAttendanceAbstract();
                break;
            }
        }
    }
}
