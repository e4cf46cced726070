/*
 * Shows a preview of the selected school's audit modules, with a rating and an average taken from
 * the intent. initViews rebuilds every view, listener and the adapter. When isPdfAvailable is "Y",
 * the submit button is hidden. On pause, if the device is offline and MasterDB reports saved
 * audits, it enqueues a unique one-time SocialAuditWorker job that waits for a network connection.
 */
package com.ap.schoolattendance.workflow.socialaudit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.CustomRatingBar;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workmanager.SocialAuditWorker;

import java.util.ArrayList;


import app.audit.PreviewClickListener;

import app.adapters.MultiModeAdapter;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.NetworkType;


public class SocialAuditQuestionsPreviewActivity extends AppCompatActivity {

    public RecyclerView previewRecycler;
    public ArrayList modules = new ArrayList();
    public LinearLayout remainingLayout;
    public CardView headerCard;
    public Button submitButton;
    public MasterDB db;
    public ProgressDialog progressDialog;
    public CustomRatingBar ratingBar;
    public TextView schoolNameText, averageText;
    public ImageView backButton, arrowButton, homeButton;
    public MultiModeAdapter adapter;
    /**
     * The same two list instances go to every new MultiModeAdapter, so their contents carry over
     * each time initViews runs again.
     */
    public final ArrayList previewItems=new ArrayList();
    public final ArrayList selectedItems=new ArrayList();
    public float rating;
    public double average;
    public static final int DEFAULT_VALUE=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_audit_questions_preview);
        initViews();
    }

    @Override
    public void onPause() {
        // The check runs before super.onPause, each time the screen is left.
        ArrayList savedAudits = db.getSavedSocialAudits();
        if(!Utils.isNetworkConnected(this)){
            if(savedAudits.size() > 0) {
                // Schedule the upload to run once a network connection is available
                OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(SocialAuditWorker.class);
                Constraints.Builder constraint_builder = new Constraints.Builder();
                constraint_builder.setRequiredNetworkType(NetworkType.CONNECTED);
                Constraints wraper_constraint = constraint_builder.build();
                OneTimeWorkRequest otRequest = request.setConstraints(wraper_constraint).build();
                // With a unique name and KEEP, a request is dropped while a job under this name is
                // still pending, so repeated pauses queue at most one upload.
                WorkManager.getInstance().enqueueUniqueWork("socialAuidtSubwork", ExistingWorkPolicy.KEEP, otRequest);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        // onResume follows onCreate, so initViews runs twice on first launch; each run replaces
        // the listeners, dialog, database helper and adapter.
        initViews();
    }
    public void initViews(){
        // Both extras must be present to be used; otherwise rating and average keep their earlier
        // or default zero values. For example, "4.5" and "3.75" give 4.5 stars and the text
        // "3.75".
        if (getIntent() != null && getIntent().getStringExtra("Rating") != null && getIntent().getStringExtra("Average") != null) {
            rating = Float.parseFloat(getIntent().getStringExtra("Rating"));
            average = Double.parseDouble(getIntent().getStringExtra("Average"));
        }
        previewRecycler = findViewById(R.id.previewRv);
        schoolNameText = findViewById(R.id.tv_school_name);
        averageText = findViewById(R.id.averageTv);
        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        ratingBar = findViewById(R.id.ratingBar);
        submitButton = findViewById(R.id.submitBtn);
        arrowButton = findViewById(R.id.ivArrow);
        headerCard = findViewById(R.id.details_header_layout);
        remainingLayout = findViewById(R.id.llRemainingData);
        ratingBar.setRating(rating);
        averageText.setText(String.valueOf(average));

        if (GlobalDeclarations.isPdfAvailable.equalsIgnoreCase("Y"))
            submitButton.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(SocialAuditQuestionsPreviewActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backButton.setOnClickListener(new PreviewClickListener(SocialAuditQuestionsPreviewActivity.this,0));
        homeButton.setOnClickListener(new PreviewClickListener(SocialAuditQuestionsPreviewActivity.this,1));

        db = new MasterDB(SocialAuditQuestionsPreviewActivity.this);
        modules=db.getAuditModules(GlobalDeclarations.selectedSchoolId);
        // The name comes from the global selection rather than a module row, and it is shown only
        // when the school has modules.
        if(!modules.isEmpty())
            schoolNameText.setText(GlobalDeclarations.selectedSchoolName);
        arrowButton.setOnClickListener(new PreviewClickListener(SocialAuditQuestionsPreviewActivity.this,2));

        adapter = new MultiModeAdapter(SocialAuditQuestionsPreviewActivity.this,
                modules,previewItems,selectedItems);
        previewRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        previewRecycler.setAdapter(adapter);
        // Codes 0 to 3 map to back, home, the arrow and submit, all handled by
        // PreviewClickListener.
        submitButton.setOnClickListener(new PreviewClickListener(SocialAuditQuestionsPreviewActivity.this,3));
    }

}
