/*
 * Sets up a screen that lists action requests. It loads login session values from private shared
 * preferences, decrypts them, and stores them in static GlobalDeclarations fields. The attendance
 * screen's server request reads its user, version, session and school ids from those same fields.
 * It then fills a list with six fixed ActionsList entries and shows them through a
 * MultiTypeAdapter3 on the RecyclerView. Back and home clicks go to ActionClickListener, told
 * apart by the codes 0 and 1.
 */
package com.ap.schoolattendance.workflow.action;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.action.ActionsList;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import actions.ActionClickListener;
import app.adapters.MultiTypeAdapter3;

import java.util.ArrayList;
import android.content.Context;

// Shows a list of actions with their date and status.
public class TakeActionActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;

    public RecyclerView actionRecyclerView;

    /**
     * Raw list that backs the adapter. It is final, so the reference handed to the adapter in
     * onCreate stays the one this field names.
     */
    public final ArrayList actionItems = new ArrayList();

    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_take_action);

        this.backArrowButton = findViewById(R.id.back_arrow_button);
        this.homeButton = findViewById(R.id.home_button);
        this.actionRecyclerView = findViewById(R.id.actionRV);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait");
        // The back key cannot dismiss this dialog, so it stays up until code calls dismiss.
        this.progressDialog.setCancelable(false);

        // The attendance screen reads the same file name, so both see the same stored values.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // Each stored value passes through Decrypt.decrypt before use. The result replaces
        // whatever the GlobalDeclarations field held, even when the key is absent from the file.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));


        ArrayList actionsList = this.actionItems;

        // The entries are fixed in code. Each holds a title, a description, a date label, a status
        // (Approved, Rejected or Pending), a document link and a fully qualified activity class
        // name, which is the same for all six.
        actionsList.add(
                new ActionsList("Special Duty", "Special duty at so and so school at this time for this work at some place for some reason", "22 Mar 2025", "Approved",
                        "https:\\/\\/docs.example\\/ImagesPath\\/Docs\\/Career Guidance flyer.pdf", "com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity"));
        actionsList.add(
                new ActionsList("Some Other Action", "Special duty at so and so school at this time for this work at some place for some reason", "21 Mar 2025", "Approved",
                        "https:\\/\\/docs.example\\/ImagesPath\\/Docs\\/Career Guidance flyer.pdf", "com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity"));
        actionsList.add(
                new ActionsList("Special Duty", "Special duty at so and so school at this time for this work at some place for some reason", "12 Mar 2025", "Rejected",
                        "https:\\/\\/docs.example\\/ImagesPath\\/Docs\\/Career Guidance flyer.pdf", "com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity"));
        actionsList.add(
                new ActionsList("Some Other Action", "Special duty at so and so school at this time for this work", "02 Mar 2025", "Pending",
                        "https:\\/\\/docs.example\\/ImagesPath\\/Docs\\/Career Guidance flyer.pdf", "com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity"));
        actionsList.add(
                new ActionsList("Special Duty", "Special duty at so and so school at this time for this work", "22 Mar 2025", "Approved",
                        "https:\\/\\/docs.example\\/ImagesPath\\/Docs\\/Career Guidance flyer.pdf", "com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity"));
        actionsList.add(
                new ActionsList("Some Other Action", "Special duty at so and so school at this time for this work", "31 Mar 2025", "Pending",
                        "https:\\/\\/docs.example\\/ImagesPath\\/Docs\\/Career Guidance flyer.pdf", "com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity"));
        RecyclerView recyclerView = actionRecyclerView;
        // The adapter receives the filled list, this activity as context, and the type code 7
        // unchanged.
        MultiTypeAdapter3 actionAdapter =  new MultiTypeAdapter3(actionsList, this, 7);
        AppHelpers.setVerticalLayout(recyclerView);
        recyclerView.setAdapter(actionAdapter);
        // One listener class serves both buttons: it receives this activity and a code, 0 for the
        // back arrow and 1 for home.
        this.backArrowButton.setOnClickListener(new ActionClickListener(this, 0));
        this.homeButton.setOnClickListener(new ActionClickListener(this, 1));
    }
}
