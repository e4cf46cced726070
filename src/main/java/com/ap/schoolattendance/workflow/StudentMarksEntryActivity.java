/*
 * Runs a step-by-step picker for marks entry: once master data has been requested, the user picks
 * academic year, exam type, medium, class and section in that order, then proceeds. Each pick
 * writes its name and id into static GlobalDeclarations fields and marks that item as the only
 * selected one. It then hides and clears the later steps and builds the next step's list from the
 * full master lists. A step with a single option is pre-selected, and for medium and class the
 * following step is built at once. Adapters call back with a type string that routes the tap to
 * the matching select method.
 */
package com.ap.schoolattendance.workflow;

import app.hubs.OwnerClickListener;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassSectionData;
import com.ap.schoolattendance.beans.ClassesData;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.SectionData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.ItemActionListener;
import app.adapters.ItemTextListener;
import app.adapters.MultiModeAdapter;
import app.adapters.MultiTypeAdapter;
import app.network.ApiClient;

import java.util.ArrayList;
import helpers.ViewInflater;
import android.content.Context;

/**
 * Acts as its own listener: every adapter it builds receives this activity for both item actions
 * and item text events, so all taps come back through the two callbacks below.
 */
public class StudentMarksEntryActivity extends AppCompatActivity implements ItemActionListener, ItemTextListener {

    /**
     * One horizontal list per step of the picker; a step's list is emptied by setting its adapter
     * to null, and its header layout is hidden alongside it.
     */
    public RecyclerView academicYearRecycler, mediumRecycler, examTypeRecycler,
            sectionRecycler, classRecycler;
    /**
     * mediums is the working copy shown on screen; it is rebuilt from allMediums each time an exam
     * type is chosen.
     */
    public ArrayList academicYears, mediums;
    /**
     * mediumId and className hold the current medium and class picks and are used to filter
     * classSectionList; accessType starts from the intent and may be overwritten by the
     * teacher-role dialog.
     */
    public String mediumId, className, accessType = "";
    public ArrayList examTypes, sections;
    public ArrayList uniqueClasses;
    /**
     * Scratch lists rebuilt on every medium or class pick: classesData gets one entry per matching
     * row, so it can repeat class names, and sectionsData gets one entry per matching section.
     */
    public ArrayList classesData, sectionsData;
    /**
     * Full exam type list; examTypes is a fresh copy of it made on each academic year pick, with
     * every selection flag cleared first.
     */
    public ArrayList allExamTypes;
    public ProgressDialog progressDialog;
    public LinearLayout examTypeHeaderLayout, mediumHeaderLayout, classHeaderLayout, sectionHeaderLayout;
    /**
     * classSectionList is flat, one row per medium, class and section combination, and it is the
     * only source for both the class and section steps.
     */
    public ArrayList allMediums, classSectionList;
    public MultiModeAdapter academicYearAdapter, examTypeAdapter, mediumAdapter, sectionAdapter;
    public MultiTypeAdapter classAdapter;
    public Button proceedButton;

    @Override
    public final void onItemText(int position, String type) {
        // Class items report through this text callback rather than onItemAction; any other type
        // string is ignored here.
        if (type.equalsIgnoreCase("Class")) {
            selectClass(position);
        }
    }

