package app.attendance.ui2;

import android.app.Dialog;

import com.ap.schoolattendance.beans.FetchTISEmployeeResponse;
import com.ap.schoolattendance.beans.TISEmployeeData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ap.schoolattendance.R;

import app.adapters.TabPagerAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the TIS employee list for the approval dashboard and builds its tab pager from the result.
 */
public final class TisApprovalDataCallback implements Callback {

    public final TISApprovalModulesDashboard dashboard;

    public TisApprovalDataCallback(TISApprovalModulesDashboard dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Dismisses the progress dialog, then shows one message. Timeouts are checked before
     * IOException because SocketTimeoutException is a subclass of it.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        String message;
        Dialog dialog = this.dashboard.progressDialog;
        if (dialog != null && dialog.isShowing() && !this.dashboard.isFinishing()) {
            this.dashboard.progressDialog.dismiss();
        }
        if (t instanceof SocketTimeoutException) {
            this.dashboard.getString(R.string.app_name);
            message = this.dashboard.getResources().getString(com.ap.schoolattendance.R.string.connection_time_out);
        } else if (t instanceof IOException) {
            this.dashboard.getString(R.string.app_name);
            message = this.dashboard.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet);
        } else {
            this.dashboard.getString(R.string.app_name);
            message = this.dashboard.getResources().getString(com.ap.schoolattendance.R.string.please_wait_for_some_time);
        }
        Utils.showDialogWithCallback(this.dashboard, message, true);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message;
        // The progress dialog is closed before the body is read, so every outcome below runs with
        // it hidden, including the catch.
        Dialog dialog = this.dashboard.progressDialog;
        if (dialog != null && dialog.isShowing() && !this.dashboard.isFinishing()) {
            this.dashboard.progressDialog.dismiss();
        }
        try {
            FetchTISEmployeeResponse fetchTISEmployeeResponse = (FetchTISEmployeeResponse) response.body();
            // A null body or a null code falls through to the unknown-error message at the end.
            if (fetchTISEmployeeResponse != null && fetchTISEmployeeResponse.getResponseCode() != null) {
                if (fetchTISEmployeeResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // tabItems is replaced, not appended to, so a later response drops the earlier
                    // list. A null employee list makes addAll throw and lands in the catch.
                    this.dashboard.tabItems = new ArrayList();
                    this.dashboard.tabItems.addAll(fetchTISEmployeeResponse.getTisEmployeeData());
                    // Count the employees per approval status
                    for (int i = 0; i < this.dashboard.tabItems.size(); i++) {
                        // Statuses other than P, Y and N are not counted. The three counters are
                        // only incremented here and never reset, so they add to whatever the
                        // dashboard already holds. A null status throws into the catch.
                        if (((TISEmployeeData) this.dashboard.tabItems.get(i)).getIsApproved().equalsIgnoreCase("P")) {
                            this.dashboard.currentTab++;
                        } else if (((TISEmployeeData) this.dashboard.tabItems.get(i)).getIsApproved().equalsIgnoreCase("Y")) {
                            this.dashboard.pendingPosition++;
                        } else if (((TISEmployeeData) this.dashboard.tabItems.get(i)).getIsApproved().equalsIgnoreCase("N")) {
                            this.dashboard.lastSelectedPosition++;
                        }
                    }
                    // The adapter is given the response's own list, not tabItems.
                    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.dashboard, fetchTISEmployeeResponse.getTisEmployeeData());
                    this.dashboard.viewPager.setAdapter(tabPagerAdapter);
                    // The pager adapter has to be set before attach(), because TabLayoutMediator
                    // refuses to attach to a ViewPager2 that has none.
                    new TabLayoutMediator(this.dashboard.tabLayout, this.dashboard.viewPager, new CallbackDispatcher(this, 14)).attach();
                    return;
                }
                if (fetchTISEmployeeResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(this.dashboard, fetchTISEmployeeResponse.getResponseMessage());
                    return;
                } else if (fetchTISEmployeeResponse.getResponseCode().equalsIgnoreCase("302")) {
                    this.dashboard.getString(R.string.app_name);
                    Utils.showDialogRetry(this.dashboard, fetchTISEmployeeResponse.getResponseMessage());
                    return;
                } else {
                    if (fetchTISEmployeeResponse.getResponseMessage() != null) {
                        this.dashboard.getString(R.string.app_name);
                        message = fetchTISEmployeeResponse.getResponseMessage();
                    } else {
                        this.dashboard.getString(R.string.app_name);
                        message = this.dashboard.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(this.dashboard, message, true);
                    return;
                }
            }
            this.dashboard.getString(R.string.app_name);
            Utils.showDialogWithCallback(this.dashboard, this.dashboard.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred), true);
        } catch (Exception e) {
            this.dashboard.getString(R.string.app_name);
            Utils.showDialogWithCallback(this.dashboard, this.dashboard.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
}
