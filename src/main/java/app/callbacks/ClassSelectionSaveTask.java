/*
 * Saves choices made on SelectedClassesActivity into the local encrypted database, then decides
 * where the screen goes next, with the work chosen by taskType. For type 0, doInBackground
 * replaces the teacher rows for the selected class and subject. It then counts the class's stored
 * subjects and the subjects that now have teachers, and leaves both counts on the activity.
 * onPostExecute compares the two counts to pick the flag it writes to shared preferences before
 * relaunching the activity. For any other type, doInBackground replaces the section rows of the
 * selected class, and onPostExecute then requests that class's subjects from the server.
 */
package app.callbacks;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.GetSubjectsRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SectionDataMaster;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherDetails;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import net.sqlcipher.database.SQLiteStatement;

import app.tasks.BackgroundTask;

public final class ClassSelectionSaveTask extends BackgroundTask {

    /**
     * 0 selects the teacher-saving branch in both methods; any other value selects the
     * section-saving branch followed by the subjects request.
     */
    public final int taskType;
    /**
     * holder supplies the activity whose lists, ids, database and dialogs both methods use; the
     * constructor's activity argument is passed only to the superclass.
     */
    public final SelectedClassesClickListener holder;

    public ClassSelectionSaveTask(SelectedClassesClickListener holder, SelectedClassesActivity activity, int taskType) {
        super(activity);
        this.taskType = taskType;
        this.holder = holder;
    }


