/*
 * Loads score-card data for the current school and shows it as tabs over a ViewPager2. onCreate
 * builds a CommonRequest with module GetCalriNexScoreCardDetails from session values in
 * GlobalDeclarations. It enqueues the request, and the reply goes to ResponseCallback with key 18.
 * setupViewPager hands tabNames and tabData to ScoreFViewPagerAdapter and attaches a
 * TabLayoutMediator, so both lists must be filled before it is called.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ap.schoolattendance.adapters.teachtoolobservations.ScoreFViewPagerAdapter;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ResponseCallback;
import helpers.ViewInflater;
import app.network.ApiClient;
import tasks.DelayedPageScroll;

import java.util.ArrayList;

public class ScorecardActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;


    /**
     * Passed by reference to the pager adapter in setupViewPager; later changes reach the adapter
     * without notifying it.
     */
    public ArrayList tabNames = new ArrayList();
    public ArrayList tabData = new ArrayList();

    public ImageView homeButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorecard);
        homeButton = findViewById(R.id.home_button);
        ImageView backBtn = findViewById(R.id.back_arrow_button);
        backBtn.setOnClickListener(new ActionClickListener(this,16));

        // The extra overwrites the global only when present; otherwise the value left by an
        // earlier screen is kept.
        if (getIntent().getStringExtra("ScoreFlag") != null) {
            GlobalDeclarations.scoreCardFlag = getIntent().getStringExtra("ScoreFlag");
        }
        homeButton.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 19));
        this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setCancelable(false);
                this.progressDialog.setCanceledOnTouchOutside(false);
        
                tabLayout = findViewById(R.id.tabLayout);
                viewPager = findViewById(R.id.viewPager);
                // Fixed mode with fill gravity gives every tab an equal share of the width, with
                // no scrolling.
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        
                progressDialog.setMessage("Please wait...");
                CommonRequest request = ViewInflater.createRequest(this.progressDialog);
                request.setUserId(GlobalDeclarations.user_name);
                request.setModule("GetCalriNexScoreCardDetails");
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setSchoolId(GlobalDeclarations.schoolId);
                request.setUserFlag(GlobalDeclarations.userFlag);
        
                // Without a network no request is made and only the error dialog appears, leaving
                // the tabs empty.
                if (Utils.isNetworkConnected(this)) {
                    // The catch covers only exceptions thrown while building or enqueuing the
                    // call; the response, or its failure, arrives later through ResponseCallback.
                    try {
                        ApiClient.getInstance().getApiService().getCalriNexObservationScoreCardData(request).enqueue(new ResponseCallback(this,18));
        
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        this.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    }
                } else {
                    // isFinishing guards against dismissing a dialog whose window is being torn
                    // down.
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    this.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, this.getResources().getString(R.string.please_connect_to_internet), true);
                }
    }


    /**
     * Touches views, so it must run on the UI thread, and only after tabNames and tabData are
     * filled.
     */
    public static void setupViewPager(ScorecardActivity activity) {
        ScoreFViewPagerAdapter adapter = new ScoreFViewPagerAdapter(activity);
        adapter.scoreCardList = activity.tabNames;
        adapter.behaviourScoreCardList = activity.tabData;
        activity.viewPager.setAdapter(adapter);
        // attach creates one tab per adapter page, and CallbackDispatcher with key 9 configures
        // each tab as it is created.
        new TabLayoutMediator(activity.tabLayout, activity.viewPager, new CallbackDispatcher(activity,9)).attach();

        // Posted so the scroll runs after the tab strip has been laid out.
        activity.tabLayout.post(new DelayedPageScroll(activity,4));

    }
}
