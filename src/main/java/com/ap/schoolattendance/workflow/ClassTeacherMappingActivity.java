/*
 * Drives a screen where a teacher is picked and the classes mapped to that teacher are listed,
 * with a bottom sheet for choosing a medium and class. onCreate copies decrypted preference values
 * into GlobalDeclarations statics, wires the views and click handlers, and sends one fetch request
 * whose result goes to ClassTeacherMappingCallback rather than back into onCreate. onPositionClick
 * handles a pick from teacherDialog by filtering allMappedClasses down to the chosen teacher's id
 * and showing the matches through ClassAdapter, or the error layout when there are none.
 * setupBottomSheet fills the medium spinner from mediums and opens bottomSheetDialog, relying on
 * onCreate having already set that dialog's content view.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClassAdapter;
import app.adapters.DataListener;
import app.adapters.PositionClickListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassSectionItem;
import com.ap.schoolattendance.beans.FetchTeachersRequest;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.MediumData;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public class ClassTeacherMappingActivity extends AppCompatActivity implements DataListener, PositionClickListener {

    public ImageView backArrowButton, homeButton;
    public RelativeLayout errorLayout;
    public LinearLayout teacherSelectLayout;
    public AlertDialog mediumDialog, teacherDialog;
    public ClassAdapter mappedClassAdapter;
    public BottomSheetDialog bottomSheetDialog;
    public ProgressDialog progressDialog;
    public RecyclerView mappedClassesRecycler;
    public TextView addNewButton, classTeacherHeader, selectTeacherText, viewMappedDataText;
    public static final int DEFAULT_INDEX = 0;
    public MediumData selectedMedium;
    public ClassSectionItem selectedClassSection;
    public TeacherData selectedTeacher;
    /**
     * Indexed directly by the position passed to onPositionClick, so its order has to match the
     * rows shown in teacherDialog.
     */
    public ArrayList<TeacherData> teachers = new ArrayList<>();
    public ArrayList<TeacherData> classSections = new ArrayList<>();
    /**
     * Mapped classes for all teachers together; each teacher pick filters it by tagged teacher id
     * into filteredMappedClasses.
     */
    public ArrayList<MappedClass> allMappedClasses = android.support.v4.media.session.AppHelpers.newArrayList();
    public ArrayList<MappedClass> filteredMappedClasses = new ArrayList<>();
    /**
     * Each medium becomes one spinner entry after the prompt in setupBottomSheet, keeping this
     * list's order.
     */
    public ArrayList<MediumData> mediums = new ArrayList<>();
    public ArrayList<ClassSectionItem> classSectionList = new ArrayList<>();
    public ArrayList<ClassSectionItem> classList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_teacher_mapping);
        // Values read from these preferences are decrypted and stored in GlobalDeclarations
        // statics, where the request below and other screens read them; a missing key yields the
        // given default before decryption.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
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
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        // Integer.parseInt throws NumberFormatException, ending onCreate, when the decrypted text
        // is not a whole number.
        GlobalDeclarations.totalIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "-1")));
        GlobalDeclarations.remainingIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("RemainingIFSCount", "-1")));
        GlobalDeclarations.totalIFSCapturedStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCapturedStatus", ""));
        errorLayout = findViewById(R.id.errorLayout);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        addNewButton = findViewById(R.id.add_new_btn);
        mappedClassesRecycler = findViewById(R.id.mapped_classes_rv);
        teacherSelectLayout = findViewById(R.id.teacher_sel_layout);
        selectTeacherText = findViewById(R.id.selectTeacherTv);
        classTeacherHeader = findViewById(R.id.cls_teacher_rv_header);
        viewMappedDataText = findViewById(R.id.viewMappedDataTv);
        SpannableString content = new SpannableString(getString(R.string.view_mapped_data));
        // The span runs from 0 to the full length, so the whole label is underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        viewMappedDataText.setText(content);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
        // The sheet layout is set once here; setupBottomSheet later finds its spinners and buttons
        // inside this dialog, so it only works after onCreate has run.
        bottomSheetDialog.setContentView(R.layout.bottomsheet_class_teacher_mapping);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setDismissWithAnimation(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Neither back nor an outside touch closes it, so it stays until code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Each listener gets an int code that selects its action; codes 2 to 6 are used here and 0
        // and 1 in setupBottomSheet, so no two views share a code.
        backArrowButton.setOnClickListener(new ClassTeacherClickListener(this, 2));
        homeButton.setOnClickListener(new ClassTeacherClickListener(this, 3));
        teacherSelectLayout.setOnClickListener(new ClassTeacherClickListener(this, 4));
        addNewButton.setOnClickListener(new ClassTeacherClickListener(this, 5));
        viewMappedDataText.setOnClickListener(new ClassTeacherClickListener(this, 6));
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog is shown before the network check, which is why both failure branches below
        // dismiss it themselves.
        progressDialog.show();
        FetchTeachersRequest fetchTeachersRequest = new FetchTeachersRequest();
        fetchTeachersRequest.setUserId(GlobalDeclarations.user_name);
        fetchTeachersRequest.setModule("Fetch Teachers and Mapped Classes");
        fetchTeachersRequest.setVersion(GlobalDeclarations.version);
        fetchTeachersRequest.setSessionId(GlobalDeclarations.sessionId);
        fetchTeachersRequest.setSchoolId(GlobalDeclarations.schoolId);
        // Without a connection no request is sent and the user only sees the message dialog.
        if (Utils.isNetworkConnected(this)) {
            try {
                // The call is asynchronous; ClassTeacherMappingCallback, created with code 2,
                // handles the response, so nothing after this line sees the data.
                ApiClient.getClient().getService().fetchTeachersAndMappedClasses(fetchTeachersRequest)
                        .enqueue(new ClassTeacherMappingCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                // The isFinishing check keeps the dialog from being dismissed while the activity
                // is already closing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onPositionClick(int position) {
        if (teacherDialog.isShowing()) {
            teacherDialog.dismiss();
        }
        if (teachers != null) {
            // The label shows the name followed by the id in parentheses, so a teacher N with id
            // 101 reads "N (101)".
            selectTeacherText.setText(teachers.get(position).getTeacherName() + " (" + teachers.get(position).getTeacherId() + ")");
            selectedTeacher = teachers.get(position);
            // A fresh list on each pick, so classes of the previously picked teacher never carry
            // over.
            filteredMappedClasses = new ArrayList<>();
            if (allMappedClasses != null) {
                for (int i = 0; i < allMappedClasses.size(); i++) {
                    // Ids compare case-insensitively, so a tagged id "t01" matches teacher id
                    // "T01".
                    if (allMappedClasses.get(i).getTaggedTeacherId().equalsIgnoreCase(selectedTeacher.getTeacherId())) {
                        filteredMappedClasses.add(allMappedClasses.get(i));
                    }
                }
            }
            // The add button and header appear as soon as any teacher is chosen, whether or not
            // that teacher has mapped classes.
            addNewButton.setVisibility(View.VISIBLE);
            classTeacherHeader.setVisibility(View.VISIBLE);
            if (filteredMappedClasses.size() > 0) {
                mappedClassesRecycler.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // A new adapter is built for each pick and given this activity as host; the 2 is a
                // mode code passed through to ClassAdapter.
                mappedClassAdapter = new ClassAdapter(filteredMappedClasses, 2);
                mappedClassAdapter.host = ClassTeacherMappingActivity.this;
                android.support.v4.media.session.AppHelpers.setVerticalLayout(mappedClassesRecycler);
                mappedClassesRecycler.setAdapter(mappedClassAdapter);
            } else {
                mappedClassesRecycler.setVisibility(View.GONE);
                mappedClassAdapter = null;
                // A null adapter clears the rows left from the previous teacher.
                mappedClassesRecycler.setAdapter(mappedClassAdapter);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the activity explicitly and replaces both spinner adapters and listeners on every
     * call, so each opening starts from a fresh selection.
     */
    public static void setupBottomSheet(final ClassTeacherMappingActivity classTeacherMappingActivity) {
        Spinner mediumsSpinner = classTeacherMappingActivity.bottomSheetDialog.findViewById(R.id.mediums_spinner);
        Spinner classesSpinner = classTeacherMappingActivity.bottomSheetDialog.findViewById(R.id.classes_spinner);
        ImageView closeBottomSheet = classTeacherMappingActivity.bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);
        Button submitBtn = classTeacherMappingActivity.bottomSheetDialog.findViewById(R.id.submitBtn);
        // Classes start disabled; the medium listener (code 0) is handed classesSpinner, which is
        // the only reference to that spinner it receives.
        classesSpinner.setEnabled(false);
        mediumsSpinner.setOnItemSelectedListener(new ClassTeacherMappingSpinnerListener(classTeacherMappingActivity, classesSpinner, 0));
        classesSpinner.setOnItemSelectedListener(new ClassTeacherMappingSpinnerListener(classTeacherMappingActivity, classesSpinner, 1));
        ArrayList<String> mediumList = new ArrayList<>();
        // Index 0 is a prompt, so spinner position p corresponds to mediums.get(p - 1).
        mediumList.add("Select medium");
        if (classTeacherMappingActivity.mediums != null) {
            for (int i = 0; i < classTeacherMappingActivity.mediums.size(); i++) {
                mediumList.add(classTeacherMappingActivity.mediums.get(i).getMediumName());
            }
        }
        ArrayAdapter mediumSpinnerAdapter = new androidx.appcompat.app.PromptSpinnerAdapter(classTeacherMappingActivity, mediumList);
        mediumSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
        mediumsSpinner.setAdapter(mediumSpinnerAdapter);
        // Preselect the only medium when there is just one
        if (mediumList.size() == 2) {
            // Size 2 means the prompt plus one medium; with no mediums (size 1) or two (size 3)
            // the prompt stays selected.
            mediumsSpinner.setSelection(1);
        }
        closeBottomSheet.setOnClickListener(new ClassTeacherClickListener(classTeacherMappingActivity, 0));
        submitBtn.setOnClickListener(new ClassTeacherClickListener(classTeacherMappingActivity, 1));
        // Shown last, after the adapters and listeners are in place.
        classTeacherMappingActivity.bottomSheetDialog.show();
    }
}
