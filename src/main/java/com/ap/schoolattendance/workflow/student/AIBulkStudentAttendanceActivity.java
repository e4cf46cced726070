/*
 * Runs a screen that takes one class's student attendance with meal counts, in one of two modes.
 * In the default mode rows come from MasterDB after a class is picked, and a camera bulk capture
 * can mark them. When the launching Intent carries isFromHmModule "Y", rows are built from the
 * student list passed in the extras so they can be approved. onCreate loads the intent extras and
 * the encrypted preferences into GlobalDeclarations and wires the controls. setStudentsList then
 * fills dBstudentsList or studentsList and builds the shared adapter, and sets the buttons and
 * totals from the submitted and saved counts. onPause queues background submission of saved
 * attendance, onResume merges the bulk-capture flags, and hitSubmitService sends the adapter's
 * rows to the server.
 */
package com.ap.schoolattendance.workflow.student;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import app.dialogs.TypedHolder;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataSubRequest;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.StudentsAttendanceDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.ClassSpinnerItemSelectedListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.GlobalNames;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.adapters.ShowFullImageActivity;
import com.ap.schoolattendance.workmanager.StudentAttendanceSubmissionWorker;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Extends the framework Activity directly. Per-screen state sits in the instance fields below,
 * while the class list, loaded rows and login values sit in the static holders GlobalNames and
 * GlobalDeclarations, which this code both reads and rewrites.
 */
public class AIBulkStudentAttendanceActivity extends Activity {
    public SearchView searchStudentView;
    public MasterDB masterDB;

    public String app_version;
    public ProgressDialog Asyncdialog;

