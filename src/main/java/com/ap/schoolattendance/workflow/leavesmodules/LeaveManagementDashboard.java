/*
 * Runs the leave dashboard. onCreate copies the session values from the "SCHOOL_EDU_ATT_GCM"
 * preferences into GlobalDeclarations; all of them are decrypted except the int accuracyLimit. It
 * then fills a RecyclerView with module codes through MultiTypeAdapter type 6. A longer code list
 * is used when the stored RoleId is one of eight staff role ids. Leave balances appear in a bottom
 * sheet holding a ViewPager2 carousel. fetchLeaveData requests the data for a category and passes
 * the viewBalance flag to ApiResponseCallback, and the static showBalanceSheet fills and opens the
 * sheet. Clicks go to LeaveDashboardClickListener with codes 0 to 3.
 */
package com.ap.schoolattendance.workflow.leavesmodules;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.SharedDelayedTask;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveDataRequest;
import com.ap.schoolattendance.beans.LeaveDetails;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;

import pager.PageChangeListener;

import app.exams.ui.ApiResponseCallback;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import app.adapters.PageScaleTransformer;

import app.leave.handlers.LeaveDashboardClickListener;

import java.util.ArrayList;

import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.beans.SpecialDutyLocations;

import app.adapters.LeaveDashboardHost;
import app.adapters.MultiTypeAdapter;
import app.adapters.PagerListAdapter;

import app.network.ApiClient;

public class LeaveManagementDashboard extends AppCompatActivity implements LeaveDashboardHost {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView modulesRecycler;

    public CardView totalBalanceCard;
    /** The mandals and the schools of the holiday declaration's reply (ResponseCallback 6). */
    public ArrayList balanceList=new ArrayList( ),dutyList=new ArrayList( );

    /**
     * Filled only in assignServiceByUserRole. The adapter holds this same list, so the order of
     * additions is the order of the rows.
     */
    public final ArrayList moduleCodes = new ArrayList( );


    ArrayList empGEOLeaves =new ArrayList( );
    ArrayList emp =new ArrayList( );
    /** The last balance reply: its half-pay leave options, balances, and special-duty locations. */
    public ArrayList<LeaveSubDetails> pendingList = new ArrayList<>();
    public ArrayList<LeaveOrSpecialDutyBalanceData> approvedList = new ArrayList<>();
    public ArrayList<SpecialDutyLocations> rejectedList = new ArrayList<>();


    public ImageView backArrowButton, homeButton;

    public BottomSheetDialog balanceSheet;
    public ViewPager2 viewPager;
    private PageChangeListener pageChangeListener;
    public Button viewBalanceButton;
    public TextView totalBalanceText;
    /**
     * Role ids that count as staff. contains uses String equality, so "51" matches but "051" or "
     * 51" do not.
     */
    public final ArrayList roleIds = new ArrayList( );
    public ProgressDialog progressDialog;

