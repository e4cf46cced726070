/*
 * Builds the leave-management home screen. onCreate copies session values from encrypted shared
 * preferences into SessionData, picks the module codes by role, and wires the module list, the
 * buttons and a bottom sheet that holds a balance pager. fetchLeaveSpecialDutyData sends a balance
 * request and, depending on its flag, either opens LeaveApplicationActivity with one category's
 * rows or fills the bottom sheet through showLeaveBalance. fetchMandalsAndSchools loads mandals
 * and schools and opens a mandal list or a school list. Both network methods build their requests
 * from the SessionData fields set in onCreate, so they must run after it, and both keep the shared
 * progressDialog up until their callback answers.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeclareLocalHolidayRequest;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveDataRequest;
import com.ap.schoolattendance.beans.LeaveDataResponse;
import com.ap.schoolattendance.beans.LeaveDetails;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.SpecialDutyLocations;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ci6;
import unnamed.d1;
import unnamed.sv0;
import unnamed.tb5;
import unnamed.uv0;
import unnamed.LeaveBalancePagerAdapter;
import unnamed.LeaveModulesAdapter;
import unnamed.PageChangeCallback;
import unnamed.PageScaleTransformer;
import unnamed.ReportsFabClickListener;
import unnamed.SessionData;
import unnamed.BackArrowClickListener;
import unnamed.ViewBalanceReportClickListener;
import app.network.ApiClient;

/**
 * Activity that also receives module selections from LeaveModulesAdapter, because onCreate
 * registers it as that adapter's listener before the adapter is attached.
 */
public class LeaveManagementDashboard extends d1 implements LeaveModulesAdapter.ModuleSelectionListener {
    public RecyclerView modulesRecyclerView;
    /**
     * Replaced wholesale by the mandal list in a 200 response from fetchMandalsAndSchools, then
     * passed to the next screen as an intent extra together with schools.
     */
    public ArrayList<MandalList> mandals = new ArrayList<>();
    public ArrayList<SchoolList> schools = new ArrayList<>();
    public ExtendedFloatingActionButton reportsFab;
    /**
     * Module codes handed to LeaveModulesAdapter in insertion order, so the order of the add calls
     * in onCreate decides the order in which codes reach the adapter.
     */
    public ArrayList<String> moduleCodes = new ArrayList<>();
    public TextView totalLeaveBalanceText;
    public Button viewBalanceReportButton;
    /**
     * Holds the last balance list received with a 200 response; fetchLeaveSpecialDutyData replaces
     * it and then filters it by category for whichever screen it opens.
     */
    public ArrayList<LeaveOrSpecialDutyBalanceData> leaveBalanceData = new ArrayList<>();
    public ArrayList<SpecialDutyLocations> specialDutyLocations = new ArrayList<>();
    /**
     * Role ids that unlock the longer module list in onCreate; contains compares them with
     * SessionData.roleId by exact, case-sensitive string equality.
     */
    public ArrayList<String> allowedRoleIds = new ArrayList<>();
    public ImageView backArrowButton;
    public LeaveDetails leaveDetails = new LeaveDetails();
    /**
     * Bottom sheet that owns leaveBalancePager and totalLeaveBalanceText, so those two views can
     * only be looked up after its content view is set in onCreate.
     */
    public tb5 bottomSheetDialog;
    public CardView totalLeaveBalanceCard;
    /**
     * One dialog shared by both network methods; every success, failure and offline path below
     * dismisses it again.
     */
    public ProgressDialog progressDialog;
    public ProgressBar balanceProgressBar;

    /**
     * Lives inside the bottom sheet rather than the activity layout; showLeaveBalance gives it a
     * fresh adapter each time balances are shown.
     */
    public ViewPager2 leaveBalancePager;
    /**
     * Kept so showLeaveBalance can unregister the previous callback before registering a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread, where the pager may be touched.
     */
    public Handler handler = new Handler();

