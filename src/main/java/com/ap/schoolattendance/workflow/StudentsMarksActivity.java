/*
 * Shows one student's marks for an exam, subject by subject, and lets the user pick a written
 * language for subjects that allow it. onCreate fills the header from GlobalDeclarations, sends a
 * StudentSubjectRequest, and hands the reply to MarksSubmitCallback. setupSubjectMarks copies the
 * chosen subject's written languages and tools into the shared writtenLanguages and tools lists,
 * preselects a language, and builds the adapters. showMarksForItem and onItemAction redraw the
 * marks grid from those lists. Both use views that onCreate does not assign (marksCard, marksRv,
 * totalMarksTv, saveHintTv and the layouts), so those must be set before either method runs.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemActionListener;
import app.adapters.ListMarker;
import app.adapters.MarkerInterface;
import app.adapters.MultiModeAdapter;
import app.adapters.DeviceLeaveMarksAdapter;
import app.adapters.MultiViewTypeAdapter;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.StudentSubjectRequest;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.beans.Tools;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * The activity passes itself as the listener to MultiModeAdapter and to the marks adapter, so taps
 * on a language chip come back through onItemAction.
 */
public class StudentsMarksActivity extends AppCompatActivity implements MarkerInterface, ItemActionListener, ListMarker {
    public static final int DEFAULT_POSITION = 0;
    public ImageView backArrowButton, homeButton, arrowIcon, noteIcon;
    public LinearLayout remainingDataLayout, writtenLanguageLayout, toolsLayout, noteBar;
    public RecyclerView subjectRv, examSectionRv, marksRv;
    /**
     * These are raw lists, cast where read: subjects holds SubjectTools, writtenLanguages holds
     * DataItems and tools holds Tools.
     */
    public ArrayList subjects, writtenLanguages, tools;
    public SubjectTools selectedSubject;
    public TextView studentIdTv, studentNameTv, examTypeTv, totalMarksTv, totalMarksSecuredTv, secondNoteTv, saveHintTv;
    public Switch editableSwitch;
    /**
     * Compared case-insensitively with each subject's id in setupSubjectMarks; while it is still
     * "" only a subject whose id is also "" would match.
     */
    public String subjectId="";
    public ProgressDialog progressDialog;
    public CardView marksCard;
    public Button submitButton;
    public DeviceLeaveMarksAdapter marksAdapter;
    public MultiViewTypeAdapter itemListener;
    public CardView detailsHeaderCard;

    public MultiModeAdapter examSectionAdapter;
    public BottomSheetDialog bottomSheetDialog;
    public String selectedItemId;
    /**
     * Reset to 0.0 on every call to showMarksForItem.
     */
    public double totalScore = 0.0;
    public int selectedPosition;

    /**
     * Handles a tap on the written-language chip at position. If selectedSubject marks its
     * language as not editable ("N"), the tapped view is disabled and the selection flags are left
     * alone. Otherwise, including when selectedSubject is null, exactly one item is flagged; for
     * example, tapping position 1 of three items gives false, true, false. In both cases the marks
     * are then shown for the item at position.
     */
    @Override
    public final void onItemAction(int position, String value, View view) {
        if (selectedSubject != null && selectedSubject.getIsWrittenLanguageEditable().equalsIgnoreCase("N")) {
            view.setEnabled(false);
        }else {
            for (int i = 0; i < writtenLanguages.size(); i++) {
                ((DataItems)writtenLanguages.get(i)).setSelected(position == i);
            }
            examSectionAdapter.notifyDataSetChanged();
        }
        // This runs in both branches, so a tap on a locked subject still refreshes the marks for
        // the tapped item.
        showMarksForItem(selectedSubject, (DataItems)writtenLanguages.get(position));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_marks);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        subjectRv = findViewById(R.id.subjectRv);
        studentIdTv = findViewById(R.id.studentIdTv);
        studentNameTv = findViewById(R.id.studentNameTv);
        examTypeTv = findViewById(R.id.examTypeTv);
        arrowIcon = findViewById(R.id.ivArrow);
        remainingDataLayout = findViewById(R.id.llRemainingData);
        noteBar = findViewById(R.id.note_bar);
        detailsHeaderCard = findViewById(R.id.details_header_layout);
        submitButton = findViewById(R.id.submitBtn);
        // The header values come from GlobalDeclarations, so they must be set before this screen
        // opens.
        studentIdTv.setText(GlobalDeclarations.studentId);
        studentNameTv.setText(GlobalDeclarations.studentName);
        examTypeTv.setText(GlobalDeclarations.examType);
        noteIcon = findViewById(R.id.note_icon);
        TextView firstNoteTv = findViewById(R.id.first_note);
        secondNoteTv = findViewById(R.id.second_note);
        secondNoteTv.setText("Please enter the marks for all subjects to submit the data.");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The private-school flag is decrypted from preferences, with an empty default, and is
        // read when the access type is chosen below.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.isPrivateSchool = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsPrivateFlag", ""));

