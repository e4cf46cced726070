package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.dbhelper.SchoolDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Every method opens the database through the SchoolDatabaseHelper singleton, using the pass held
 * by this instance. Each call reassigns the shared database and cursor fields, so overlapping
 * calls on one instance use the same fields.
 */
public class MasterDB extends SQLiteOpenHelper {


    public final Context context;
    /**
     * Computed once, when the instance is constructed, and reused for every open.
     */
    public final String cipherPass = getCipherPass();

    public SQLiteDatabase database = null;
    public Cursor cursor;



    /*
        For saving teacher records
     */

    public final String saveTeachers(String user_name, ArrayList<Teachers_Data> teachers_data) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String status = "Failed";
        try {

            long l = 0;
            for (Teachers_Data obj : teachers_data) {

                ArrayList<String> arrayList = getTeacherDetails(obj.getID(), user_name);
                // Teachers whose existing record has a non-empty fifth field are skipped and keep
                // their row. An empty result means there is no record yet, so the teacher is
                // written fresh.
                if (arrayList.size() > 0) {
                    if (!arrayList.get(4).equalsIgnoreCase(""))
                        continue;
                }


                // The row for this user, today and this teacher is deleted first, so there is at
                // most one row per teacher per day. The capture, embedding and location slots are
                // then reset to empty strings.
                database.delete("TEACHER_DETAILS_EMBEDDINGS", "UserId=? AND Date=? AND ID=?", new String[]{user_name, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), obj.getID()});

                ContentValues contentValues = new ContentValues();
                contentValues.put("Name", obj.getName());
                contentValues.put("Role", obj.getRole());
                contentValues.put("ID", obj.getID());
                contentValues.put("Is_Registered", obj.getIs_Registered());
                contentValues.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                contentValues.put("UserId", user_name);
                contentValues.put("IsTeacherSaved", "N");
                contentValues.put("CaptureImage1", "");
                contentValues.put("Embeddings1", "");
                contentValues.put("CaptureImage2", "");
                contentValues.put("Embeddings2", "");
                contentValues.put("CaptureImage3", "");
                contentValues.put("Embeddings3", "");
                contentValues.put("Latitude1", "");
                contentValues.put("Latitude2", "");
                contentValues.put("Latitude3", "");
                contentValues.put("Longitude1", "");
                contentValues.put("Longitude2", "");
                contentValues.put("Longitude3", "");
                contentValues.put("Accuracy1", "");
                contentValues.put("Accuracy2", "");
                contentValues.put("Accuracy3", "");
                contentValues.put("TAGGED_CLASS", "");
                contentValues.put("SchoolId", obj.getTagged_SchoolId());
                contentValues.put("IS_HEAD_MASTER", "");
                contentValues.put("SCHOOL_NAME", obj.getSchoolName());
                contentValues.put("SCHOOL_LATITUDE", obj.getSchoolLatitude());
                contentValues.put("SCHOOL_LONGITUDE", obj.getSchoolLongitude());
                l = database.insert("TEACHER_DETAILS_EMBEDDINGS", null, contentValues);
            }
            // Any exception skips this call, so endTransaction rolls back every delete and insert
            // in the batch and the status stays "Failed".
            database.setTransactionSuccessful();
            // The status reflects only the last insert in the loop. An empty list, or one where
            // every teacher is skipped, leaves l at 0 and returns "Failed" even though the
            // transaction still commits.
            if (l > 0) {
                status = "SUCCESS";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return status;

    }


    public final void deleteTeacherAttendance() {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement stmt = database.compileStatement("delete from TEACHER_ATTENDANCE_DETAILS where UserId=? ");
        stmt.clearBindings();
        // Removes attendance rows for the user in GlobalDeclarations, not for a passed-in id.
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.execute();
    }