    @Override
    public final void doInBackground() {
        switch (taskType){
            case 0: {
                final SelectedClassesActivity activity = holder.activity;
                MasterDB db = activity.masterDb;
                // The prepared delete binds six values, so it removes only rows for this user,
                // school, class, subject, school type and medium; deleting first means saving the
                // same class and subject again replaces its teachers instead of duplicating them.
                SQLiteStatement statement = (db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password))
                        .compileStatement("delete from hm_teacher_details where userId=? AND schoolId=? AND classId=? AND subjectId=? AND schoolType=? AND medium=?");
                statement.clearBindings();
                statement.bindString(1, GlobalDeclarations.user_name);
                statement.bindString(2, GlobalDeclarations.schoolId);
                statement.bindString(3, GlobalDeclarations.selectedClassId);
                statement.bindString(4, activity.selectedSubjectId);
                statement.bindString(5, GlobalDeclarations.selectedSchoolTypeId);
                statement.bindString(6, GlobalDeclarations.selectedMediumTypeId);
                // There is no catch here, so a failing execute propagates out of doInBackground,
                // but finally still closes the statement.
                try {
                    statement.execute();
                } finally {
                    statement.close();
                }
                // Each resultList entry is read by position (0 teacher id, 1 name, 2 flag), so
                // every entry needs at least three values; an empty list leaves this class and
                // subject with no teacher rows, since the delete already ran.
                for (int i = 0; i < activity.resultList.size(); i++) {
                    TeacherDetails teacherDetails = new TeacherDetails();
                    teacherDetails.setUserId(GlobalDeclarations.user_name);
                    teacherDetails.setSchoolId(GlobalDeclarations.schoolId);
                    teacherDetails.setSchoolType(GlobalDeclarations.selectedSchoolTypeId);
                    teacherDetails.setMedium(GlobalDeclarations.selectedMediumTypeId);
                    teacherDetails.setClassId(GlobalDeclarations.selectedClassId);
                    teacherDetails.setClassName(GlobalDeclarations.selectedClassName);
                    teacherDetails.setSubjectId(activity.selectedSubjectId);
                    teacherDetails.setSubjectName(activity.selectedLessonId);
                    teacherDetails.setTeacherId(activity.resultList.get(i).get(0));
                    teacherDetails.setTeacherName(activity.resultList.get(i).get(1));
                    teacherDetails.setTeacherFlag(activity.resultList.get(i).get(2));
                    (db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password)).beginTransaction();
                    try {
                        ContentValues values = new ContentValues();
                        values.put("schoolId", GlobalDeclarations.schoolId);
                        values.put("userId", GlobalDeclarations.user_name);
                        values.put("schoolType", teacherDetails.getSchoolType());
                        values.put("medium", teacherDetails.getMedium());
                        values.put("classId", teacherDetails.getClassId());
                        values.put("className", teacherDetails.getClassName());
                        values.put("subjectId", teacherDetails.getSubjectId());
                        values.put("subjectName", teacherDetails.getSubjectName());
                        values.put("teacherId", teacherDetails.getTeacherId());
                        values.put("teacherName", teacherDetails.getTeacherName());
                        values.put("teacherFlag", teacherDetails.getTeacherFlag());
                        db.database.insert("hm_teacher_details", null, values);
                        // setTransactionSuccessful runs only if insert does not throw; otherwise
                        // endTransaction in finally rolls back just this row, the trace is
                        // printed, and the loop continues with the next entry.
                        db.database.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        db.database.endTransaction();
                    }
                }
                // Number of subjects stored for the selected class
                db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
                int subjectCount = 0;
                try {
                    // COUNT(*) yields a single row, so the loop body runs once; the filter omits
                    // subjectId, so this counts every stored subject of the class, and a failing
                    // query leaves the count at 0.
                    db.cursor = db.database.query("hm_subject_details", new String[]{"COUNT(*)"},
                            "userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?",
                            new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId,
                                    GlobalDeclarations.selectedClassId, GlobalDeclarations.selectedSchoolTypeId,
                                    GlobalDeclarations.selectedMediumTypeId}, null, null, null);
                    if (db.cursor.moveToFirst()) {
                        do {
                            subjectCount = Integer.parseInt(db.cursor.getString(0));
                        } while (db.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db.cursor != null) {
                        db.cursor.close();
                    }
                }
                // selectedPosition carries the subject count to onPostExecute, where it is
                // compared with classCount.
                activity.selectedPosition = subjectCount;
                // Number of subjects of the selected class that have teachers assigned
                db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
                int assignedSubjectCount = 0;
                try {
                    // DISTINCT makes this count subjects rather than teacher rows: subject 10 with
                    // three teachers and subject 11 with one gives 2. It uses the same user,
                    // school, type, medium and class filter as the count above, and an empty
                    // cursor or a failing query gives 0.
                    db.cursor = db.database.query("hm_teacher_details", new String[]{"COUNT(DISTINCT subjectId)"},
                            "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=?",
                            new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId,
                                    GlobalDeclarations.selectedSchoolTypeId, GlobalDeclarations.selectedMediumTypeId,
                                    GlobalDeclarations.selectedClassId}, null, null, null);
                    assignedSubjectCount = db.cursor.moveToFirst() ? Integer.parseInt(db.cursor.getString(0)) : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db.cursor != null) {
                        db.cursor.close();
                    }
                }
                activity.classCount = assignedSubjectCount;
                break;
            }
            default: {
                final SelectedClassesActivity activity = holder.activity;
                // Existing sections of the selected class, school type and medium are deleted
                // first, so the inserts below replace the earlier choice.
                activity.masterDb.deleteSectionDetails(GlobalDeclarations.selectedSchoolTypeId, GlobalDeclarations.selectedMediumTypeId, activity.selectedClassId);
                // Each tempList entry supplies section id, name and flag at indexes 0 to 2 and
                // becomes one hm_section_details row in its own transaction, with the same per-row
                // rollback as the teacher rows.
                for (int i = 0; i < activity.tempList.size(); i++) {
                    SectionDataMaster sectionDetails = new SectionDataMaster();
                    sectionDetails.setUserId(GlobalDeclarations.user_name);
                    sectionDetails.setSchoolId(GlobalDeclarations.schoolId);
                    sectionDetails.setSchoolType(GlobalDeclarations.selectedSchoolTypeId);
                    sectionDetails.setMedium(GlobalDeclarations.selectedMediumTypeId);
                    sectionDetails.setClassId(activity.selectedClassId);
                    sectionDetails.setClassName(activity.selectedSectionId);
                    sectionDetails.setSectionId(activity.tempList.get(i).get(0));
                    sectionDetails.setSectionName(activity.tempList.get(i).get(1));
                    sectionDetails.setSectionFlag(activity.tempList.get(i).get(2));
                    MasterDB db = activity.masterDb;
                    (db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password)).beginTransaction();
                    try {
                        ContentValues values = new ContentValues();
                        values.put("schoolId", GlobalDeclarations.schoolId);
                        values.put("userId", GlobalDeclarations.user_name);
                        values.put("schoolType", sectionDetails.getSchoolType());
                        values.put("medium", sectionDetails.getMedium());
                        values.put("classId", sectionDetails.getClassId());
                        values.put("className", sectionDetails.getClassName());
                        values.put("sectionId", sectionDetails.getSectionId());
                        values.put("sectionName", sectionDetails.getSectionName());
                        values.put("sectionFlag", sectionDetails.getSectionFlag());
                        db.database.insert("hm_section_details", null, values);
                        db.database.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        db.database.endTransaction();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onPostExecute() {
        switch (taskType){
            case 0: {
                final SelectedClassesActivity activity = holder.activity;
                Intent intent;
                // Unequal counts store the flag Subjects; equal counts store Classes. For example,
                // 5 stored subjects with 3 that have teachers gives Subjects, while 5 and 5 gives
                // Classes. Both branches launch SelectedClassesActivity, so the stored flag is the
                // only difference.
                if (activity.classCount != activity.selectedPosition) {
                    intent = new Intent(activity, SelectedClassesActivity.class);
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Activity.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("flag", Encrypt.encrypt("Subjects"));
                } else {
                    intent = new Intent(activity, SelectedClassesActivity.class);
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Activity.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("flag", Encrypt.encrypt("Classes"));
                }
                // commit writes synchronously, so the flag is saved before startActivity runs.
                GlobalDeclarations.editor.commit();
                activity.startActivity(intent);
                activity.itemAdapter.dismiss();
                activity.progressDialog.dismiss();
                break;
            }
            default: {
                final SelectedClassesActivity activity = holder.activity;
                // The dialog stays up while the request is sent; each failure path below dismisses
                // it before showing a message.
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.show();
                // The school type is sent by name, but the medium is sent by id.
                GetSubjectsRequest subjectsRequest = new GetSubjectsRequest();
                subjectsRequest.setUserId(GlobalDeclarations.user_name);
                subjectsRequest.setSessionId(GlobalDeclarations.sessionId);
                subjectsRequest.setModule("GET SUBJECTS");
                subjectsRequest.setVersion("1.1.4");
                subjectsRequest.setClassId(activity.selectedClassId);
                subjectsRequest.setSchoolType(GlobalDeclarations.selectedSchoolTypeName);
                subjectsRequest.setMediumId(GlobalDeclarations.selectedMediumTypeId);
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        // enqueue sends the call asynchronously to ScreenResponseCallback; the
                        // catch only covers errors raised while building or enqueuing the call.
                        ApiClient.getInstance().getApiService().getSubjects(subjectsRequest)
                                .enqueue(new androidx.fragment.app.ScreenResponseCallback(activity, 27));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.progressDialog.dismiss();
                        Utils.showDialogForContext(activity, "Data Submission Failed due to exception");
                    }
                } else {
                    activity.progressDialog.dismiss();
                    Utils.showDialogForContext(activity, "Unable to validate credentials offline");
                }
                break;
            }
        }
    }
}
