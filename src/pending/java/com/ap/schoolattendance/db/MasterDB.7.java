package com.ap.schoolattendance.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

import app.dbhelper.CursorRowHolder;
import app.dbhelper.SchoolDatabaseHelper;

/**
 * Reads and writes the SQLCipher tables behind social audits, teacher observations and saved
 * student and teacher details. Every method opens the database through the SchoolDatabaseHelper
 * singleton with cipherPass, not through this helper's own getWritableDatabase. Most methods
 * reassign the shared db and cursor fields, so one instance should not serve overlapping calls.
 */
public class MasterDB extends SQLiteOpenHelper {
    /**
     * Field initialisers run during construction, so the native library behind getCipherPass must
     * already be loaded when an instance is created, or construction throws UnsatisfiedLinkError.
     */
    public final String cipherPass = getCipherPass();

    public SQLiteDatabase db = null;
    public final Context context;
    public Cursor cursor;

    /**
     * Returns one CursorRowHolder per row saved today with SubmitFlag "S" for the current user.
     * The list is empty when nothing matches or the query throws.
     */
    public final ArrayList getSavedSocialAudits() {
        ArrayList response = new ArrayList<>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] projection = {"SchoolID", "SubmissionJSON"};
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String curDate = sdf.format(new Date());
            String selection ="UserId=? AND Date=? AND SubmitFlag=?";
            String[] values = {GlobalDeclarations.user_name, curDate,"S"};
            cursor = db.query("SOCIAL_AUDIT_DETAILS_SAVED", projection,selection,values,
                    null,null,
                    null);
            if (cursor.moveToFirst()) {
                do {
                    response.add(new CursorRowHolder(this, 1));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return response;
    }

    /**
     * Replaces the sub-question rows of one observation. The first item with a given key is
     * inserted and later duplicates in cs are skipped. Returns "SUCCESS" or "Failed".
     */
    public final String saveSubQuestions(ArrayList<AuditSubQuestionsList> cs,String teacherId,String observationId) {
        long response = 0;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        // The delete and the inserts share one transaction. If an item throws, for example on a
        // null value, input type or visibility, the delete is rolled back too and the old rows
        // stay.
        db.beginTransaction();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedtime = sdf.format(new Date());
        // This delete keys on ObservationId alone, so it clears that observation's rows for every
        // user and teacher.
        String deleteQuery = "delete from TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST where ObservationId=?";
        SQLiteStatement statement = db.compileStatement(deleteQuery);
        statement.clearBindings();
        statement.bindString(1, observationId);
        int result = statement.executeUpdateDelete();
        // Only the first non-zero delete count is kept. Later saves leave the global unchanged
        // until something else resets it to zero.
        if (GlobalDeclarations.subQuestionsDeletedCount  ==0) {
            if (result >0){
                GlobalDeclarations.subQuestionsDeletedCount = result;
            }
        }
        try {
            for (int j = 0; j < cs.size(); j++) {
                String existingItem = "SELECT COUNT(*) FROM TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST where TeacherId=? AND UserId=? AND SchoolID=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND ObservationId=?";

                SQLiteStatement statement1 = db.compileStatement(existingItem);
                statement1.bindString(1,teacherId);
                statement1.bindString(2,GlobalDeclarations.user_name);
                statement1.bindString(3,cs.get(j).getSchoolID());
                statement1.bindString(4,cs.get(j).getModuleID());
                statement1.bindString(5,cs.get(j).getComponentID());
                statement1.bindString(6,cs.get(j).getSubComponentID());
                statement1.bindString(7,observationId);

                String checkVal = statement1.simpleQueryForString();

                // The delete above already ran for this observation, so a non-zero count here only
                // comes from an earlier item in cs with the same key.
                if (checkVal.equalsIgnoreCase("0")|| checkVal.equalsIgnoreCase("")) {
                    ContentValues values = new ContentValues();
                    values.put("TeacherId", teacherId);
                    values.put("UserId", GlobalDeclarations.user_name);
                    values.put("SchoolID", cs.get(j).getSchoolID());
                    values.put("ModuleID", cs.get(j).getModuleID());
                    values.put("ComponentID", cs.get(j).getComponentID());
                    values.put("SubComponentID", cs.get(j).getSubComponentID());
                    values.put("SubComponentOptionID", cs.get(j).getSubComponentOptionID());
                    values.put("SubComponentName", cs.get(j).getSubComponentName());
                    values.put("FontSize", cs.get(j).getFontSize());
                    values.put("InputAllowedValues", cs.get(j).getInputAllowedValues());
                    values.put("InputType", cs.get(j).getInputType());
                    values.put("MaximumLength", cs.get(j).getMaximumLength());
                    values.put("MaximumValue", cs.get(j).getMaximumValue());
                    values.put("MinimumValue", cs.get(j).getMinimumValue());
                    values.put("IsVisible", cs.get(j).getIsVisible());
                    values.put("IsMandatory", cs.get(j).getIsMandatory());
                    values.put("Value", cs.get(j).getValue());
                    values.put("VisibilityCondition", cs.get(j).getVisibilityCondition());
                    values.put("QuestionId", cs.get(j).getQuestionId());
                    values.put("SubQuestionName", cs.get(j).getSubQuestionName());
                    values.put("Weightage", cs.get(j).getWeightage());
                    values.put("GroupQuestionID", cs.get(j).getGroupQuestionID());


                    // An empty answer is pending unless it is free text or a hidden question
                    if (cs.get(j).getValue().isEmpty()
                            && !cs.get(j).inputType.equalsIgnoreCase("TextData")
                            && (!cs.get(j).getValue().isEmpty() || !cs.get(j).isVisible.equalsIgnoreCase("N"))) {
                        // For example, an empty value with IsVisible "Y" and a non-text input type
                        // gives "N". The same row with IsVisible "N" gives "S".
                        values.put("SubmissionFlag", "N");
                    } else {
                        values.put("SubmissionFlag", "S");
                    }
                    values.put("selectedOptionId", cs.get(j).getSelectedOptionId());
                    values.put("OtherFlag", "N");
                    values.put("OtherValue", "");
                    values.put("DependentId", cs.get(j).getDependentId());
                    values.put("ObservationId", observationId);
                    values.put("FAQ",cs.get(j).getFaq());
                    response = db.insert("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", null, values);
                } else {
                    // A skipped duplicate counts as success for the return value.
                    response = 1;
                }
            }
            // Commits before the response check, so the rows are kept even when "Failed" is
            // returned. An empty cs commits the delete and returns "Failed".
            db.setTransactionSuccessful();
            // Only the last item decides. insert returns -1 on failure, while a skipped duplicate
            // gives 1.
            if (response > 0) {
                return "SUCCESS";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return "Failed";
    }

    /**
     * Replaces the saved options of one observation and inserts every item without a duplicate
     * check.
     */
    public final String saveOptions(ArrayList<AuditOptions> cs, String schoolId, String teacherId, String observationId,String moduleid) {
        long response = 0;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        // The delete keys on the schoolId and moduleid arguments, but each row stores its own
        // item's school and module IDs. They must agree, or a later save will not replace these
        // rows.
        db.delete("TEACH_TOOL_OBSERVATION_OPTIONS", "UserId = ? AND ModuleID = ? AND SchoolId=? AND TeacherId = ? AND ObservationId = ?" ,new String[]{GlobalDeclarations.user_name ,moduleid,schoolId,teacherId,observationId});
        try {
            for (int j = 0; j < cs.size(); j++) {
                    ContentValues values = new ContentValues();
                    values.put("TeacherId", teacherId);
                    values.put("UserId", GlobalDeclarations.user_name);
                    values.put("SchoolId", cs.get(j).getSchoolID());
                    values.put("ModuleID", cs.get(j).getModuleID());
                    values.put("ComponentID", cs.get(j).getComponentID());
                    values.put("SubComponentID", cs.get(j).getSubComponentID());
                    values.put("SubComponentOptionID", cs.get(j).getSubComponentOptionID());
                    values.put("OptionID", cs.get(j).getOptionID());
                    values.put("Value", cs.get(j).getValue());
                    values.put("DependentOptionId", cs.get(j).getDependentOptionId());
                    values.put("ObservationId",observationId);
                    response = db.insert("TEACH_TOOL_OBSERVATION_OPTIONS", null, values);
            }
            db.setTransactionSuccessful();
            // As in saveSubQuestions, only the last insert decides, and an empty list commits the
            // delete but returns "Failed".
            if (response > 0) {
                return "SUCCESS";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return "Failed";
    }

    public native String getCipherPass();

    /**
     * The observation comes from GlobalDeclarations.observationId, not a parameter, so it must be
     * set before calling. Failures are only printed.
     */
    public final void deleteObservationOptions(String schoolId,String teacherId) {
        String DELETE_Options = "DELETE FROM TEACH_TOOL_OBSERVATION_OPTIONS WHERE UserId=? AND SchoolId=? AND TeacherId=? AND ObservationId=?";
        SQLiteStatement statement = null;
        try {
            // This local db shadows the db field, which stays unchanged.
            SQLiteDatabase db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            statement = db.compileStatement(DELETE_Options);
            statement.clearBindings();
            statement.bindString(1, GlobalDeclarations.user_name);
            statement.bindString(2, schoolId);
            statement.bindString(3, teacherId);
            statement.bindString(4, GlobalDeclarations.observationId);
            statement.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) { statement.close(); }
        }
    }

    /**
     * Also keys on GlobalDeclarations.observationId, so it must be set before calling.
     */
    public final void deleteObservationQuestions(String schoolId,String teacherId) {
        String DELETE_Questions = "DELETE FROM TEACH_TOOL_OBSERVATION_QUESTIONS_LIST WHERE UserId=? AND SchoolID=? AND TeacherId=? AND ObservationId=?";
        SQLiteStatement statement = null;
        try {
            SQLiteDatabase db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            statement = db.compileStatement(DELETE_Questions);
            statement.clearBindings();
            statement.bindString(1, GlobalDeclarations.user_name);
            statement.bindString(2, schoolId);
            statement.bindString(3, teacherId);
            statement.bindString(4, GlobalDeclarations.observationId);
            statement.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) { statement.close(); }
        }
    }

    /**
     * Also keys on GlobalDeclarations.observationId. Unlike saveSubQuestions, this delete is
     * limited to the current user, school and teacher.
     */
    public final void deleteObservationSubQuestions(String schoolId,String teacherId) {
        String DELETE_SubQuestions = "DELETE FROM TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST WHERE UserId=? AND SchoolID=? AND TeacherId=? AND ObservationId=?";
        SQLiteStatement statement = null;
        try {
            SQLiteDatabase db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            statement = db.compileStatement(DELETE_SubQuestions);
            statement.clearBindings();
            statement.bindString(1, GlobalDeclarations.user_name);
            statement.bindString(2, schoolId);
            statement.bindString(3, teacherId);
            statement.bindString(4, GlobalDeclarations.observationId);
            statement.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) { statement.close(); }
        }
    }

    /**
     * Replaces the question rows for a teacher and school. Nothing is returned, so a failed save
     * is only printed.
     */
    public final void saveQuestions(String schoolId, ArrayList<AuditQuestions> ls,String teacherId,String observationid) {
        long response = 0;
        int deletedOptionsCount = 0;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedtime = sdf.format(new Date());
        try {
            // This delete has no ObservationId filter, so it removes this teacher's questions for
            // every observation at this school.
            deletedOptionsCount = db.delete("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", "TeacherId=? AND UserId=? AND SchoolID=?",
                    new String[]{teacherId, GlobalDeclarations.user_name, schoolId});
            // Keeps only the first non-zero delete count, as in saveSubQuestions.
            if (GlobalDeclarations.questionsDeletedCount  ==0) {
                if (deletedOptionsCount >0){
                    GlobalDeclarations.questionsDeletedCount = deletedOptionsCount;
                }
            }
            for (int j = 0; j < ls.size(); j++) {
                String[] columns = new String[]{"COUNT(*)"};
                String queryExit = "TeacherId=? AND UserId=? AND SchoolID=? AND ModuleID=? AND ComponentID=? AND ObservationId=?";
                String[] values = new String[]{teacherId,GlobalDeclarations.user_name,ls.get(j).getSchoolID(),ls.get(j).getModuleID(),ls.get(j).getComponentID(),observationid};

                // This local cursor shadows the cursor field and is closed right after the count
                // is read.
                Cursor cursor = db.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", columns, queryExit, values, null,null,null);

                String count = "0";
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        count = cursor.getString(0);
                    } else {
                        count = "0";
                    }
                    cursor.close();
                }

                // Skips a later item in ls whose key matches one already inserted in this call.
                if (count.equalsIgnoreCase("0") || count.equalsIgnoreCase("")) {
                    ContentValues values1 = new ContentValues();
                    values1.put("TeacherId", teacherId);
                    values1.put("UserId", GlobalDeclarations.user_name);
                    values1.put("SchoolID", ls.get(j).getSchoolID());
                    values1.put("SchoolName", "");
                    values1.put("ModuleID", ls.get(j).getModuleID());
                    values1.put("ModuleName", ls.get(j).getModuleName());
                    values1.put("ComponentID", ls.get(j).getComponentID());
                    values1.put("ComponentName", ls.get(j).getComponentName());
                    values1.put("FontSize", ls.get(j).getFontSize());
                    values1.put("InputAllowedValues", ls.get(j).getInputAllowedValues());
                    values1.put("InputType", ls.get(j).getInputType());
                    values1.put("MaximumLength", ls.get(j).getMaximumLength());
                    values1.put("MaximumValue", ls.get(j).getMaximumValue());
                    values1.put("MinimumValue", ls.get(j).getMinimumValue());
                    values1.put("IsVisible", ls.get(j).getIsVisible());
                    values1.put("IsMandatory", ls.get(j).getIsMandatory());
                    values1.put("Value", ls.get(j).getValue());
                    values1.put("IsEditable", ls.get(j).getIsEditable());
                    values1.put("Sequence", ls.get(j).getSequence());
                    values1.put("QuestionId", ls.get(j).getSequence());
                    values1.put("QuestionName", ls.get(j).getSequence());
                    values1.put("Hint", ls.get(j).getHint());
                    values1.put("DependentCompId", ls.get(j).getDependentCompId());
                    // Questions always start as pending, whatever value they carry.
                    values1.put("SubmissionFlag", "N");
                    values1.put("selectedOptionId","");
                    values1.put("ObservationId",observationid);
                    values1.put("ColorCode",ls.get(j).getColorCode());
                    response = db.insert("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", null, values1);
                } else {
                    response = 1;
                }
            }

            // An empty ls still commits the delete.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns latitude, longitude, accuracy and ImageStr, in that order, from the first matching
     * row saved today, or an empty list.
     */
    public final ArrayList getStudentImageDetails() {
        ArrayList response = new ArrayList<>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] projection = {"latitude", "longitude", "accuracy","ImageStr"};
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String curDate = sdf.format(new Date());
            // Splits the class value into its class number and section name
            String []  ClasSect = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");

            String selection = "UserId=? AND Date=? AND Class=? AND SectionName=? AND SubmitFlag=?";
            // For example "10A" splits into "10" and "A". A value with no digit followed by a
            // non-digit yields one part, and reading ClasSect[1] throws, which leaves the list
            // empty.
            String[] values = {GlobalDeclarations.user_name, curDate, ClasSect[0] , ClasSect[1], "S"};

            cursor = db.query("STUDENT_DETAILS_SAVED" , projection, selection, values,
                    null,null,null);
            if (cursor.moveToFirst()) {
                response.add(cursor.getString(cursor.getColumnIndex("latitude")));
                response.add(cursor.getString(cursor.getColumnIndex("longitude")));
                response.add(cursor.getString(cursor.getColumnIndex("accuracy")));
                response.add(cursor.getString(cursor.getColumnIndex("ImageStr")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return response;
    }

    /**
     * Returns ImageStr from the first matching row saved today, or "" when there is none or the
     * query throws.
     */
    public final String getStudentImageString() {
        String response = "";
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] projection = {"ImageStr"};
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String curDate = sdf.format(new Date());
            // Splits the class value into its class number and section name
            String[] ClasSect = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");

            String selection = "UserId=? AND Date=? AND Class=? AND SectionName=? AND SubmitFlag=?";
            String[] values = {GlobalDeclarations.user_name, curDate, ClasSect[0], ClasSect[1], "S"};

            cursor = db.query("STUDENT_DETAILS_SAVED", projection, selection, values,
                    null, null, null);
            if (cursor.moveToFirst()) {
                response = cursor.getString(cursor.getColumnIndex("ImageStr"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return response;
    }

    /**
     * Keys on the userId argument rather than GlobalDeclarations.user_name. Returns the 16
     * projection values of the first row saved today, or an empty list.
     */
    public final ArrayList getTeacherDetails(String teacherCode,String userId) {
        ArrayList response = new ArrayList<>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] projection = {"ID","SchoolId","IS_HEAD_MASTER","TAGGED_CLASS","CaptureImage1","LATITUDE1","LONGITUDE1","ACCURACY1","CaptureImage2",
            "LATITUDE2","LONGITUDE2","ACCURACY2","CaptureImage3","LATITUDE3","LONGITUDE3","ACCURACY3"};

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String curDate = sdf.format(new Date());
            String selection ="UserId=? AND Date=? AND ID=?";
            String[] values = {userId, curDate, teacherCode};
            cursor = db.query("TEACHER_DETAILS_EMBEDDINGS", projection,selection,values,
                    null,null,
                    null);
            if (cursor.moveToFirst()) {
                // The list index equals the projection position, for example 4, 8 and 12 are
                // CaptureImage1, CaptureImage2 and CaptureImage3, each followed by its latitude,
                // longitude and accuracy.
                response.add(cursor.getString(0));
                response.add(cursor.getString(1));
                response.add(cursor.getString(2));
                response.add(cursor.getString(3));
                response.add(cursor.getString(4));
                response.add(cursor.getString(5));
                response.add(cursor.getString(6));
                response.add(cursor.getString(7));
                response.add(cursor.getString(8));
                response.add(cursor.getString(9));
                response.add(cursor.getString(10));
                response.add(cursor.getString(11));
                response.add(cursor.getString(12));
                response.add(cursor.getString(13));
                response.add(cursor.getString(14));
                response.add(cursor.getString(15));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return response;
    }

}