    /*
     * For getting all assigned schools
     * */
    public final ArrayList<DetailsBean> getSchools(String DISTRICT_ID, String MANDAL_ID) {

        ArrayList<DetailsBean> arrayList = new ArrayList<>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            cursor = database.query("SCHOOLS", new String[]{"*"}, "UserId=? AND DistrictID=? AND MandalID=?", new String[]{GlobalDeclarations.user_name, DISTRICT_ID, MANDAL_ID}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DetailsBean detailsBean = new DetailsBean();
                    // Columns are read by position from "*", so indexes 3 and 4 depend on the
                    // column order of the SCHOOLS table. Errors are swallowed and give an empty or
                    // partial list.
                    detailsBean.setId(cursor.getString(3));
                    detailsBean.setName(cursor.getString(4));
                    arrayList.add(detailsBean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }


    /*
     * For storing user details while logging In
     * */
    public final void saveUserDetails(String userid, String name, String password, String SESSION_ID, String schoolId, String schoolName, String is_Registered, String is_Attendance_Captured, String latitude, String longitude, String RADIUS, String date, String isSuperApp) {

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        // Every user row is removed, not only the one for this user, so the table holds at most
        // one logged-in user. The delete runs outside the try, so if the insert then fails the
        // table is left empty.
        SQLiteStatement stmt = database.compileStatement("delete from  USER_DETAILS");
        stmt.clearBindings();
        stmt.execute();

        try {
            ContentValues cv = new ContentValues();
            cv.put("UserId", userid);
            cv.put("Password", password);
            cv.put("Name", name);
            cv.put("SessionId", SESSION_ID);
            cv.put("SchoolId", schoolId);
            cv.put("SchoolName", schoolName);
            cv.put("Is_Registered", is_Registered);
            cv.put("Is_Attendance_Captured", is_Attendance_Captured);
            cv.put("LATITUDE", latitude);
            cv.put("LONGITUDE", longitude);
            cv.put("DISTANCE_RADIUS", RADIUS);
            cv.put("DATE", date);
            cv.put("Is_SuperApp", isSuperApp);
            database.insert("USER_DETAILS", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
     * For deleting students records after editing
     * */
    public final void deleteIfsStudentsSaved() {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement stmt = database.compileStatement("delete from IFS_STUDENT_DETAILS_SAVED where UserId=? AND Class=? AND Date=? ");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, GlobalDeclarations.selected_cls_ifs);
        // Only today's saved rows for the class held in GlobalDeclarations are removed, and
        // earlier days are kept.
        stmt.bindString(3, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        stmt.execute();
    }


    /*
     * For getting distinct classes
     * */
    public final ArrayList<String> getClassSections(String cls) {

        ArrayList<String> classes = new ArrayList<String>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {
            String[] FROM = {"Class", "SectionName", "SectionId"};//Like SQL SELECT
            String[] clss = cls.split(",");
            String[] argus = new String[clss.length + 1];
            argus[0] = GlobalDeclarations.user_name;
            for (int i = 1; i < argus.length; i++) {
                argus[i] = clss[i - 1];
            }

            // The selection has exactly two class placeholders, so cls must hold exactly two
            // comma-separated classes; "6,7" gives the args {user, "6", "7"}. Grouping on all
            // three columns returns each class and section once, ordered numerically so that class
            // 10 sorts after class 9.
            cursor = database.query("STUDENT_DETAILS", FROM, "UserId=? AND Class in (?,?)", argus, "Class, SectionName, SectionId", null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");
            if (cursor.moveToFirst()) {
                do {
                    classes.add(cursor.getString(0) + "" + cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return classes;
    }

    /*
     * For updating an exam question's answer
     * */
    public final void updateExamQuestion(Questions questions, String userId, String TEACHER_USERID, String ExamId) {

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {
            ContentValues cv = new ContentValues();
            cv.put("Value", questions.getValue());
            cv.put("selectedOptionId", questions.getSelectedOptionId());
            cv.put("SubmissionFlag", "S");
            // The answer time uses a 12-hour clock with an AM/PM marker and the default locale.
            cv.put("AnsweredTime", "" + new SimpleDateFormat("hh:mm:ss a").format(new Date()));
            // Rows already flagged "Y" are excluded, so a question that is already submitted keeps
            // its answer. The TEACHER_USERID argument is matched against the DeviceId column.
            database.update("EXAM_QUESTIONS_LIST", cv, "UserId=? AND ModuleID=? AND ComponentID=? AND SubmissionFlag!=? AND DeviceId=? AND ExamId=?", new String[]{userId, questions.getModuleId(), questions.getComponentId(), "Y", TEACHER_USERID, ExamId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    For deleting social audit module saved options
     */
    public final void deleteAuditSchoolOptions(String school_id) {
        SQLiteStatement stmt = null;
        try {

            stmt = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass).compileStatement("DELETE FROM AUDIT_SCHOOL_OPTIONS WHERE UserId=? AND SchoolID=?");
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, school_id);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The statement is closed whether or not the delete succeeded. Exceptions are printed
            // and not rethrown.
            if (stmt != null) {
                stmt.close();
            }
        }

    }

    /*
     * For getting the total students saved today
     * */
    public final String getTodayStudentCount() {
        String count = "";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] FROM = {"COUNT(*) AS count"};//Like SQL SELECT
            // Only students of the current user and school recorded under today's dd-MM-yyyy date
            // are counted.
            String[] argus = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
            cursor = database.query("STUDENT_DETAILS", FROM, "UserId=? AND SchoolId=? AND Date=?", argus, null, null, null);
            if (cursor.moveToFirst()) {
                // The count is returned as text. It stays "" if no row is read or the query
                // throws, so callers must handle "" as well as numbers.
                count = cursor.getString(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }


    /*
     * For updating student exam status either to started or completed
     * */
    public final void updateExamStudentStatus(String flag, String EXAM_ID, String ACADEMIC_YEAR, String time) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            // Flags are compared ignoring case but stored exactly as passed. "S" records the start
            // time, "C" the completion time, and "Y" clears both times. Any other flag leaves cv
            // empty and no columns are set.
            if (flag.equalsIgnoreCase("S")) {
                cv.put("SubmissionFlag", flag);
                cv.put("ExamStartedTime", time);
            } else if (flag.equalsIgnoreCase("C")) {
                cv.put("SubmissionFlag", flag);
                cv.put("ExamCompletedTime", time);
            } else if (flag.equalsIgnoreCase("Y")) {
                cv.put("SubmissionFlag", flag);
                cv.put("ExamStartedTime", "");
                cv.put("ExamCompletedTime", "");
            }
            // There is no student key in the selection, so every row for the exam and academic
            // year is updated together.
            database.update("EXAM_STUDENT_DETAILS", cv, "ExamId=? AND Academic_Year=?", new String[]{EXAM_ID, ACADEMIC_YEAR});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    For deleting social audit module saved questions
     */
    public final void deleteAuditSchoolQuestions(String school_id) {
        SQLiteStatement stmt = null;
        try {
            stmt = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass).compileStatement("DELETE FROM AUDIT_SCHOOL_QUESTIONS_LIST WHERE UserId=? AND SchoolID=?");
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, school_id);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The statement is closed whether or not the delete succeeded. Exceptions are printed
            // and not rethrown.
            if (stmt != null) {
                stmt.close();
            }
        }

    }


    /*
    For getting students count of the current school
     */
    public final String getSchoolStudentCount() {
        String count = "";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] FROM = {"COUNT(*) AS count"};//Like SQL SELECT
            String[] argus = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
            // Counts students of the current user and school across all dates, unlike
            // getTodayStudentCount.
            cursor = database.query("STUDENT_DETAILS", FROM, "UserId=? AND SchoolId=?", argus, null, null, null);
            if (cursor.moveToFirst()) {
                count = cursor.getString(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }


    /*
    For Saving Attendance Details captured by teacher
     */

    public final void saveTeacherAttendance(String userid, ArrayList<String> attendance) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        // At most one attendance row is kept per user. The list must hold at least six entries in
        // the order lat, long, photo, time, in-flag, accuracy. A shorter list throws inside the
        // try after the delete has already run, leaving no row.
        SQLiteStatement stmt = database.compileStatement("delete from TEACHER_ATTENDANCE_DETAILS where UserId=? ");
        stmt.clearBindings();
        stmt.bindString(1, userid);
        stmt.execute();
        try {
            ContentValues cv = new ContentValues();
            cv.put("UserId", userid);
            cv.put("IN_LATITUDE", attendance.get(0));
            cv.put("IN_LONGITUDE", attendance.get(1));
            cv.put("IN_PHOTO", attendance.get(2));
            cv.put("IN_TIME", attendance.get(3));
            cv.put("IN_Is_Submitted", attendance.get(4));
            // The out flag always starts as "D" when an in-entry is saved.
            cv.put("OUT_Is_Submitted", "D");
            cv.put("IN_ACCURACY", attendance.get(5));
            database.insert("TEACHER_ATTENDANCE_DETAILS", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
    For deleting options based on UserID,SchoolID
     */

    public final void deleteOptions(String school_id) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        SQLiteStatement stmt = database.compileStatement("delete from OPTIONS where UserId=? and SchoolId=?");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, school_id);
        stmt.execute();
    }

    public final ArrayList<StudentsDatumSub> getStudents2() {
        ArrayList<StudentsDatumSub> arrayList = new ArrayList<>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {
            String[] FROM = {"StudentId", "StudentName", "Gender", "AttendanceFlag", "MealsFlag", "Class", "SectionId", "MediumId", "SchoolId", "Date", "SubmitFlag", "TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired", "ImageUrl", "NotAttendedReason"};//Like SQL SELECT
            // The class value is split where a digit is followed by a non-digit, so "10A" gives
            // {"10", "A"}. A value with no section letter leaves cls with one element, cls[1]
            // throws, and the catch returns an empty list.
            String[] cls = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            cursor = database.query("STUDENT_DETAILS", FROM, "UserId=? AND Class=? AND SectionName =? AND Date=?", new String[]{GlobalDeclarations.user_name, cls[0], cls[1], new SimpleDateFormat("dd-MM-yyyy").format(new Date())}, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    StudentsDatumSub student = new StudentsDatumSub();
                    student.setChildId(cursor.getString(0));
                    student.setChildName(cursor.getString(1));
                    student.setGender(cursor.getString(2));
                    student.setAttendanceFlag(cursor.getString(3));
                    student.setMealsFlag(cursor.getString(4));
                    student.setClass_(cursor.getString(5));
                    student.setSectionId(cursor.getString(6));
                    student.setMediumId(cursor.getString(7));
                    student.setSchoolId(cursor.getString(8));
                    student.setAttendanceDate(cursor.getString(9));
                    cursor.getString(10);
                    student.setTotalEggs(cursor.getString(11));
                    student.setTotalChikki(cursor.getString(12));
                    student.setTotalRagiJava(cursor.getString(13));
                    student.setImageUrl(cursor.getString(14));
                    student.setNotAttendedReasonId(cursor.getString(15));
                    arrayList.add(student);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /*
    For Saving Social Audit Module Details
     */

    public final String saveSocialAudit(String submissionJson, String SchoolId) {
        String status = "Failed";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        // Today's saved audit for this user and school is removed before the insert, so one row
        // per school per day remains. The delete is outside the transaction and is not rolled back
        // if the insert fails.
        SQLiteStatement stmt = database.compileStatement("delete from SOCIAL_AUDIT_DETAILS_SAVED where UserId=? AND SchoolID=? AND Date=? ");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, SchoolId);
        stmt.bindString(3, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        stmt.execute();

        database.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("UserId", GlobalDeclarations.user_name);
            cv.put("SchoolID", SchoolId);
            cv.put("SubmissionJSON", submissionJson);
            cv.put("FormData", "");
            cv.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            cv.put("SubmitFlag", "S");
            // insert returns -1 on failure, so only a positive row id turns the status into
            // "SUCCESS".
            long l = database.insert("SOCIAL_AUDIT_DETAILS_SAVED", null, cv);
            database.setTransactionSuccessful();
            if (l > 0) {
                status = "SUCCESS";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return status;

    }

    /*
   For deleting Questions based on UserID,SchoolID
    */

    public final void deleteQuestions(String school_id) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement stmt = database.compileStatement("delete from QUESTIONS_LIST where UserId=? AND SchoolId=?");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, school_id);
        stmt.execute();
    }


    /*
     * For getting saved students based on class
     * */
    public final ArrayList<StudentsDatumSub> getSavedStudents() {

        ArrayList<StudentsDatumSub> arrayList = new ArrayList<>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] FROM = {"StudentId", "StudentName", "Gender", "AttendanceFlag", "MealsFlag", "Class", "SectionId", "MediumId", "SchoolId", "Date", "SubmitFlag", "TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired", "ImageStr", "NotAttendedReasonId"};//Like SQL SELECT
            // Same split as in getStudents2: "10A" gives class "10" and section "A". A value with
            // no section letter ends in the catch with an empty list.
            String[] cls = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            // Date is matched with LIKE on today's dd-MM-yyyy plus "%", so saved rows whose Date
            // begins with today's date match even if more text follows it.
            cursor = database.query("STUDENT_DETAILS_SAVED", FROM, "UserId=? AND Class=? AND SectionName =? AND Date LIKE ?", new String[]{GlobalDeclarations.user_name, cls[0], cls[1], new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()) + "%"}, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    StudentsDatumSub student = new StudentsDatumSub();
                    student.setChildId(cursor.getString(0));
                    student.setChildName(cursor.getString(1));
                    student.setGender(cursor.getString(2));
                    student.setAttendanceFlag(cursor.getString(3));
                    student.setMealsFlag(cursor.getString(4));
                    student.setClass_(cursor.getString(5));
                    student.setSectionId(cursor.getString(6));
                    student.setMediumId(cursor.getString(7));
                    student.setSchoolId(cursor.getString(8));
                    student.setAttendanceDate(cursor.getString(9));
                    cursor.getString(10);
                    student.setTotalEggs(cursor.getString(11));
                    student.setTotalChikki(cursor.getString(12));
                    student.setTotalRagiJava(cursor.getString(13));
                    // The ImageStr column is loaded into the image url field of the bean.
                    student.setImageUrl(cursor.getString(14));
                    student.setNotAttendedReasonId(cursor.getString(15));
                    arrayList.add(student);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }


    /*
    For updating an observation question's selected option
     */

    public final void updateObservationQuestion(AuditQuestions questions, String schoolId, String teacherId, String observationId) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            cv.put("Value", questions.getValue());
            cv.put("selectedOptionId", questions.getSelectedOptionId());
            cv.put("ObservationId", observationId);
            cv.put("SubmissionFlag", "S");
            // Rows flagged "Y" are left unchanged. ObservationId is written with the same value
            // the selection matches on.
            database.update("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", cv, "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=? AND ObservationId=? AND SubmissionFlag!=?", new String[]{teacherId, GlobalDeclarations.user_name, questions.getModuleID(), schoolId, questions.getComponentID(), observationId, "Y"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {}
}