    public String status_msg, att_status;
    /**
     * studentsList holds the rows built from childsData in HM mode, and dBstudentsList holds the
     * rows loaded from MasterDB in the other mode. setStudentsList assigns each a fresh list
     * rather than clearing it, so an adapter built earlier keeps pointing at the previous list
     * object.
     */
    public ArrayList<StudentsDatumSub> studentsList = new ArrayList<StudentsDatumSub>(), dBstudentsList = new ArrayList<StudentsDatumSub>();
    public String sectionName = "";
    public String MDMCount, attCount;
    /**
     * Stays "N" until setStudentsList finds the class already submitted and sets it to "Y". While
     * it is "Y" both touch handlers return false without opening a picker, and the image preview
     * is launched with preview "Y".
     */
    public String submitFlag = "N";
    public EditText ragireq;
    public LinearLayout llRagi;
    /**
     * egg_val and chiki_val hold the spinner position picked in the matching picker dialog.
     * Position 0 is the prompt row, so 0 means nothing has been chosen, and the OK handler puts
     * the value back to 0 after copying it into the field.
     */
    public int totalStudentsCount = 0, chiki_val = 0, ragi_val = 0, egg_val;
    public Button submitAttendance;
    public Button bulkCaptureBtn;
    public ImageView back_arrow_button, home_button;
    public ListView listview;
    public EditText inputSearch, eggrq, chekreq;
    public TextView total_mdmc, total_att;
    public Spinner clas;
    public TextInputLayout eggLL, chikkiLL;
    public String url;
    public ExtendedFloatingActionButton btn_image_link;
    /**
     * url is the image URL of the first loaded row. savedEggs, savedChikki and savedRagi are set
     * only when setStudentsList reads saved totals from the database, and are written back into
     * the fields when the class is saved but not yet submitted.
     */
    public String imageURL, cprv, savedEggs, savedChikki, savedRagi;
    /**
     * Defaults to "N" and is replaced only by a non-null extra, so the later equalsIgnoreCase
     * calls never see null. "Y" shows the search view, hides the class spinner, takes the reasons
     * and counts from the Intent and labels the button Approve.
     */
    public String isFromHmModule = "N";
    /**
     * Meal totals passed as extras in HM mode. They are copied onto every row built from
     * childsData and shown in the requirement fields.
     */
    public String noOfEggs, noOfChikki, noOfRagi;
    public ArrayList<ChildsData> childsData = new ArrayList<ChildsData>();
    public ArrayList<NotAttendedReasonsMaster> reasonsListMain = new ArrayList<>();
    /**
     * Index 0 is the "Please select reason" prompt, and each later index i holds the description
     * of reasonsListMain entry i - 1, because the descriptions are appended in the same order.
     */
    public ArrayList<String> reasonsList = new ArrayList<String>();
    public ArrayList<NotAttendedReasonsMaster> notAttendedReasonsFromHm = new ArrayList<NotAttendedReasonsMaster>();
    /**
     * Null until setStudentsList or onResume builds it, which is why both search callbacks check
     * for null. hitSubmitService reads its arrayList as the rows to send.
     */
    public AttendanceWithMealActivity.AttendanceMealAdapter adapter;
    public RelativeLayout layout;
    public LinearLayout spinnerLayout;
    public LinearLayout searchLL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aibulk_student_attendance);
        masterDB = new MasterDB(this);
        // Both counts come back as strings and go through Integer.parseInt, so they must be
        // numeric. A positive dated count builds the class list and checks the capture window,
        // zero asks the user to synchronise, and any other value takes neither branch.
        String totalStudentsCountWithDate = masterDB.getStudentsCountWithDate();
        String totalStudentsCountWithoutDate = masterDB.getStudentsCountWithoutDate();
        if (Integer.parseInt(totalStudentsCountWithDate) > 0) {
            ArrayList<String> classes = masterDB.getStudentClassSections();
            if (classes.size() > 0) {
                // class_res is a shared static list that backs the class spinner. It is rebuilt
                // only when at least one class section comes back: the "Select Class" prompt goes
                // first and the sections follow in database order. An empty result leaves the
                // previous contents in place.
                GlobalNames.class_res.clear();
                GlobalNames.class_res.add("Select Class");
                for (int h = 0; h < classes.size(); h++) {
                    String className = classes.get(h);
                    GlobalNames.class_res.add(className);
                }
            }
            try {
                // Formatting the current time and parsing it back with the same "hh:mm aa" pattern
                // drops the date. That puts all three Dates on the same day, so they compare by
                // time of day only. For example, with start "09:00 AM" and end "11:00 AM", a
                // current time of 11:30 AM is after the end, and the out-of-window message
                // appears.
                DateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
                Date startTime = sdf.parse(GlobalDeclarations.studentAttStartTime);
                Date endTime = sdf.parse(GlobalDeclarations.studentAttEndTime);
                Date currentTime = sdf.parse(sdf.format(new Date()));
                // When the device clock is not set automatically, the user is alerted and the
                // window check is skipped altogether. The alert tells them to turn on automatic
                // date and time.
                boolean isTimeAuto = Utils.isTimeAutomatic(AIBulkStudentAttendanceActivity.this);
                if(!isTimeAuto) {
                    String title = getString(R.string.app_name);
                    String body_msg = getString(R.string.automatic_date_time);
                    Utils.showAlert(AIBulkStudentAttendanceActivity.this, body_msg, true);
                }else {
                    // "Y" makes the window mandatory and shows Utils.showAlert. "N" only warns,
                    // with a dialog that has its No button hidden and dismisses on Yes. Any other
                    // value performs no window check.
                    if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y")) {
                        if (currentTime != null) {
                            if (currentTime.before(startTime) || currentTime.after(endTime)) {
                                String title = getString(R.string.app_name);
                                String body_msg = "Student Attendance can only be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".";
                                Utils.showAlert(this, body_msg, true);
                            }
                        }
                    } else if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N")) {
                        if (currentTime != null) {
                            if (currentTime.before(startTime) || currentTime.after(endTime)) {
                                TypedHolder recorder = new TypedHolder(29);
                                final Dialog dialog = recorder.showAlertDialog(this, "Student Attendance should be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                Button imgYes = (Button) dialog.findViewById(R.id.yes);
                                Button imgNo = (Button) dialog.findViewById(R.id.no);
                                imgNo.setVisibility(View.GONE);
                                imgYes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A configured start or end time that does not match the "hh:mm aa" pattern throws
                // from sdf.parse and ends up here as the generic retry alert.
                Utils.showAlertDialog(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again));
            }
        } else if (Integer.parseInt(totalStudentsCountWithDate) == 0) {
            String title = getString(R.string.app_name);
            String body_msg = getString(R.string.Click_on_Synchronize_data);
            Utils.showAlert(AIBulkStudentAttendanceActivity.this, body_msg, true);
        }
        // Each extra is copied only when present, so absent keys keep the field defaults. The
        // reasons arrive as a Serializable list and the students as a Parcelable list of
        // ChildsData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getSerializable("reasonsList") != null) {
                notAttendedReasonsFromHm = (ArrayList<NotAttendedReasonsMaster>) bundle.getSerializable("reasonsList");
            }
            if (bundle.getParcelableArrayList("studentsList") != null) {
                childsData = bundle.getParcelableArrayList("studentsList");
            }
            if (bundle.getString("Image URL") != null) {
                imageURL = bundle.getString("Image URL");
            }
            if (bundle.getString("TotalEggs") != null) {
                noOfEggs = bundle.getString("TotalEggs");
            }
            if (bundle.getString("TotalChikki") != null) {
                noOfChikki = bundle.getString("TotalChikki");
            }
            if (bundle.getString("TotalRagi") != null) {
                noOfRagi = bundle.getString("TotalRagi");
            }
            if (bundle.getString("isFromHmModule") != null) {
                isFromHmModule = bundle.getString("isFromHmModule");
            }
        }
        back_arrow_button = (ImageView) findViewById(R.id.back_arrow_button);
        home_button = (ImageView) findViewById(R.id.home_button);
        listview = (ListView) findViewById(R.id.list_student);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        eggrq = (EditText) findViewById(R.id.egg_req);
        chekreq = (EditText) findViewById(R.id.chek_req);
        total_mdmc = (TextView) findViewById(R.id.mdm_count);
        total_att = (TextView) findViewById(R.id.att_count);
        submitAttendance = (Button) findViewById(R.id.submit_attendance);
        clas = (Spinner) findViewById(R.id.classes);
        btn_image_link = (ExtendedFloatingActionButton) findViewById(R.id.linkUrl);
        searchStudentView = (SearchView) findViewById(R.id.searchId);
        llRagi = (LinearLayout) findViewById(R.id.req_d);
        ragireq = (EditText) findViewById(R.id.ragi_req);
        eggLL = (TextInputLayout) findViewById(R.id.eggLL);
        chikkiLL = (TextInputLayout) findViewById(R.id.chikkiLL);
        bulkCaptureBtn = (Button) findViewById(R.id.bulkCptrBtn);
        searchLL = (LinearLayout) findViewById(R.id.searchLL);
        masterDB = new MasterDB(this);

        // One non-cancellable progress dialog is shared by setStudentsList and hitSubmitService.
        // setStudentsList dismisses it itself on both success and display failure.
        Asyncdialog = new ProgressDialog(AIBulkStudentAttendanceActivity.this);
        Asyncdialog.setMessage(getString(R.string.please_wait));
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        back_arrow_button.setOnClickListener(view -> redirectToBackScreen());

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front and
        // finishes the activities above it. Unlike the back arrow, this does not check for
        // unsubmitted saved attendance.
        home_button.setOnClickListener(view -> {
            Intent intent = new Intent(AIBulkStudentAttendanceActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // Bulk capture opens the camera, which recognises the class's students in what it sees
        // (BulkAttendanceClickListener action 2); onResume applies what it saved.
        bulkCaptureBtn.setOnClickListener(new BulkAttendanceClickListener(this, 2));
        checkVersion();
        // Initialize Shared Preferences
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.RagiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RAGI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Sets a global update flag to "Y" each time this screen is created.
        GlobalDeclarations.update_flag = "Y";

        layout = (RelativeLayout) findViewById(R.id.lay_egg);
        spinnerLayout = (LinearLayout) findViewById(R.id.att_sle);
        checkVersion();

        if (isFromHmModule != null && isFromHmModule.equalsIgnoreCase("Y")) {
            searchStudentView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the search view's space in the layout, so the rows
            // below do not shift between the two modes.
            searchStudentView.setVisibility(View.INVISIBLE);
        }

        if (isFromHmModule != null && isFromHmModule.equalsIgnoreCase("Y")) {
            eggrq.setEnabled(true);
            chekreq.setEnabled(true);
            ragireq.setEnabled(true);

        }

        // HM mode copies the reasons from the Intent into the existing list. The other mode
        // replaces the list reference with the one returned by
        // masterDB.getNotAttendedReasonsList().
        if (isFromHmModule != null && isFromHmModule.equalsIgnoreCase("Y")) {
            if (notAttendedReasonsFromHm != null) {
                reasonsListMain.clear();
                reasonsListMain.addAll(notAttendedReasonsFromHm);
            }
        } else {
            reasonsListMain = masterDB.getNotAttendedReasonsList();
        }
        reasonsList = new ArrayList<String>();
        reasonsList.add("Please select reason");
        for (int i = 0; i < reasonsListMain.size(); i++) {
            reasonsList.add(reasonsListMain.get(i).getReasonDescription());
        }

        // Field visibility here follows the decrypted preference flags. setStudentsList later sets
        // it again, first from the masterDB flags and then from these same preference flags.
        if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
            if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                eggLL.setVisibility(View.VISIBLE);
            } else {
                eggLL.setVisibility(View.GONE);
            }
            if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                chikkiLL.setVisibility(View.VISIBLE);
            } else {
                chikkiLL.setVisibility(View.GONE);
            }
            if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                llRagi.setVisibility(View.VISIBLE);
            } else {
                llRagi.setVisibility(View.GONE);
            }
            total_mdmc.setVisibility(View.VISIBLE);
        } else {
            eggLL.setVisibility(View.GONE);
            chikkiLL.setVisibility(View.GONE);
            llRagi.setVisibility(View.GONE);
            total_mdmc.setVisibility(View.GONE);
        }
        // The plain search field is always hidden, and filtering goes through searchStudentView
        // instead.
        inputSearch.setVisibility(View.GONE);

        // Blanks the requirement fields and totals so nothing shows until a class's rows are
        // loaded.
        eggrq.setText("");
        chekreq.setText("");
        ragireq.setText("");
        total_mdmc.setText("");
        total_att.setText("");

        // Outside HM mode, loading waits for a class to be picked, and the selection is handed to
        // ClassSpinnerItemSelectedListener with this activity. In HM mode the rows already came
        // with the Intent, so setStudentsList runs at once.
        if (!isFromHmModule.equalsIgnoreCase("Y")) {
            clas.setVisibility(View.VISIBLE);
            spinnerLayout.setVisibility(View.VISIBLE);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(AIBulkStudentAttendanceActivity.this, android.R.layout.simple_spinner_item, GlobalNames.class_res);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            clas.setAdapter(spinnerArrayAdapter);
            clas.setOnItemSelectedListener(new ClassSpinnerItemSelectedListener(this, 28));
        } else {
            clas.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.GONE);
            setStudentsList();
        }

        btn_image_link.setOnClickListener(view -> {
            Intent intent = new Intent(AIBulkStudentAttendanceActivity.this, ShowFullImageActivity.class);
            // The preview flag is "Y" once the class has been submitted. url is null until a list
            // with at least one row has been loaded.
            if (submitFlag.equalsIgnoreCase("Y")) {
                cprv = "Y";
            } else {
                cprv = "N";
            }
            intent.putExtra("imageUrl", url);
            intent.putExtra("preview", cprv);
            startActivity(intent);
        });

        // Reacts only to ACTION_DOWN with a raw x at or beyond the field's right edge minus its
        // total right padding, the strip where an end drawable sits. Returning true consumes that
        // touch so the picker opens instead of typing. Outside HM mode the picker opens only when
        // masterDB.studentTeacherAttFlag() returns "Y", otherwise a cannot-open message is shown.
        eggrq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (submitFlag.equalsIgnoreCase("N")) {
                    String teachAttFlag = "N";
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (event.getRawX() >= (eggrq.getRight() - eggrq.getTotalPaddingRight())) {

                            if (!isFromHmModule.equalsIgnoreCase("Y")) {
                                teachAttFlag = masterDB.studentTeacherAttFlag();
                            } else {
                                teachAttFlag = "Y";
                            }
                            if (teachAttFlag.equalsIgnoreCase("Y")) {
                                callingEggsAlertMethod();
                            } else {
                                Utils.showAlertDialog(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.cannot_open_dropdown));
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // The search view is visible only in HM mode, and filtering applies only once the adapter
        // has been set.
        searchStudentView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.filter(newText);
                }
                return false;
            }
        });

        // Same rule as the eggs field: a touch on the end strip before submission opens the chikki
        // picker, gated on the teacher attendance flag outside HM mode, and any other touch falls
        // through to normal editing.
        chekreq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (submitFlag.equalsIgnoreCase("N")) {
                    String teachAttFlag = "N";
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (event.getRawX() >= (chekreq.getRight() - chekreq.getTotalPaddingRight())) {

                            if (!isFromHmModule.equalsIgnoreCase("Y")) {
                                teachAttFlag = masterDB.studentTeacherAttFlag();
                            } else {
                                teachAttFlag = "Y";
                            }

                            if (teachAttFlag.equalsIgnoreCase("Y")) {
                                callingChikiAlertMethod();
                            } else {
                                Utils.showAlertDialog(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.cannot_open_dropdown));
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Submit checks the meal counts and the absentees' reasons, then asks to confirm the
        // counts before the attendance is sent or, offline, saved (BulkAttendanceClickListener).
        submitAttendance.setOnClickListener(new BulkAttendanceClickListener(this, 4));
    }

    /**
     * Leaves for MainActivity when no student rows are saved or in HM mode. Otherwise a one-button
     * dialog keeps the user here until the saved attendance is submitted. The count is compared as
     * the string "0".
     */
    private void redirectToBackScreen() {
        if (masterDB.getSavedStudentCount().equalsIgnoreCase("0") || isFromHmModule.equalsIgnoreCase("Y")) {
            Intent intent = new Intent(AIBulkStudentAttendanceActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            TypedHolder recorder = new TypedHolder(29);
            final Dialog dialog = recorder.showAlertDialog(this, "Please submit the Attendance to continue back.");
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button imgYes = (Button) dialog.findViewById(R.id.yes);
            Button imgNo = (Button) dialog.findViewById(R.id.no);
            imgNo.setVisibility(View.GONE);
            imgYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds a six-entry list: the prompt at position 0, then "1" to "5". The picked position
     * therefore equals the number of eggs, so picking "3" gives position 3 and puts "3" in the
     * field. The dialog is not cancelable, so only OK or Cancel closes it. OK with nothing chosen
     * shows an alert and stays open, and Cancel keeps the field as it was.
     */
    private void callingEggsAlertMethod() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_custom_alert_egg_ragi);
        TextView inputRagiEgg = (TextView) dialog.findViewById(R.id.input_ragieggMdmms);
        LinearLayout ragiLayout = (LinearLayout) dialog.findViewById(R.id.ragi_layout);
        LinearLayout eggLayout = (LinearLayout) dialog.findViewById(R.id.egg_layout);
        Spinner ragiEggDropDown = (Spinner) dialog.findViewById(R.id.ragieggdropdown);

        inputRagiEgg.setText("Please Enter Eggs");
        ArrayList<String> eggsRagiList = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                eggsRagiList.add("Please select Eggs");
            } else {
                eggsRagiList.add(String.valueOf(i));
            }
        }

        ArrayAdapter<String> ragiEggAdapter = new ArrayAdapter<String>(
                AIBulkStudentAttendanceActivity.this,
                android.R.layout.simple_spinner_dropdown_item, eggsRagiList);
        ragiEggDropDown.setAdapter(ragiEggAdapter);

        ragiLayout.setVisibility(View.GONE);
        eggLayout.setVisibility(View.VISIBLE);

        ragiEggDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its initial selection, position 0, when the dialog lays
                // it out. As a result, each newly opened dialog starts from 0 until the user
                // picks.
                egg_val = position;

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextView tvOk = (TextView) dialog.findViewById(R.id.enter);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Zero means the prompt row is still selected. Resetting egg_val after use means a
                // later dialog's OK cannot reuse this choice.
                if (egg_val != 0) {
                    eggrq.setText("" + egg_val);
                    egg_val = 0;
                    dialog.dismiss();
                } else {
                    Utils.showAlertDialog(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.Please_select_eggs));
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Works the same way as the eggs picker with its own chiki_val. The prompt is at position 0
     * and "1" to "5" follow, so the position picked is the count written into the chikki field.
     */
    private void callingChikiAlertMethod() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_custom_alert_egg_ragi);
        TextView inputRagiEgg = (TextView) dialog.findViewById(R.id.input_ragieggMdmms);
        LinearLayout ragiLayout = (LinearLayout) dialog.findViewById(R.id.ragi_layout);
        LinearLayout eggLayout = (LinearLayout) dialog.findViewById(R.id.egg_layout);
        Spinner chikiDropDown = (Spinner) dialog.findViewById(R.id.chikidropdown);

        inputRagiEgg.setText("Please Enter Chiki");
        ArrayList<String> chikiList = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                chikiList.add("Please select Chikies");
            } else {
                chikiList.add(String.valueOf(i));
            }
        }

        ArrayAdapter<String> ragiEggAdapter = new ArrayAdapter<String>(
                AIBulkStudentAttendanceActivity.this,
                android.R.layout.simple_spinner_dropdown_item, chikiList);
        chikiDropDown.setAdapter(ragiEggAdapter);

        ragiLayout.setVisibility(View.GONE);
        eggLayout.setVisibility(View.VISIBLE);
        chikiDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chiki_val = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextView tvOk = (TextView) dialog.findViewById(R.id.enter);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rejects the prompt row, then writes the count and resets chiki_val to 0 before
                // closing.
                if (chiki_val != 0) {
                    chekreq.setText("" + chiki_val);
                    chiki_val = 0;
                    dialog.dismiss();
                } else {
                    Utils.showAlertDialog(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.Please_select_chikies));
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stores the installed package's versionName in app_version. If the package cannot be found,
     * the trace is printed and app_version keeps its previous value.
     */
    public void checkVersion() {
        PackageInfo manager;
        try {
            manager = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            app_version = manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // A non-numeric count is treated as zero, so the parse below cannot throw.
        String studentsSavedCount = masterDB.getSavedStudentCount();
        try {
            Integer.parseInt(studentsSavedCount);
        } catch (Exception e) {
            studentsSavedCount = "0";
        }
        int attSavedCount = Integer.parseInt(studentsSavedCount);
        // Queue the saved attendance for background submission once a network is available
        if (attSavedCount > 0) {
            // The work runs only while a network is connected, and every other device condition is
            // relaxed.
            OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(StudentAttendanceSubmissionWorker.class);
            Constraints build = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(false)
                    .setRequiresBatteryNotLow(false)
                    .setRequiresStorageNotLow(false)
                    .setRequiresDeviceIdle(false)
                    .build();

            workBuilder.setConstraints(build);
            OneTimeWorkRequest studentsSubmissionWorker = workBuilder.build();

            WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance();
            if (workManagerImpl == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            } else {
                // With ExistingWorkPolicy.KEEP, a pending or running "studentAttWork" makes this
                // request a no-op. Repeated pauses therefore queue at most one submission at a
                // time.
                workManagerImpl.enqueueUniqueWork("studentAttWork", ExistingWorkPolicy.KEEP, studentsSubmissionWorker);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three statuses "Rooted", "Tampered" and "DeveloperOptions" each show a message and
        // exit through Utils.showAlertAndExitApp. Any other status carries on with the checks
        // below.
        String status = BaseApp.checkRootAndTamperedDetection(AIBulkStudentAttendanceActivity.this);
        if(status.equalsIgnoreCase("Rooted")){
            String msg = "The device has been rooted. The application won't run on rooted devices.";
            Utils.showAlertAndExitApp(AIBulkStudentAttendanceActivity.this, msg);
        }else if (status.equalsIgnoreCase("Tampered")) {
            String msg = "This app has been tampered. The application will not run";
            Utils.showAlertAndExitApp(AIBulkStudentAttendanceActivity.this, msg);
        }else if(status.equalsIgnoreCase("DeveloperOptions")){
            String msg = "Please disable Developer Option to use the app.";
            Utils.showAlertAndExitApp(AIBulkStudentAttendanceActivity.this, msg);
        } else{
            // A saved class count that does not parse is treated as zero. The image details are
            // read only when that count is positive and a stored image string exists.
            String attSubmittedSavedCount = masterDB.getSavedClassCount();
            try {
                Integer.parseInt(attSubmittedSavedCount);
            } catch (Exception e) {
                attSubmittedSavedCount = "0";
            }
        if (Integer.parseInt(attSubmittedSavedCount) > 0) {
            if (masterDB.getStudentImageString() != null) {
                ArrayList<String> details = masterDB.getStudentImageDetails();
                String fileName = "", schoolId = "", dateTime = "", isFileNameSent = "";
                if (details.size() > 0) {
                    if (details.get(0) != null) {
                        fileName = details.get(0);
                    }
                    if (details.get(1) != null) {
                        schoolId = details.get(1);
                    }
                    if (details.get(2) != null) {
                        dateTime = details.get(2);
                    }
                    if (details.get(3) != null) {
                        isFileNameSent = details.get(3);
                    }
                }
            }
        }
        // Apply the attendance flags saved by the bulk capture to the loaded students
        GlobalDeclarations.studentBulkCaptureDone = Decrypt.decrypt(GlobalDeclarations.preferences.getString("BulkAttendance", ""));
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<StudentsDatumSub>>() {
        }.getType();
        ArrayList<StudentsDatumSub> bulkList = new ArrayList<>();
        bulkList = gson.fromJson(GlobalDeclarations.studentBulkCaptureDone, type);

        // A null parse result or HM mode skips the merge, and an empty list skips it as well.
        if (bulkList != null && !isFromHmModule.equalsIgnoreCase("Y")) {
            if (bulkList.isEmpty() == false) {
                for (int i = 0; i < bulkList.size(); i++) {
                    for (int j = 0; j < dBstudentsList.size(); j++) {
                        // Rows match by child id, ignoring case. For example, a bulk entry {"a1",
                        // "Y"} against loaded rows "A1" and "B2" marks A1 as "Y" and leaves B2
                        // unchanged. A matched entry with an empty flag becomes "N". The adapter
                        // is then rebuilt over dBstudentsList so the list shows the merged flags.
                        if (dBstudentsList.get(j).getChildId().equalsIgnoreCase(bulkList.get(i).getChildId())) {
                            dBstudentsList.get(j).setAttendanceFlag(bulkList.get(i).getAttendanceFlag().isEmpty() ? "N" : bulkList.get(i).getAttendanceFlag());
                        }
                    }
                }
                adapter = new AttendanceWithMealActivity.AttendanceMealAdapter(this, this, dBstudentsList);
                listview.setAdapter(adapter);
            }
        }
        }
    }

    /**
     * Decides the data source before the mode. With a positive saved class count it loads the
     * saved rows and the saved totals, where index 0 is eggs, 1 chikki and 2 ragi. Otherwise it
     * loads getStudents2(). A saved class count that does not parse is treated as zero.
     */
    public void setStudentsList() {
        Asyncdialog.show();
        String attChangesSavedCount = masterDB.getSavedClassCount();
        String eggs = "0", chiki = "0", ragi = "0";
        ArrayList<StudentsDatumSub> studentsList1;
        try {
            Integer.parseInt(attChangesSavedCount);
        } catch (Exception e) {
            attChangesSavedCount = "0";
        }
        if (Integer.parseInt(attChangesSavedCount) > 0) {
            studentsList1 = masterDB.getSavedStudents();
            ArrayList<String> eggsChikki = masterDB.getTotalRequirements();
            if (eggsChikki.size() > 0) {
                eggs = eggsChikki.get(0);
                chiki = eggsChikki.get(1);
                ragi = eggsChikki.get(2);
                savedEggs = eggs;
                savedChikki = chiki;
                savedRagi = ragi;
            }
            if (masterDB.getStudentImageString() != null) {
                ArrayList<String> details = masterDB.getStudentImageDetails();
                String fileName = "", schoolId = "", dateTime = "", isFileNameSent = "";
                if (details.size() > 0) {
                    fileName = details.get(0);
                    schoolId = details.get(1);
                    dateTime = details.get(2);
                    isFileNameSent = details.get(3);
                }
            }
        } else {
            studentsList1 = masterDB.getStudents2();
            Log.i("TAG", "setStudentsList: " + studentsList1);
        }
        // Outside HM mode every row's attendance and meal flags are reset to "N" before the row
        // enters both GlobalNames.student_attdata and dBstudentsList. Counts computed further down
        // on this path therefore start from zero: 30 rows give Attended 0 and MDM 0. url comes
        // from the first row, which exists because the list has at least one row.
        if (!isFromHmModule.equalsIgnoreCase("Y")) {
            if (studentsList1.size() > 0) {
                att_status = "Y";
                GlobalNames.student_attdata.clear();
                dBstudentsList = new ArrayList<StudentsDatumSub>();
                for (int di = 0; di < studentsList1.size(); di++) {
                    studentsList1.get(di).setAttendanceFlag("N");
                    studentsList1.get(di).setMealsFlag("N");
                    GlobalNames.student_attdata.add(studentsList1.get(di));
                    dBstudentsList.add(studentsList1.get(di));
                }
                url = dBstudentsList.get(0).getImageUrl();
            } else {
                att_status = "N";
            }
        } else {
            // Each ChildsData becomes a StudentsDatumSub that keeps its attendance and meal flags
            // and its reason id. The image URL and the three meal totals from the Intent are
            // copied onto every row. GlobalNames.ChildsData is refilled with the same entries.
            if (childsData.size() > 0) {
                att_status = "Y";
                GlobalNames.ChildsData.clear();
                studentsList = new ArrayList<StudentsDatumSub>();
                for (int di = 0; di < childsData.size(); di++) {
                    GlobalNames.ChildsData.add(childsData.get(di));
                    StudentsDatumSub studentsDatumSub = new StudentsDatumSub();
                    studentsDatumSub.setSchoolId(GlobalDeclarations.schoolId);
                    studentsDatumSub.setClass_(childsData.get(di).getClass_());
                    studentsDatumSub.setChildId(childsData.get(di).getChildId());
                    studentsDatumSub.setChildName(childsData.get(di).getChildName());
                    studentsDatumSub.setGender(childsData.get(di).getGender());
                    studentsDatumSub.setSectionId(childsData.get(di).getSectionId());
                    studentsDatumSub.setMediumId(childsData.get(di).getMediumId());
                    studentsDatumSub.setAttendanceFlag(childsData.get(di).getAttendanceFlag());
                    studentsDatumSub.setMealsFlag(childsData.get(di).getMealsFlag());
                    studentsDatumSub.setImageUrl(imageURL);
                    studentsDatumSub.setTotalEggs(noOfEggs);
                    studentsDatumSub.setTotalChikki(noOfChikki);
                    studentsDatumSub.setTotalRagiJava(noOfRagi);
                    studentsDatumSub.setNotAttendedReasonId(childsData.get(di).getNotAttendedReasonId());
                    studentsList.add(studentsDatumSub);
                }
                url = studentsList.get(0).getImageUrl();

            } else {
                att_status = "N";
            }

        }

        // att_status "Y" means at least one row was loaded for the current mode. "N" hides the
        // list, the fields and the submit button and shows the no-students alert.
        try {
            if (att_status.equalsIgnoreCase("Y")) {
                // A first pass at field visibility, using the masterDB flags. Both branches below
                // set it again from the preference flags when MDMFlag is "Y".
                if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                    String eggsFlag = masterDB.getEggFlag();
                    String chikisFlag = masterDB.getChikkiFlag();
                    String ragiFlag = masterDB.getRagiFlag();
                    if (eggsFlag.equalsIgnoreCase("Y")) {
                        eggLL.setVisibility(View.VISIBLE);
                    } else {
                        eggLL.setVisibility(View.GONE);
                    }
                    if (chikisFlag.equalsIgnoreCase("Y")) {
                        chikkiLL.setVisibility(View.VISIBLE);
                    } else {
                        chikkiLL.setVisibility(View.GONE);
                    }
                    if (ragiFlag.equalsIgnoreCase("Y")) {
                        llRagi.setVisibility(View.VISIBLE);
                    } else {
                        llRagi.setVisibility(View.GONE);
                    }
                } else {
                    eggLL.setVisibility(View.GONE);
                    chikkiLL.setVisibility(View.GONE);
                    llRagi.setVisibility(View.GONE);
                    total_mdmc.setVisibility(View.GONE);
                }
                layout.setVisibility(View.VISIBLE);
                // Both class counts are re-read and fall back to zero when they do not parse. A
                // submitted count above zero selects the read-only submitted layout, and otherwise
                // the editable one is used.
                String attSubmittedYesCount = masterDB.getSubmittedClassCount();
                try {
                    Integer.parseInt(attSubmittedYesCount);
                } catch (Exception e) {
                    attSubmittedYesCount = "0";
                }
                attChangesSavedCount = masterDB.getSavedClassCount();
                try {
                    Integer.parseInt(attChangesSavedCount);
                } catch (Exception e) {
                    attChangesSavedCount = "0";
                }
                if (Integer.parseInt(attSubmittedYesCount) > 0) {
                    submitAttendance.setVisibility(View.VISIBLE);
                    eggLL.setVisibility(View.GONE);
                    chikkiLL.setVisibility(View.GONE);
                    llRagi.setVisibility(View.GONE);
                    total_mdmc.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    inputSearch.setVisibility(View.GONE);
                    // Marks the class as submitted, which stops the touch handlers from opening
                    // pickers. Outside HM mode the button is also disabled.
                    submitFlag = "Y";
                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        adapter = new AttendanceWithMealActivity.AttendanceMealAdapter(this, this, studentsList);
                    } else {
                        adapter = new AttendanceWithMealActivity.AttendanceMealAdapter(this, this, dBstudentsList);
                    }
                    listview.setAdapter(adapter);
                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        submitAttendance.setClickable(true);
                        submitAttendance.setEnabled(true);
                    } else {
                        submitAttendance.setClickable(false);
                        submitAttendance.setEnabled(false);
                    }
                    if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                        if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                            eggLL.setVisibility(View.VISIBLE);
                        } else {
                            eggLL.setVisibility(View.GONE);
                        }
                        if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                            chikkiLL.setVisibility(View.VISIBLE);
                        } else {
                            chikkiLL.setVisibility(View.GONE);
                        }
                        if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                            llRagi.setVisibility(View.VISIBLE);
                        } else {
                            llRagi.setVisibility(View.GONE);
                        }
                        total_mdmc.setVisibility(View.VISIBLE);
                    }
                    total_att.setVisibility(View.VISIBLE);
                    String attCount = "0", mdmCount = "0";
                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        attCount = getAttendedCount(studentsList);
                    } else {
                        attCount = getAttendedCount(dBstudentsList);
                    }
                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        mdmCount = getMealsCount(studentsList);
                        eggrq.setText(noOfEggs);
                        chekreq.setText(noOfChikki);
                        ragireq.setText(noOfRagi);

                    } else {
                        mdmCount = getMealsCount(dBstudentsList);
                        // Outside HM mode the requirement fields show the totals stored on the
                        // first row. The non-empty check above guarantees that row exists.
                        String egg = dBstudentsList.get(0).getTotalEggs();
                        String chiks = dBstudentsList.get(0).getTotalChikki();
                        String ragis = dBstudentsList.get(0).getTotalRagiJava();
                        eggrq.setText(egg);
                        chekreq.setText(chiks);
                        ragireq.setText(ragis);
                    }

                    total_att.setText("Attended : " + attCount);
                    total_mdmc.setText("MDM : " + mdmCount);
                    // Only HM mode leaves the requirement fields editable after submission,
                    // because the class is being approved there. Outside HM mode they become
                    // read-only.
                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        eggrq.setEnabled(true);
                        chekreq.setEnabled(true);
                        ragireq.setEnabled(true);
                    } else {
                        eggrq.setEnabled(false);
                        chekreq.setEnabled(false);
                        ragireq.setEnabled(false);
                    }
                    btn_image_link.setEnabled(true);
                    btn_image_link.setVisibility(View.GONE);

                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        submitAttendance.setText(R.string.approve);
                    } else {
                        submitAttendance.setText(R.string.attendance_submitted);
                    }
                } else {
                    submitAttendance.setVisibility(View.VISIBLE);
                    if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                        if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                            eggLL.setVisibility(View.VISIBLE);
                        } else {
                            eggLL.setVisibility(View.GONE);
                        }
                        if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                            chikkiLL.setVisibility(View.VISIBLE);
                        } else {
                            chikkiLL.setVisibility(View.GONE);
                        }
                        if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                            llRagi.setVisibility(View.VISIBLE);
                        } else {
                            llRagi.setVisibility(View.GONE);
                        }
                        total_mdmc.setVisibility(View.VISIBLE);
                    } else {
                        eggLL.setVisibility(View.GONE);
                        chikkiLL.setVisibility(View.GONE);
                        llRagi.setVisibility(View.GONE);
                        total_mdmc.setVisibility(View.GONE);
                    }
                    listview.setVisibility(View.VISIBLE);
                    inputSearch.setVisibility(View.GONE);
                    if (isFromHmModule.equalsIgnoreCase("Y")) {
                        adapter = new AttendanceWithMealActivity.AttendanceMealAdapter(this, this, studentsList);

                        eggrq.setText(noOfEggs);
                        chekreq.setText(noOfChikki);
                        ragireq.setText(noOfRagi);
                        submitAttendance.setText("Approve");
                        btn_image_link.setVisibility(View.GONE);
                        String attCount = "0", mdmCount = "0";
                        attCount = getAttendedCount(studentsList);
                        mdmCount = getMealsCount(studentsList);

                        total_att.setVisibility(View.VISIBLE);
                        total_att.setText("Attended : " + attCount);
                        total_mdmc.setText("MDM : " + mdmCount);
                    } else {
                        adapter = new AttendanceWithMealActivity.AttendanceMealAdapter(this, this, dBstudentsList);
                        String attCount = "0", mdmCount = "0";
                        attCount = getAttendedCount(dBstudentsList);
                        mdmCount = getMealsCount(dBstudentsList);

                        // A saved but unsubmitted class gets its saved totals and counts shown
                        // back. With nothing saved, the fields are blanked for fresh entry.
                        if (Integer.parseInt(attChangesSavedCount) > 0) {
                            eggrq.setText(savedEggs);
                            chekreq.setText(savedChikki);
                            ragireq.setText(savedRagi);
                            total_att.setVisibility(View.VISIBLE);
                            if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                                if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                                    eggLL.setVisibility(View.VISIBLE);
                                } else {
                                    eggLL.setVisibility(View.GONE);
                                }
                                if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                                    chikkiLL.setVisibility(View.VISIBLE);
                                } else {
                                    chikkiLL.setVisibility(View.GONE);
                                }
                                if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                                    llRagi.setVisibility(View.VISIBLE);
                                } else {
                                    llRagi.setVisibility(View.GONE);
                                }
                                total_mdmc.setVisibility(View.VISIBLE);
                            }
                            total_att.setText("Attended : " + attCount);
                            total_mdmc.setText("MDM : " + mdmCount);
                        } else {
                            eggrq.setText("");
                            chekreq.setText("");
                            ragireq.setText("");
                        }
                        submitAttendance.setText("Submit");
                    }
                    listview.setAdapter(adapter);

                    submitAttendance.setClickable(true);
                    submitAttendance.setEnabled(true);

                }

            } else {
                submitAttendance.setVisibility(View.GONE);
                eggLL.setVisibility(View.GONE);
                chikkiLL.setVisibility(View.GONE);
                llRagi.setVisibility(View.GONE);
                total_mdmc.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                inputSearch.setVisibility(View.GONE);
                String title = getString(R.string.app_name);
                String body_msg = getString(R.string.no_students);
                Utils.showAlert(AIBulkStudentAttendanceActivity.this, body_msg, false);
            }

            Asyncdialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
            Asyncdialog.dismiss();
        }
    }

    /**
     * The meal counts arrive as ints, while the MDM and attended counts arrive as strings.
     * attendedCount must parse as an int, because the not-attended figure is derived from it.
     */
    public void hitSubmitService(int eggs, int chikki, int ragi, String mdmCount, String attendedCount, int totalStudents) {
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.show();
        AttDataSubRequest request = new AttDataSubRequest();
        try {
            request.setUserId(GlobalDeclarations.user_name);
            request.setModule("Attendance Data Submission");
            request.setVersion(GlobalDeclarations.version);
            request.setSessionId(GlobalDeclarations.sessionId);
            request.setSchoolId(GlobalDeclarations.schoolId);
            request.setIsOnline("Y");
            // Sends the adapter's own list, so any flags changed through the list rows are what
            // gets submitted. Every row is stamped with the current time as "dd-MM-yyyy hh:mm aa".
            ArrayList<StudentsDatumSub> students = adapter.arrayList;
            for (int i = 0; i < students.size(); i++) {
                students.get(i).setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(new Date()));
            }
            // Class, section and medium are taken from the first row, so the list must be
            // non-empty and is treated as a single class and section.
            String sectionId = students.get(0).getSectionId();
            String className = students.get(0).getClass_();
            String mediumId = students.get(0).getMediumId();
            request.setStudentsData(students);
            ArrayList<StudentsAttendanceDatum> attendanceData = new ArrayList<>();
            StudentsAttendanceDatum datum = new StudentsAttendanceDatum();
            datum.setSchoolId(GlobalDeclarations.schoolId);
            datum.setClass_(className);
            datum.setSectionId(sectionId);
            datum.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(new Date()));
            datum.setEggsRequired(String.valueOf(eggs));
            datum.setChikkiRequired(String.valueOf(chikki));
            datum.setRagiFloorRequired(String.valueOf(ragi));
            datum.setMDMRequired(mdmCount);
            datum.setStudentsAttended(String.valueOf(attendedCount));
            // Not-attended is the total minus the parsed attended count. For example,
            // totalStudents 40 with attendedCount "35" gives "5".
            datum.setStudentsNotAttended(String.valueOf(totalStudents - Integer.parseInt(attendedCount)));
            datum.setTotalStudents(String.valueOf(totalStudents));
            datum.setMediumId(mediumId);
            attendanceData.add(datum);
            request.setStudentsAttendanceData(attendanceData);
            // A single StudentsAttendanceDatum summarises the class, and the image data is sent as
            // an empty list.
            request.setAttendanceImageData(new ArrayList<>());
            request.setVersionRelease(GlobalDeclarations.versionRelease);
            request.setDeviceModel(GlobalDeclarations.deviceModel);
            new Gson().toJson(request);
        } catch (Exception e) {
            String title = getString(R.string.app_name);
            Utils.showAlert(AIBulkStudentAttendanceActivity.this, getString(R.string.please_try_again), false);
        }
        Log.i("TAG", "hitSubmitService: submitting attendance data");
        try {
            // The response is handled by AttendanceSubmitCallback, which receives this activity
            // and the three meal counts. If creating or enqueuing the call throws, the progress
            // dialog is dismissed here and a toast asks the user to retry.
            ApiClient.getInstance().getApi().submitData(request).enqueue(new AttendanceSubmitCallback(this, eggs, chikki, ragi));
        } catch (Exception e) {
            e.printStackTrace();
            Asyncdialog.dismiss();
            Toast.makeText(AIBulkStudentAttendanceActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts rows whose attendance flag is "Y" in any case and returns the count as a string. For
     * example, flags Y, N and y give "2". Unlike getMealsCount, it has no null check on the list.
     */
    public static String getAttendedCount(ArrayList<StudentsDatumSub> dBstudentsList) {
        int countX = 0;
        for (StudentsDatumSub x : dBstudentsList) {
            if (x.getAttendanceFlag().equalsIgnoreCase("Y")) {
                countX++;
            }
        }
        return String.valueOf(countX);
    }

    /**
     * Counts rows whose meals flag is "Y" in any case. A null list returns "0".
     */
    public static String getMealsCount(ArrayList<StudentsDatumSub> dBstudentsList) {
        int temp = 0;
        if (dBstudentsList != null) {
            for (StudentsDatumSub x : dBstudentsList) {
                if (x.getMealsFlag().equalsIgnoreCase("Y")) {
                    temp = temp + 1;
                }
            }
        }
        return String.valueOf(temp);
    }

    /**
     * Moves focus to the field and shows msg as its error, wrapped in a red font tag. msg is
     * inserted into the HTML as it is, so any markup it contains is rendered.
     */
    public static void setFocus(EditText input, String msg) {
        input.requestFocus();
        input.setError(android.text.Html
                .fromHtml("<font color=\'red\'>" + msg + "</font>"));
    }
}
