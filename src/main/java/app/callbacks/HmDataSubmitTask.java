/*
 * Builds the submission payload for the HM data entry screen and then sends it. For each selected
 * class, it reads active sections from hm_section_details and subjects from masterDb.getSubjects.
 * For each subject, it reads active teachers from hm_teacher_details and nests them under a
 * ClassesRequest, which is appended to the shared classes list. Every query is filtered by the
 * user, school, school type and medium held in GlobalDeclarations. The task overwrites the
 * activity's lessonList, sectionList and pendingList on each pass, so after the run they hold the
 * data of the last class and subject read. onPostExecute attaches the list and enqueues the call,
 * or dismisses the progress dialog and shows a message.
 */
package app.callbacks;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.database.Cursor;

import com.ap.schoolattendance.beans.academicmonitoring.ClassesRequest;
import com.ap.schoolattendance.beans.academicmonitoring.HMDataEntrySubmissionRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SectionDataMaster;
import com.ap.schoolattendance.beans.academicmonitoring.SectionsRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SubjectsRequest;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherDetails;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;
import app.tasks.BackgroundTask;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Builds the class, section, subject and teacher tree for the HM data entry request from local
 * tables, then posts it in onPostExecute.
 */
public final class HmDataSubmitTask extends BackgroundTask {
    /**
     * Accumulator for the request tree: doInBackground appends one ClassesRequest per selected
     * class, and anything already in the list is sent along with them.
     */
    public final ArrayList classes;
    public final HMDataEntrySubmissionRequest request;
    public final SelectedClassesActivity activity;

    /**
     * The context goes to BackgroundTask, while activity supplies the database, the selected
     * classes, the list fields written during the run and the dialogs used on failure.
     */
    public HmDataSubmitTask(SelectedClassesActivity activity, SelectedClassesActivity context, ArrayList classes, HMDataEntrySubmissionRequest request) {
        super(context);
        this.activity = activity;
        this.classes = classes;
        this.request = request;
    }