    LeaveDetails leaveDetails = new LeaveDetails();
    ArrayList mainInfoList=new ArrayList( );
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * refreshTask runs on that thread.
     */
    public final Handler handler = new Handler ( );
    /**
     * Moves the balance sheet's carousel on: posted 3000 ms after each resume and after each page
     * change, removed on pause, so it does not run while the screen is paused.
     */
    public final SharedDelayedTask refreshTask = new SharedDelayedTask(this, 26);

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_leave_management_dashboard);
        roleIds.add("23");
        roleIds.add("51");
        roleIds.add("52");
        roleIds.add("54");
        roleIds.add("55");
        roleIds.add("56");
        roleIds.add("57");
        roleIds.add("58");

        // The preferences and their editor are stored globally, so other screens reuse the same
        // store.
        GlobalDeclarations.preferences=getSharedPreferences("SCHOOL_EDU_ATT_GCM",MODE_PRIVATE);
        GlobalDeclarations.editor=GlobalDeclarations.preferences.edit();

        // Each stored string is decrypted before use. A missing key gives the "" default to
        // Decrypt.decrypt.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString( "userlogin",""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString( "displayname",""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString( "attdt",""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString( "deviceId",""));
        // accuracyLimit is read as a plain int and not decrypted. It falls back to 10000 when
        // absent.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit",10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));

        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));

        // RoleId must be loaded above before assignServiceByUserRole reads it. loadViews must run
        // before clickListeners, which use the buttons it finds.
        loadViews();
        clickListeners();
        setLMRLayoutBasedOncondition();
        assignServiceByUserRole();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending task here, and posting it again in onResume, stops refreshTask from
        // firing on a paused screen.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
        handler.postDelayed(refreshTask, 3000);
    }

    private void loadViews(){
        modulesRecycler =findViewById(R.id.leave_modules_rv);

        RecyclerView balanceRv = findViewById(R.id.leave_balance_rv);
        RelativeLayout balanceInfoWrapper = findViewById(R.id.leave_balance_layout);
        viewBalanceButton = findViewById(R.id.view_leave_balance_report);
        totalBalanceCard = findViewById(R.id.total_leave_balance_card);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        // The total-balance card and the progress bar start hidden.
        totalBalanceCard.setVisibility(View.GONE);
        ProgressBar progressBar = findViewById(R.id.lb_progress_bar);
        progressBar.setVisibility(View.GONE);

        // The sheet is built once and reused. Its content is set before the lookups, so viewPager
        // and totalBalanceText come from the sheet's layout, not the activity's.
        balanceSheet = new BottomSheetDialog( this, R.style.BottomSheetDialogSlideAnim);
        balanceSheet.setContentView(R.layout.bottom_sheet_layout);
        balanceSheet.setCanceledOnTouchOutside(true);
        balanceSheet.setDismissWithAnimation(true);
        viewPager = balanceSheet.findViewById( R.id.leave_balance_vp);
        totalBalanceText = balanceSheet.findViewById(R.id.total_leave_balance_tv);
        ExtendedFloatingActionButton reportsBtn = findViewById(R.id.reports_fab);
        // The reports button uses listener code 0. The code is what tells it apart from back (1),
        // home (2) and view-balance (3).
        reportsBtn.setOnClickListener(new LeaveDashboardClickListener(this, 0));
    }

    private void clickListeners(){
        backArrowButton.setOnClickListener(new LeaveDashboardClickListener(this, 1));
        homeButton.setOnClickListener(new LeaveDashboardClickListener(this, 2));
        viewBalanceButton.setOnClickListener(new LeaveDashboardClickListener(this, 3));
    }

    private void setLMRLayoutBasedOncondition(){
        // Only prepares the progress dialog that fetchLeaveData shows. It cannot be dismissed by
        // back or an outside touch.
        progressDialog = new ProgressDialog( this);
        progressDialog.setMessage( "Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void assignServiceByUserRole() {
        // Example: RoleId "51" is in roleIds and yields 12 codes, from "01" to "12" in staff
        // order. RoleId "10" yields 7 codes: "01", "02", "03", "09", "04", "08", "10".
        boolean isStaff = roleIds.contains(GlobalDeclarations.RoleId);
        // "01" is added first for every role, so it is always the first row.
        moduleCodes.add("01");
        if (isStaff){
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
        }else {
            moduleCodes.add("02");
            moduleCodes.add("03");
            moduleCodes.add("09");
            moduleCodes.add("04");
            moduleCodes.add("08");
            moduleCodes.add("10");
        }

        MultiTypeAdapter moduleTypesAdapter =
                new MultiTypeAdapter( this, moduleCodes,  6);
        AppHelpers.setVerticalLayout(modulesRecycler);
        // extras is set to this dashboard before the adapter is attached, so it is in place when
        // rows are first bound.
        moduleTypesAdapter.extras = this;
        modulesRecycler.setAdapter(moduleTypesAdapter);
    }

    public static void showBalanceSheet(LeaveManagementDashboard leaveManagementDashboard,
                                         ArrayList balanceList, String totalBalanceText){

        Animation slideUp = AnimationUtils.loadAnimation(leaveManagementDashboard.getApplicationContext(), R.anim.slide_up);
        // Needs loadViews to have run, since totalBalanceText, viewPager and balanceSheet are all
        // set there.
        leaveManagementDashboard.totalBalanceText.setText(totalBalanceText);

        // Each call installs a new adapter over the given list, replacing whatever the carousel
        // showed before.
        leaveManagementDashboard.viewPager.setAdapter(new PagerListAdapter(balanceList, leaveManagementDashboard, leaveManagementDashboard.viewPager));
        leaveManagementDashboard.viewPager.setClipToPadding(false);
        leaveManagementDashboard.viewPager.setClipChildren(false);
        // Turning off clipping and keeping 3 pages offscreen lets neighbouring pages show beside
        // the current one. The 20 px margin and the scale transformer below then space and size
        // them as a carousel.
        leaveManagementDashboard.viewPager.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView. Setting OVER_SCROLL_NEVER on it
        // removes the edge glow.
        leaveManagementDashboard.viewPager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(20));
        transformer.addTransformer(new PageScaleTransformer());
        leaveManagementDashboard.viewPager.setPageTransformer(transformer);
        // The previous callback is unregistered before a new one is registered, so opening the
        // sheet again does not stack page-change listeners.
        if (leaveManagementDashboard.pageChangeListener != null)
            leaveManagementDashboard.viewPager.unregisterOnPageChangeCallback(leaveManagementDashboard.pageChangeListener);
        leaveManagementDashboard.pageChangeListener = new PageChangeListener(leaveManagementDashboard, 5);
        leaveManagementDashboard.viewPager.registerOnPageChangeCallback(leaveManagementDashboard.pageChangeListener);
        leaveManagementDashboard.balanceSheet.show();

    }
    /**
     * Requests balance or special-duty data for one category. Unlike the form screen, it sends the
     * stored GlobalDeclarations.version rather than the package version.
     */
    public final void fetchLeaveData( String category, final boolean viewBalance) {
        progressDialog.setMessage( "Please wait...");
        progressDialog.show();

        LeaveDataRequest dataRequest = new LeaveDataRequest();
        dataRequest.setUserId(GlobalDeclarations.user_name);
        dataRequest.setModule("GET LEAVE SPECIAL DUTY DATA");
        dataRequest.setSchoolId(GlobalDeclarations.schoolId);
        // The version comes from the decrypted "version" preference loaded in onCreate.
        dataRequest.setVersion(GlobalDeclarations.version);
        dataRequest.setSessionId(GlobalDeclarations.sessionId);
        dataRequest.setCategory(category);
        new Gson().toJson(dataRequest);
        if (Utils.isNetworkConnected( this)) {
            try {
                // The reply goes to ApiResponseCallback code 2 along with viewBalance and
                // category, which decide what is done with it. The progress dialog is left up for
                // that callback.
                ApiClient.getInstance( ).getApiService( ).getLeaveBalanceData(dataRequest).enqueue(new ApiResponseCallback( this,viewBalance,category, 2));
            } catch (Exception e) {
                // The dialog is dismissed only when it is showing and the activity is not
                // finishing, which avoids touching a window that is going away.
                if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                    progressDialog.dismiss();
                Utils.showDialogForContext( this, getString( R.string.Something_went_wrong_Please_Try_again));
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                progressDialog.dismiss();
            Utils.showDialogForContext( this, getString( R.string.please_connect_to_internet));
        }
    }

}