    /**
     * Routes a tap by the adapter's type tag, compared case-insensitively: "AcademicYear",
     * "ExamType", "Medium" and "Section"; unknown tags do nothing.
     */
    @Override
    public final void onItemAction(int position, String type, View v) {
        if (type.equalsIgnoreCase("AcademicYear")) {
            selectAcademicYear(position);
        } else if (type.equalsIgnoreCase("ExamType")) {
            String name = ((DataItems) examTypes.get(position)).getItemName();
            String xmlTag = ((DataItems) examTypes.get(position)).getItemId();
            // The chosen exam type is stored globally before the later steps are rebuilt, so any
            // screen reading GlobalDeclarations sees the new pick.
            GlobalDeclarations.examType = ((DataItems) examTypes.get(position)).getItemName();
            GlobalDeclarations.examTypeId = ((DataItems) examTypes.get(position)).getItemId();

            // Choosing an exam type invalidates class, section and proceed, because those depend
            // on the medium, which is picked again below.
            classRecycler.setAdapter(null);
            classHeaderLayout.setVisibility(View.GONE);

            sectionRecycler.setAdapter(null);
            sectionHeaderLayout.setVisibility(View.GONE);

            proceedButton.setVisibility(View.GONE);

            if (!((DataItems) examTypes.get(position)).isSelected()) {
                classRecycler.setAdapter(null);
                classHeaderLayout.setVisibility(View.GONE);

                sectionRecycler.setAdapter(null);
                sectionHeaderLayout.setVisibility(View.GONE);

                proceedButton.setVisibility(View.GONE);

            }

            // Exactly one exam type ends up selected: the tapped position gets true and every
            // other entry gets false.
            for (int i = 0; i < examTypes.size(); i++) {
                ((DataItems) examTypes.get(i)).setSelected(position == i);
            }
            examTypeAdapter.notifyDataSetChanged();

            // Flags on allMediums are reset before copying, because mediums shares the same
            // DataItems objects, and a stale flag from an earlier pass would otherwise show as
            // selected.
            mediums = new ArrayList();
            for (int i = 0; i < allMediums.size(); i++) {
                ((DataItems) allMediums.get(i)).setSelected(false);
            }
            mediums.addAll(allMediums);

            // With a single medium there is nothing to choose, so it is marked selected and
            // selectMedium(0) runs at once, which builds the class step without a tap.
            if (mediums.size() == 1) {

                ((DataItems) mediums.get(0)).setSelected(true);

                mediumHeaderLayout.setVisibility(View.VISIBLE);
                mediumRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
                mediumAdapter = new MultiModeAdapter(mediums, null, "Medium", StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
                mediumRecycler.setAdapter(mediumAdapter);
                selectMedium(0);


            } else {
                mediumHeaderLayout.setVisibility(View.VISIBLE);
                mediumRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
                mediumAdapter = new MultiModeAdapter(mediums, null, "Medium", StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
                mediumRecycler.setAdapter(mediumAdapter);
            }

        } else if (type.equalsIgnoreCase("Medium")) {
            selectMedium(position);
        } else if (type.equalsIgnoreCase("Section")) {
            String name = ((SectionData) sections.get(position)).getSectionName();
            String xmlTag = ((SectionData) sections.get(position)).getSectionId();
            // Section taps store the id and name globally; the proceed button's check later reads
            // GlobalDeclarations.sectionId.
            GlobalDeclarations.sectionId = ((SectionData) sections.get(position)).getSectionId();
            GlobalDeclarations.sectionName = ((SectionData) sections.get(position)).getSectionName();

            // Picking a section is the last step, so it is the only tap path that shows the
            // proceed button.
            proceedButton.setVisibility(View.VISIBLE);

            // Only the tapped section stays selected; the list is not rebuilt, so the class and
            // medium picks are left as they are.
            for (int i = 0; i < sections.size(); i++) {
                ((SectionData) sections.get(i)).setSelected(position == i);
            }
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_marks_entry);

        // The dialog cannot be dismissed by the user, so it must be closed by code on every
        // outcome of the request.
        progressDialog = new ProgressDialog(StudentMarksEntryActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        academicYearRecycler = findViewById(R.id.academicYearRv);
        mediumRecycler = findViewById(R.id.mediumRv);
        examTypeRecycler = findViewById(R.id.examTypeRv);
        sectionRecycler = findViewById(R.id.sectionRv);
        RecyclerView subjectRecycler = findViewById(R.id.subjectRv);
        classRecycler = findViewById(R.id.classRv);
        TextView examTypeTv = findViewById(R.id.examTypeTv);
        TextView classTv = findViewById(R.id.classTv);
        TextView sectionTv = findViewById(R.id.sectionTv);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        proceedButton = findViewById(R.id.proceed_btn_SM);

        examTypeHeaderLayout = findViewById(R.id.examTypeHeaderLL);
        mediumHeaderLayout = findViewById(R.id.mediumHeaderLL);
        classHeaderLayout = findViewById(R.id.classHeaderLL);
        sectionHeaderLayout = findViewById(R.id.sectionHeaderLL);

        // accessType may be null if the intent carries no "AccessType" extra; it is only a
        // starting value until the role dialog sets "C" or "S".
        accessType = getIntent().getStringExtra("AccessType");
        GlobalDeclarations.accessType = accessType;

        academicYears = new ArrayList<>();
        uniqueClasses = new ArrayList();
        examTypes = new ArrayList<>();
        sections = new ArrayList<>();
        mediums = new ArrayList<>();
        allExamTypes = new ArrayList<>();
        sectionsData = new ArrayList();
        classesData = new ArrayList();

        allMediums = new ArrayList<>();
        classSectionList = new ArrayList<>();

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE); // 0 - for private mode
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        // Each stored value is saved encrypted and decrypted into the static GlobalDeclarations
        // fields; a missing key decrypts whatever default is given.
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
        // Integer.parseInt throws NumberFormatException if the decrypted text is not a whole
        // number, and this would end onCreate.
        GlobalDeclarations.totalIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "-1")));
        GlobalDeclarations.remainingIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("RemainingIFSCount", "-1")));
        GlobalDeclarations.totalIFSCapturedStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCapturedStatus", ""));

        // A null isPrivateSchool, or the value "Y", skips the dialog and loads data straight away
        // with the intent's access type; any other value asks the teacher to pick a role first.
        if (GlobalDeclarations.isPrivateSchool != null && !GlobalDeclarations.isPrivateSchool.equalsIgnoreCase("Y")) {
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.class_subject_teacher_module_alert_layout, viewGroup, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            // A transparent window background lets the inflated layout draw its own shape instead
            // of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(false);
            alertDialog.show();

            RelativeLayout classKit = dialogView.findViewById(R.id.class_teacher_ll);
            TextView moduleTextTV1 = dialogView.findViewById(R.id.moduleTextTv1);
            TextView moduleTextTV2 = dialogView.findViewById(R.id.moduleTextTv2);
            RelativeLayout lessonPlan = dialogView.findViewById(R.id.subject_teacher_ll);
            ImageView close = dialogView.findViewById(R.id.close_btn);

            moduleTextTV1.setText("Access as Class Teacher");
            moduleTextTV2.setText("Access as Subject Teacher");

            classKit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "C" is class teacher and "S" is subject teacher, matching the dialog's two
                    // labels; the value is set before loading so the request carries it.
                    accessType = "C";
                    alertDialog.dismiss();
                    loadMarksEntryMasterData();
                }
            });
            lessonPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accessType = "S";
                    alertDialog.dismiss();
                    loadMarksEntryMasterData();
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the dialog and loads nothing, so the lists stay empty
                    // until the screen is opened again.
                    alertDialog.dismiss();
                }
            });

        } else {
            loadMarksEntryMasterData();
        }
        // Checks run in order: class, then section. The first missing value shows a toast and stops
        // there (subjects are chosen per student on the marks screen).
        proceedButton.setOnClickListener(v -> {
            // className is set only by selectClass, so a null or empty value means no class has
            // been picked yet.
            if (className == null || className.isEmpty()) {
                Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
            } else if (GlobalDeclarations.sectionId == null || GlobalDeclarations.sectionId.trim().isEmpty()) {
                Toast.makeText(this, "Please select section", Toast.LENGTH_SHORT).show();
            } else {
                // The students of the chosen class and section are listed next, for marks entry
                // (the descriptive subject marks screen of another build is not in this app: src/pending
                // StudentMarksEntryActivity.2.java).
                new OwnerClickListener(this, 17).onClick(v);
            }
        });
    }

    /**
     * Builds a request that identifies the user, session, school and app version, then sends it
     * asynchronously; the step lists are not filled here but by the callback object passed to
     * enqueue.
     */
    public final void loadMarksEntryMasterData() {
        progressDialog.setMessage("Please wait...");
        // The request is created together with the progress dialog, and the failure paths below
        // dismiss that same dialog.
        CommonRequest mCommonRequest = ViewInflater.createRequest(progressDialog);
        mCommonRequest.setUserId(GlobalDeclarations.user_name);
        mCommonRequest.setModule("Get marks entry master data");
        mCommonRequest.setVersion(GlobalDeclarations.version);
        mCommonRequest.setSessionId(GlobalDeclarations.sessionId);
        mCommonRequest.setSchoolId(GlobalDeclarations.schoolId);
        // Private schools always request class teacher access
        mCommonRequest.setAccessType(GlobalDeclarations.isPrivateSchool != null && GlobalDeclarations.isPrivateSchool.equalsIgnoreCase("Y") ? "C" : accessType);

        // The network check runs first; with no connection, no request is built into a call and
        // the user sees a retry message instead.
        if (Utils.isNetworkConnected(StudentMarksEntryActivity.this)) {
            try {
                // enqueue returns at once, so this method finishes before any response arrives; a
                // response comes through the callback, not through the catch below.
                ApiClient.getInstance().getApiService().fetchStudentMarksMasterData(mCommonRequest)
                        .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 5));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissal is guarded so the dialog is only touched while it is showing and the
                // activity is not finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                String error = getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentMarksEntryActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            String error = getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentMarksEntryActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * Records the medium, rebuilds the class step from classSectionList for that medium, and
     * always clears the section step and hides proceed, since sections depend on the class.
     */
    public final void selectMedium(int position) {

        String name = ((DataItems) mediums.get(position)).getItemName();

        // mediumId must be set here before any class pick, because selectClass filters sections
        // with it; the class list only exists after this method runs.
        mediumId = ((DataItems) mediums.get(position)).getItemId();
        GlobalDeclarations.mediumName = ((DataItems) mediums.get(position)).getItemName();
        GlobalDeclarations.mediumId = ((DataItems) mediums.get(position)).getItemId();

        sectionRecycler.setAdapter(null);
        sectionHeaderLayout.setVisibility(View.GONE);

        proceedButton.setVisibility(View.GONE);

        // Tapping a medium that is not yet selected also clears the class step; it is rebuilt a
        // few lines below either way.
        if (!((DataItems) mediums.get(position)).isSelected()) {
            classRecycler.setAdapter(null);
            classHeaderLayout.setVisibility(View.GONE);

            sectionRecycler.setAdapter(null);
            sectionHeaderLayout.setVisibility(View.GONE);

            proceedButton.setVisibility(View.GONE);
        }

        for (int i = 0; i < mediums.size(); i++) {
            ((DataItems) mediums.get(i)).setSelected(position == i);
        }
        mediumAdapter.notifyDataSetChanged();

        // Collects class names from every row whose medium id matches, ignoring case. Because rows
        // are per section, names repeat: rows (M1,"6",A), (M1,"6",B), (M1,"7",A) give
        // ["6","6","7"].
        classesData.clear();
        for (int i = 0; i < classSectionList.size(); i++) {
            if (mediumId.equalsIgnoreCase(((ClassSectionData) classSectionList.get(i)).getMediumId())) {
                ClassesData classesData1 = new ClassesData();
                classesData1.setClassName(((ClassSectionData) classSectionList.get(i)).getClassName());
                classesData.add(classesData1);
            }
        }

        for (int i = 0; i < classesData.size(); i++) {
            ((ClassesData) classesData.get(i)).setSelected(false);
        }

        // Removes duplicates by exact, case-sensitive name while keeping first-seen order, so
        // ["6","6","7"] becomes uniqueClasses ["6","7"].
        ArrayList<String> uniqueClassNames = new ArrayList<>();
        uniqueClasses.clear();
        for (int i = 0; i < classesData.size(); i++) {
            if (!uniqueClassNames.contains(((ClassesData) classesData.get(i)).getClassName())) {
                uniqueClassNames.add(((ClassesData) classesData.get(i)).getClassName());
                uniqueClasses.add((ClassesData) classesData.get(i));
            }

        }

        // A single class is pre-selected and selectClass(0) runs at once, so the section step
        // appears without a tap; an empty list still shows the header with no items.
        if (uniqueClasses.size() == 1) {
            ((ClassesData) uniqueClasses.get(0)).setSelected(true);
            classHeaderLayout.setVisibility(View.VISIBLE);
            classRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            classAdapter = new MultiTypeAdapter(uniqueClasses, StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
            classRecycler.setAdapter(classAdapter);
            selectClass(0);
        } else {
            classHeaderLayout.setVisibility(View.VISIBLE);
            classRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            classAdapter = new MultiTypeAdapter(uniqueClasses, StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
            classRecycler.setAdapter(classAdapter);
        }


    }

    /**
     * Top of the cascade: it stores the year, hides every later step and rebuilds the exam type
     * list, which is the same full list whichever year is chosen.
     */
    public final void selectAcademicYear(int position) {
        String name = ((DataItems) academicYears.get(position)).getItemName();
        GlobalDeclarations.academicYear = ((DataItems) academicYears.get(position)).getItemName();
        GlobalDeclarations.academicYearId = ((DataItems) academicYears.get(position)).getItemId();

        // Medium, class, section and proceed are all cleared, since each depends on choices made
        // after the year.
        mediumRecycler.setAdapter(null);
        mediumHeaderLayout.setVisibility(View.GONE);

        classRecycler.setAdapter(null);
        classHeaderLayout.setVisibility(View.GONE);

        sectionRecycler.setAdapter(null);
        sectionHeaderLayout.setVisibility(View.GONE);

        proceedButton.setVisibility(View.GONE);

        if (!((DataItems) academicYears.get(position)).isSelected()) {
            mediumRecycler.setAdapter(null);
            examTypeRecycler.setAdapter(null);

            classRecycler.setAdapter(null);
            classHeaderLayout.setVisibility(View.GONE);

            sectionRecycler.setAdapter(null);

            proceedButton.setVisibility(View.GONE);

            sectionHeaderLayout.setVisibility(View.GONE);
        }

        String xmlTag = ((DataItems) academicYears.get(position)).getItemId();

        for (int i = 0; i < academicYears.size(); i++) {
            ((DataItems) academicYears.get(i)).setSelected(position == i);
        }
        academicYearAdapter.notifyDataSetChanged();

        // A new list object is made, and the new adapter below receives it.
        examTypes = new ArrayList();
        for (int i = 0; i < allExamTypes.size(); i++) {
            ((DataItems) allExamTypes.get(i)).setSelected(false);
        }
        examTypes.addAll(allExamTypes);

        // A single exam type is marked selected, but unlike medium and class nothing further is
        // called, so the medium step still waits for a tap on the exam type.
        if (examTypes.size() == 1) {

            ((DataItems) examTypes.get(0)).setSelected(true);

            examTypeHeaderLayout.setVisibility(View.VISIBLE);
            examTypeRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            examTypeAdapter = new MultiModeAdapter(examTypes, null, "ExamType", StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
            examTypeRecycler.setAdapter(examTypeAdapter);

        } else {
            examTypeHeaderLayout.setVisibility(View.VISIBLE);
            examTypeRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            examTypeAdapter = new MultiModeAdapter(examTypes, null, "ExamType", StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
            examTypeRecycler.setAdapter(examTypeAdapter);
        }


    }

    /**
     * Records the class, then builds the section step from rows that match both the current
     * mediumId and this class name, ignoring case.
     */
    public final void selectClass(int position) {
        className = ((ClassesData) uniqueClasses.get(position)).getClassName();
        GlobalDeclarations.className = ((ClassesData) uniqueClasses.get(position)).getClassName();
        proceedButton.setVisibility(View.GONE);

        // If the tapped class was not already selected, the old section list is cleared before the
        // new one is built.
        if (!((ClassesData) uniqueClasses.get(position)).isSelected()) {
            sectionRecycler.setAdapter(null);
            sectionHeaderLayout.setVisibility(View.GONE);
            proceedButton.setVisibility(View.GONE);
        }

        for (int i = 0; i < uniqueClasses.size(); i++) {
            ((ClassesData) uniqueClasses.get(i)).setSelected(position == i);
        }
        classAdapter.notifyDataSetChanged();

        // A new list object is created, so the sectionAdapter made below holds this list rather
        // than the earlier one.
        sections = new ArrayList();
        sectionsData.clear();

        // Rows (M1,"6",A), (M1,"6",B), (M2,"6",C) with medium M1 and class "6" give sections A and
        // B; the M2 row is left out.
        for (int i = 0; i < classSectionList.size(); i++) {

            if (mediumId.equalsIgnoreCase(((ClassSectionData) classSectionList.get(i)).getMediumId()) &&
                    className.equalsIgnoreCase(((ClassSectionData) classSectionList.get(i)).getClassName())) {
                SectionData sectionsData1 = new SectionData();
                sectionsData1.setSectionId(((ClassSectionData) classSectionList.get(i)).getSectionId());
                sectionsData1.setSectionName(((ClassSectionData) classSectionList.get(i)).getSectionName());
                sectionsData.add(sectionsData1);
            }
        }

        for (int i = 0; i < sectionsData.size(); i++) {
            ((SectionData) sectionsData.get(i)).setSelected(false);
        }

        sections.addAll(sectionsData);

        // A single section is stored globally and marked selected right away, so proceed becomes
        // visible with no further tap.
        if (sections.size() == 1) {
            String name = ((SectionData) sections.get(0)).getSectionName();
            String xmlTag = ((SectionData) sections.get(0)).getSectionId();
            GlobalDeclarations.sectionId = ((SectionData) sections.get(0)).getSectionId();
            GlobalDeclarations.sectionName = ((SectionData) sections.get(0)).getSectionName();

            ((SectionData) sections.get(0)).setSelected(true);

            sectionHeaderLayout.setVisibility(View.VISIBLE);

            proceedButton.setVisibility(View.VISIBLE);

            sectionRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            sectionAdapter = new MultiModeAdapter(null, sections, "Section", StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
            sectionRecycler.setAdapter(sectionAdapter);

        } else {
            // With zero or several sections, nothing is stored and proceed stays hidden until a
            // section is tapped.
            sectionHeaderLayout.setVisibility(View.VISIBLE);
            sectionRecycler.setLayoutManager(new LinearLayoutManager(StudentMarksEntryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            sectionAdapter = new MultiModeAdapter(null, sections, "Section", StudentMarksEntryActivity.this, StudentMarksEntryActivity.this);
            sectionRecycler.setAdapter(sectionAdapter);
        }

    }
}
