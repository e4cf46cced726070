/*
 * Builds the SMC dashboard: a two-column grid of up to three module cards, each included only when
 * its GlobalDeclarations flag is Y, and opens the matching screen when a card is chosen. onCreate
 * fills moduleList before creating MultiViewTypeAdapter and attaches a CallbackDispatcher as the
 * adapter's owner. It then loads the private-school flag and the FAQ download link from shared
 * preferences and wires the back, home and download controls. onIndexSelected turns a card index
 * into an intent. showFileOpenOptionsDialog builds a two-choice alert whose choices go to
 * SmcDashboardClickListener.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.util.ArrayList;

import app.adapters.IndexSelectionListener;
import app.adapters.MultiViewTypeAdapter;
import android.content.Context;

public class SMCDashboard extends AppCompatActivity implements IndexSelectionListener {
    public RecyclerView modulesRecyclerView;
    public MultiViewTypeAdapter moduleAdapter;
    public TextView downloadText;
    public ImageView backArrowButton, homeButton;
    /**
     * Final and filled once in onCreate; the order of the checks sets the card order:
     * registration, schedule, conduct.
     */
    public final ArrayList moduleList = new ArrayList();
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smcdashboard);
        modulesRecyclerView = findViewById(R.id.SMC_modules_rv);
        downloadText = findViewById(R.id.downloadFB);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("A message");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        // Each flag matches Y case-insensitively, and any other value drops its card. Example: Y,
        // N, y gives the registration and conduct cards in one grid row; Y, Y, Y gives three
        // cards, with the third alone on a second row. The first arguments 1, 2 and 3 match the
        // case values in onIndexSelected.
        if (GlobalDeclarations.smcMemberRegistration.equalsIgnoreCase("Y")) {
            moduleList.add(new DashboardModulesData(1, getString(R.string.smc_members_registration), 2131233203));
        }
        if (GlobalDeclarations.scheduleSMCMeeting.equalsIgnoreCase("Y")) {
            moduleList.add(new DashboardModulesData(2, getString(R.string.schedule_smc_meeting), 2131233191));
        }
        if (GlobalDeclarations.conductSMCMeeting.equalsIgnoreCase("Y")) {
            moduleList.add(new DashboardModulesData(3, getString(R.string.conduct_smc_meeting), 2131232748));
        }
        moduleAdapter = new MultiViewTypeAdapter(SMCDashboard.this, moduleList, 1);
        modulesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The owner is assigned before the adapter is attached to the RecyclerView, so it is in
        // place before any card is bound.
        moduleAdapter.owner = new CallbackDispatcher(SMCDashboard.this, 7);
        modulesRecyclerView.setAdapter(moduleAdapter);
        // These values load after the module list is built, so the three flags checked above come
        // from GlobalDeclarations as an earlier screen left them, not from this read.
        GlobalDeclarations.preferences = SMCDashboard.this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.isPrivateSchool = GlobalDeclarations.preferences.getString("IsPrivateFlag", "");
        GlobalDeclarations.isPrivateSchool = Decrypt.decrypt(GlobalDeclarations.isPrivateSchool);
        // The FAQ link is decrypted into GlobalDeclarations before the download text gets its
        // listener with selector 2.
        GlobalDeclarations.smcFaqDownloadLink = GlobalDeclarations.preferences.getString("SmcFaqDownloadLink", "");
        GlobalDeclarations.smcFaqDownloadLink = Decrypt.decrypt(GlobalDeclarations.smcFaqDownloadLink);
        backArrowButton.setOnClickListener(new SmcDashboardClickListener(SMCDashboard.this, 0));
        homeButton.setOnClickListener(new SmcDashboardClickListener(SMCDashboard.this, 1));
        downloadText.setOnClickListener(new SmcDashboardClickListener(SMCDashboard.this, 2));
    }

    /**
     * Static, and takes the dashboard as an argument. It reuses the class/subject teacher alert
     * layout and sets its two texts to an install-Drive prompt and an open-with-download prompt.
     * Selectors 3 and 4 handle the two choices and 5 handles close. The created dialog is stored
     * in smcDashboard.alertDialog, replacing any earlier one.
     */
    public static void showFileOpenOptionsDialog(SMCDashboard smcDashboard) {
        ViewGroup viewGroup = smcDashboard.findViewById(android.R.id.content);
        final View alertView = LayoutInflater.from(smcDashboard).inflate(R.layout.class_subject_teacher_module_alert_layout, viewGroup, false);
        RelativeLayout classTeacher = alertView.findViewById(R.id.class_teacher_ll);
        ImageView classTeacherIcon = alertView.findViewById(R.id.cls_teacher_map_icon);
        ImageView subjectTeacherIcon = alertView.findViewById(R.id.subject_teacher_map_icon);
        TextView text1 = alertView.findViewById(R.id.moduleTextTv1);
        TextView text2 = alertView.findViewById(R.id.moduleTextTv2);
        RelativeLayout subjectTeacher = alertView.findViewById(R.id.subject_teacher_ll);
        ImageView closeBtn = alertView.findViewById(R.id.close_btn);
        text1.setText("Unable to open the file, Because Google drive is not installed in this device,Do you want to install the Google drive?");
        text2.setText("Do you want to open the file with download?");
        classTeacherIcon.setImageDrawable(smcDashboard.getDrawable(2131233276));
        subjectTeacherIcon.setImageDrawable(smcDashboard.getDrawable(2131232784));
        classTeacher.setOnClickListener(new SmcDashboardClickListener(smcDashboard, 3));
        subjectTeacher.setOnClickListener(new SmcDashboardClickListener(smcDashboard, 4));
        closeBtn.setOnClickListener(new SmcDashboardClickListener(smcDashboard, 5));
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(smcDashboard);
        alertBuilder.setView(alertView);
        smcDashboard.alertDialog = alertBuilder.create();
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        smcDashboard.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        smcDashboard.alertDialog.setCancelable(true);
        smcDashboard.alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    @Override
    public void onIndexSelected(int cardIndex) {
        // Cases 2 and 3 open the same dates list and differ only in the ConductMeeting extra:
        // false for scheduling, true for conducting. Any other index, such as 0, returns without
        // starting anything.
        boolean conductMeeting = false;
        Intent intent;
        switch (cardIndex) {
            case 1:
                intent = new Intent(SMCDashboard.this, SmcDesignationActivity.class);
                break;
            case 2:
                intent = new Intent(SMCDashboard.this, ScheduledSMCMeetingDatesListActivity.class);
                conductMeeting = false;
                intent.putExtra("ConductMeeting", conductMeeting);
                break;
            case 3:
                intent = new Intent(SMCDashboard.this, ScheduledSMCMeetingDatesListActivity.class);
                conductMeeting = true;
                intent.putExtra("ConductMeeting", conductMeeting);
                break;
            default:
                return;
        }
        startActivity(intent);

    }
}