        ((AnimationDrawable) noteIcon.getBackground()).start();

        // The dialog stays up while the request is in flight; the error branches below dismiss it.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        StudentSubjectRequest request = new StudentSubjectRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Subjects for marks entry");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setMediumId(GlobalDeclarations.mediumId);
        request.setAcademicYearId(GlobalDeclarations.academicYearId);
        request.setSectionId(GlobalDeclarations.sectionId);
        request.setStudentId(GlobalDeclarations.studentId);
        request.setClassId(GlobalDeclarations.className);
        request.setExamType(GlobalDeclarations.examTypeId);
        // private schools always use access type "C"
        request.setAccessType((GlobalDeclarations.isPrivateSchool != null &&
                GlobalDeclarations.isPrivateSchool.equalsIgnoreCase("Y")) ?
                "C" : GlobalDeclarations.accessType);
        // When there is no connection the request is never sent; the dialog is closed and a
        // message is shown instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                // The call is asynchronous, so onCreate goes on to wire the buttons before the
                // subjects arrive; MarksSubmitCallback with code 1 receives the reply.
                ApiClient.getInstance().getApiService().getStudentSubjects(request).enqueue(new MarksSubmitCallback(this, 1));
            } catch (Exception ex) {
                ex.printStackTrace();
                // The checks keep dismiss from running on a dialog that is not showing or on an
                // activity that is finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentsMarksActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentsMarksActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }

        // One listener class serves all four buttons; the integer tells StudentMarksClickListener
        // which button it is handling.
        backArrowButton.setOnClickListener(new StudentMarksClickListener(this, 1));
        homeButton.setOnClickListener(new StudentMarksClickListener(this, 2));
        arrowIcon.setOnClickListener(new StudentMarksClickListener(this, 3));
        submitButton.setOnClickListener(new StudentMarksClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // reads the application instance; the value is not used
        BaseApp app = BaseApp.instance;
    }

    /**
     * Rebuilds the lists for one subject. The lists come from the subject whose id equals
     * subjectId, while the selection and the editability flags come from subjects.get(position),
     * so subjectId and position must name the same subject. For example, with subjectId "S2" at
     * index 1, position must also be 1.
     */
    public final void setupSubjectMarks(int position) {
        for (int i = 0; i < subjects.size(); i++) {
            if (subjectId.equalsIgnoreCase(((SubjectTools)subjects.get(i)).getSubjectId())) {
                // If the subject has no written-language list, writtenLanguages keeps whatever it
                // held before.
                if (((SubjectTools)subjects.get(i)).getWrittenLanguagesList() != null) {
                    writtenLanguages = new ArrayList<>();
                    for (int j = 0; j < ((SubjectTools)subjects.get(i)).getWrittenLanguagesList().size(); j++) {
                        DataItems item = new DataItems();
                        item.setItemId(((SubjectTools)subjects.get(i)).getWrittenLanguagesList().get(j).getItemId());
                        item.setItemName(((SubjectTools)subjects.get(i)).getWrittenLanguagesList().get(j).getItemName());
                        writtenLanguages.add(item);
                    }
                }
                // Each tool is copied into a new Tools object. The secured marks are kept only
                // when the subject-level attended flag is "Y"; otherwise they are blanked, so an
                // unattended subject shows empty inputs.
                tools = new ArrayList<>();
                for (int j = 0; j < ((SubjectTools)subjects.get(i)).getToolsList().size(); j++) {
                    Tools tool = new Tools();
                    tool.setToolId(((SubjectTools)subjects.get(i)).getToolsList().get(j).getToolId());
                    tool.setToolName(((SubjectTools)subjects.get(i)).getToolsList().get(j).getToolName());
                    if (((SubjectTools)subjects.get(i)).getIsAttended().equalsIgnoreCase("Y"))
                        tool.setMarksSecured(((SubjectTools)subjects.get(i)).getToolsList().get(j).getMarksSecured());
                    else
                        tool.setMarksSecured("");
                    tool.setMaxMarks(((SubjectTools)subjects.get(i)).getToolsList().get(j).getMaxMarks());
                    tool.setAddToTotal(((SubjectTools)subjects.get(i)).getToolsList().get(j).getAddToTotal());
                    // This is the tool's own attended flag, copied as it is, unlike the
                    // subject-level flag used above.
                    tool.setIsAttended(((SubjectTools)subjects.get(i)).getToolsList().get(j).getIsAttended());
                    tool.setIsEditable(((SubjectTools)subjects.get(i)).getToolsList().get(j).getIsEditable());
                    tools.add(tool);
                }
                // Only the first subject with a matching id is used.
                break;
            }
        }
        // Preselects the language whose id equals the subject's stored writtenLanguageId. A null
        // or empty id selects nothing here.
        for (int i = 0; i < writtenLanguages.size(); i++) {
            if (((SubjectTools)subjects.get(position)).getWrittenLanguageId() != null && !((SubjectTools)subjects.get(position)).getWrittenLanguageId().equalsIgnoreCase("") &&
                    ((SubjectTools)subjects.get(position)).getWrittenLanguageId().equalsIgnoreCase(((DataItems)writtenLanguages.get(i)).getItemId())) {
                ((DataItems)writtenLanguages.get(i)).setSelected(true);
                break;
            }
        }
        // When examSectionRv is null, no language adapter is built and the picker layout is not
        // made visible.
        if (examSectionRv != null) {
            writtenLanguageLayout.setVisibility(View.VISIBLE);
            examSectionRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            examSectionAdapter = new MultiModeAdapter(writtenLanguages, null, "ExamSection", this, this);
            examSectionRv.setAdapter(examSectionAdapter);
        }
        // Only the first selected item is shown; if none is selected, this loop does not draw the
        // marks.
        for (DataItems item : (ArrayList<DataItems>)writtenLanguages) {
            if (item.isSelected()) {
                showMarksForItem((SubjectTools)subjects.get(position), item);
                break;
            }
        }
        // When the language is locked, the language picker and the tools layout are hidden and the
        // grid is built directly. selectedItemId is cleared because no language is chosen. The
        // totals here come from selectedSubject, not from subjects.get(position).
        if (((SubjectTools)subjects.get(position)).getIsWrittenLanguageEditable().equalsIgnoreCase("N")) {
            selectedItemId = "";
            writtenLanguageLayout.setVisibility(View.GONE);
            if (((SubjectTools)subjects.get(position)).getIsEditable().equalsIgnoreCase("Y"))
                saveHintTv.setVisibility(View.VISIBLE);
            toolsLayout.setVisibility(View.GONE);
            marksCard.setVisibility(View.VISIBLE);
            if (selectedSubject != null) {
                if (selectedSubject.getTotalMarks() != null && !selectedSubject.getTotalMarks().equalsIgnoreCase("")) {
                    totalMarksTv.setText(selectedSubject.getTotalMarks());
                }
                if (selectedSubject.getTotalMarksSecured() != null && !selectedSubject.getTotalMarksSecured().equalsIgnoreCase("")) {
                    totalMarksSecuredTv.setText(selectedSubject.getTotalMarksSecured());
                }
            }
            // Two columns; removing the item animator turns off the change animations on each
            // rebind.
            marksRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            marksAdapter = new DeviceLeaveMarksAdapter(tools, this, GlobalDeclarations.studentsData);
            marksAdapter.userId = this;
            marksRv.setItemAnimator(null);
            marksRv.setAdapter(marksAdapter);
        }
    }

    /**
     * Records the chosen item's id and shows the marks card. When data is given, it shows the save
     * hint only if at least one tool is editable and the language is editable; it never hides the
     * hint. It then fills in the totals. Whether or not data is given, the grid is rebuilt from
     * the tools field, so it shows the tools last built by setupSubjectMarks, not anything read
     * from data.
     */
    public final void showMarksForItem(SubjectTools data, DataItems item) {
        boolean isEditable = false;
        totalScore = 0.0;
        selectedItemId = item.getItemId();
        marksCard.setVisibility(View.VISIBLE);
        if (data != null) {
            // The scan stops at the first tool whose editable flag is "Y".
            for (int i = 0; i < data.getToolsList().size(); i++) {
                if (data.getToolsList().get(i).getIsEditable().equalsIgnoreCase("Y")) {
                    isEditable = true;
                    break;
                }
            }
            // the save hint needs an editable tool and an editable written language
            boolean isWrittenLanguageEditable = data.getIsWrittenLanguageEditable().equalsIgnoreCase("Y");
            if (isEditable
                && isWrittenLanguageEditable) {
                saveHintTv.setVisibility(View.VISIBLE);
            }
            // An empty or null total leaves the previous text in place rather than clearing it.
            if (data.getTotalMarks() != null && !data.getTotalMarks().equalsIgnoreCase("")) {
                totalMarksTv.setText(data.getTotalMarks());
            }
            if (data.getTotalMarksSecured() != null && !data.getTotalMarksSecured().equalsIgnoreCase("")) {
                totalMarksSecuredTv.setText(data.getTotalMarksSecured());
            }
        }
        marksRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        marksAdapter = new DeviceLeaveMarksAdapter(tools, this, GlobalDeclarations.studentsData);
        marksAdapter.userId = this;
        marksRv.setItemAnimator(null);
        marksRv.setAdapter(marksAdapter);
    }
}
