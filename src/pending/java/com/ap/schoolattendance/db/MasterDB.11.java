package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.dbhelper.SchoolDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Every method opens the database through the SchoolDatabaseHelper singleton with cipherPass and
 * stores it in the shared database field. Read methods also overwrite the shared cursor field, so
 * each call replaces what the last one left there.
 */
public class MasterDB extends SQLiteOpenHelper {

    public Cursor cursor;
    public SQLiteDatabase database = null;
    /**
     * This key is passed to every getWritableDatabase call to open the encrypted database.
     */
    public final String cipherPass = getCipherPass();
    public final Context context;

    // ---------------------------------------------------------------
    // Load Local Teachers
    // ---------------------------------------------------------------
    public final ArrayList loadTeachers() {
        ArrayList mTeachersList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String table = "TEACHER_DETAILS";
            String[] columns = {"Name", "Role", "ID", "Is_Registered", "IsTeacherSaved", "SchoolId", "CaptureImage1", "LATITUDE1", "LONGITUDE1", "ACCURACY1", "CaptureImage2", "LATITUDE2", "LONGITUDE2", "ACCURACY2", "CaptureImage3", "LATITUDE3", "LONGITUDE3", "ACCURACY3", "IS_HEAD_MASTER", "TAGGED_CLASS", "SCHOOL_NAME", "SCHOOL_LATITUDE", "SCHOOL_LONGITUDE"};
            String selection = "UserId=? AND Date=?";

            // Only rows whose Date column holds today's device date in this exact string form
            // match. Day 7 of month 9 gives "07-09-" followed by the four-digit year. Locale.US
            // keeps the digits ASCII on any device locale.
            SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            String date_ = dateformat.format(date);

            // GlobalDeclarations.user_name must already hold the logged-in user, because it scopes
            // every read to that user's rows.
            String[] selectionArgs = {GlobalDeclarations.user_name, date_};

            String orderBy = null;
            String groupBy = null;
            String having = null;
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

            // An empty result skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    Teachers_Data mTeacherBean = new Teachers_Data();
                    // The indexes follow the order of the columns array above, so reordering or
                    // inserting a column name means renumbering every getString call after it.
                    mTeacherBean.setName(cursor.getString(0));
                    mTeacherBean.setRole(cursor.getString(1));
                    mTeacherBean.setID(cursor.getString(2));
                    mTeacherBean.setIs_Registered(cursor.getString(3));
                    mTeacherBean.setIsTeacherSaved(cursor.getString(4));
                    mTeacherBean.setTagged_SchoolId(cursor.getString(5));


                    mTeacherBean.setCaptureImage1(cursor.getString(6));
                    mTeacherBean.setLat1(cursor.getString(7));
                    mTeacherBean.setLon1(cursor.getString(8));
                    mTeacherBean.setAcc1(cursor.getString(9));

                    mTeacherBean.setCaptureImage2(cursor.getString(10));
                    mTeacherBean.setLat2(cursor.getString(11));
                    mTeacherBean.setLon2(cursor.getString(12));
                    mTeacherBean.setAcc2(cursor.getString(13));

                    mTeacherBean.setCaptureImage3(cursor.getString(14));
                    mTeacherBean.setLat3(cursor.getString(15));
                    mTeacherBean.setLon3(cursor.getString(16));
                    mTeacherBean.setAcc3(cursor.getString(17));

                    mTeacherBean.setIsHeadMaster(cursor.getString(18));
                    mTeacherBean.setTaggedClass(cursor.getString(19));
                    mTeacherBean.setSchoolName(cursor.getString(20));
                    mTeacherBean.setSchoolLatitude(cursor.getString(21));
                    mTeacherBean.setSchoolLongitude(cursor.getString(22));

                    mTeachersList.add(mTeacherBean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure is only logged, and the rows built before it are still returned. A caller
            // cannot tell an error from a shorter result.
            e.printStackTrace();
        } finally {
            // The cursor is still null here if the query threw before any earlier call assigned
            // it.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mTeachersList;
    }

    // ---------------------------------------------------------------
    // Update Teacher Attendance Out
    // ---------------------------------------------------------------
    public final void updateAttendanceOut(String userId, ArrayList mAttendanceOut) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues values = new ContentValues();
            // The list must hold at least six Strings in this order: latitude, longitude, photo,
            // time, submitted flag and accuracy. A shorter list or a non-String element throws, is
            // caught below, and no row is updated.
            values.put("OUT_LATITUDE", (String) mAttendanceOut.get(0));
            values.put("OUT_LONGITUDE", (String) mAttendanceOut.get(1));
            values.put("OUT_PHOTO", (String) mAttendanceOut.get(2));
            values.put("OUT_TIME", (String) mAttendanceOut.get(3));
            values.put("OUT_Is_Submitted", (String) mAttendanceOut.get(4));
            values.put("OUT_ACCURACY", (String) mAttendanceOut.get(5));
            String[] args = {userId};
            // Every attendance row for this user is updated, whatever its date.
            database.update("TEACHER_ATTENDANCE_DETAILS", values, "UserId=?", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load Audit Sub Questions
    public final ArrayList loadAuditSubQuestions(String ModuleID, String schoolId) {
        // One bean is added per matching row, in the order the query returns them.
        ArrayList selectQuestions = new ArrayList<>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Selecting "*" ties indexes 0 to 24 below to the table's physical column order, so a
            // schema change that adds or moves a column shifts every value read here.
            cursor = this.database.query("AUDIT_SUB_QUESTIONS_LIST", new String[]{"*"}, "UserId=? AND ModuleID=? AND SchoolID=?", new String[]{GlobalDeclarations.user_name, ModuleID, schoolId}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    AuditSubQuestionsList auditSubQuestionsList = new AuditSubQuestionsList();
                    auditSubQuestionsList.setUserId(cursor.getString(0));
                    auditSubQuestionsList.setSchoolID(cursor.getString(1));
                    auditSubQuestionsList.setModuleID(cursor.getString(2));
                    auditSubQuestionsList.setComponentID(cursor.getString(3));
                    auditSubQuestionsList.setSubComponentID(cursor.getString(4));
                    auditSubQuestionsList.setSubComponentOptionID(cursor.getString(5));
                    auditSubQuestionsList.setSubComponentName(cursor.getString(6));
                    auditSubQuestionsList.setFontSize(cursor.getString(7));
                    auditSubQuestionsList.setInputAllowedValues(cursor.getString(8));
                    auditSubQuestionsList.setInputType(cursor.getString(9));
                    auditSubQuestionsList.setMaximumLength(cursor.getString(10));
                    auditSubQuestionsList.setMaximumValue(cursor.getString(11));
                    auditSubQuestionsList.setMinimumValue(cursor.getString(12));
                    auditSubQuestionsList.setIsVisible(cursor.getString(13));
                    auditSubQuestionsList.setIsMandatory(cursor.getString(14));
                    auditSubQuestionsList.setValue(cursor.getString(15));
                    auditSubQuestionsList.setVisibilityCondition(cursor.getString(16));
                    auditSubQuestionsList.setQuestionId(cursor.getString(17));
                    auditSubQuestionsList.setSubQuestionName(cursor.getString(18));
                    auditSubQuestionsList.setWeightage(cursor.getString(19));
                    auditSubQuestionsList.setGroupQuestionID(cursor.getString(20));
                    auditSubQuestionsList.setSubmissionFlag(cursor.getString(21));
                    auditSubQuestionsList.setSelectedOptionId(cursor.getString(22));
                    auditSubQuestionsList.setOthersFlag(cursor.getString(23));
                    auditSubQuestionsList.setOthersValue(cursor.getString(24));
                    selectQuestions.add(auditSubQuestionsList);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return selectQuestions;
    }

    // ---------------------------------------------------------------
    // Load Teachers With Embedding Details - TEACHER_DETAILS_EMBEDDINGS
    // ---------------------------------------------------------------
    public final ArrayList loadTeachersWithEmbeddings() {
        ArrayList mTeachersList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String table = "TEACHER_DETAILS_EMBEDDINGS";
            // The three embedding columns come last, so indexes 0 to 22 mean the same as in
            // loadTeachers and only 23 to 25 are new.
            String[] columns = {"Name", "Role", "ID", "Is_Registered", "IsTeacherSaved", "SchoolId", "CaptureImage1", "LATITUDE1", "LONGITUDE1", "ACCURACY1", "CaptureImage2", "LATITUDE2", "LONGITUDE2", "ACCURACY2", "CaptureImage3", "LATITUDE3", "LONGITUDE3", "ACCURACY3", "IS_HEAD_MASTER", "TAGGED_CLASS", "SCHOOL_NAME", "SCHOOL_LATITUDE", "SCHOOL_LONGITUDE", "Embeddings1", "Embeddings2", "Embeddings3"};
            String selection = "UserId=? AND Date=?";

            SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            String date_ = dateformat.format(date);

            String[] selectionArgs = {GlobalDeclarations.user_name, date_};

            String orderBy = null;
            String groupBy = null;
            String having = null;
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);

            if (cursor.moveToFirst()) {
                do {
                    Teachers_Data mTeacherBean = new Teachers_Data();
                    mTeacherBean.setName(cursor.getString(0));
                    mTeacherBean.setRole(cursor.getString(1));
                    mTeacherBean.setID(cursor.getString(2));
                    mTeacherBean.setIs_Registered(cursor.getString(3));
                    mTeacherBean.setIsTeacherSaved(cursor.getString(4));
                    mTeacherBean.setTagged_SchoolId(cursor.getString(5));

                    mTeacherBean.setCaptureImage1(cursor.getString(6));
                    // Embeddings 1, 2 and 3 sit at indexes 23, 24 and 25 and pair with capture
                    // images 1, 2 and 3.
                    mTeacherBean.setEmbeddings1(cursor.getString(23));
                    mTeacherBean.setLat1(cursor.getString(7));
                    mTeacherBean.setLon1(cursor.getString(8));
                    mTeacherBean.setAcc1(cursor.getString(9));

                    mTeacherBean.setCaptureImage2(cursor.getString(10));
                    mTeacherBean.setEmbeddings2(cursor.getString(24));
                    mTeacherBean.setLat2(cursor.getString(11));
                    mTeacherBean.setLon2(cursor.getString(12));
                    mTeacherBean.setAcc2(cursor.getString(13));

                    mTeacherBean.setCaptureImage3(cursor.getString(14));
                    mTeacherBean.setEmbeddings3(cursor.getString(25));
                    mTeacherBean.setLat3(cursor.getString(15));
                    mTeacherBean.setLon3(cursor.getString(16));
                    mTeacherBean.setAcc3(cursor.getString(17));

                    mTeacherBean.setIsHeadMaster(cursor.getString(18));
                    mTeacherBean.setTaggedClass(cursor.getString(19));
                    mTeacherBean.setSchoolName(cursor.getString(20));
                    mTeacherBean.setSchoolLatitude(cursor.getString(21));
                    mTeacherBean.setSchoolLongitude(cursor.getString(22));

                    mTeachersList.add(mTeacherBean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mTeachersList;
    }

    // ---------------------------------------------------------------
    // Mark Teacher Attendance Out As Submitted
    // ---------------------------------------------------------------
    public final void markAttendanceSubmitted3() {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues values = new ContentValues();
            values.put("OUT_Is_Submitted", "Y");
            String[] args = {GlobalDeclarations.user_name};
            // Every attendance row for the logged-in user is flagged "Y", whatever its date.
            database.update("TEACHER_ATTENDANCE_DETAILS", values, "UserId=?", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