    /**
     * Each run advances the pager by exactly one item, e.g. from item 2 to item 3; the runnable
     * does not post itself again, and in this class it is posted only from onResume.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        public void run() {
            int currentItem = leaveBalancePager.getCurrentItem();
            leaveBalancePager.setCurrentItem(currentItem + 1);
        }
    };
    /**
     * Value sent as the "flag" extra when fetchMandalsAndSchools opens SelectedSchoolList for a
     * single mandal.
     */
    public static final int DEFAULT_FLAG = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_management_dashboard);

        // Eight role ids are accepted here; a role id that matches none of them gets the
        // seven-code module list below.
        allowedRoleIds.add("23");
        allowedRoleIds.add("51");
        allowedRoleIds.add("52");
        allowedRoleIds.add("54");
        allowedRoleIds.add("55");
        allowedRoleIds.add("56");
        allowedRoleIds.add("57");
        allowedRoleIds.add("58");

        // All session values come from this one preferences file; each read below falls back to an
        // empty string (or 10000 for accuracyLimit) when its key is missing, and each string is
        // run through Decrypt.decrypt before use.
        SessionData.sharedPreferences = getSharedPreferences("SCHOOL_EDU_ATT", 0); // 0 - for private mode
        SessionData.editor = SessionData.sharedPreferences.edit();

        // These globals feed the request bodies built in fetchLeaveSpecialDutyData and
        // fetchMandalsAndSchools, so they must be loaded before either method is called.
        SessionData.userLogin = Decrypt.decrypt(SessionData.sharedPreferences.getString("userlogin", ""));
        SessionData.displayName = Decrypt.decrypt(SessionData.sharedPreferences.getString("displayname", ""));
        SessionData.attDate = Decrypt.decrypt(SessionData.sharedPreferences.getString("attdt", ""));
        SessionData.deviceId = Decrypt.decrypt(SessionData.sharedPreferences.getString("deviceId", ""));
        SessionData.sharedPreferences.getInt("accuracyLimit", 10000);
        Decrypt.decrypt(SessionData.sharedPreferences.getString("schoolName", ""));
        SessionData.schoolId = Decrypt.decrypt(SessionData.sharedPreferences.getString("schoolId", ""));
        SessionData.sessionId = Decrypt.decrypt(SessionData.sharedPreferences.getString("sessionId", ""));
        SessionData.version = Decrypt.decrypt(SessionData.sharedPreferences.getString("version", ""));
        SessionData.roleId = Decrypt.decrypt(SessionData.sharedPreferences.getString("RoleId", ""));

        // The two card views are hidden right away, so the screen first shows only the module
        // list, the back arrow, the report button and the floating action button.
        modulesRecyclerView = findViewById(R.id.leave_modules_rv);
        RecyclerView dutyBalanceRecyclerView = findViewById(R.id.leave_balance_rv);
        RelativeLayout balanceReportLayout = findViewById(R.id.leave_balance_layout);
        viewBalanceReportButton = findViewById(R.id.view_leave_balance_report);
        totalLeaveBalanceCard = findViewById(R.id.total_leave_balance_card);
        backArrowButton = findViewById(R.id.back_arrow_button);
        totalLeaveBalanceCard.setVisibility(View.GONE);
        balanceProgressBar = findViewById(R.id.lb_progress_bar);
        balanceProgressBar.setVisibility(View.GONE);

        // The sheet's content view must be set before the two findViewById calls below, because
        // those look inside the sheet rather than in the activity layout.
        bottomSheetDialog = new tb5(this,R.style.BottomSheetDialogSlideAnim);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.v = true;

        leaveBalancePager = bottomSheetDialog.findViewById(R.id.leave_balance_vp);
        totalLeaveBalanceText = bottomSheetDialog.findViewById(R.id.total_leave_balance_tv);

        reportsFab = findViewById(R.id.reports_fab);
        reportsFab.setOnClickListener(new ReportsFabClickListener(this));
        backArrowButton.setOnClickListener(new BackArrowClickListener(this));
        viewBalanceReportButton.setOnClickListener(new ViewBalanceReportClickListener(this));

        // Built once here and reused, so a message change in one network method persists until the
        // other one sets its own.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false); // Set the dialog to not cancelable
        progressDialog.setCanceledOnTouchOutside(false); // Prevent touch outside to close the dialog

        // Privileged roles get twelve codes, with 05, 06, 07, 11 and 12 added; everyone else gets
        // seven codes in the same relative order, 01, 02, 03, 09, 04, 08, 10.
        if (allowedRoleIds.contains(SessionData.roleId)) {
            moduleCodes.add("01");
            moduleCodes.add("05");
            moduleCodes.add("02");
            moduleCodes.add("06");
            moduleCodes.add("03");
            moduleCodes.add("07");
            moduleCodes.add("09");
            moduleCodes.add("04");
            moduleCodes.add("08");
            moduleCodes.add("10");
            moduleCodes.add("11");
            moduleCodes.add("12");
        }
        else {
            moduleCodes.add("01");
            moduleCodes.add("02");
            moduleCodes.add("03");
            moduleCodes.add("09");
            moduleCodes.add("04");
            moduleCodes.add("08");
            moduleCodes.add("10");
        }

        LeaveModulesAdapter leaveModulesAdapter = new LeaveModulesAdapter(LeaveManagementDashboard.this, moduleCodes);
        modulesRecyclerView.setLayoutManager(new LinearLayoutManager(LeaveManagementDashboard.this, LinearLayoutManager.VERTICAL, false));
        // The listener is assigned before setAdapter, so it is already in place when the first
        // rows are bound.
        leaveModulesAdapter.moduleSelectionListener = this;
        modulesRecyclerView.setAdapter(leaveModulesAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollRunnable); // Stop the auto-scroll when the activity is paused
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause within 3000 ms of resuming removes the pending run before it fires, and each
        // later resume posts a fresh one.
        handler.postDelayed(autoScrollRunnable, 3000); // Resume auto-scrolling when the activity is resumed
    }

    /**
     * Requests balances for one category. With flag true and category Leave, Special Duty or
     * Optional Holiday, it opens LeaveApplicationActivity with module L, SD or OH. With flag false
     * it shows the bottom sheet with the Leave rows and their summed balance, whatever the
     * category was. With flag true and any other category, nothing opens once the progress dialog
     * closes.
     */
    public final void fetchLeaveSpecialDutyData(String category, boolean flag) {
        progressDialog.setMessage("Please wait...");
        // The dialog is shown before the network check, so each branch below, including the
        // offline one, dismisses it.
        progressDialog.show();
        LeaveDataRequest leaveDataRequest = new LeaveDataRequest();
        leaveDataRequest.setUserId(SessionData.userLogin);
        leaveDataRequest.setModule("GET LEAVE SPECIAL DUTY DATA");
        leaveDataRequest.setSchoolId(SessionData.schoolId);
        leaveDataRequest.setVersion(SessionData.version);
        leaveDataRequest.setSessionId(SessionData.sessionId);
        leaveDataRequest.setCategory(category);
        // The request goes to ci6.g before the connectivity check, so this call is made even when
        // the device is offline.
        new ci6().g(leaveDataRequest);
        if (Utils.isNetworkAvailable(LeaveManagementDashboard.this)) {
            try {
                // An exception while building or enqueuing the call lands in the outer catch;
                // Retrofit on Android runs the request off the main thread and delivers both
                // callbacks on it.
                final Call<LeaveDataResponse> req = ApiClient.getInstance().getApi().getLeaveBalanceData(leaveDataRequest);
                req.enqueue(new Callback<LeaveDataResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LeaveDataResponse> call, @NonNull Response<LeaveDataResponse> response) {
                        // Dismissal is skipped once the activity is finishing, so the callback
                        // does not act on a dialog whose window is going away.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            LeaveDataResponse leaveDataResponse = new LeaveDataResponse();
                            leaveDataResponse = response.body();
                            // Retrofit returns a null body for non-2xx HTTP responses, so those
                            // responses end here with the generic unknown-error dialog.
                            if (leaveDataResponse == null) {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, getString(R.string.unknown_error_occurred),false);
                                return;
                            }
                            // Only the code "200", compared case-insensitively, counts as success;
                            // a null code skips every code check and falls through to the
                            // message-based branches.
                            if (leaveDataResponse.getResponseCode() != null && leaveDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                                ArrayList<LeaveOrSpecialDutyBalanceData> leaveOrSpecialDutyBalanceData = new ArrayList<>();
                                ArrayList<SpecialDutyLocations> specialDutyLocations = new ArrayList<>();
                                leaveOrSpecialDutyBalanceData = leaveDataResponse.getLeaveBalanceData();
                                specialDutyLocations = leaveDataResponse.getSpecialDutyLocations();
                                // Both lists must be non-null; if either is missing, the fields
                                // keep their previous values and an unknown-error dialog is shown.
                                if (leaveOrSpecialDutyBalanceData != null && specialDutyLocations != null) {
                                    LeaveManagementDashboard.this.leaveBalanceData = leaveOrSpecialDutyBalanceData;
                                    LeaveManagementDashboard.this.specialDutyLocations = specialDutyLocations;
                                    // Create a new ArrayList to hold filtered data
                                    ArrayList<LeaveOrSpecialDutyBalanceData> filteredData = new ArrayList<>();
                                    // Sum of the parsed Leave balances; e.g. rows Leave "2.5",
                                    // Leave "3" and Special Duty "1" give 5.5 and two rows in
                                    // filteredData.
                                    double totalBalance = 0.0;
                                    // Iterate through the balance data list
                                    for (int i = 0; i < leaveBalanceData.size(); i++) {
                                        // The per-row try means a row whose balance is not a valid
                                        // double, or whose category is null, throws before
                                        // filteredData.add. Such a row is left out of both the
                                        // total and the list, and the loop moves on; e.g. Leave
                                        // "abc" is skipped silently.
                                        try {
                                            LeaveOrSpecialDutyBalanceData item = leaveBalanceData.get(i);
                                            // Check if the category is "Leave"
                                            if (item.getCategory().equalsIgnoreCase("Leave")) {
                                                // Parse the leave balance from the String
                                                double leaveBalance = Double.parseDouble(item.getLeaveBalance());
                                                totalBalance += leaveBalance;

                                                // Add the leave data to the filtered list
                                                filteredData.add(item);
                                            }


                                        } catch (Exception e) {

                                        }
                                    }
                                    // A true flag opens an application form for the category; a
                                    // false flag shows the balance sheet built from the Leave rows
                                    // summed above.
                                    if (flag) {
                                        if (category.equalsIgnoreCase("Leave")){
                                            // The list built above is thrown away and rebuilt by
                                            // matching R.string.leave instead of the literal used
                                            // in the summing loop, and totalBalance goes unused on
                                            // this path.
                                            filteredData.clear();
                                            for (int i = 0; i < leaveBalanceData.size(); i++){
                                                if (leaveBalanceData.get(i).getCategory().equalsIgnoreCase(getString(R.string.leave))) {
                                                    filteredData.add(leaveBalanceData.get(i));
                                                }
                                            }
                                            // The form receives the category's rows, every
                                            // special-duty location, a module code, an empty
                                            // LeaveData and an empty category string.
                                            Intent intent = new Intent(LeaveManagementDashboard.this, LeaveApplicationActivity.class);
                                            intent.putExtra("leaveOrSpecialDutyBalanceData", filteredData);
                                            intent.putExtra("specialDutyLocations", specialDutyLocations);
                                            intent.putExtra("module", "L");
                                            LeaveData leaveData = new LeaveData();
                                            intent.putExtra("leave_data",leaveData);
                                            intent.putExtra("category","");
                                            startActivity(intent);
                                        }

                                        else if (category.equalsIgnoreCase("Special Duty")){
                                            // Same steps as the Leave branch, but rows are matched
                                            // against R.string.special_duty_category and module SD
                                            // is sent.
                                            filteredData.clear();
                                            for (int i = 0; i < leaveBalanceData.size(); i++){
                                                if (leaveBalanceData.get(i).getCategory().equalsIgnoreCase(getString(R.string.special_duty_category))) {
                                                    filteredData.add(leaveBalanceData.get(i));
                                                }
                                            }
                                            Intent intent = new Intent(LeaveManagementDashboard.this, LeaveApplicationActivity.class);
                                            intent.putExtra("leaveOrSpecialDutyBalanceData", filteredData);
                                            intent.putExtra("specialDutyLocations", specialDutyLocations);
                                            intent.putExtra("module", "SD");
                                            LeaveData leaveData = new LeaveData();
                                            intent.putExtra("leave_data",leaveData);
                                            intent.putExtra("category","");
                                            startActivity(intent);
                                        }
                                        else if (category.equalsIgnoreCase("Optional Holiday")){
                                            // Rows are matched against the literal Optional
                                            // Holiday text, and module OH is sent.
                                            filteredData.clear();
                                            for (int i = 0; i < leaveBalanceData.size(); i++){
                                                if (leaveBalanceData.get(i).getCategory().equalsIgnoreCase("Optional Holiday")) {
                                                    filteredData.add(leaveBalanceData.get(i));
                                                }
                                            }
                                            Intent intent = new Intent(LeaveManagementDashboard.this, LeaveApplicationActivity.class);
                                            intent.putExtra("leaveOrSpecialDutyBalanceData", filteredData);
                                            intent.putExtra("specialDutyLocations", specialDutyLocations);
                                            intent.putExtra("module", "OH");
                                            LeaveData leaveData = new LeaveData();
                                            intent.putExtra("leave_data", leaveData);
                                            intent.putExtra("category", "");
                                            startActivity(intent);
                                        }
                                    } else {
                                        // Sends the Leave-only list and the total as text, so a
                                        // 5.5 total is shown as "5.5" and an empty list as "0.0".
                                        showLeaveBalance(LeaveManagementDashboard.this, filteredData, String.valueOf(totalBalance));
                                    }
                                } else {
                                    Utils.showErrorDialog(LeaveManagementDashboard.this, getString(R.string.unknown_error_occurred),false);
                                }
                            } else if ((leaveDataResponse.getResponseCode() != null)
                                    && (leaveDataResponse.getResponseCode().equalsIgnoreCase("205"))) {
                                // Code 205 shows the server message as a warning, 302 as a notice,
                                // and 299 as an error; any other code that comes with a message
                                // shows that message as an error.
                                Utils.showWarningDialog(LeaveManagementDashboard.this, leaveDataResponse.getResponseMessage());
                            } else if ((leaveDataResponse.getResponseCode() != null)
                                    && (leaveDataResponse.getResponseCode().equalsIgnoreCase("302"))) {
                                Utils.showNoticeDialog(LeaveManagementDashboard.this, leaveDataResponse.getResponseMessage());
                            } else if ((leaveDataResponse.getResponseCode() != null)
                                    && (leaveDataResponse.getResponseCode().equalsIgnoreCase("299"))) {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, leaveDataResponse.getResponseMessage(),false);
                            } else if (leaveDataResponse.getResponseMessage() != null) {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, leaveDataResponse.getResponseMessage(),false);
                            } else {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, getString(R.string.unknown_error_occurred),false);
                            }
                        } catch (Exception e) {
                            // A runtime failure while handling the body ends here with a generic
                            // retry message, e.g. a null category in one of the rebuild loops,
                            // which have no per-row try.
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), LeaveManagementDashboard.this);
                        }

                    }

                    // The timeout check comes before IOException because SocketTimeoutException is
                    // a subclass of it; reversing the order would show the connect-to-internet
                    // message for timeouts.
                    @Override
                    public void onFailure(@NonNull Call<LeaveDataResponse> call, @NonNull Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }

                        if (t instanceof SocketTimeoutException) {
                            Utils.showInfoDialogWithContext(getString(R.string.connection_time_out), LeaveManagementDashboard.this);
                        } else if (t instanceof IOException) {
                            Utils.showInfoDialogWithContext(getString(R.string.please_connect_to_internet), LeaveManagementDashboard.this);
                        } else {
                            Utils.showInfoDialogWithContext(getString(R.string.please_wait_for_some_time), LeaveManagementDashboard.this);
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueuing the call fails synchronously, in which case
                // neither callback runs.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), LeaveManagementDashboard.this);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            Utils.showInfoDialogWithContext(getString(R.string.please_connect_to_internet), LeaveManagementDashboard.this);
        }
    }

    /**
     * Fills the activity's bottom sheet and shows it. Although static, it works only on the given
     * activity's fields, so that activity's onCreate must already have created the sheet, the
     * pager and the total text view. The third argument is shown unchanged as the total.
     */
    public static void showLeaveBalance(LeaveManagementDashboard leaveManagementDashboard, ArrayList<LeaveOrSpecialDutyBalanceData> filteredData, String string) {
        AnimationUtils.loadAnimation(leaveManagementDashboard.getApplicationContext(), R.anim.slide_up);

        leaveManagementDashboard.totalLeaveBalanceText.setText(string);

        // A new adapter on every call, so each showing reflects exactly the list passed in.
        LeaveBalancePagerAdapter pagerAdapter = new LeaveBalancePagerAdapter(filteredData, leaveManagementDashboard, leaveManagementDashboard.leaveBalancePager);
        leaveManagementDashboard.leaveBalancePager.setAdapter(pagerAdapter);


        // With clipping turned off, pages may draw outside the pager's padding and bounds, and up
        // to three pages on each side of the current one are kept laid out.
        leaveManagementDashboard.leaveBalancePager.setClipToPadding(false);
        leaveManagementDashboard.leaveBalancePager.setClipChildren(false);
        leaveManagementDashboard.leaveBalancePager.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning overscroll off there
        // removes the edge glow when swiping past the first or last page.
        leaveManagementDashboard.leaveBalancePager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);


        // The page transforms are collected in the a list of sv0 in this order, uv0 built with 20
        // and then PageScaleTransformer with this activity, and the pager gets them as one
        // transformer.
        sv0 compositePageTransformer = new sv0();
        compositePageTransformer.a.add(new uv0(20));
        compositePageTransformer.a.add(new PageScaleTransformer(leaveManagementDashboard));
        leaveManagementDashboard.leaveBalancePager.setPageTransformer(compositePageTransformer);


        // Without this unregister, every opening of the sheet would add another callback, and each
        // page change would then be handled once for every earlier call.
        if (leaveManagementDashboard.pageChangeCallback != null) {
            leaveManagementDashboard.leaveBalancePager.unregisterOnPageChangeCallback(leaveManagementDashboard.pageChangeCallback);
        }
        leaveManagementDashboard.pageChangeCallback = new PageChangeCallback(leaveManagementDashboard);
        leaveManagementDashboard.leaveBalancePager.registerOnPageChangeCallback(leaveManagementDashboard.pageChangeCallback);

        // Shown last, after the pager is fully set up, so the sheet does not show a
        // half-configured pager.
        leaveManagementDashboard.bottomSheetDialog.show();

    }
    /**
     * Loads mandals and schools for the user; unlike the balance request, no school id is sent. A
     * 200 response routes by mandal count: more than one opens MandalListActivity with both lists,
     * otherwise SelectedSchoolList opens for the first mandal.
     */
    public final void fetchMandalsAndSchools(){
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        DeclareLocalHolidayRequest declareLocalHolidayRequest = new DeclareLocalHolidayRequest();
        declareLocalHolidayRequest.setUserId(SessionData.userLogin);
        declareLocalHolidayRequest.setModule("Fetching Mandals and Schools");
        declareLocalHolidayRequest.setVersion(SessionData.version);
        declareLocalHolidayRequest.setSessionId(SessionData.sessionId);
        new ci6().g(declareLocalHolidayRequest);
        if (Utils.isNetworkAvailable(LeaveManagementDashboard.this)) {
            try {
                final Call<DeclareLocalHolidayResponse> req = ApiClient.getInstance().getApi().getSchoolDetails(declareLocalHolidayRequest);
                req.enqueue(new Callback<DeclareLocalHolidayResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DeclareLocalHolidayResponse> call, @NonNull Response<DeclareLocalHolidayResponse> response) {
                        // Here the dialog is dismissed directly in every callback path, with no
                        // isShowing or isFinishing check.
                        progressDialog.dismiss();
                        try {
                            DeclareLocalHolidayResponse declareLocalHolidayResponse = new DeclareLocalHolidayResponse();
                            declareLocalHolidayResponse = response.body();
                            if (declareLocalHolidayResponse == null) {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, getString(R.string.unknown_error_occurred), false);
                                return;
                            }
                            if (declareLocalHolidayResponse.getResponseCode() != null && declareLocalHolidayResponse.getResponseCode().equalsIgnoreCase("200")) {
                                // Both fields are overwritten before the size check, so they hold
                                // the response lists even if the routing below throws.
                                schools = declareLocalHolidayResponse.getSchoolData();
                                mandals = declareLocalHolidayResponse.getMandalsData();
                                // E.g. three mandals open the mandal list, while one mandal goes
                                // straight to its schools. An empty list makes get(0) throw and a
                                // null list makes size() throw; both are caught below and show the
                                // generic retry message.
                                if (mandals.size() > 1) {
                                    Intent intent = new Intent(LeaveManagementDashboard.this, MandalListActivity.class);
                                    intent.putExtra("mandals", mandals);
                                    intent.putExtra("schools", schools);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(LeaveManagementDashboard.this, SelectedSchoolList.class);
                                    // Sends DEFAULT_FLAG (0), the name of the first mandal and the
                                    // whole school list unfiltered.
                                    intent.putExtra("flag", DEFAULT_FLAG);
                                    intent.putExtra("mandalname", mandals.get(0).getMandalName());
                                    intent.putExtra("selectedSchoolList", schools);
                                    startActivity(intent);
                                }
                            } else if ((declareLocalHolidayResponse.getResponseCode() != null)
                                    && (declareLocalHolidayResponse.getResponseCode().equalsIgnoreCase("205"))) {
                                // There is no 299 branch here, so a 299 response that carries a
                                // message is shown through the message branch below as an error,
                                // the same dialog the balance request uses for 299.
                                Utils.showWarningDialog(LeaveManagementDashboard.this, declareLocalHolidayResponse.getResponseMessage());
                            } else if ((declareLocalHolidayResponse.getResponseCode() != null)
                                    && (declareLocalHolidayResponse.getResponseCode().equalsIgnoreCase("302"))) {
                                Utils.showNoticeDialog(LeaveManagementDashboard.this, declareLocalHolidayResponse.getResponseMessage());
                            } else if (declareLocalHolidayResponse.getResponseMessage() != null) {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, declareLocalHolidayResponse.getResponseMessage(), false);
                            } else {
                                Utils.showErrorDialog(LeaveManagementDashboard.this, getString(R.string.unknown_error_occurred), false);
                            }
                        } catch (Exception e) {
                            Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), LeaveManagementDashboard.this);
                        }

                    }

                    // Same ordering as the balance request: the timeout check must stay ahead of
                    // the IOException check.
                    @Override
                    public void onFailure(@NonNull Call<DeclareLocalHolidayResponse> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof SocketTimeoutException) {
                            Utils.showInfoDialogWithContext(getString(R.string.connection_time_out), LeaveManagementDashboard.this);
                        } else if (t instanceof IOException) {
                            Utils.showInfoDialogWithContext(getString(R.string.please_connect_to_internet), LeaveManagementDashboard.this);
                        } else {
                            Utils.showInfoDialogWithContext(getString(R.string.please_wait_for_some_time), LeaveManagementDashboard.this);
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueuing the call fails synchronously; no callback
                // follows.
                progressDialog.dismiss();
                Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), LeaveManagementDashboard.this);
            }
        } else {
            // Offline here shows an error dialog, while fetchLeaveSpecialDutyData shows an info
            // dialog in the same case.
            progressDialog.dismiss();
            Utils.showErrorDialog(LeaveManagementDashboard.this, getResources().getString(R.string.please_connect_to_internet), false);
        }
    }
}
