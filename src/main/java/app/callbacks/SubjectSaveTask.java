/*
 * Stores the subjects returned for a class in the local database, then relaunches
 * SelectedClassesActivity with the flag set to Subjects. doInBackground deletes the subject rows
 * of the selected class, school type and medium, then inserts one row per entry of subjects.
 * onPostExecute saves the flag and the selected class to shared preferences and starts the
 * activity. The activity is always reached by casting callback.owner to SelectedClassesActivity.
 * ClassSelectionSaveTask counts these rows as the class's subjects.
 */
package app.callbacks;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectDetails;
import com.ap.schoolattendance.beans.academicmonitoring.SubjectsResponseData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import java.util.ArrayList;

import app.tasks.BackgroundTask;

public final class SubjectSaveTask extends BackgroundTask {

    public final androidx.fragment.app.ScreenResponseCallback callback;
    /**
     * May be null; then only the delete runs, and the class is left with no subject rows.
     */
    public final ArrayList<SubjectsResponseData> subjects;

    public SubjectSaveTask(androidx.fragment.app.ScreenResponseCallback callback, SelectedClassesActivity activity, ArrayList<SubjectsResponseData> subjects) {
        super(activity);
        this.callback = callback;
        this.subjects = subjects;
    }

    @Override
    public final void doInBackground() {
        ((SelectedClassesActivity) callback.owner).masterDb.deleteSubjectDetails(((SelectedClassesActivity) callback.owner).selectedClassId, GlobalDeclarations.selectedSchoolTypeId,GlobalDeclarations.selectedMediumTypeId);
        if (this.subjects != null) {
            for (int i = 0; i < this.subjects.size(); i++) {
                HMSubjectDetails subjectDetails = new HMSubjectDetails();
                subjectDetails.setUserId(GlobalDeclarations.user_name);
                subjectDetails.setSchoolId(GlobalDeclarations.schoolId);
                subjectDetails.setSchoolType(GlobalDeclarations.selectedSchoolTypeId);
                subjectDetails.setMedium(GlobalDeclarations.selectedMediumTypeId);
                subjectDetails.setClassId(((SelectedClassesActivity) callback.owner).selectedClassId);
                subjectDetails.setClassName(((SelectedClassesActivity) callback.owner).selectedSectionId);
                subjectDetails.setSubjectId(this.subjects.get(i).getSubjectId());
                subjectDetails.setSubjectName(this.subjects.get(i).getSubjectName());
                MasterDB db = ((SelectedClassesActivity) callback.owner).masterDb;
                (db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password)).beginTransaction();
                try {
                    ContentValues values = new ContentValues();
                    values.put("schoolId", GlobalDeclarations.schoolId);
                    values.put("userId", GlobalDeclarations.user_name);
                    values.put("schoolType", subjectDetails.getSchoolType());
                    values.put("medium", subjectDetails.getMedium());
                    values.put("classId", subjectDetails.getClassId());
                    values.put("className", subjectDetails.getClassName());
                    values.put("subjectId", subjectDetails.getSubjectId());
                    values.put("subjectName", subjectDetails.getSubjectName());
                    db.database.insert("hm_subject_details", null, values);
                    db.database.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.database.endTransaction();
                }
            }
        }
    }

    @Override
    public final void onPostExecute() {
        Intent intent = new Intent((SelectedClassesActivity) callback.owner, SelectedClassesActivity.class);
        GlobalDeclarations.preferences = ((SelectedClassesActivity) callback.owner).getSharedPreferences("SCHOOL_EDU_ATT_GCM", Activity.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.editor.putString("flag", Encrypt.encrypt("Subjects"));
        // Class id and class name are stored encrypted, like the flag; the name comes from
        // selectedSectionId, the same value written to the className column.
        GlobalDeclarations.editor.putString("selectedClassId", Encrypt.encrypt(((SelectedClassesActivity) callback.owner).selectedClassId));
        GlobalDeclarations.editor.putString("selectedClassName", Encrypt.encrypt(((SelectedClassesActivity) callback.owner).selectedSectionId));
        // commit writes synchronously, so these values are saved before startActivity; the item
        // adapter and progress dialog are dismissed only afterwards.
        GlobalDeclarations.editor.commit();
        ((SelectedClassesActivity) callback.owner).startActivity(intent);
        ((SelectedClassesActivity) callback.owner).itemAdapter.dismiss();
        ((SelectedClassesActivity) callback.owner).progressDialog.dismiss();
    }
}
