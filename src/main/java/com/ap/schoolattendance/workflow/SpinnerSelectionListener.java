/*
 * Routes item-selection events from many different spinners through one listener class. The
 * constructor stores a target object and an integer type. Each callback switches on that type,
 * casts the target to the matching screen, fragment or callback class, and writes the chosen value
 * into that object's fields or into static GlobalDeclarations values. Most branches treat position
 * 0 as a prompt row: they reset the dependent views and values for it, and they read option lists
 * at index i-1 when those lists have no prompt entry. Some branches go further: they query the
 * encrypted MasterDB, rebuild RecyclerView adapters, save an exam answer, or enqueue a request
 * through ApiClient. onNothingSelected repeats the reset paths for the same type numbers, so the
 * type passed in and the runtime class of the target must always agree or the cast throws
 * ClassCastException.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AllSchoolList;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ClassesDatumSpinner;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.IFSFormData;
import com.ap.schoolattendance.beans.IFSSavedResponse;
import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.academicmonitoring.AgeCat;
import com.ap.schoolattendance.beans.academicmonitoring.EventItems;
import com.ap.schoolattendance.beans.academicmonitoring.TFStudentsListRequest;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.beans.studentmarksandattendance.AttendanceData;
import com.ap.schoolattendance.beans.studentmarksandattendance.MonthsData;
import com.ap.schoolattendance.beans.yoga.ClassSection;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureDailyPracticeActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;
import com.ap.schoolattendance.workflow.yoga.StudentEnrollmentActivity;
import com.google.gson.Gson;

import app.adapters.ClassAdapter;
import app.adapters.MultiModeAdapter;
import app.adapters.MultiViewTypeAdapter;
import app.attendance.ui4.AttendanceAdapter;
import app.audit.SocialAuditQuestionFragment;
import app.callbacks.SchoolGamesCallback;
import app.callbacks.TFRegistrationCallback;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.exams.ui.ExamQuestionFragment;
import app.attendance.handlers.StudentAttendanceCallback;
import kotlin.NotImplementedError;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps no state of its own between events. Every effect lands on the target object or on
 * GlobalDeclarations statics, so one instance can handle any number of selections on the same
 * spinner, and two instances with the same type act on the same global fields.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    // Selects which screen's spinner this listener serves.
    public final int type;
    /**
     * Cast anew on every event to the class its type number expects. For example, type 18 expects
     * a SchoolGamesCallback and edits the activity reached through that callback's activity field,
     * while the default branch expects a StudentEnrollmentActivity.
     */
    public final Object target;

    /**
     * Takes the target first and the type number second. Both fields are final, so pointing a
     * spinner at a different screen or behaviour means building a new listener rather than
     * changing this one.
     */
    public SpinnerSelectionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Android passes the spinner, the selected row view, the position i and the row id j. j is
     * never read. Branches take the position either from i or from the spinner's
     * getSelectedItemPosition, which agree during this callback. Nothing is returned; each branch
     * ends after changing its target, and a Spinner also reports its first selection when its
     * adapter is first laid out, so this can run before the user touches anything.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Object obj = this.target;
        switch (this.type) {
            // Copies the selected label's toString into the shared clas_val global and does
            // nothing else. The prompt row at position 0 is copied like any other label, so
            // clas_val may hold the prompt text afterwards.
            case 0: {
                AttendanceActivity attendanceActivity = (AttendanceActivity) obj;
                GlobalDeclarations.clas_val = attendanceActivity.classSpinner.getSelectedItem().toString();
                return;
            }
            case 1: {
                AttendanceReportActivity attendanceReportActivity = (AttendanceReportActivity) obj;
                // Items in this spinner are ClassesDatumSpinner beans, not plain strings, so the
                // class id, section id and section name come from the bean rather than from
                // parsing a label.
                ClassesDatumSpinner classesDatumSpinner = (ClassesDatumSpinner) attendanceReportActivity.classSpinner.getSelectedItem();
                // A class id of "-1", compared without regard to case, marks the placeholder row.
                // Choosing it returns without touching clas_val, strClassId or strSectionId, so
                // the previous real choice stays in effect.
                if (!classesDatumSpinner.getClassId().equalsIgnoreCase("-1")) {
                    // clas_val becomes the class id followed directly by the section name. For
                    // example, class id "7" with section "B" gives "7B", while the activity keeps
                    // the class id and section id in separate fields.
                    GlobalDeclarations.clas_val = classesDatumSpinner.getClassId() + classesDatumSpinner.getSectionName();
                    attendanceReportActivity.strClassId = classesDatumSpinner.getClassId();
                    attendanceReportActivity.strSectionId = classesDatumSpinner.getSectionId();
                    classesDatumSpinner.getSectionName();
                    return;
                }
                return;
            }
            case 2: {
                // Handles the class spinner of the attendance-with-meal screen. It writes clas_val
                // for every position, including the prompt, before deciding anything else.
                AttendanceWithMealActivity attendanceWithMealActivity = (AttendanceWithMealActivity) obj;
                GlobalDeclarations.clas_val = attendanceWithMealActivity.classSpinner.getSelectedItem().toString();
                // listLoaded is set to "N" on every selection, prompt included. Nothing in this
                // branch sets it back, so any later "loaded" value has to come from the load that
                // follows.
                attendanceWithMealActivity.listLoaded = "N";
                // Every reselection first hides submit and re-enables the count fields, so a
                // previously saved class does not leave them locked.
                attendanceWithMealActivity.submitButton.setVisibility(View.GONE);
                attendanceWithMealActivity.eggsRequiredInput.setEnabled(true);
                attendanceWithMealActivity.chikkiRequiredInput.setEnabled(true);
                attendanceWithMealActivity.ragiRequiredInput.setEnabled(true);
                // Position 0 is the "Select class" prompt. The selected view shows an error mark
                // and red text, and the student list is replaced by an empty adapter.
                if (attendanceWithMealActivity.classSpinner.getSelectedItemPosition() == 0) {
                    // The selected view is cast straight to TextView, so the spinner's item layout
                    // must be a plain TextView or this cast throws.
                    TextView textView = (TextView) attendanceWithMealActivity.classSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    // A new empty list and a new adapter replace the old ones instead of clearing
                    // them in place, and selectedPosition goes back to 0. No row from the earlier
                    // class stays bound to the list view.
                    attendanceWithMealActivity.students = new ArrayList<>();
                    attendanceWithMealActivity.selectedPosition = 0;
                    AttendanceWithMealAdapter attendanceWithMealAdapter = new AttendanceWithMealAdapter(attendanceWithMealActivity, attendanceWithMealActivity, attendanceWithMealActivity.students);
                    attendanceWithMealActivity.studentAdapter = attendanceWithMealAdapter;
                    attendanceWithMealActivity.studentListView.setAdapter(attendanceWithMealAdapter);
                    attendanceWithMealActivity.eggContainer.setVisibility(View.GONE);
                    attendanceWithMealActivity.studentListView.setVisibility(View.GONE);
                    return;
                }
                // From here on a real class is chosen. The list is made visible again because the
                // prompt path hides it.
                attendanceWithMealActivity.studentListView.setVisibility(View.VISIBLE);
                // The regex is zero-width and only splits between a digit and a following
                // non-digit. For example, "6B" gives ["6","B"] and section "B", while "10" gives a
                // single element and an empty section. A label with no digit at all stays whole
                // and also yields an empty section.
                try {
                    // Class labels join the class number and the section, e.g. "10A".
                    String[] split = ((AttendanceWithMealActivity) obj).classSpinner.getSelectedItem().toString().split("(?<=\\d)(?=\\D)");
                    if (split != null && split.length > 0) {
                        ((AttendanceWithMealActivity) obj).selectedSection = split.length > 1 ? split[1] : "";
                    }
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
                // Search, the three required-count inputs and the attended and meal count labels
                // are all emptied before loadStudents is called, so no figure from the previous
                // class carries over to the one now selected.
                attendanceWithMealActivity.searchInput.setVisibility(View.GONE);
                attendanceWithMealActivity.eggsRequiredInput.setText("");
                attendanceWithMealActivity.chikkiRequiredInput.setText("");
                attendanceWithMealActivity.ragiRequiredInput.setText("");
                attendanceWithMealActivity.attendedCountText.setText("");
                attendanceWithMealActivity.mdmCountText.setText("");
                attendanceWithMealActivity.loadStudents();
                return;
            }
            case 3: {
                // Only records clas_val and marks the prompt row in red. Choosing a real class
                // starts no load in this branch.
                BulkAttendanceCaptureActivity bulkAttendanceCaptureActivity = (BulkAttendanceCaptureActivity) obj;
                GlobalDeclarations.clas_val = bulkAttendanceCaptureActivity.classSpinner.getSelectedItem().toString();
                if (bulkAttendanceCaptureActivity.classSpinner.getSelectedItemPosition() == 0) {
                    TextView textView = (TextView) bulkAttendanceCaptureActivity.classSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    return;
                }
                return;
            }
            case 4: {
                // Shows the prompt in red and detaches the student list for position 0. Otherwise
                // it loads and shows students for the chosen class.
                ClassesStudentsActivity classesStudentsActivity = (ClassesStudentsActivity) obj;
                GlobalDeclarations.clas_val = classesStudentsActivity.classSpinner.getSelectedItem().toString();
                if (classesStudentsActivity.classSpinner.getSelectedItemPosition() == 0) {
                    TextView textView = (TextView) classesStudentsActivity.classSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    classesStudentsActivity.studentsRecycler.setAdapter(null);
                    return;
                }
                // The progress dialog is shown and then dismissed within this same call, around a
                // synchronous getStudents query. clas_val is written before getStudents runs, and
                // getStudents takes no class argument.
                classesStudentsActivity.progressDialog.show();
                classesStudentsActivity.classes = classesStudentsActivity.masterDB.getStudents();
                classesStudentsActivity.studentsRecycler.setLayoutManager(new LinearLayoutManager(classesStudentsActivity));
                // ClassAdapter gets the loaded list and the activity. The layout manager is
                // replaced on each selection along with the adapter.
                ClassAdapter classAdapter = new ClassAdapter(classesStudentsActivity.classes, classesStudentsActivity);
                classesStudentsActivity.studentsRecycler.setAdapter(classAdapter);
                // Dismissal only happens when the activity is not finishing and the dialog is
                // still showing. Otherwise the dialog is left as it is.
                if (!classesStudentsActivity.isFinishing() && classesStudentsActivity.progressDialog.isShowing()) {
                    classesStudentsActivity.progressDialog.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                // Counts calls in outTimeCount. The first call only records the school. From the
                // second call on, for example count 2, it also fetches reports for currentDate and
                // the chosen school.
                EmployeeReportsActivty employeeReportsActivty = (EmployeeReportsActivty) obj;
                employeeReportsActivty.outTimeCount++;
                // The school is read from allSchools at the raw position i, so the spinner's
                // adapter and allSchools must share the same order, with no extra prompt row. The
                // id is stored in selectedSchoolId even on the first call, when nothing is
                // fetched.
                String schoolId = employeeReportsActivty.selectedSchoolId = ((AllSchoolList) employeeReportsActivty.allSchools.get(i)).getSchoolId();
                if (employeeReportsActivty.outTimeCount > 1) {
                    employeeReportsActivty.fetchAttendanceReports(employeeReportsActivty.currentDate, schoolId);
                    return;
                }
                return;
            }
            case 6: {
                // The selected-count global is reset to zero on every selection, prompt included,
                // before any branching. No count from the previous class survives.
                GlobalDeclarations.selectedIFSCount = 0;
                if (i != 0) {
                    IFSTabletDistributionActivity ifsTabletDistributionActivity = (IFSTabletDistributionActivity) obj;
                    GlobalDeclarations.selected_cls_ifs = ifsTabletDistributionActivity.classSpinner.getSelectedItem().toString();
                    ifsTabletDistributionActivity.progressDialog.show();
                    MasterDB masterDB = ifsTabletDistributionActivity.masterDb;
                    // Opens the writable database through the singleton handler with MasterDB's
                    // cipher password and stores it back into masterDB.database. This query and
                    // the later STUDENT_DETAILS read both go through MasterDB's shared database
                    // and cursor fields.
                    masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.cipherPass);
                    String formData = null;
                    try {
                        // Looks for a form already submitted today, with SubmitFlag "S", by this
                        // user for this class label. Today is formatted dd-MM-yyyy with Locale.US,
                        // so stored Date values must use the same pattern to match.
                        masterDB.cursor = masterDB.database.query("IFS_STUDENT_DETAILS_SAVED", new String[]{"FormData"},
                                "UserId=? AND Class=? AND Date=? AND SubmitFlag=?",
                                new String[]{GlobalDeclarations.user_name, GlobalDeclarations.selected_cls_ifs,
                                        new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), "S"},
                                null, null, null);
                        // Only the first matching row's FormData is read. Any further rows for the
                        // same user, class and day are ignored.
                        if (masterDB.cursor.moveToFirst()) {
                            formData = masterDB.cursor.getString(0);
                        }
                    } catch (Exception e) {
                        // An ordinary exception is logged and formData stays null, so the code
                        // goes on to rebuild the list from STUDENT_DETAILS as if nothing had been
                        // saved.
                        e.printStackTrace();
                    } catch (Throwable th) {
                        // Throwables that are not Exceptions close the cursor and are rethrown. On
                        // the normal path the cursor is closed just after the try instead.
                        Cursor cursor = masterDB.cursor;
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                    Cursor savedCursor = masterDB.cursor;
                    if (savedCursor != null) {
                        savedCursor.close();
                    }
                    // No saved form for today: the list is built fresh from student rows rather
                    // than from saved JSON.
                    if (formData == null) {
                        MasterDB studentDB = ifsTabletDistributionActivity.masterDb;
                        // createEmptyList supplies the list to fill, and the database is opened
                        // again for this second query through the same MasterDB fields.
                        ArrayList studentList = AttendanceUtils.createEmptyList(studentDB);
                        studentDB.database = SQLCipherDatabaseHandler.getInstance(studentDB.context).getWritableDatabase(studentDB.cipherPass);
                        try {
                            try {
                                // The class label is split the same zero-width way as in case 2,
                                // and the number and section are read at indexes 0 and 1. A label
                                // without a section letter, such as "10", gives one element. The
                                // resulting exception is caught below, the list stays empty, and
                                // the empty-list dialog follows.
                                String[] classSection = GlobalDeclarations.selected_cls_ifs.split("(?<=\\d)(?=\\D)");
                                // Selects rows for this user, class number, section name and
                                // today's dd-MM-yyyy date, leaving out IFS_TYPE "NR". The twelve
                                // projected columns are read by position in the loop below.
                                studentDB.cursor = studentDB.database.query("STUDENT_DETAILS",
                                        new String[]{"StudentId", "StudentName", "Gender", "Class", "SectionId",
                                                "MediumId", "MediumName", "SchoolId", "Date", "IFS_TYPE", "HB_VALUE",
                                                "IFS_FLAG"},
                                        "UserId=? AND Class=? AND SectionName =? AND Date=? AND IFS_TYPE!=?",
                                        new String[]{GlobalDeclarations.user_name, classSection[0], classSection[1],
                                                new SimpleDateFormat("dd-MM-yyyy").format(new Date()), "NR"},
                                        null, null, null);
                                // Column indexes 0 to 11 follow the projection array in order.
                                // Adding or reordering a column there means changing these reads
                                // to match.
                                if (studentDB.cursor.moveToFirst()) {
                                    do {
                                        IFSStudentData ifsStudentData = new IFSStudentData();
                                        ifsStudentData.setStudentId(studentDB.cursor.getString(0));
                                        ifsStudentData.setStudentName(studentDB.cursor.getString(1));
                                        ifsStudentData.setGender(studentDB.cursor.getString(2));
                                        ifsStudentData.set_class(studentDB.cursor.getString(3));
                                        ifsStudentData.setSectionId(studentDB.cursor.getString(4));
                                        ifsStudentData.setMediumId(studentDB.cursor.getString(5));
                                        ifsStudentData.setMediumName(studentDB.cursor.getString(6));
                                        ifsStudentData.setSchoolId(studentDB.cursor.getString(7));
                                        ifsStudentData.setDate(studentDB.cursor.getString(8));
                                        ifsStudentData.setIfsType(studentDB.cursor.getString(9));
                                        ifsStudentData.setHbValue(studentDB.cursor.getString(10));
                                        ifsStudentData.setIfsFlag(studentDB.cursor.getString(11));
                                        // Only an IFS_FLAG equal to "Y", ignoring case, marks the
                                        // tablet as distributed. A null flag or any other value
                                        // leaves it marked as not distributed.
                                        if (ifsStudentData.getIfsFlag() == null || !ifsStudentData.getIfsFlag().equalsIgnoreCase("Y")) {
                                            ifsStudentData.setTabletDistributed(false);
                                        } else {
                                            ifsStudentData.setTabletDistributed(true);
                                        }
                                        studentList.add(ifsStudentData);
                                    } while (studentDB.cursor.moveToNext());
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            Cursor cursor = studentDB.cursor;
                            if (cursor != null) {
                                cursor.close();
                            }
                            // The filled list replaces ifsList only after the cursor is closed.
                            // The old list object is dropped rather than cleared.
                            ifsTabletDistributionActivity.ifsList = studentList;
                        } catch (Throwable th2) {
                            Cursor cursor = studentDB.cursor;
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th2;
                        }
                    } else {
                        // Saved-form path: the existing ifsList object is cleared and refilled in
                        // place, and the adapter built below shares that same list instance.
                        ifsTabletDistributionActivity.ifsList.clear();
                        // Gson maps the stored FormData JSON onto IFSFormData. Each saved response
                        // becomes one student row that carries the saved tablet choice.
                        IFSFormData ifsFormData = new Gson().fromJson(formData, IFSFormData.class);
                        ArrayList<IFSSavedResponse> savedResponses = ifsFormData.getSavedResponses();
                        // These rows get no IFS flag, school id, medium id or date. The lock check
                        // below therefore sees null flags for them and keeps a restored form
                        // editable.
                        for (int k = 0; k < savedResponses.size(); k++) {
                            IFSStudentData ifsStudentData = new IFSStudentData();
                            ifsStudentData.setStudentId(savedResponses.get(k).getStudentId());
                            ifsStudentData.setStudentName(savedResponses.get(k).getStudentName());
                            ifsStudentData.setGender(savedResponses.get(k).getGender());
                            ifsStudentData.setTabletDistributed(savedResponses.get(k).isTabletProvided());
                            ifsStudentData.setIfsType(savedResponses.get(k).getIfsType());
                            ifsStudentData.setHbValue(savedResponses.get(k).getHbValue());
                            ifsStudentData.setMediumName(savedResponses.get(k).getMedium());
                            ifsStudentData.set_class(savedResponses.get(k).getClassId());
                            ifsStudentData.setSectionId(savedResponses.get(k).getSectionId());
                            ifsTabletDistributionActivity.ifsList.add(ifsStudentData);
                        }
                    }
                    // A non-empty list picks between the editable and the locked layout. An empty
                    // list goes to the message and reset at the end of this branch.
                    if (ifsTabletDistributionActivity.ifsList.size() > 0) {
                        // Any student already carrying an IFS flag other than "NA" locks the list.
                        boolean hasIfsFlag = false;
                        // Stops at the first flag that is neither null nor "NA", ignoring case.
                        // For example, flags [NA, null, Y] stop at index 2 with the list locked,
                        // while [NA, NA] or all nulls leave it unlocked.
                        for (int k = 0; k < ifsTabletDistributionActivity.ifsList.size(); k++) {
                            if (((IFSStudentData) ifsTabletDistributionActivity.ifsList.get(k)).getIfsFlag() != null
                                    && !((IFSStudentData) ifsTabletDistributionActivity.ifsList.get(k)).getIfsFlag().equalsIgnoreCase("NA")) {
                                hasIfsFlag = true;
                                break;
                            }
                        }
                        if (!hasIfsFlag) {
                            // Unlocked: a new adapter in mode 3 wraps the shared list. Submit and
                            // the select-all row are shown, and select-all starts unchecked so no
                            // student is preselected.
                            ifsTabletDistributionActivity.studentAdapter = new MultiViewTypeAdapter(ifsTabletDistributionActivity, ifsTabletDistributionActivity.ifsList, 3);
                            ifsTabletDistributionActivity.studentsList.setLayoutManager(new LinearLayoutManager(ifsTabletDistributionActivity));
                            MultiViewTypeAdapter multiViewTypeAdapter = ifsTabletDistributionActivity.studentAdapter;
                            // owner is set to the activity before the adapter is attached to the
                            // list, matching the other IFS branches.
                            multiViewTypeAdapter.owner = ifsTabletDistributionActivity;
                            ifsTabletDistributionActivity.studentsList.setAdapter(multiViewTypeAdapter);
                            ifsTabletDistributionActivity.submitButton.setVisibility(View.VISIBLE);
                            ifsTabletDistributionActivity.selectAllCheckBox.setChecked(false);
                            ifsTabletDistributionActivity.selectAllLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Locked: every row's checkbox is disabled before the adapter is
                            // built, and submit and select-all are hidden, so the list can be
                            // viewed but not changed.
                            for (int k = 0; k < ifsTabletDistributionActivity.ifsList.size(); k++) {
                                ((IFSStudentData) ifsTabletDistributionActivity.ifsList.get(k)).setCheckBoxEnabled(false);
                            }
                            ifsTabletDistributionActivity.studentAdapter = new MultiViewTypeAdapter(ifsTabletDistributionActivity, ifsTabletDistributionActivity.ifsList, 3);
                            ifsTabletDistributionActivity.studentsList.setLayoutManager(new LinearLayoutManager(ifsTabletDistributionActivity));
                            MultiViewTypeAdapter multiViewTypeAdapter = ifsTabletDistributionActivity.studentAdapter;
                            multiViewTypeAdapter.owner = ifsTabletDistributionActivity;
                            ifsTabletDistributionActivity.studentsList.setAdapter(multiViewTypeAdapter);
                            ifsTabletDistributionActivity.submitButton.setVisibility(View.GONE);
                            ifsTabletDistributionActivity.selectAllCheckBox.setChecked(false);
                            ifsTabletDistributionActivity.selectAllLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ifsTabletDistributionActivity.getString(R.string.app_name);
                        // The dialog names the chosen class label. setSelection(0) then moves the
                        // spinner back to the prompt, which normally leads to another
                        // onItemSelected call at position 0 and its reset below.
                        Utils.showDialog(ifsTabletDistributionActivity, "No infected students found in class:" + GlobalDeclarations.selected_cls_ifs + ". Please select a different class.", false);
                        ifsTabletDistributionActivity.classSpinner.setSelection(0);
                        ifsTabletDistributionActivity.studentsList.setAdapter(null);
                        ifsTabletDistributionActivity.submitButton.setVisibility(View.GONE);
                        ifsTabletDistributionActivity.selectAllCheckBox.setChecked(false);
                        ifsTabletDistributionActivity.selectAllLayout.setVisibility(View.GONE);
                    }
                    // Reached after all three outcomes, unlocked, locked or empty, so the dialog
                    // shown at the start of the branch is always dismissed here.
                    ifsTabletDistributionActivity.progressDialog.dismiss();
                    return;
                }
                // Prompt chosen: clears the class global and the shared list, attaches a fresh
                // empty adapter, and hides submit and select-all. This is the same reset
                // onNothingSelected performs for this type.
                GlobalDeclarations.selected_cls_ifs = "";
                IFSTabletDistributionActivity ifsTabletDistributionActivity = (IFSTabletDistributionActivity) obj;
                ifsTabletDistributionActivity.ifsList.clear();
                ifsTabletDistributionActivity.studentAdapter = new MultiViewTypeAdapter(ifsTabletDistributionActivity, ifsTabletDistributionActivity.ifsList, 3);
                ifsTabletDistributionActivity.studentsList.setLayoutManager(new LinearLayoutManager(ifsTabletDistributionActivity));
                MultiViewTypeAdapter multiViewTypeAdapter = ifsTabletDistributionActivity.studentAdapter;
                multiViewTypeAdapter.owner = ifsTabletDistributionActivity;
                ifsTabletDistributionActivity.studentsList.setAdapter(multiViewTypeAdapter);
                ifsTabletDistributionActivity.submitButton.setVisibility(View.GONE);
                ifsTabletDistributionActivity.selectAllCheckBox.setChecked(false);
                ifsTabletDistributionActivity.selectAllLayout.setVisibility(View.GONE);
                return;
            }
            case 7: {
                InfraTransferMandalActivity infraTransferMandalActivity = (InfraTransferMandalActivity) obj;
                // pendingMandals has no prompt row, so position i maps to index i-1. For example,
                // the first real mandal at position 1 is read from index 0.
                if (i > 0) {
                    infraTransferMandalActivity.selectedMandalId = ((DeviceTypesData) infraTransferMandalActivity.pendingMandals.get(i - 1)).getDeviceId();
                    infraTransferMandalActivity.selectedMandalName = ((DeviceTypesData) infraTransferMandalActivity.pendingMandals.get(i - 1)).getDeviceName();
                    // isLoading is true while a real mandal is chosen and false for the prompt.
                    // Choosing the prompt keeps the previously stored mandal id and name.
                    infraTransferMandalActivity.isLoading = true;
                    return;
                }
                infraTransferMandalActivity.isLoading = false;
                return;
            }
            // ratingOptions keeps the prompt at index 0 and is read directly at i. Choosing the
            // prompt stores an empty rating.
            case 8:
                if (i != 0) {
                    ((MisconceptionPostersActivity) obj).selectedRating = (String) ((MisconceptionPostersActivity) obj).ratingOptions.get(i);
                    return;
                } else {
                    ((MisconceptionPostersActivity) obj).selectedRating = "";
                    return;
                }
            case 9: {
                // Copies the plant-health spinner's label into the shared clas_val global, as the
                // class screens do, and gives position 0 the same red prompt text.
                MyGreenPointsActivity myGreenPointsActivity = (MyGreenPointsActivity) obj;
                GlobalDeclarations.clas_val = myGreenPointsActivity.plantHealthSpinner.getSelectedItem().toString();
                if (myGreenPointsActivity.plantHealthSpinner.getSelectedItemPosition() == 0) {
                    TextView textView = (TextView) myGreenPointsActivity.plantHealthSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    return;
                }
                return;
            }
            case 10: {
                MyProfileActivity myProfileActivity = (MyProfileActivity) obj;
                // secretQuestions is indexed with i before the prompt check. It must therefore
                // hold the prompt at index 0, and secretQuestion stores the prompt text when
                // position 0 is chosen.
                myProfileActivity.secretQuestion = myProfileActivity.secretQuestions[i];
                // A real question shows and enables the answer field but keeps any text typed
                // earlier. The prompt hides the field and wipes its text.
                if (i != 0) {
                    myProfileActivity.secretAnswerLayout.setVisibility(View.VISIBLE);
                    myProfileActivity.secretAnswerField.setEnabled(true);
                    return;
                } else {
                    myProfileActivity.secretAnswerLayout.setVisibility(View.GONE);
                    myProfileActivity.secretAnswerField.setText("");
                    return;
                }
            }
            case 11: {
                OMRCapturingActivity omrCapturingActivity = (OMRCapturingActivity) obj;
                if (i != 0) {
                    // classItems is cleared before it is refilled, so after each real choice it
                    // holds only the children of the selected class and section.
                    omrCapturingActivity.classItems.clear();
                    // studentItems keeps the prompt at index 0, so the label is read directly at
                    // i.
                    omrCapturingActivity.selectedClass = (String) omrCapturingActivity.studentItems.get(i);
                    // Digits form the class, letters form the section.
                    String className = "";
                    String sectionName = "";
                    // Digits join into the class and letters into the section. Other characters
                    // are skipped, so "9C" and "9-C" both give class "9" and section "C".
                    for (int k = 0; k < omrCapturingActivity.selectedClass.length(); k++) {
                        if (Character.isDigit(omrCapturingActivity.selectedClass.charAt(k))) {
                            className = className + omrCapturingActivity.selectedClass.charAt(k);
                        } else if (Character.isAlphabetic(omrCapturingActivity.selectedClass.charAt(k))) {
                            sectionName = sectionName + omrCapturingActivity.selectedClass.charAt(k);
                        }
                    }
                    // Both parts must match, ignoring case, for a child to be kept. Children keep
                    // the order they have in classList.
                    for (int k = 0; k < omrCapturingActivity.classList.size(); k++) {
                        if (((ChildsData) omrCapturingActivity.classList.get(k)).getClass_().equalsIgnoreCase(className) && ((ChildsData) omrCapturingActivity.classList.get(k)).getSectionName().equalsIgnoreCase(sectionName)) {
                            omrCapturingActivity.classItems.add((ChildsData) omrCapturingActivity.classList.get(k));
                        }
                    }
                    // A new adapter in mode 11 wraps the filtered list, and owner is set to the
                    // activity before the list view receives it.
                    omrCapturingActivity.studentsAdapter = new MultiViewTypeAdapter(omrCapturingActivity, omrCapturingActivity.classItems, 11);
                    omrCapturingActivity.studentsRv.setLayoutManager(new LinearLayoutManager(omrCapturingActivity));
                    MultiViewTypeAdapter multiViewTypeAdapter = omrCapturingActivity.studentsAdapter;
                    multiViewTypeAdapter.owner = omrCapturingActivity;
                    omrCapturingActivity.studentsRv.setAdapter(multiViewTypeAdapter);
                    return;
                }
                // Prompt: empties the filtered list and the selected class and detaches the
                // adapter, so no students show until a class is chosen.
                omrCapturingActivity.classItems.clear();
                omrCapturingActivity.selectedClass = "";
                omrCapturingActivity.studentsRv.setAdapter(null);
                return;
            }
            case 12: {
                ObservationHolder visitQuestionFragment = (ObservationHolder) obj;
                // Position 0, or a null option list, clears both the option id and the value on
                // the question. Otherwise options hold no prompt and are read at i-1; for example,
                // position 1 uses the first option.
                if (i == 0 || visitQuestionFragment.spinnerOptions == null) {
                    visitQuestionFragment.question.setSelectedOptionId("");
                    visitQuestionFragment.question.setValue("");
                    return;
                }
                Questions questions = visitQuestionFragment.question;
                // The question object is changed in place and nothing is saved from this branch.
                // Case 20 is the one that also writes the answer to the database.
                questions.setSelectedOptionId(((OptionsModel) visitQuestionFragment.spinnerOptions.get(i - 1)).getOptionId());
                visitQuestionFragment.question.setValue(((OptionsModel) visitQuestionFragment.spinnerOptions.get(i - 1)).getValue());
                return;
            }
            case 13: {
                // Same class-spinner pattern as case 4. clas_val is set first, the prompt is shown
                // in red and the list is detached, and a real class loads students synchronously
                // between showing and dismissing the dialog.
                StudentLanguageMappingActivity studentLanguageMappingActivity = (StudentLanguageMappingActivity) obj;
                GlobalDeclarations.clas_val = studentLanguageMappingActivity.classSpinner.getSelectedItem().toString();
                if (studentLanguageMappingActivity.classSpinner.getSelectedItemPosition() == 0) {
                    TextView textView = (TextView) studentLanguageMappingActivity.classSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    studentLanguageMappingActivity.studentsRecyclerView.setAdapter(null);
                    return;
                }
                studentLanguageMappingActivity.progressDialog.show();
                studentLanguageMappingActivity.childList = studentLanguageMappingActivity.masterDb.getStudents();
                studentLanguageMappingActivity.studentsRecyclerView.setLayoutManager(new LinearLayoutManager(studentLanguageMappingActivity));
                // This adapter is built from the loaded list with the arguments "" and "N". The
                // activity is handed to it through extra before the recycler view receives it.
                MultiModeAdapter multiModeAdapter = new MultiModeAdapter(studentLanguageMappingActivity.childList, "", "N");
                multiModeAdapter.extra = studentLanguageMappingActivity;
                studentLanguageMappingActivity.studentsRecyclerView.setAdapter(multiModeAdapter);
                if (!studentLanguageMappingActivity.isFinishing() && studentLanguageMappingActivity.progressDialog.isShowing()) {
                    studentLanguageMappingActivity.progressDialog.dismiss();
                    return;
                }
                return;
            }
            case 14: {
                StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) obj;
                if (i != 0) {
                    studentMobileNoCaptureActivity.allStudents.clear();
                    // selectedStudents holds the class labels with the prompt at index 0, so it is
                    // read at i. The label is then split into digits and letters as in case 11.
                    studentMobileNoCaptureActivity.secondaryValue = (String) studentMobileNoCaptureActivity.selectedStudents.get(i);
                    // Digits form the class, letters form the section.
                    String className = "";
                    String sectionName = "";
                    for (int k = 0; k < studentMobileNoCaptureActivity.secondaryValue.length(); k++) {
                        if (Character.isDigit(studentMobileNoCaptureActivity.secondaryValue.charAt(k))) {
                            className = className + studentMobileNoCaptureActivity.secondaryValue.charAt(k);
                        } else if (Character.isAlphabetic(studentMobileNoCaptureActivity.secondaryValue.charAt(k))) {
                            sectionName = sectionName + studentMobileNoCaptureActivity.secondaryValue.charAt(k);
                        }
                    }
                    // students is the full roster and allStudents the filtered view. allStudents
                    // is cleared first, so choosing classes one after another never piles up rows
                    // from earlier choices.
                    for (int k = 0; k < studentMobileNoCaptureActivity.students.size(); k++) {
                        if (((ChildsData) studentMobileNoCaptureActivity.students.get(k)).getClass_().equalsIgnoreCase(className) && ((ChildsData) studentMobileNoCaptureActivity.students.get(k)).getSectionName().equalsIgnoreCase(sectionName)) {
                            studentMobileNoCaptureActivity.allStudents.add((ChildsData) studentMobileNoCaptureActivity.students.get(k));
                        }
                    }
                    ArrayList filteredStudents = studentMobileNoCaptureActivity.allStudents;
                    String previousScreen = studentMobileNoCaptureActivity.previousScreen;
                    // This constructor takes the activity, previousScreen and the filtered list,
                    // which is a different argument order from the one used in case 13.
                    studentMobileNoCaptureActivity.mobileAdapter = new MultiModeAdapter(studentMobileNoCaptureActivity, previousScreen, filteredStudents);
                    studentMobileNoCaptureActivity.studentsList.setLayoutManager(new LinearLayoutManager(studentMobileNoCaptureActivity));
                    MultiModeAdapter multiModeAdapter = studentMobileNoCaptureActivity.mobileAdapter;
                    multiModeAdapter.extra = studentMobileNoCaptureActivity;
                    studentMobileNoCaptureActivity.studentsList.setAdapter(multiModeAdapter);
                    // Search is offered only while a real class is listed. The prompt path hides
                    // it again and detaches the adapter.
                    studentMobileNoCaptureActivity.searchView.setVisibility(View.VISIBLE);
                    return;
                }
                studentMobileNoCaptureActivity.allStudents.clear();
                studentMobileNoCaptureActivity.secondaryValue = "";
                studentMobileNoCaptureActivity.studentsList.setAdapter(null);
                studentMobileNoCaptureActivity.searchView.setVisibility(View.GONE);
                return;
            }
            case 15: {
                TabletQRScan tabletQRScan = (TabletQRScan) obj;
                // Writes clas_val from the classes spinner, including the prompt. A real class
                // loads children from the activity's database synchronously, between showing and
                // dismissing the progress dialog.
                GlobalDeclarations.clas_val = tabletQRScan.classesSpinner.getSelectedItem().toString();
                if (tabletQRScan.classesSpinner.getSelectedItemPosition() == 0) {
                    TextView textView = (TextView) tabletQRScan.classesSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    tabletQRScan.studentList.setAdapter(null);
                    return;
                }
                tabletQRScan.progressDialog.show();
                tabletQRScan.childrenList = tabletQRScan.database.getStudents();
                tabletQRScan.studentList.setLayoutManager(new LinearLayoutManager(tabletQRScan));
                // The adapter is built with the module type and "Y", kept as presenter, given the
                // activity through extra, and attached to the list.
                MultiModeAdapter multiModeAdapter = new MultiModeAdapter(tabletQRScan.childrenList, tabletQRScan.moduleType, "Y");
                tabletQRScan.presenter = multiModeAdapter;
                multiModeAdapter.extra = tabletQRScan;
                tabletQRScan.studentList.setAdapter(multiModeAdapter);
                if (!tabletQRScan.isFinishing() && tabletQRScan.progressDialog.isShowing()) {
                    tabletQRScan.progressDialog.dismiss();
                    return;
                }
                return;
            }
            case 16: {
                CaptureDailyPracticeActivity captureDailyPracticeActivity = (CaptureDailyPracticeActivity) obj;
                if (i != 0) {
                    ArrayList itemList = captureDailyPracticeActivity.itemList;
                    // itemList has no prompt and is read at i-1. When the list or that element is
                    // null, pendingText keeps its previous value instead of being cleared.
                    if (itemList != null && itemList.get(i - 1) != null) {
                        captureDailyPracticeActivity.pendingText = ((GameDataList) captureDailyPracticeActivity.itemList.get(i - 1)).getGameId();
                    }
                    return;
                } else {
                    captureDailyPracticeActivity.pendingText = "";
                    return;
                }
            }
            case 17: {
                // A real event shows the radio group and submit and stores the event id from
                // eventList at i-1. The prompt hides both and clears pendingTag.
                if (i != 0) {
                    CaptureImportantEventsActivity captureImportantEventsActivity = (CaptureImportantEventsActivity) obj;
                    captureImportantEventsActivity.radioLayout.setVisibility(View.VISIBLE);
                    captureImportantEventsActivity.submitButton.setVisibility(View.VISIBLE);
                    captureImportantEventsActivity.pendingTag = ((EventItems) captureImportantEventsActivity.eventList.get(i - 1)).getEventId();
                } else {
                    CaptureImportantEventsActivity captureImportantEventsActivity = (CaptureImportantEventsActivity) obj;
                    captureImportantEventsActivity.radioLayout.setVisibility(View.GONE);
                    captureImportantEventsActivity.submitButton.setVisibility(View.GONE);
                    captureImportantEventsActivity.pendingTag = "";
                }
                // Both outcomes then collapse the capture, remarks and camera sections, empty the
                // count and remarks fields, clear eventTitle and uncheck the radio group. Each
                // event choice therefore starts from a blank form.
                CaptureImportantEventsActivity captureImportantEventsActivity = (CaptureImportantEventsActivity) obj;
                captureImportantEventsActivity.captureLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.studentCountField.setText("");
                captureImportantEventsActivity.remarksLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.remarksField.setText("");
                captureImportantEventsActivity.cameraLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.eventTitle = "";
                captureImportantEventsActivity.eventRadioGroup.clearCheck();
                return;
            }
            case 18: {
                // The target here is a SchoolGamesCallback. Every change goes to the
                // SchoolGamesModuleActivity held in its activity field.
                SchoolGamesCallback schoolGamesCallback = (SchoolGamesCallback) obj;
                if (i != 0) {
                    // eventTypes has no prompt and is read at i-1. The age category id goes into
                    // the field named dressId and the category name into ageCategory.
                    schoolGamesCallback.activity.dressId = ((AgeCat) schoolGamesCallback.activity.eventTypes.get(i - 1)).getAgeCategoryId();
                    SchoolGamesModuleActivity schoolGamesModuleActivity = schoolGamesCallback.activity;
                    schoolGamesModuleActivity.ageCategory = ((AgeCat) schoolGamesModuleActivity.eventTypes.get(i - 1)).getAgeCategoryName();
                    // After a category is chosen, only the game row is shown. The event text goes
                    // back to "Select One" and the sub-event, shoe and dress rows are hidden.
                    schoolGamesCallback.activity.gameLayout.setVisibility(View.VISIBLE);
                    schoolGamesCallback.activity.eventView.setText("Select One");
                    schoolGamesCallback.activity.subcatEventLayout.setVisibility(View.GONE);
                    schoolGamesCallback.activity.shoeLayout.setVisibility(View.GONE);
                    schoolGamesCallback.activity.dressLayout.setVisibility(View.GONE);
                    return;
                }
                // Prompt: clears both stored values and hides all four rows, the same reset
                // onNothingSelected performs for this type.
                schoolGamesCallback.activity.dressId = "";
                schoolGamesCallback.activity.ageCategory = "";
                schoolGamesCallback.activity.eventView.setText("Select One");
                schoolGamesCallback.activity.dressLayout.setVisibility(View.GONE);
                schoolGamesCallback.activity.shoeLayout.setVisibility(View.GONE);
                schoolGamesCallback.activity.gameLayout.setVisibility(View.GONE);
                schoolGamesCallback.activity.subcatEventLayout.setVisibility(View.GONE);
                return;
            }
            case 19: {
                if (i != 0) {
                    TFRegistrationActivity tfRegistrationActivity = (TFRegistrationActivity) obj;
                    // genderList keeps the prompt at index 0 and is read directly at i. The
                    // team-size text is emptied so an earlier size is not shown for the new
                    // gender.
                    tfRegistrationActivity.gender = (String) tfRegistrationActivity.genderList.get(i);
                    tfRegistrationActivity.selectChildText.setVisibility(View.VISIBLE);
                    tfRegistrationActivity.teamSizeLayout.setVisibility(View.VISIBLE);
                    tfRegistrationActivity.teamSizeView.setText("");
                    tfRegistrationActivity.progressDialog.setMessage("Please wait...");
                    tfRegistrationActivity.progressDialog.show();
                    // The request combines the session globals with the activity's game id, age
                    // category id and the new gender. A null or empty teamId is sent as an empty
                    // string.
                    TFStudentsListRequest tfStudentsListRequest = new TFStudentsListRequest();
                    tfStudentsListRequest.setUsername(GlobalDeclarations.user_name);
                    tfStudentsListRequest.setSessionId(GlobalDeclarations.sessionId);
                    tfStudentsListRequest.setVersion(GlobalDeclarations.version);
                    tfStudentsListRequest.setModule("STUDENT TEAM FORMATION STUDENTS DATA FETCHING");
                    tfStudentsListRequest.setSchoolId(GlobalDeclarations.schoolId);
                    tfStudentsListRequest.setGameId(tfRegistrationActivity.gameId);
                    tfStudentsListRequest.setAgeCatId(tfRegistrationActivity.ageCategoryId);
                    tfStudentsListRequest.setGender(tfRegistrationActivity.gender);
                    String teamId = tfRegistrationActivity.teamId;
                    tfStudentsListRequest.setTeamId(teamId != null && !teamId.equalsIgnoreCase("") ? tfRegistrationActivity.teamId : "");
                    new Gson().toJson(tfStudentsListRequest);
                    Resources resources;
                    int messageId;
                    // With a network, the request is enqueued with a TFRegistrationCallback built
                    // with 2, and the method returns at once with the progress dialog still
                    // showing.
                    if (Utils.isNetworkConnected(tfRegistrationActivity)) {
                        try {
                            ApiClient.getInstance().getService().getStudentsList(tfStudentsListRequest).enqueue(new TFRegistrationCallback(tfRegistrationActivity, 2));
                            return;
                        } catch (Exception e) {
                            // If enqueueing throws, or if there is no network, the dialog is
                            // dismissed only while the activity is not finishing. The matching
                            // message id is chosen and both routes continue to the shared code
                            // after the if.
                            Dialog dialog = tfRegistrationActivity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !tfRegistrationActivity.isFinishing()) {
                                tfRegistrationActivity.progressDialog.dismiss();
                            }
                            tfRegistrationActivity.getString(R.string.app_name);
                            resources = tfRegistrationActivity.getResources();
                            messageId = R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        Dialog dialog = tfRegistrationActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !tfRegistrationActivity.isFinishing()) {
                            tfRegistrationActivity.progressDialog.dismiss();
                        }
                        tfRegistrationActivity.getString(R.string.app_name);
                        resources = tfRegistrationActivity.getResources();
                        messageId = R.string.please_connect_to_internet;
                    }
                    // Shared failure path: shows the message, hides noChildText and submit, and
                    // calls setSelection(0). That moves the spinner back to the prompt and
                    // normally runs the reset branch below.
                    Utils.showDialog(tfRegistrationActivity, resources.getString(messageId), false);
                    tfRegistrationActivity.noChildText.setVisibility(View.GONE);
                    tfRegistrationActivity.submitButton.setVisibility(View.GONE);
                    tfRegistrationActivity.genderSpinner.setSelection(0);
                    return;
                }
                // Prompt: clears gender and teamSize, hides the child prompt and the team-size
                // row, detaches the child list and hides submit and noChildText.
                TFRegistrationActivity tfRegistrationActivity = (TFRegistrationActivity) obj;
                tfRegistrationActivity.gender = "";
                tfRegistrationActivity.selectChildText.setVisibility(View.GONE);
                tfRegistrationActivity.teamSizeLayout.setVisibility(View.GONE);
                tfRegistrationActivity.teamSizeView.setText("");
                tfRegistrationActivity.teamSize = "";
                tfRegistrationActivity.childRecyclerView.setAdapter(null);
                tfRegistrationActivity.submitButton.setVisibility(View.GONE);
                tfRegistrationActivity.noChildText.setVisibility(View.GONE);
                return;
            }
            case 20: {
                ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) obj;
                // Same option handling as case 12: the prompt or a null list clears the answer,
                // and otherwise the option is read at i-1.
                if (i == 0 || examQuestionFragment.spinnerOptions == null) {
                    examQuestionFragment.question.setSelectedOptionId("");
                    examQuestionFragment.question.setValue("");
                } else {
                    Questions questions = examQuestionFragment.question;
                    questions.setSelectedOptionId(((OptionsModel) examQuestionFragment.spinnerOptions.get(i - 1)).getOptionId());
                    examQuestionFragment.question.setValue(((OptionsModel) examQuestionFragment.spinnerOptions.get(i - 1)).getValue());
                }
                // Unlike the similar question cases, the answer is written to the database at
                // once, keyed by the student, device and exam ids from examResponse. This also
                // runs for the prompt, so clearing a choice is saved as well.
                examQuestionFragment.db.updateExamQuestion(examQuestionFragment.question, examQuestionFragment.examResponse.getStudentId(), examQuestionFragment.examResponse.getDeviceId(), examQuestionFragment.examResponse.getExamId());
                return;
            }
            case 21: {
                LeaveApplicationActivity leaveApplicationActivity = (LeaveApplicationActivity) obj;
                // Position 1, 2, 3 or 4 gives hour codes "1", "2", "4" and "5". Position 5 gives
                // "half", and any higher position gives "full". Position 0 clears halfDayText and
                // leaves the days label unchanged.
                if (i != 0) {
                    if (i == 1) {
                        leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                        leaveApplicationActivity.halfDayText = "1";
                        leaveApplicationActivity.noOfDaysTv.setText("1 Hour");
                        return;
                    } else if (i == 2) {
                        leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                        leaveApplicationActivity.halfDayText = "2";
                        leaveApplicationActivity.noOfDaysTv.setText("2 Hours");
                        return;
                    } else if (i == 3) {
                        leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                        leaveApplicationActivity.halfDayText = "4";
                        leaveApplicationActivity.noOfDaysTv.setText("4 Hours");
                        return;
                    } else if (i == 4) {
                        leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                        leaveApplicationActivity.halfDayText = "5";
                        leaveApplicationActivity.noOfDaysTv.setText("5 Hours");
                        return;
                    } else if (i == 5) {
                        // The half-day option subtracts 0.5 from selectedDays. For example, 3 days
                        // gives "2.5" and the label "2.5 Day", and 1 day gives "0.5".
                        leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays - 0.5d);
                        leaveApplicationActivity.halfDayText = "half";
                        leaveApplicationActivity.noOfDaysTv.setText(String.valueOf(leaveApplicationActivity.selectedDays - 0.5d) + " Day");
                        return;
                    } else {
                        // Position 6 and every position above it take this full-day path, which
                        // keeps selectedDays unchanged in both the text and the label.
                        leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                        leaveApplicationActivity.halfDayText = "full";
                        leaveApplicationActivity.noOfDaysTv.setText(String.valueOf(leaveApplicationActivity.selectedDays) + " Day");
                        return;
                    }
                } else {
                    leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                    leaveApplicationActivity.halfDayText = "";
                    return;
                }
            }
            case 22:
                if (i > 0) {
                    CaptureParentsAttendanceActivity captureParentsAttendanceActivity = (CaptureParentsAttendanceActivity) obj;
                    // absentIds (the class list) keeps the prompt at index 0 and is indexed with i. Position 0
                    // leaves the previous class section and its attendance as they were.
                    captureParentsAttendanceActivity.classSectionId = ((String) captureParentsAttendanceActivity.absentIds.get(i)).toString();
                    // loadChildrenDetails receives the id just stored in classSectionId. Choosing
                    // the prompt loads nothing and keeps the previous id; only onNothingSelected
                    // clears it.
                    captureParentsAttendanceActivity.loadChildrenDetails(captureParentsAttendanceActivity.classSectionId);
                    return;
                }
                return;
            case 23:
                // donorOptions keeps the prompt at index 0 and is read at i. Choosing the prompt
                // leaves donorValue as it was, and only onNothingSelected clears it.
                if (i > 0) {
                    ((PtmInviteesActivity) obj).donorValue = (String) ((PtmInviteesActivity) obj).donorOptions.get(i);
                    return;
                }
                return;
            case 24: {
                SocialAuditQuestionFragment socialAuditQuestionFragment = (SocialAuditQuestionFragment) obj;
                // Same prompt handling as case 12, but here the list is dropdownOptions of
                // AuditOptions, and the id comes from getOptionID. Nothing is saved from this
                // branch.
                if (i == 0 || socialAuditQuestionFragment.dropdownOptions == null) {
                    socialAuditQuestionFragment.question.setSelectedOptionId("");
                    socialAuditQuestionFragment.question.setValue("");
                    return;
                }
                AuditQuestions auditQuestions = socialAuditQuestionFragment.question;
                auditQuestions.setSelectedOptionId(((AuditOptions) socialAuditQuestionFragment.dropdownOptions.get(i - 1)).getOptionID());
                socialAuditQuestionFragment.question.setValue(((AuditOptions) socialAuditQuestionFragment.dropdownOptions.get(i - 1)).getValue());
                return;
            }
            case 25: {
                ViewStudentAttendanceActivity viewStudentAttendanceActivity = (ViewStudentAttendanceActivity) obj;
                ArrayList months = viewStudentAttendanceActivity.monthsFive;
                // Returns early when the month list is null or empty, before any view is touched.
                // In that case even the prompt reset further down does not run.
                if (months == null || months.isEmpty()) {
                    return;
                }
                if (i != 0) {
                    // monthsFive has no prompt, so position i maps to index i-1. For example,
                    // position 2 selects the second month.
                    int monthIndex = i - 1;
                    String monthId = ((MonthsData) viewStudentAttendanceActivity.monthsFive.get(monthIndex)).getMonthId();
                    viewStudentAttendanceActivity.selectedValue = monthId;
                    viewStudentAttendanceActivity.monthValue = ((MonthsData) viewStudentAttendanceActivity.monthsFive.get(monthIndex)).getMonthName();
                    ArrayList monthAttendance = new ArrayList<>();
                    // monthsOne holds attendance rows for every month. Only rows whose month id
                    // equals the chosen id are kept, in their original order.
                    ArrayList allAttendance = viewStudentAttendanceActivity.monthsOne;
                    int size = allAttendance.size();
                    for (int k = 0; k < size; k++) {
                        AttendanceData attendanceData = (AttendanceData) allAttendance.get(k);
                        if (viewStudentAttendanceActivity.selectedValue.equals(attendanceData.getMonthId())) {
                            monthAttendance.add(attendanceData);
                        }
                    }
                    viewStudentAttendanceActivity.attendanceData = new ArrayList<>();
                    // The summary copies working, absent, present and meal counts from the first
                    // matching row only. At least one row must exist for the chosen month, since
                    // index 0 is read directly.
                    AttendanceData summary = new AttendanceData();
                    summary.setWorkingDays(((AttendanceData) monthAttendance.get(0)).getWorkingDays());
                    summary.setAbsentedDays(((AttendanceData) monthAttendance.get(0)).getAbsentedDays());
                    summary.setPresentedDays(((AttendanceData) monthAttendance.get(0)).getPresentedDays());
                    summary.setMidDayMealsTaken(((AttendanceData) monthAttendance.get(0)).getMidDayMealsTaken());
                    viewStudentAttendanceActivity.attendanceData.add(summary);
                    viewStudentAttendanceActivity.getBarHeaderText().setText("Attendance data for " + ((MonthsData) viewStudentAttendanceActivity.monthsFive.get(monthIndex)).getMonthName());
                    // Only a working-day string equal to "0" hides the chart, header and calendar
                    // and shows the no-data text. Any other string shows them and builds the
                    // chart.
                    if (((AttendanceData) monthAttendance.get(0)).getWorkingDays().equals("0")) {
                        viewStudentAttendanceActivity.getNoDataText().setVisibility(View.VISIBLE);
                        viewStudentAttendanceActivity.getBarChart().setVisibility(View.GONE);
                        viewStudentAttendanceActivity.getBarHeaderText().setVisibility(View.GONE);
                        viewStudentAttendanceActivity.getCalendarView().setVisibility(View.GONE);
                    } else {
                        viewStudentAttendanceActivity.getNoDataText().setVisibility(View.GONE);
                        viewStudentAttendanceActivity.getBarChart().setVisibility(View.VISIBLE);
                        viewStudentAttendanceActivity.getBarHeaderText().setVisibility(View.VISIBLE);
                        viewStudentAttendanceActivity.getCalendarView().setVisibility(View.VISIBLE);
                        viewStudentAttendanceActivity.setupAttendanceChart();
                    }
                    // The list view is shown and given a new AttendanceAdapter over the month's
                    // rows in both cases. The adapter is kept in loader.
                    viewStudentAttendanceActivity.getDataRecyclerView().setVisibility(View.VISIBLE);
                    viewStudentAttendanceActivity.loader = new AttendanceAdapter(monthAttendance, viewStudentAttendanceActivity);
                    viewStudentAttendanceActivity.getDataRecyclerView().setLayoutManager(new LinearLayoutManager(viewStudentAttendanceActivity));
                    viewStudentAttendanceActivity.getDataRecyclerView().setHasFixedSize(true);
                    RecyclerView dataRecyclerView = viewStudentAttendanceActivity.getDataRecyclerView();
                    dataRecyclerView.setAdapter(viewStudentAttendanceActivity.loader);
                    // After the local views are set, a request is sent for the same month. The
                    // month is sent by name from monthValue, not by its id.
                    String month = String.valueOf(viewStudentAttendanceActivity.monthValue);
                    ProgressDialog progressDialog = viewStudentAttendanceActivity.progressDialog;
                    progressDialog.setMessage("Please wait...");
                    Dialog dialog = viewStudentAttendanceActivity.progressDialog;
                    dialog.show();
                    CommonRequest commonRequest = new CommonRequest();
                    commonRequest.setUserId(GlobalDeclarations.user_name);
                    commonRequest.setMonth(month);
                    commonRequest.setModule("GetMonthAttendanceData");
                    commonRequest.setVersion(GlobalDeclarations.version);
                    commonRequest.setSessionId(GlobalDeclarations.sessionId);
                    // With a network, the request is enqueued with a StudentAttendanceCallback
                    // built with 0 and the method returns with the dialog showing. On an exception
                    // or with no network, the dialog is dismissed if the activity is not finishing
                    // and an error dialog is shown with true as its last argument.
                    if (Utils.isNetworkConnected(viewStudentAttendanceActivity)) {
                        try {
                            ApiClient.getInstance().getAttendanceService().getMonthAttendanceData(commonRequest).enqueue(new StudentAttendanceCallback(viewStudentAttendanceActivity, 0));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialog progress = viewStudentAttendanceActivity.progressDialog;
                            if (progress != null && progress.isShowing() && !viewStudentAttendanceActivity.isFinishing()) {
                                viewStudentAttendanceActivity.progressDialog.dismiss();
                            }
                            viewStudentAttendanceActivity.getString(R.string.app_name);
                            Resources resources = viewStudentAttendanceActivity.getResources();
                            Utils.showDialog(viewStudentAttendanceActivity, resources.getString(R.string.Something_went_wrong_Please_Try_again), true);
                            return;
                        }
                    } else {
                        Dialog progress = viewStudentAttendanceActivity.progressDialog;
                        if (progress != null && progress.isShowing() && !viewStudentAttendanceActivity.isFinishing()) {
                            viewStudentAttendanceActivity.progressDialog.dismiss();
                        }
                        viewStudentAttendanceActivity.getString(R.string.app_name);
                        Resources resources = viewStudentAttendanceActivity.getResources();
                        Utils.showDialog(viewStudentAttendanceActivity, resources.getString(R.string.please_connect_to_internet), true);
                        return;
                    }
                }
                // Prompt: detaches the list and hides the chart, header, no-data text and
                // calendar. Stored month values are left as they were.
                viewStudentAttendanceActivity.getDataRecyclerView().setAdapter(null);
                viewStudentAttendanceActivity.getBarChart().setVisibility(View.GONE);
                viewStudentAttendanceActivity.getBarHeaderText().setVisibility(View.GONE);
                viewStudentAttendanceActivity.getNoDataText().setVisibility(View.GONE);
                viewStudentAttendanceActivity.getCalendarView().setVisibility(View.GONE);
                return;
            }
            case 26: {
                AuditQuestionFragment auditQuestionFragment = (AuditQuestionFragment) obj;
                // Same handling as case 24, applied to an AuditQuestionFragment: the prompt or a
                // null option list clears the answer, and otherwise the option is read at i-1.
                if (i == 0 || auditQuestionFragment.dropdownOptions == null) {
                    auditQuestionFragment.question.setSelectedOptionId("");
                    auditQuestionFragment.question.setValue("");
                    return;
                }
                AuditQuestions auditQuestions = auditQuestionFragment.question;
                auditQuestions.setSelectedOptionId(((AuditOptions) auditQuestionFragment.dropdownOptions.get(i - 1)).getOptionID());
                auditQuestionFragment.question.setValue(((AuditOptions) auditQuestionFragment.dropdownOptions.get(i - 1)).getValue());
                return;
            }
            default: {
                // Every type number not listed above, including negative ones, lands here, so such
                // a listener must be given a StudentEnrollmentActivity as its target.
                StudentEnrollmentActivity studentEnrollmentActivity = (StudentEnrollmentActivity) obj;
                CountDownTimer countDownTimer = studentEnrollmentActivity.otpTimer;
                // Any running OTP countdown is cancelled first, whatever position was chosen, so a
                // timer started for the previous section stops here.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (i != 0) {
                    // sectionList has no prompt and is read at i-1 into pendingFilter. The
                    // get-details and new-entry buttons appear, the OTP area, submit, send-OTP
                    // view, student list and its label are hidden, and all six OTP digits are
                    // emptied.
                    studentEnrollmentActivity.pendingFilter = ((ClassSection) studentEnrollmentActivity.sectionList.get(i - 1)).id;
                    studentEnrollmentActivity.getDetailsButton.setVisibility(View.VISIBLE);
                    studentEnrollmentActivity.newStudentEntryButton.setVisibility(View.VISIBLE);
                    studentEnrollmentActivity.otpLayout.setVisibility(View.GONE);
                    studentEnrollmentActivity.submitButton.setVisibility(View.GONE);
                    studentEnrollmentActivity.sendOtpView.setVisibility(View.GONE);
                    studentEnrollmentActivity.sendOtpView.setText("Send OTP");
                    studentEnrollmentActivity.otpDigit1.setText("");
                    studentEnrollmentActivity.otpDigit2.setText("");
                    studentEnrollmentActivity.otpDigit3.setText("");
                    studentEnrollmentActivity.otpDigit4.setText("");
                    studentEnrollmentActivity.otpDigit5.setText("");
                    studentEnrollmentActivity.otpDigit6.setText("");
                    studentEnrollmentActivity.studentRecyclerView.setVisibility(View.GONE);
                    studentEnrollmentActivity.listOfStudentsLabel.setVisibility(View.GONE);
                    return;
                }
                // Prompt: hides the get-details button and the same OTP and list parts, and clears
                // pendingFilter. The new-entry button's visibility is not changed on this path.
                studentEnrollmentActivity.getDetailsButton.setVisibility(View.GONE);
                studentEnrollmentActivity.listOfStudentsLabel.setVisibility(View.GONE);
                studentEnrollmentActivity.otpLayout.setVisibility(View.GONE);
                studentEnrollmentActivity.submitButton.setVisibility(View.GONE);
                studentEnrollmentActivity.sendOtpView.setText("Send OTP");
                studentEnrollmentActivity.sendOtpView.setVisibility(View.GONE);
                studentEnrollmentActivity.otpDigit1.setText("");
                studentEnrollmentActivity.otpDigit2.setText("");
                studentEnrollmentActivity.otpDigit3.setText("");
                studentEnrollmentActivity.otpDigit4.setText("");
                studentEnrollmentActivity.otpDigit5.setText("");
                studentEnrollmentActivity.otpDigit6.setText("");
                studentEnrollmentActivity.studentRecyclerView.setVisibility(View.GONE);
                studentEnrollmentActivity.pendingFilter = "";
                return;
            }
        }
    }

    /**
     * Android calls this when the spinner loses its selection, for example when its adapter
     * becomes empty. Most cases repeat their prompt reset. Types 0 to 5, 7, 9, 13, 16 and 21
     * return without any change.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6: {
                // Same reset as the prompt path of case 6, including the selected-count reset that
                // path performs at its start.
                GlobalDeclarations.selectedIFSCount = 0;
                GlobalDeclarations.selected_cls_ifs = "";
                IFSTabletDistributionActivity ifsTabletDistributionActivity = (IFSTabletDistributionActivity) obj;
                ifsTabletDistributionActivity.ifsList.clear();
                ifsTabletDistributionActivity.studentAdapter = new MultiViewTypeAdapter(ifsTabletDistributionActivity, ifsTabletDistributionActivity.ifsList, 3);
                ifsTabletDistributionActivity.studentsList.setLayoutManager(new LinearLayoutManager(ifsTabletDistributionActivity));
                MultiViewTypeAdapter multiViewTypeAdapter = ifsTabletDistributionActivity.studentAdapter;
                multiViewTypeAdapter.owner = ifsTabletDistributionActivity;
                ifsTabletDistributionActivity.studentsList.setAdapter(multiViewTypeAdapter);
                ifsTabletDistributionActivity.submitButton.setVisibility(View.GONE);
                ifsTabletDistributionActivity.selectAllCheckBox.setChecked(false);
                ifsTabletDistributionActivity.selectAllLayout.setVisibility(View.GONE);
                return;
            }
            case 7:
                return;
            // Clears the stored rating, matching the prompt path of onItemSelected.
            case 8:
                ((MisconceptionPostersActivity) obj).selectedRating = "";
                return;
            case 9:
                return;
            // Only hides the answer layout. The stored secretQuestion and any typed answer are
            // kept, unlike the prompt path, which also wipes the text.
            case 10:
                ((MyProfileActivity) obj).secretAnswerLayout.setVisibility(View.GONE);
                return;
            case 11: {
                OMRCapturingActivity omrCapturingActivity = (OMRCapturingActivity) obj;
                omrCapturingActivity.classItems.clear();
                omrCapturingActivity.selectedClass = "";
                omrCapturingActivity.studentsRv.setAdapter(null);
                return;
            }
            case 12: {
                ObservationHolder visitQuestionFragment = (ObservationHolder) obj;
                visitQuestionFragment.question.setSelectedOptionId("");
                visitQuestionFragment.question.setValue("");
                return;
            }
            case 13:
                return;
            case 14: {
                StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) obj;
                studentMobileNoCaptureActivity.allStudents.clear();
                studentMobileNoCaptureActivity.secondaryValue = "";
                studentMobileNoCaptureActivity.studentsList.setAdapter(null);
                studentMobileNoCaptureActivity.searchView.setVisibility(View.GONE);
                return;
            }
            // Only detaches the student list. clas_val keeps the last class label.
            case 15:
                ((TabletQRScan) obj).studentList.setAdapter(null);
                return;
            case 16:
                return;
            case 17: {
                CaptureImportantEventsActivity captureImportantEventsActivity = (CaptureImportantEventsActivity) obj;
                captureImportantEventsActivity.radioLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.submitButton.setVisibility(View.GONE);
                captureImportantEventsActivity.pendingTag = "";
                captureImportantEventsActivity.captureLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.studentCountField.setText("");
                captureImportantEventsActivity.remarksLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.remarksField.setText("");
                captureImportantEventsActivity.cameraLayout.setVisibility(View.GONE);
                captureImportantEventsActivity.eventTitle = "";
                captureImportantEventsActivity.eventRadioGroup.clearCheck();
                return;
            }
            case 18: {
                SchoolGamesCallback schoolGamesCallback = (SchoolGamesCallback) obj;
                schoolGamesCallback.activity.dressId = "";
                schoolGamesCallback.activity.ageCategory = "";
                schoolGamesCallback.activity.eventView.setText("Select One");
                schoolGamesCallback.activity.dressLayout.setVisibility(View.GONE);
                schoolGamesCallback.activity.shoeLayout.setVisibility(View.GONE);
                schoolGamesCallback.activity.gameLayout.setVisibility(View.GONE);
                schoolGamesCallback.activity.subcatEventLayout.setVisibility(View.GONE);
                return;
            }
            case 19: {
                TFRegistrationActivity tfRegistrationActivity = (TFRegistrationActivity) obj;
                tfRegistrationActivity.gender = "";
                tfRegistrationActivity.selectChildText.setVisibility(View.GONE);
                tfRegistrationActivity.teamSizeLayout.setVisibility(View.GONE);
                tfRegistrationActivity.teamSizeView.setText("");
                tfRegistrationActivity.teamSize = "";
                tfRegistrationActivity.childRecyclerView.setAdapter(null);
                tfRegistrationActivity.submitButton.setVisibility(View.GONE);
                tfRegistrationActivity.noChildText.setVisibility(View.GONE);
                return;
            }
            // The cleared answer is also saved to the database, as in the selection branch for
            // this type.
            case 20: {
                ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) obj;
                examQuestionFragment.question.setSelectedOptionId("");
                examQuestionFragment.question.setValue("");
                examQuestionFragment.db.updateExamQuestion(examQuestionFragment.question, examQuestionFragment.examResponse.getStudentId(), examQuestionFragment.examResponse.getDeviceId(), examQuestionFragment.examResponse.getExamId());
                return;
            }
            case 21:
                return;
            // Only the stored class-section id is cleared. No view is changed here.
            case 22:
                ((CaptureParentsAttendanceActivity) obj).classSectionId = "";
                return;
            // Only the stored donor value is cleared, which is the one way it goes back to empty.
            case 23:
                ((PtmInviteesActivity) obj).donorValue = "";
                return;
            case 24: {
                SocialAuditQuestionFragment socialAuditQuestionFragment = (SocialAuditQuestionFragment) obj;
                socialAuditQuestionFragment.question.setSelectedOptionId("");
                socialAuditQuestionFragment.question.setValue("");
                return;
            }
            case 25:
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            case 26: {
                AuditQuestionFragment auditQuestionFragment = (AuditQuestionFragment) obj;
                auditQuestionFragment.question.setSelectedOptionId("");
                auditQuestionFragment.question.setValue("");
                return;
            }
            // Only pendingFilter is cleared. The OTP timer and the enrollment views are left as
            // they were.
            default:
                ((StudentEnrollmentActivity) obj).pendingFilter = "";
                return;
        }
    }
}
