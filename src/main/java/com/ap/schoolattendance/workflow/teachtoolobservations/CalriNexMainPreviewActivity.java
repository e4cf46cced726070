/*
 * Lists the audit questions, sub-question names and options stored in MasterDB for one teacher at
 * the current school. onCreate decodes the teacher from a JSON string held in GlobalDeclarations.
 * It then walks that teacher's observation modules, fills three lists and hands them to
 * CompletedPreviewAdapter. A down arrow, shown only when questions were found, is bounced by
 * startArrowAnimation and stopped by stopArrowAnimation. onDestroy cancels the animator and every
 * pending runnable on the shared handler.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import app.adapters2.CompletedPreviewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CalriNexMainPreviewActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;


    public TextView downloadLabel;
    public RecyclerView observationRecycler;
    public ImageView arrowDown, backArrow, homeButton;
    public ArrayList observations;
    public ProgressDialog progressDialog;
    public MasterDB masterDb;
    public Button submitButton;
    public ObservationsData teacherData= new ObservationsData();
    public ArrayList observationNames;
    public ArrayList observationIds;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; onDestroy clears all of its pending runnables.
     */
    public final Handler handler = new Handler();
    public ObjectAnimator arrowAnimator;

    public boolean isAnimating = false;
    public TextView headerText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_main_preview);

        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        observationRecycler = findViewById(R.id.observationRv);
        arrowDown = findViewById(R.id.arrowDownIv);
        downloadLabel = findViewById(R.id.downloadFB);
        submitButton =  findViewById(R.id.submitBtn);

        headerText = findViewById(R.id.header_text_lr);

        masterDb = new MasterDB(this);
        teacherData = new ObservationsData();

        // Falls back to the string resource when tileName is null or empty.
        headerText.setText(GlobalDeclarations.tileName!=null && !GlobalDeclarations.tileName.isEmpty()?GlobalDeclarations.tileName:getString(R.string.teach_tool_observation));

        backArrow.setOnClickListener(new CalriNexPreviewClickListener(this,0));
        homeButton.setOnClickListener(new CalriNexPreviewClickListener(this,1));

        // The dialog cannot be dismissed by back press or an outside touch, so whoever shows it
        // must also dismiss it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        Gson gson = new Gson();
        Type dataType = new ObservationsDataTypeToken(this).getType();
        // GlobalDeclarations.calriNexObservationsTeacherData must hold a JSON object before this
        // activity starts: a null or empty string makes fromJson return null, and teacherData is
        // dereferenced right after.
        teacherData = gson.fromJson(GlobalDeclarations.calriNexObservationsTeacherData,dataType);

        observations = android.support.v4.media.session.AppHelpers.newArrayList();
        observationNames = new ArrayList();
        observationIds = new ArrayList();
        // A null teacher id is replaced by an empty string in this query and in the three
        // per-module queries below.
        ArrayList<SVModule> observationModuleItems = masterDb.getObservationModules(GlobalDeclarations.schoolId, teacherData.getTeacherCmsfId()!=null?teacherData.getTeacherCmsfId():"");
        // Each module appends to all three lists in turn, so entries stay grouped by module in the
        // order getObservationModules returned them.
        for (SVModule moduleItem : observationModuleItems) {
            observations.addAll(masterDb.getAuditQuestions(moduleItem.moduleId, GlobalDeclarations.schoolId,teacherData.getTeacherCmsfId()!=null?teacherData.getTeacherCmsfId():""));
            observationNames.addAll(masterDb.getObservationSubQuestionsFiltered(moduleItem.moduleId, GlobalDeclarations.schoolId,teacherData.getTeacherCmsfId()!=null?teacherData.getTeacherCmsfId():""));
            observationIds.addAll(masterDb.getAuditOptions(moduleItem.moduleId, GlobalDeclarations.schoolId,teacherData.getTeacherCmsfId()!=null?teacherData.getTeacherCmsfId():""));
        }
        // The arrow is shown only when at least one question was loaded.
        if(!observations.isEmpty()){
            arrowDown.setVisibility(View.VISIBLE);
        } else {
            arrowDown.setVisibility(View.GONE);
        }

        observationRecycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // Unlike the queries above, this passes the raw teacher id, so the adapter may receive
        // null.
        observationRecycler.setAdapter(new CompletedPreviewAdapter(teacherData.getTeacherCmsfId(), observations, observationNames, this.observationIds,this,this,false));



        // Queued on the view's message queue, so it runs on the UI thread after onCreate has
        // returned.
        observationRecycler.post(new PreviewScrollRunnable(this,0));

        observationRecycler.addOnScrollListener(new androidx.recyclerview.widget.ArrowHidingScrollListener(this, 1));

        observationRecycler.setOnTouchListener(new PreviewTouchListener(this, 0));


        arrowDown.setOnClickListener(new CalriNexPreviewClickListener(this,2));

        downloadLabel.setOnClickListener(new CalriNexPreviewClickListener(this,3));
        submitButton.setOnClickListener(new CalriNexPreviewClickListener(this,4));



    }

    /**
     * Restarts the bounce: a running animator is cancelled first so two never drive translationY
     * at once. Keyframes 0, 20, 0 move the arrow 20 pixels down and back in each 1000 ms cycle.
     * REVERSE retraces the same path because the keyframes are symmetric. It repeats without end,
     * and a runnable is scheduled on handler 5000 ms later.
     */
    public final void startArrowAnimation() {
        if (arrowAnimator != null && arrowAnimator.isRunning()) {
            arrowAnimator.cancel();
        }

        // Create a bouncing animation
        arrowAnimator = ObjectAnimator.ofFloat(arrowDown, "translationY", 0, 20,0); // Adjust 20 to the bounce height you want
        arrowAnimator.setDuration(1000); // Duration of one cycle
        arrowAnimator.setInterpolator(new LinearInterpolator());
        arrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        arrowAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        arrowAnimator.start();

        handler.postDelayed(new PreviewScrollRunnable(this,1), 5000); // 5000 milliseconds = 5 seconds
    }

    /**
     * cancel leaves the arrow at whatever offset it had reached; a pending 5-second runnable, if
     * any, is not removed here.
     */
    public final void stopArrowAnimation() {
        if (arrowAnimator != null && arrowAnimator.isRunning()) {
            arrowAnimator.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clean up the animator
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
        }
        // Passing null drops every pending runnable on this handler, including the one from
        // startArrowAnimation, so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

}
