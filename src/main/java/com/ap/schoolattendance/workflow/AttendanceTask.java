/*
 * Runs one of ten database jobs chosen by the type field for several school screens. Types 0, 1,
 * 5, 6 and 8 load classes or sections into spinners, type 2 flags report dates from employee leave
 * details, types 3 and 4 write and read the HM class tables, type 7 saves an HM registration row,
 * and any other value loads sections for the assessment screen. doInBackground does the reads and
 * writes and stores its results in fields of the screen reached through data. onPostExecute, for
 * the same type, reads those fields back and updates views and dialogs. Each inline database step
 * here fetches a writable handle from SQLCipherDatabaseHandler with MasterDB.cipherPass and scopes
 * rows by GlobalDeclarations.user_name and schoolId.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.ScreenResponseCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDetailsMaster;
import com.ap.schoolattendance.beans.academicmonitoring.HMRegistrationSavedDetails;
import com.ap.schoolattendance.beans.academicmonitoring.SectionDataMaster;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherDetails;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import app.adapters.DateAndOptionAdapter;
import app.adapters.DocumentListAdapter;
import app.assessment.listeners.FlnAssessmentOneItemSelectedListener;
import app.callbacks.ClassesSelectionClickListener;
import app.callbacks.DialogClickListener2;
import app.callbacks.HmDataSubmitTask;
import app.callbacks.SchoolGamesItemSelectedListener;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.Date;

import net.sqlcipher.database.SQLiteStatement;
import android.content.Context;

// Loads or saves data for several screens; type selects which work is done.
public final class AttendanceTask extends BackgroundTask {
    /**
     * Selects the work and the expected type of data. Types 0 and 1 take an AssessmentSelectionListener, 2 a
     * TeacherAttendanceReportCallback, 3 a ClassesSelectionClickListener, 4 a
     * ClassesSelectionActivity, 5 a SchoolGamesItemSelectedListener, 6 a
     * SchoolGamesModuleActivity, and 7 a ScreenResponseCallback whose field owner is an HmDataSubmitTask. Type 8 and
     * every other value take a FlnAssessmentOneItemSelectedListener. A mismatched object fails
     * with ClassCastException.
     */
    public final int type;
    /**
     * For types 4 and 6 this is the screen itself. For type 7 the screen is reached through
     * owner.activity, and for the other types through the holder's activity field. Results are
     * written into and read from that screen's fields rather than kept on the task.
     */
    public final Object data;

    /**
     * The activity goes to BackgroundTask unchanged. Nothing checks data against type here, so a
     * mismatch only shows when doInBackground or onPostExecute casts it.
     */
    public AttendanceTask(int type, Activity context, Object data) {
        super(context);
        this.type = type;
        this.data = data;
    }

    /**
     * Stores results on the screen instead of returning them. onPostExecute for the same type
     * reads those fields back, so it depends on this method having run first.
     */
    @Override
    public final void doInBackground() {
        switch (type) {
            case 0: {
                AssessmentSelectionListener holder = (AssessmentSelectionListener) data;
                // The classes land in pendingList, which case 0 of onPostExecute turns into
                // spinner names.
                holder.activity.pendingList = holder.activity.masterDb.getClasses();
                break;
            }
            case 1: {
                AssessmentSelectionListener holder = (AssessmentSelectionListener) data;
                // Sections are fetched for the class name currently held on the screen; case 1 of
                // onPostExecute reads them back into attendanceList.
                holder.activity.sectionList = holder.activity.masterDb.getSections(holder.activity.className);
                break;
            }
            case 2: {
                TeacherAttendanceReportCallback teacherAttendanceReportCallback = (TeacherAttendanceReportCallback) data;
                // Every leave record is checked against every calendar date, so 30 dates and 5
                // records give 150 comparisons. When the fetch returns null, neither pass below
                // runs and the dates keep their flags.
                teacherAttendanceReportCallback.activity.unusedList = teacherAttendanceReportCallback.activity.leaveDetailsReport.getEmployeeLeaveDetails();
                if (((TeacherAttendanceReportCallback) data).activity.unusedList != null) {
                    for (int i = 0; i < ((TeacherAttendanceReportCallback) data).activity.unusedList.size(); i++) {
                        for (int j = 0; j < ((TeacherAttendanceReportCallback) data).activity.dates.size(); j++) {
                            try {
                                // Both sides are formatted with isoDateFormat so that only the
                                // resulting day strings are compared. The calendar date is parsed
                                // from its toString form and the record date with the seconds
                                // format, and they match whenever their formatted strings are
                                // equal.
                                Date fromDate = ((TeacherAttendanceReportCallback) data).activity.dateTimeFormat.parse(((TeacherAttendanceReportCallback) data).activity.dates.get(j).getDate().toString());
                                Date toDate = ((TeacherAttendanceReportCallback) data).activity.dateTimeSecondsFormat.parse(((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getDate());
                                String fromDateStr = ((TeacherAttendanceReportCallback) data).activity.isoDateFormat.format(fromDate);
                                String toDateStr = ((TeacherAttendanceReportCallback) data).activity.isoDateFormat.format(toDate);
                                if (fromDate != null && fromDateStr.compareTo(toDateStr) == 0) {
                                    // Maps the record status, ignoring case, to a calendar flag.
                                    // PH yields SDP, Y yields H, P yields FD, and both S and SS
                                    // yield S. A status matching none of these leaves the date's
                                    // existing flag.
                                    if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("L")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("L");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("SD")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("SD");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("PH")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("SDP");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("OH")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("OH");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("Y")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("H");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("N")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("N");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("P")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("FD");
                                    } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("S") || ((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("SS")) {
                                        ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("S");
                                    }
                                    // This runs after the mapping, so a half-day leave overwrites
                                    // the L just set. Status L with leaveAppliedFor Half and
                                    // duration 1 ends as FH, and duration 2 as SH. Any other
                                    // duration stays L.
                                    if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getStatus().equalsIgnoreCase("L") && ((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getLeaveAppliedFor().equalsIgnoreCase("Half")) {
                                        if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getLeaveDuration().equalsIgnoreCase("1")) {
                                            ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("FH");
                                        } else if (((TeacherAttendanceReportCallback) data).activity.unusedList.get(i).getLeaveDuration().equalsIgnoreCase("2")) {
                                            ((TeacherAttendanceReportCallback) data).activity.dates.get(j).setFlag("SH");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure for one record and date pair closes any showing dialog
                                // and progress dialog. The loops still go on with the remaining
                                // pairs.
                                if (((TeacherAttendanceReportCallback) data).activity.dialog != null && ((TeacherAttendanceReportCallback) data).activity.dialog.isShowing()) {
                                    ((TeacherAttendanceReportCallback) data).activity.dialog.dismiss();
                                }
                                if (((TeacherAttendanceReportCallback) data).activity.progressDialog != null && ((TeacherAttendanceReportCallback) data).activity.progressDialog.isShowing() && !((TeacherAttendanceReportCallback) data).activity.isFinishing()) {
                                    ((TeacherAttendanceReportCallback) data).activity.progressDialog.dismiss();
                                }
                            }
                        }
                    }
                    // Second pass: a date later than now that is not today gets D, unless its flag
                    // is L, OH, SD, SDP or S. For example, tomorrow marked FD from a P record
                    // becomes D, while tomorrow marked L stays L.
                    for (int i = 0; i < ((TeacherAttendanceReportCallback) data).activity.dates.size(); i++) {
                        // Without the isToday check, a date whose time falls later today would
                        // pass compareTo and be treated as future.
                        if (((TeacherAttendanceReportCallback) data).activity.dates.get(i).getDate().compareTo(new Date()) > 0 && !DateUtils.isToday(((TeacherAttendanceReportCallback) data).activity.dates.get(i).getDate().getTime())) {
                            if (!((TeacherAttendanceReportCallback) data).activity.dates.get(i).getFlag().equalsIgnoreCase("L") && !((TeacherAttendanceReportCallback) data).activity.dates.get(i).getFlag().equalsIgnoreCase("OH") && !((TeacherAttendanceReportCallback) data).activity.dates.get(i).getFlag().equalsIgnoreCase("SD") && !((TeacherAttendanceReportCallback) data).activity.dates.get(i).getFlag().equalsIgnoreCase("SDP") && !((TeacherAttendanceReportCallback) data).activity.dates.get(i).getFlag().equalsIgnoreCase("S")) {
                                ((TeacherAttendanceReportCallback) data).activity.dates.get(i).setFlag("D");
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Replaces the saved HM class setup for the schoolType taken from
                // selectedSubjectId and the medium taken from selectedMediumId. Existing rows are
                // deleted first, then the screen's current class, section and teacher lists are
                // written back.
                ClassesSelectionClickListener listener = (ClassesSelectionClickListener) data;
                MasterDB masterDB = listener.activity.masterDb;
                String schoolType = listener.activity.selectedSubjectId;
                String medium = listener.activity.selectedMediumId;
                masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.cipherPass);
                // Placeholders bind in order userId, schoolId, schoolType, medium. This delete
                // runs outside any transaction, so it stays even if the inserts below fail.
                SQLiteStatement statement = masterDB.database.compileStatement("delete from hm_class_details where userId=? AND schoolId=? AND schoolType=? AND medium=?");
                statement.clearBindings();
                statement.bindString(1, GlobalDeclarations.user_name);
                statement.bindString(2, GlobalDeclarations.schoolId);
                statement.bindString(3, schoolType);
                statement.bindString(4, medium);
                statement.execute();
                statement.close();
                // The adapter's colors list is read as the checked class ids. For each id, the
                // section, subject and teacher rows of that class are removed before anything is
                // inserted again.
                ArrayList<String> checkedClassIds = (ArrayList<String>) listener.activity.classAdapter.colors;
                if (checkedClassIds != null) {
                    for (int i = 0; i < checkedClassIds.size(); i++) {
                        listener.activity.masterDb.deleteSectionDetails(listener.activity.selectedSubjectId, listener.activity.selectedMediumId, checkedClassIds.get(i));
                        listener.activity.masterDb.deleteSubjectDetails(checkedClassIds.get(i), listener.activity.selectedSubjectId, listener.activity.selectedMediumId);
                        MasterDB teacherDb = listener.activity.masterDb;
                        String teacherSchoolType = listener.activity.selectedSubjectId;
                        String teacherMedium = listener.activity.selectedMediumId;
                        String classId = checkedClassIds.get(i);
                        teacherDb.database = SQLCipherDatabaseHandler.getInstance(teacherDb.context).getWritableDatabase(teacherDb.cipherPass);
                        // Unlike the class delete, this statement also binds classId in third
                        // place, so it removes only the teacher rows of the current checked class.
                        SQLiteStatement teacherStatement = teacherDb.database.compileStatement("delete from hm_teacher_details where userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?");
                        teacherStatement.clearBindings();
                        teacherStatement.bindString(1, GlobalDeclarations.user_name);
                        teacherStatement.bindString(2, GlobalDeclarations.schoolId);
                        teacherStatement.bindString(3, classId);
                        teacherStatement.bindString(4, teacherSchoolType);
                        teacherStatement.bindString(5, teacherMedium);
                        teacherStatement.execute();
                        teacherStatement.close();
                    }
                }
                // Each entry of classItems is a three-item list holding classId, className and
                // classFlag, in the layout that case 4 of onPostExecute builds. Positions 0 to 2
                // therefore map to those columns.
                ArrayList<ArrayList<String>> classItems = (ArrayList) listener.activity.classItems;
                if (classItems != null) {
                    MasterDB classDb = listener.activity.masterDb;
                    String classSchoolType = listener.activity.selectedSubjectId;
                    String classMedium = listener.activity.selectedMediumId;
                    classDb.database = SQLCipherDatabaseHandler.getInstance(classDb.context).getWritableDatabase(classDb.cipherPass);
                    // All class rows go in one transaction. If anything in the loop throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls every class
                    // insert back, while the deletes above remain.
                    classDb.database.beginTransaction();
                    try {
                        for (int i = 0; i < classItems.size(); i++) {
                            ContentValues values = new ContentValues();
                            values.put("schoolId", GlobalDeclarations.schoolId);
                            values.put("userId", GlobalDeclarations.user_name);
                            values.put("schoolType", classSchoolType);
                            values.put("medium", classMedium);
                            values.put("classId", classItems.get(i).get(0));
                            values.put("className", classItems.get(i).get(1));
                            values.put("classFlag", classItems.get(i).get(2));
                            classDb.database.insert("hm_class_details", null, values);
                        }
                        classDb.database.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        classDb.database.endTransaction();
                    }
                }
                // Entries of teacherList are read as SectionDataMaster and copied into
                // master_section_details with their id and name plus the school and user keys.
                // Each row gets its own transaction, so a row that throws is rolled back alone and
                // the others are kept.
                ArrayList<SectionDataMaster> sections = (ArrayList) listener.activity.teacherList;
                if (sections != null) {
                    for (int i = 0; i < sections.size(); i++) {
                        SectionDataMaster sectionDataMaster = new SectionDataMaster();
                        sectionDataMaster.setSectionId(sections.get(i).getSectionId());
                        sectionDataMaster.setSectionName(sections.get(i).getSectionName());
                        MasterDB sectionDb = listener.activity.masterDb;
                        sectionDb.database = SQLCipherDatabaseHandler.getInstance(sectionDb.context).getWritableDatabase(sectionDb.cipherPass);
                        sectionDb.database.beginTransaction();
                        try {
                            ContentValues values = new ContentValues();
                            values.put("schoolId", GlobalDeclarations.schoolId);
                            values.put("userId", GlobalDeclarations.user_name);
                            values.put("sectionId", sectionDataMaster.getSectionId());
                            values.put("sectionName", sectionDataMaster.getSectionName());
                            sectionDb.database.insert("master_section_details", null, values);
                            sectionDb.database.setTransactionSuccessful();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            sectionDb.database.endTransaction();
                        }
                    }
                }
                // Entries of classList are read as TeacherDetails and stored in
                // master_teacher_details, one transaction per row, in the same way as the sections
                // above.
                ArrayList<TeacherDetails> teachers = (ArrayList) listener.activity.classList;
                if (teachers != null) {
                    for (int i = 0; i < teachers.size(); i++) {
                        TeacherDetails teacherDetails = new TeacherDetails();
                        teacherDetails.setTeacherId(teachers.get(i).getTeacherId());
                        teacherDetails.setTeacherName(teachers.get(i).getTeacherName());
                        MasterDB teacherDb = listener.activity.masterDb;
                        teacherDb.database = SQLCipherDatabaseHandler.getInstance(teacherDb.context).getWritableDatabase(teacherDb.cipherPass);
                        teacherDb.database.beginTransaction();
                        try {
                            ContentValues values = new ContentValues();
                            values.put("schoolId", GlobalDeclarations.schoolId);
                            values.put("userId", GlobalDeclarations.user_name);
                            values.put("teacherId", teacherDetails.getTeacherId());
                            values.put("teacherName", teacherDetails.getTeacherName());
                            teacherDb.database.insert("master_teacher_details", null, values);
                            teacherDb.database.setTransactionSuccessful();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            teacherDb.database.endTransaction();
                        }
                    }
                    return;
                }
                return;
            }
            case 4: {
                // Loads the saved class rows for this school type and medium into mediumList,
                // which case 4 of onPostExecute turns into classItems.
                ClassesSelectionActivity classesSelectionActivity = (ClassesSelectionActivity) data;
                classesSelectionActivity.mediumList = new ArrayList<>();
                MasterDB masterDB = classesSelectionActivity.masterDb;
                String schoolType = classesSelectionActivity.selectedSubjectId;
                String medium = classesSelectionActivity.selectedMediumId;
                ArrayList<ClassDetailsMaster> classDetails = AttendanceUtils.createEmptyList(masterDB);
                masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.cipherPass);
                try {
                    // GROUP BY and ORDER BY travel inside the selection string because the groupBy
                    // and orderBy arguments are null. Grouping keeps one row per classId, and the
                    // cast sorts numerically: ids 10, 2 and 9 come back as 2, 9, 10 rather than
                    // the text order 10, 2, 9.
                    masterDB.cursor = masterDB.database.query("hm_class_details", new String[]{"classId", "className", "classFlag"}, "userId=? AND schoolId=? AND schoolType=? AND medium=? GROUP BY classId ORDER BY CAST(classId AS int)", new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolType, medium}, null, null, null);
                    if (masterDB.cursor.moveToFirst()) {
                        do {
                            ClassDetailsMaster classDetailsMaster = new ClassDetailsMaster();
                            classDetailsMaster.setClassId(masterDB.cursor.getString(0));
                            classDetailsMaster.setClassName(masterDB.cursor.getString(1));
                            classDetailsMaster.setClassFlag(masterDB.cursor.getString(2));
                            classDetails.add(classDetailsMaster);
                        } while (masterDB.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (masterDB.cursor != null) {
                        masterDB.cursor.close();
                    }
                }
                classesSelectionActivity.mediumList = (ArrayList) classDetails;
                // When no rows were added, mediumList falls back to the screen's schoolTypeList
                // instead of an empty list.
                if (classDetails.size() == 0) {
                    classesSelectionActivity.mediumList = classesSelectionActivity.schoolTypeList;
                }
                break;
            }
            case 5: {
                SchoolGamesItemSelectedListener listener = (SchoolGamesItemSelectedListener) data;
                // Sections are fetched for the chosen classId; case 5 of onPostExecute lists their
                // names.
                listener.activity.sectionList = listener.activity.masterDb.getSections(listener.activity.classId);
                break;
            }
            case 6: {
                SchoolGamesModuleActivity schoolGamesModuleActivity = (SchoolGamesModuleActivity) data;
                // The class list fetched here feeds the class-type spinner built in case 6 of
                // onPostExecute.
                schoolGamesModuleActivity.classList = schoolGamesModuleActivity.masterDb.getClasses();
                break;
            }
            case 7:
                // Deletes and then inserts the registration row; case 7 of onPostExecute then
                // queries the saved rows and shows the confirmation.
                saveRegistrationDetails();
                break;
            case 8: {
                FlnAssessmentOneItemSelectedListener listener = (FlnAssessmentOneItemSelectedListener) data;
                // All classes are fetched here; case 8 of onPostExecute keeps only those named 1
                // or 2.
                listener.activity.classNames = listener.activity.masterDB.getClasses();
                break;
            }
            default: {
                FlnAssessmentOneItemSelectedListener listener = (FlnAssessmentOneItemSelectedListener) data;
                // Any type not matched above lands here. It loads sections for selectedSection,
                // and the default branch of onPostExecute lists them.
                listener.activity.sectionNames = listener.activity.masterDB.getSections(listener.activity.selectedSection);
                break;
            }
        }
    }

    /**
     * Moves what doInBackground stored on the screen into views for the same type. Every branch
     * except type 2 also dismisses the screen's progress dialog; type 2 shows a dialog instead.
     */
    @Override
    public final void onPostExecute() {
        switch (type) {
            case 0: {
                AssessmentSelectionListener holder = (AssessmentSelectionListener) data;
                // Rebuilds the class list with Select One first, so position n+1 holds the name of
                // pendingList element n. The section list is reset to one blank entry and its
                // spinner disabled, so a section cannot be picked before a class.
                holder.activity.studentList.clear();
                holder.activity.studentList.add("Select One");
                if (holder.activity.pendingList != null) {
                    for (int i = 0; i < holder.activity.pendingList.size(); i++) {
                        holder.activity.studentList.add(((ClassesDatum) holder.activity.pendingList.get(i)).getClassName());
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(holder.activity, android.R.layout.simple_spinner_item, holder.activity.studentList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.activity.classSpinner.setAdapter(adapter);
                holder.activity.attendanceList.clear();
                holder.activity.attendanceList.add("");
                holder.activity.classSpinner.setEnabled(true);
                holder.activity.sectionsSpinner.setEnabled(false);
                // The student field is blanked and disabled, and the submit button and note are
                // hidden, so nothing from an earlier selection stays active.
                holder.activity.studentNameText.setText("");
                holder.activity.studentNameText.setEnabled(false);
                holder.activity.submitButton.setVisibility(View.GONE);
                holder.activity.noteText.setVisibility(View.GONE);
                holder.activity.progressDialog.dismiss();
                break;
            }
            case 1: {
                AssessmentSelectionListener holder = (AssessmentSelectionListener) data;
                // Same placeholder layout as case 0: Select One at position 0, followed by one
                // section name per sectionList element in order.
                holder.activity.attendanceList.clear();
                holder.activity.attendanceList.add("Select One");
                if (holder.activity.sectionList != null) {
                    for (int i = 0; i < holder.activity.sectionList.size(); i++) {
                        holder.activity.attendanceList.add(((SectionsDatum) holder.activity.sectionList.get(i)).getSectionName());
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(holder.activity, android.R.layout.simple_spinner_item, holder.activity.attendanceList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.activity.sectionsSpinner.setAdapter(adapter);
                holder.activity.classSpinner.setEnabled(true);
                holder.activity.sectionsSpinner.setEnabled(true);
                // Here the student field gets the select string resource rather than being
                // blanked, and it is not disabled, unlike case 0.
                holder.activity.studentNameText.setText(holder.activity.getResources().getString(R.string.select));
                holder.activity.submitButton.setVisibility(View.GONE);
                holder.activity.noteText.setVisibility(View.GONE);
                holder.activity.progressDialog.dismiss();
                break;
            }
            case 2: {
                TeacherAttendanceReportCallback teacherAttendanceReportCallback = (TeacherAttendanceReportCallback) data;
                // The dates already carry the flags set in doInBackground. They are laid out in a
                // seven-column grid before the dialog is shown.
                DateAndOptionAdapter dateAndOptionAdapter = new DateAndOptionAdapter(teacherAttendanceReportCallback.activity.getApplicationContext(), teacherAttendanceReportCallback.activity.dates, teacherAttendanceReportCallback.activity.calendar, teacherAttendanceReportCallback.activity);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(teacherAttendanceReportCallback.activity.getApplicationContext(), 7);
                teacherAttendanceReportCallback.activity.recyclerView.setLayoutManager(gridLayoutManager);
                teacherAttendanceReportCallback.activity.recyclerView.setAdapter(dateAndOptionAdapter);
                teacherAttendanceReportCallback.activity.dialog.show();
                break;
            }
            case 3: {
                ClassesSelectionClickListener listener = (ClassesSelectionClickListener) data;
                Intent intent = new Intent(listener.activity, SelectedClassesActivity.class);
                // Every value passes through Encrypt.encrypt before storing. commit writes
                // synchronously, so the values are saved before SelectedClassesActivity
                // starts.
                GlobalDeclarations.preferences = listener.activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("flag", Encrypt.encrypt("Classes"));
                GlobalDeclarations.editor.putString("selectedSchoolTypeId", Encrypt.encrypt(GlobalDeclarations.selectedSchoolTypeId));
                GlobalDeclarations.editor.putString("selectedSchoolTypeName", Encrypt.encrypt(GlobalDeclarations.selectedSchoolTypeName));
                GlobalDeclarations.editor.putString("selectedMediumId", Encrypt.encrypt(GlobalDeclarations.selectedMediumTypeId));
                GlobalDeclarations.editor.putString("selectedMediumName", Encrypt.encrypt(GlobalDeclarations.selectedMediumTypeName));
                GlobalDeclarations.editor.commit();
                listener.activity.startActivity(intent);
                // Both dialogs are dismissed only after the next screen has been requested with
                // startActivity.
                listener.activity.classesDialog.dismiss();
                listener.activity.progressDialog.dismiss();
                break;
            }
            case 4: {
                ClassesSelectionActivity classesSelectionActivity = (ClassesSelectionActivity) data;
                // Dismisses the progress dialog only while it is showing and the activity is not
                // finishing.
                if (classesSelectionActivity.progressDialog != null && classesSelectionActivity.progressDialog.isShowing() && !classesSelectionActivity.isFinishing()) {
                    classesSelectionActivity.progressDialog.dismiss();
                }
                // Rebuilds classItems as triples of classId, className and classFlag, which case 3
                // of doInBackground later reads back by position. A null mediumList leaves
                // classItems empty.
                classesSelectionActivity.classItems.clear();
                ArrayList<ClassDetailsMaster> classDetails = (ArrayList) classesSelectionActivity.mediumList;
                if (classDetails != null) {
                    for (int i = 0; i < classDetails.size(); i++) {
                        ArrayList<String> classItem = new ArrayList<>();
                        classItem.add(classDetails.get(i).getClassId());
                        classItem.add(classDetails.get(i).getClassName());
                        classItem.add(classDetails.get(i).getClassFlag());
                        ((ArrayList) classesSelectionActivity.classItems).add(classItem);
                    }
                }
                classesSelectionActivity.mediumSpinner.setEnabled(true);
                classesSelectionActivity.classSelectionText.setEnabled(true);
                classesSelectionActivity.classSelectionText.setTextColor(classesSelectionActivity.getResources().getColor(R.color.black));
                // The medium spinner and class text are re-enabled first. A new
                // DocumentListAdapter over classItems, created with mode 1, then replaces the
                // recycler's adapter under a vertical linear layout.
                classesSelectionActivity.classAdapter = new DocumentListAdapter(classesSelectionActivity.classItems, classesSelectionActivity, 1);
                classesSelectionActivity.classRecyclerView.setLayoutManager(new LinearLayoutManager(classesSelectionActivity.getApplicationContext()));
                classesSelectionActivity.classRecyclerView.setAdapter(classesSelectionActivity.classAdapter);
                break;
            }
            case 5: {
                SchoolGamesItemSelectedListener listener = (SchoolGamesItemSelectedListener) data;
                // selectedItems is cleared and restarted with Select One, followed by one name per
                // element of sectionList in order.
                listener.activity.selectedItems.clear();
                listener.activity.selectedItems.add("Select One");
                if (listener.activity.sectionList != null) {
                    for (int i = 0; i < listener.activity.sectionList.size(); i++) {
                        listener.activity.selectedItems.add(((SectionsDatum) listener.activity.sectionList.get(i)).getSectionName());
                    }
                }
                // This branch uses the app's own R.layout.simple_spinner_item for the closed
                // spinner, while the dropdown still uses the platform layout.
                ArrayAdapter adapter = new ArrayAdapter<>(listener.activity, R.layout.simple_spinner_item, listener.activity.selectedItems);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                listener.activity.sectionSpinner.setAdapter(adapter);
                listener.activity.classTypeSpinner.setEnabled(true);
                listener.activity.sectionSpinner.setEnabled(true);
                listener.activity.progressDialog.dismiss();
                break;
            }
            case 6: {
                SchoolGamesModuleActivity schoolGamesModuleActivity = (SchoolGamesModuleActivity) data;
                // Select One is added first, followed by the class names from classList in their
                // fetched order.
                schoolGamesModuleActivity.pendingEvents.add("Select One");
                if (schoolGamesModuleActivity.classList != null) {
                    for (int i = 0; i < schoolGamesModuleActivity.classList.size(); i++) {
                        schoolGamesModuleActivity.pendingEvents.add(((ClassesDatum) schoolGamesModuleActivity.classList.get(i)).getClassName());
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(schoolGamesModuleActivity, R.layout.simple_spinner_item, schoolGamesModuleActivity.pendingEvents);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                schoolGamesModuleActivity.classTypeSpinner.setAdapter(adapter);
                schoolGamesModuleActivity.classTypeSpinner.setEnabled(true);
                // As in case 4, the progress dialog is dismissed only when it is showing and the
                // activity is not finishing.
                if (schoolGamesModuleActivity.progressDialog != null && schoolGamesModuleActivity.progressDialog.isShowing() && !schoolGamesModuleActivity.isFinishing()) {
                    schoolGamesModuleActivity.progressDialog.dismiss();
                    break;
                }
                break;
            }
            case 7: {
                new ArrayList<>();
                // For type 7 the data is a ScreenResponseCallback whose owner is the
                // HmDataSubmitTask. That task's activity supplies the database and the dialogs.
                HmDataSubmitTask hmDataSubmitTask = (HmDataSubmitTask) ((ScreenResponseCallback) data).owner;
                MasterDB masterDB = hmDataSubmitTask.activity.masterDb;
                ArrayList<HMRegistrationSavedDetails> savedDetails = AttendanceUtils.createEmptyList(masterDB);
                masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.cipherPass);
                try {
                    // Reads every saved registration row for this user and school, across all
                    // school types and media, into savedDetails.
                    masterDB.cursor = masterDB.database.query("hm_registration_saved_details", new String[]{"medium", "classId", "className"}, "userId=? AND schoolId=?", new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId}, null, null, null);
                    if (masterDB.cursor.moveToFirst()) {
                        do {
                            HMRegistrationSavedDetails details = new HMRegistrationSavedDetails();
                            details.setMedium(masterDB.cursor.getString(0));
                            details.setClassId(masterDB.cursor.getString(1));
                            details.setClassName(masterDB.cursor.getString(2));
                            savedDetails.add(details);
                        } while (masterDB.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed even when the query throws, because the failure is only
                    // logged in catch.
                    if (masterDB.cursor != null) {
                        masterDB.cursor.close();
                    }
                }
                ((HmDataSubmitTask) ((ScreenResponseCallback) data).owner).activity.progressDialog.dismiss();
                HmDataSubmitTask submittedTask = (HmDataSubmitTask) ((ScreenResponseCallback) data).owner;
                // setCancelable(false) stops back presses from closing the confirmation. The Done
                // button is handled by DialogClickListener2 with this task and code 6.
                AlertDialog.Builder builder = new AlertDialog.Builder(submittedTask.activity);
                builder.setTitle(((HmDataSubmitTask) ((ScreenResponseCallback) data).owner).activity.getResources().getString(R.string.alert));
                builder.setMessage("Submitted Successfully");
                builder.setPositiveButton("Done", new DialogClickListener2(this, 6));
                builder.setCancelable(false);
                builder.show();
                break;
            }
            case 8: {
                FlnAssessmentOneItemSelectedListener listener = (FlnAssessmentOneItemSelectedListener) data;
                listener.activity.selectedStudents.clear();
                listener.activity.selectedStudents.add("Select One");
                if (listener.activity.classNames != null) {
                    for (int i = 0; i < listener.activity.classNames.size(); i++) {
                        // Only classes whose name equals 1 or 2, ignoring case, are offered. Class
                        // names 1, 2 and 3 give the spinner Select One, 1, 2.
                        if (((ClassesDatum) listener.activity.classNames.get(i)).getClassName().equalsIgnoreCase("1") || ((ClassesDatum) listener.activity.classNames.get(i)).getClassName().equalsIgnoreCase("2")) {
                            listener.activity.selectedStudents.add(((ClassesDatum) listener.activity.classNames.get(i)).getClassName());
                        }
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(listener.activity, android.R.layout.simple_spinner_item, listener.activity.selectedStudents);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                listener.activity.classSpinner.setAdapter(adapter);
                // studentIds is reset to one blank entry and the section spinner disabled until a
                // class is picked, as in case 0.
                listener.activity.studentIds.clear();
                listener.activity.studentIds.add("");
                listener.activity.classSpinner.setEnabled(true);
                listener.activity.sectionsSpinner.setEnabled(false);
                listener.activity.studentNameView.setText("");
                listener.activity.studentNameView.setEnabled(false);
                listener.activity.submitButton.setVisibility(View.GONE);
                listener.activity.progressDialog.dismiss();
                break;
            }
            default: {
                FlnAssessmentOneItemSelectedListener listener = (FlnAssessmentOneItemSelectedListener) data;
                // studentIds serves as the section list here: Select One first, then each section
                // name from sectionNames in order.
                listener.activity.studentIds.clear();
                listener.activity.studentIds.add("Select One");
                if (listener.activity.sectionNames != null) {
                    for (int i = 0; i < listener.activity.sectionNames.size(); i++) {
                        listener.activity.studentIds.add(((SectionsDatum) listener.activity.sectionNames.get(i)).getSectionName());
                    }
                }
                ArrayAdapter adapter = new ArrayAdapter<>(listener.activity, android.R.layout.simple_spinner_item, listener.activity.studentIds);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                listener.activity.sectionsSpinner.setAdapter(adapter);
                listener.activity.classSpinner.setEnabled(true);
                listener.activity.sectionsSpinner.setEnabled(true);
                listener.activity.studentNameView.setText(listener.activity.getResources().getString(R.string.select));
                listener.activity.submitButton.setVisibility(View.GONE);
                listener.activity.progressDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Replaces the HM registration row for the current user, school, selectedSchoolTypeId and
     * selectedMediumTypeId. The delete clears earlier rows for that combination, then one row is
     * inserted with empty classId and className.
     */
    private void saveRegistrationDetails() {
        MasterDB masterDB = ((HmDataSubmitTask) ((ScreenResponseCallback) data).owner).activity.masterDb;
        String schoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
        String mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
        masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.cipherPass);
        SQLiteStatement statement = masterDB.database.compileStatement("delete from hm_registration_saved_details where userId=? AND schoolId=? AND schoolType=? AND medium=?");
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        statement.bindString(2, GlobalDeclarations.schoolId);
        statement.bindString(3, schoolTypeId);
        statement.bindString(4, mediumTypeId);
        statement.execute();
        statement.close();
        // details also receives subject, teacher and saved-flag values. Only its schoolType,
        // medium, classId and className reach the inserted values, and schoolId and userId are
        // read from GlobalDeclarations again.
        HMRegistrationSavedDetails details = new HMRegistrationSavedDetails();
        details.setUserId(GlobalDeclarations.user_name);
        details.setSchoolId(GlobalDeclarations.schoolId);
        details.setSchoolType(GlobalDeclarations.selectedSchoolTypeId);
        details.setMedium(GlobalDeclarations.selectedMediumTypeId);
        details.setClassId("");
        details.setClassName("");
        details.setSubjectId("");
        details.setSubjectName("");
        details.setTeacherId("");
        details.setTeacherName("");
        details.setSavedFlag("U");
        MasterDB saveDb = ((HmDataSubmitTask) ((ScreenResponseCallback) data).owner).activity.masterDb;
        saveDb.database = SQLCipherDatabaseHandler.getInstance(saveDb.context).getWritableDatabase(saveDb.cipherPass);
        // A single insert inside a transaction. If it throws, the exception is logged inside and
        // setTransactionSuccessful is skipped, so endTransaction in the outer finally rolls the
        // insert back. The delete above ran outside the transaction and stays.
        saveDb.database.beginTransaction();
        try {
            try {
                ContentValues values = new ContentValues();
                values.put("schoolId", GlobalDeclarations.schoolId);
                values.put("userId", GlobalDeclarations.user_name);
                values.put("schoolType", details.getSchoolType());
                values.put("medium", details.getMedium());
                values.put("classId", details.getClassId());
                values.put("className", details.getClassName());
                saveDb.database.insert("hm_registration_saved_details", null, values);
                saveDb.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            saveDb.database.endTransaction();
        }
    }
}