    @Override
    public final void doInBackground() {
        // With no selected classes nothing is added, and onPostExecute sends whatever the classes list
        // already holds.
        if (activity.selectedClasses != null) {
            String schoolType;
            String mediumType;
            for (int i = 0; i < activity.selectedClasses.size(); i++) {
                final ArrayList<SectionsRequest> sections = new ArrayList<>();
                final ArrayList<SubjectsRequest> subjects = new ArrayList<>();
                final ClassesRequest classesRequest = new ClassesRequest();
                classesRequest.setClassId(activity.selectedClasses.get(i).getClassId());

                MasterDB db = activity.masterDb;
                String classId = activity.selectedClasses.get(i).getClassId();
                schoolType = GlobalDeclarations.selectedSchoolTypeId;
                mediumType = GlobalDeclarations.selectedMediumTypeId;
                ArrayList sectionDetails = AttendanceUtils.createEmptyList(db);
                // Opens the encrypted database with the MasterDB passphrase and also stores the
                // handle in db.database, so the MasterDB object and this loop share the same
                // connection field.
                SQLiteDatabase database = db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.passphrase);
                // Active sections of the class for the current user, school, school type and medium
                try {
                    // GROUP BY and ORDER BY ride inside the selection string because the groupBy
                    // and orderBy arguments are null. Grouping collapses duplicate rows of a
                    // section, and the integer cast sorts ids numerically, so "1", "10", "2" come
                    // out as 1, 2, 10.
                    db.cursor = database.query("hm_section_details",
                            new String[]{"classId", "sectionId", "sectionName", "sectionFlag"},
                            "userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=? AND sectionFlag=? GROUP BY sectionId ORDER BY CAST(sectionId AS int)",
                            new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, classId,
                                    schoolType, mediumType, "Y"}, null, null, null);
                    // With no matching rows, moveToFirst is false and the class gets an empty
                    // sections list.
                    if (db.cursor.moveToFirst()) {
                        do {
                            SectionDataMaster sectionData = new SectionDataMaster();
                            sectionData.setClassId(db.cursor.getString(0));
                            sectionData.setSectionId(db.cursor.getString(1));
                            sectionData.setSectionName(db.cursor.getString(2));
                            sectionData.setSectionFlag(db.cursor.getString(3));
                            sectionDetails.add(sectionData);
                        } while (db.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor lives on the shared db.cursor field, so it is read back from
                    // there and closed even when the query failed.
                    Cursor cursor = db.cursor;
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Only the section id of each row goes into the request; the name and flag are
                // read but not sent.
                activity.lessonList = sectionDetails;
                for (int j = 0; j < activity.lessonList.size(); j++) {
                    final SectionsRequest sectionsRequest = new SectionsRequest();
                    sectionsRequest.setSectionId(activity.lessonList.get(j).getSectionId());
                    sections.add(sectionsRequest);
                }
                classesRequest.setSections(sections);
                // Subjects are read once per class and attached at class level, not per section,
                // so every section of the class shares the same subject list.
                activity.sectionList = activity.masterDb.getSubjects(activity.selectedClasses.get(i).getClassId(), GlobalDeclarations.selectedSchoolTypeId,
                        GlobalDeclarations.selectedMediumTypeId);
                for (int k = 0; k < activity.sectionList.size(); k++) {
                    final ArrayList<TeacherRequest> teachers = new ArrayList<>();
                    final SubjectsRequest subjectsRequest = new SubjectsRequest();
                    subjectsRequest.setSubjectId(activity.sectionList.get(k).getSubjectId());

                    MasterDB teacherDb = activity.masterDb;
                    String teacherSchoolType = GlobalDeclarations.selectedSchoolTypeId;
                    String teacherMediumType = GlobalDeclarations.selectedMediumTypeId;
                    String teacherClassId = activity.selectedClasses.get(i).getClassId();
                    String subjectId = activity.sectionList.get(k).getSubjectId();
                    ArrayList teacherDetails = AttendanceUtils.createEmptyList(teacherDb);
                    SQLiteDatabase teacherDatabase = teacherDb.database = SQLCipherDatabaseHandler.getInstance(teacherDb.context).getWritableDatabase(teacherDb.passphrase);
                    // Active teachers of the subject in the class
                    try {
                        // Same pattern as the section query, narrowed to one class and subject,
                        // with duplicates grouped by teacherId and sorted numerically.
                        teacherDb.cursor = teacherDatabase.query("hm_teacher_details",
                                new String[]{"classId", "subjectId", "teacherId", "teacherName", "teacherFlag"},
                                "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=? AND  subjectId=? AND  teacherFlag=? GROUP BY teacherId ORDER BY CAST(teacherId AS int)",
                                new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, teacherSchoolType,
                                        teacherMediumType, teacherClassId, subjectId, "Y"}, null, null, null);
                        if (teacherDb.cursor.moveToFirst()) {
                            do {
                                TeacherDetails details = new TeacherDetails();
                                details.setClassId(teacherDb.cursor.getString(0));
                                details.setSubjectId(teacherDb.cursor.getString(1));
                                details.setTeacherId(teacherDb.cursor.getString(2));
                                details.setTeacherName(teacherDb.cursor.getString(3));
                                details.setTeacherFlag(teacherDb.cursor.getString(4));
                                teacherDetails.add(details);
                            } while (teacherDb.cursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        Cursor cursor = teacherDb.cursor;
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Only teacherId is copied into each TeacherRequest.
                    activity.pendingList = teacherDetails;
                    for (int l = 0; l < activity.pendingList.size(); l++) {
                        final TeacherRequest teacherRequest = new TeacherRequest();
                        teacherRequest.setTeacherId(activity.pendingList.get(l).getTeacherId());
                        teachers.add(teacherRequest);
                    }
                    subjectsRequest.setTeachers(teachers);
                    // A subject is added even when no teacher matched, and it then carries an
                    // empty teachers list.
                    subjects.add(subjectsRequest);
                }
                classesRequest.setSubjects(subjects);
                // A class is added even with no sections or subjects, so each selected class
                // yields exactly one entry.
                classes.add(classesRequest);
            }
        }
    }

    @Override
    public final void onPostExecute() {
        // The classes are attached only here, so doInBackground must have run before onPostExecute.
        request.setClasses(classes);
        Gson gson = new Gson();
        String str = gson.toJson(request);
        // The call is made only when a network is present; the two failure paths close the
        // progress dialog here themselves.
        if (Utils.isNetworkConnected(activity)) {

            try {
                // The call is asynchronous: the reply is handled by ScreenResponseCallback, built
                // with this task and the code 26.
                ApiClient.getInstance().getApiService().submitHMDataEntry(request).enqueue(
                        new androidx.fragment.app.ScreenResponseCallback(this, 26));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                Utils.showDialogForContext(
                        activity, "Data Submission Failed due to exception");
            }
        } else {
            // Offline: no call is made and the user is asked to connect.
            activity.progressDialog.dismiss();
            Utils.showDialogForContext(
                    activity, "Please connect to internet to submit the data");
        }
    }
}
