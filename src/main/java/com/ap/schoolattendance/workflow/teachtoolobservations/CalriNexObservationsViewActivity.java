/*
 * Displays one observation's data. onCreate reads the observation id, type and date from the
 * launching intent, decides whether the observation may still be edited, and parses the teacher
 * data held as JSON in GlobalDeclarations. onResume sends a fetch request each time the screen
 * comes forward, and ResponseCallback receives this activity to handle the reply. The click
 * listeners (codes 0, 1 and 2), the callback and ScrollVisibilityRunnable are all given this
 * activity and work on its public fields. The arrow animation and the delayed runnable share one
 * handler, which onDestroy clears.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callbacks2.ResponseCallback;
import app.network.ApiClient;
import helpers.ViewInflater;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

public class CalriNexObservationsViewActivity extends AppCompatActivity {
    public TextView observationTypeTv;
    public RecyclerView observationsDataRv;
    public ImageView arrowDownIv,homeButton;
    public ProgressDialog progressDialog;
    public MasterDB db;
    /**
     * All three are replaced by intent extras in onCreate; observationDate must be empty or
     * yyyy-MM-dd for the edit check.
     */
    public String observationId = "", observationType = "", observationDate = "";
    public ArrayList plannedObservations = new ArrayList<>();
    public final ArrayList draftObservations = new ArrayList<>();
    public ArrayList completedObservations = new ArrayList<>();
    public final ArrayList observationHistory = new ArrayList<>();
    public ArrayList scoreCards = new ArrayList<>();
    public final ArrayList observationSummaries = new ArrayList<>();
    public ObservationsData observationsData = new ObservationsData();
    public ArrayList selectedObservations = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    public ObjectAnimator arrowAnimator;
    /**
     * Pending runnables posted here are removed together in onDestroy, so the handler is not used
     * for anything that must outlive the screen.
     */
    public final Handler handler = new Handler();
    /**
     * Stays true for every observation type except "Completed Observation", the only type whose
     * branch can set it false.
     */
    public boolean canEdit =true;
    public boolean hasLoaded = false;
    /**
     * The observation's questions, sub-questions and options as the server sent them, the same
     * read back from the database per module (the *Db lists), the modules, and whether the list
     * is taller than the screen.
     */
    public ArrayList<AuditQuestions> questionsList = new ArrayList<>(), questionsListDb = new ArrayList<>();
    public ArrayList<AuditSubQuestionsList> subQuestionsList = new ArrayList<>(), subQuestionsListDb = new ArrayList<>();
    public ArrayList<AuditOptions> optionsList = new ArrayList<>(), optionsListDb = new ArrayList<>();
    public ArrayList modulesList = new ArrayList();
    public boolean isScrollable;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent;
        if (GlobalDeclarations.userFlag.equalsIgnoreCase("T")) {
            intent = new Intent(this, TeacherObservationsActivity.class);

        } else {
            intent = new Intent(this, CalriNexObservationsPreviewActivity.class);

        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_observations_view);

        observationTypeTv = findViewById(R.id.observationTypeTv);
        observationsDataRv = findViewById(R.id.observationsDataRv);
        arrowDownIv = findViewById(R.id.arrowDownIv);
        homeButton = findViewById(R.id.home_button);
        ImageView backButton = findViewById(R.id.back_arrow_button);
        backButton.setOnClickListener(new CalriNexObservationsViewClickListener(this, 0));
        homeButton.setOnClickListener(new CalriNexObservationsViewClickListener(this, 1));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        arrowDownIv.setOnClickListener(new CalriNexObservationsViewClickListener(this, 2));

        if (getIntent() != null) {
            observationId = getIntent().getStringExtra("ObservationId");
            observationType = getIntent().getStringExtra("ObservationType");
            observationDate = getIntent().getStringExtra("ObservationDate");
            observationTypeTv.setText(observationType + " for Observation (" + observationId + ")");

            // Example: an observation completed three days ago gives a difference of 3, which is
            // editable for non-"T" users. Four days ago gives 4, which is not editable for anyone.
            // A completed observation with no date is never editable.
            if(observationType.equalsIgnoreCase("Draft Observation")){
                canEdit=true;
            }else if(observationType.equalsIgnoreCase("Completed Observation")){
                if(!observationDate.equalsIgnoreCase("")){
                    LocalDate today = LocalDate.now();
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    // A date in any other format makes parse throw a DateTimeParseException.
                    LocalDate completedDate = LocalDate.parse(observationDate, formatter);
                    long daysDifference = ChronoUnit.DAYS.between(completedDate, today);
                    if(daysDifference<=3){
                        if(GlobalDeclarations.userFlag.equalsIgnoreCase("T")) {
                            canEdit = false;
                        }else
                            canEdit=true;
                    }else{
                        canEdit=false;
                    }
                }else{
                    canEdit=false;
                }
            }
        }

        Gson gson = new Gson();
        Type type = new TypeToken<ObservationsData>(){}.getType();
        // Gson returns null for a null JSON string, which leaves observationsData null; onResume
        // checks for that before reading the teacher id.
        observationsData = gson.fromJson(GlobalDeclarations.calriNexObservationsTeacherData, type);

        db=new MasterDB(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (arrowAnimator != null) arrowAnimator.cancel();
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public final void onResume() {
        super.onResume();
        progressDialog.setMessage("Please wait...");
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Teacher Based Observation Data");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        if(observationsData!=null){
            // The teacher's id is used when present, otherwise the logged-in user name. If the
            // data failed to parse, no teacher id is set at all.
            request.setTeacherId(observationsData.getTeacherCmsfId() != null? observationsData.getTeacherCmsfId() : GlobalDeclarations.user_name);
        }
        request.setObservationId(observationId);
        // When offline, no request is sent and no message is shown; only the progress dialog is
        // dismissed.
        if (Utils.isNetworkConnected(this)) {
            try {
                // Runs on every resume, so returning to this screen fetches the data again.
                ApiClient.getInstance().getApiService().fetchCalriNexData(request).enqueue(new ResponseCallback(this,20));
            } catch (Exception e) {
                e.printStackTrace();
                // The isFinishing check avoids dismissing a dialog whose window is already being
                // torn down.
                if (progressDialog != null && progressDialog.isShowing()&&!isFinishing()) {

                    progressDialog.dismiss();
                }
                String title = getString(R.string.app_name);
                String msg = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this,msg,true);
            }
        } else {

            if (progressDialog != null && progressDialog.isShowing()&&!isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }
    /**
     * A running animator is cancelled first so only one animator drives the arrow's translation at
     * a time.
     */
    public final void startArrowAnimation() {
        if (arrowAnimator != null && arrowAnimator.isRunning()) arrowAnimator.cancel();

        // Animate vertically
        arrowAnimator = ObjectAnimator.ofFloat(arrowDownIv, "translationY", 0f, 20f, 0f);
        arrowAnimator.setDuration(1000);
        arrowAnimator.setInterpolator(new LinearInterpolator());
        arrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        arrowAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        arrowAnimator.start();

        // Every call posts another ScrollVisibilityRunnable for five seconds later. Because it
        // goes through the shared handler, onDestroy drops it if the screen closes first.
        handler.postDelayed(new ScrollVisibilityRunnable(this, 1), 5000);
    }

    public final void stopArrowAnimation() {
        // cancel leaves the arrow at whatever offset it had reached rather than resetting it to 0.
        if (arrowAnimator != null && arrowAnimator.isRunning()) arrowAnimator.cancel();
    }

}
