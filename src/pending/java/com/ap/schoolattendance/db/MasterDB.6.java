package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dbhelper.CursorRowHolder;
import app.dbhelper.SchoolDatabaseHelper;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Opens its database with getWritableDatabase(cipherPass) through the SchoolDatabaseHelper
 * singleton, so every method works on the same encrypted database whatever this helper itself
 * would open.
 */
public class MasterDB extends SQLiteOpenHelper {

    public SQLiteDatabase database = null;
    /**
     * A single cursor field is shared by every query method, and each one assigns it and closes it
     * in finally, so calls on one instance must not overlap.
     */
    public Cursor cursor;
    public final String cipherPass = getCipherPass();
    public final Context context;

    public final void deleteSectionDetails(String schoolID, String classValue, String sectionID) {
        SQLiteStatement statement = null;
        String query;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        query = "delete from hm_section_details where userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?";
        statement = database.compileStatement(query);
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        statement.bindString(2, GlobalDeclarations.schoolId);
        statement.bindString(3, sectionID);
        statement.bindString(4, schoolID);
        statement.bindString(5, classValue);

        statement.execute();
    }

    /**
     * Returns one Questions object per stored row for the current user, module and school. An
     * empty list means either no rows or a failure part-way through, and a failure can leave a
     * partly filled list.
     */
    public final ArrayList getQuestions(String moduleId, String schoolId) {
        ArrayList ifss = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            cursor = database.query("QUESTIONS_LIST", new String[]{"*"}, "UserId=? AND ModuleID=? AND SchoolId=?",

                    new String[]{GlobalDeclarations.user_name, moduleId, schoolId}, null, null, "CAST(Sequence AS int) ASC");
            if (cursor.moveToFirst()) {
                do {
                    Questions ifs = new Questions();
                    // Columns are read by position, so this depends on the table's column order;
                    // index 17 is skipped.
                    ifs.setUserId(cursor.getString(0));
                    ifs.setModuleId(cursor.getString(1));
                    ifs.setModuleName(cursor.getString(2));
                    ifs.setComponentId(cursor.getString(3));
                    ifs.setComponentName((cursor.getString(4)));
                    ifs.setFontSize(cursor.getString(5));
                    ifs.setInputAllowedValues((cursor.getString(6)));
                    ifs.setInputType((cursor.getString(7)));
                    ifs.setMaxLength((cursor.getString(8)));
                    ifs.setMaxValue((cursor.getString(9)));
                    ifs.setMinValue((cursor.getString(10)));
                    ifs.setIsVisible((cursor.getString(11)));
                    ifs.setIsMandatory((cursor.getString(12)));
                    ifs.setIsEditable((cursor.getString(13)));
                    ifs.setSequence((cursor.getString(14)));
                    ifs.setValue((cursor.getString(15)));
                    ifs.setSubmissionFlag((cursor.getString(16)));
                    ifs.setSelectedOptionId(cursor.getString(18));
                    ifss.add(ifs);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ifss;
    }


    /**
     * Replaces every stored sub-module of the bucket with the given list. The delete runs inside
     * the same transaction as the inserts, so it is undone if the loop throws.
     */
    public final void saveSubModules(String bucketId, ArrayList<DisplaySubModules> subModulesList) {
        int i = 0;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String deleteString = "delete from SUB_MODULES_LIST_DATA where BucketId=?";
        SQLiteStatement stmtDelete = database.compileStatement(deleteString);
        stmtDelete.clearBindings();
        stmtDelete.bindString(1, bucketId);
        stmtDelete.executeUpdateDelete();
        try {
            long count = 0;
            try {
                for (i = 0; i < subModulesList.size(); i++) {
                    String prefsName = GlobalDeclarations.PREFS_NAME;
                    ContentValues subModuleData = new ContentValues();
                    subModuleData.put("UserId", GlobalDeclarations.user_name);
                    subModuleData.put("RoleId", GlobalDeclarations.RoleId);
                    subModuleData.put("ModuleId", subModulesList.get(i).getModuleId());
                    subModuleData.put("SubModuleId", subModulesList.get(i).getSubModuleId());
                    subModuleData.put("SubModuleName", subModulesList.get(i).getSubModuleName());
                    subModuleData.put("BucketId", subModulesList.get(i).getBucketId());
                    subModuleData.put("ApplicationId", subModulesList.get(i).getApplicationId());
                    subModuleData.put("ApplicationName", subModulesList.get(i).getApplicationName());
                    subModuleData.put("ModuleIcon", subModulesList.get(i).getModuleIcon());
                    subModuleData.put("AppPackage", subModulesList.get(i).getAppPackage());
                    subModuleData.put("ClassPackage", subModulesList.get(i).getClassPackage());
                    subModuleData.put("PlayStoreFalg", subModulesList.get(i).getPlayStoreFalg());
                    subModuleData.put("AppDownloadUrl", subModulesList.get(i).getAppDownloadUrl());
                    subModuleData.put("WebAppOptionId", subModulesList.get(i).getWebAppOptionId());
                    subModuleData.put("WebAppOptionName", subModulesList.get(i).getWebAppOptionName());
                    subModuleData.put("FlutterClassPackage", subModulesList.get(i).getFlutterClassPackage());
                    count = database.insert("SUB_MODULES_LIST_DATA", null, subModuleData);
                }

                // Only reached when every insert ran without throwing; otherwise endTransaction
                // rolls back the delete too.
                database.setTransactionSuccessful();
                if (count < 0) {
                } else if (count == 0)
                    ;
                else
                    ;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteSubjectDetails(String schoolID, String classValue, String sectionID) {
        SQLiteStatement statement = null;
        String query;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        query = "delete from hm_subject_details where userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?";
        statement = database.compileStatement(query);
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        statement.bindString(2, GlobalDeclarations.schoolId);
        statement.bindString(3, schoolID);
        statement.bindString(4, classValue);
        statement.bindString(5, sectionID);

        statement.execute();
    }


    public final String getRagiFlag() {
        String ragiFlag = "";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Splits at the first digit-to-non-digit boundary, e.g. "10A" gives ["10", "A"]. A
            // value with no letter part makes splitClass[1] throw, which is caught and yields "".
            String[] splitClass = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            String[] column = {"RagiFlag"};
            // Today's date as dd-MM-yyyy with Locale.US, so the digits match the stored text
            // whatever the device locale.
            String[] whereColums = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), splitClass[0], splitClass[1]};
            // Grouping by RagiFlag returns one row per distinct flag, and only the first row is
            // read.
            cursor = database.query("STUDENT_DETAILS", column, "UserId=? AND SchoolId=? AND Date=? AND Class=? AND SectionName=?", whereColums, "RagiFlag", null, null);

            if (cursor.moveToFirst()) {
                ragiFlag = cursor.getString(cursor.getColumnIndexOrThrow("RagiFlag"));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ragiFlag;
    }

    /**
     * For each sub question, a stored row is dropped when its Value differs from the incoming one,
     * unless it is already submitted ("S" or "Y") and not Text, or its SubComponentID is "TS". A
     * row is then inserted only if none is left for the same key, so an unchanged value keeps its
     * existing row and its flags.
     */
    public final String saveSubQuestions(String schoolID, List<SubQuestions> subQuesList) {
        int i;
        String query;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String status = "Failed";
        try {
            long count = 0;
            try {
                for (i = 0; i < subQuesList.size(); i++) {
                    SQLiteStatement stmt = null;
                    query = "delete from SUB_QUESTION_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentID!=? AND SubComponentOptionID=? AND ((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?";

                    stmt = database.compileStatement(query);
                    stmt.clearBindings();
                    stmt.bindString(1, GlobalDeclarations.user_name);
                    stmt.bindString(2, schoolID);
                    stmt.bindString(3, subQuesList.get(i).getModuleId());
                    stmt.bindString(4, subQuesList.get(i).getComponentId());
                    stmt.bindString(5, subQuesList.get(i).getSubComponentId());
                    stmt.bindString(6, "TS");
                    stmt.bindString(7, subQuesList.get(i).getSubComponentOptionID());
                    stmt.bindString(8, "S");
                    stmt.bindString(9, "Y");
                    stmt.bindString(10, "Text");
                    stmt.bindString(11, "" + subQuesList.get(i).getValue());

                    // Only the first non-zero delete count is kept while the global is still 0; it
                    // is not reset here.
                    int deleteCount = stmt.executeUpdateDelete();
                    if (GlobalDeclarations.subQuestionsDeletedCount == 0 && deleteCount > 0)
                        GlobalDeclarations.subQuestionsDeletedCount = deleteCount;

                    String maxCount = "SELECT COUNT(*) FROM SUB_QUESTION_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=?";
                    stmt = database.compileStatement(maxCount);
                    stmt.bindString(1, GlobalDeclarations.user_name);
                    stmt.bindString(2, schoolID);
                    stmt.bindString(3, subQuesList.get(i).getModuleId());
                    stmt.bindString(4, subQuesList.get(i).getComponentId());
                    stmt.bindString(5, subQuesList.get(i).getSubComponentId());
                    stmt.bindString(6, subQuesList.get(i).getSubComponentOptionID());
                    String itemCount = stmt.simpleQueryForString();
                    // An empty result is treated like zero rows.
                    if (itemCount.equalsIgnoreCase("0") || itemCount.equalsIgnoreCase("")) {

                        ContentValues quesData = new ContentValues();
                        quesData.put("UserId", GlobalDeclarations.user_name);
                        quesData.put("ModuleID", subQuesList.get(i).getModuleId());
                        quesData.put("FontSize", subQuesList.get(i).getFontSize());
                        quesData.put("ComponentID", subQuesList.get(i).getComponentId());
                        quesData.put("SubComponentID", subQuesList.get(i).getSubComponentId());
                        quesData.put("SubComponentName", subQuesList.get(i).getSubComponentName());
                        quesData.put("SubComponentOptionID", subQuesList.get(i).getSubComponentOptionID());
                        quesData.put("InputAllowedValues", subQuesList.get(i).getInputAllowedValues());
                        quesData.put("InputType", subQuesList.get(i).getInputType());
                        quesData.put("MaximumLength", subQuesList.get(i).getMaxLength());
                        quesData.put("MaximumValue", subQuesList.get(i).getMaxValue());
                        quesData.put("MinimumValue", subQuesList.get(i).getMinValue());
                        quesData.put("IsVisible", subQuesList.get(i).getIsVisible());
                        quesData.put("VisibilityCondition", subQuesList.get(i).getVisibilityCondition());
                        quesData.put("IsMandatory", subQuesList.get(i).getIsMandatory());
                        quesData.put("Value", subQuesList.get(i).getValue());
                        quesData.put("selectedOptionId", "");
                        quesData.put("OtherFlag", "N");
                        quesData.put("OtherValue", "");
                        // New rows always start unsubmitted with no selected option.
                        quesData.put("SubmissionFlag", "N");
                        quesData.put("SchoolId", schoolID);

                        count = database.insert("SUB_QUESTION_LIST", null, quesData);
                    }
                    else
                        count = 1;
                }

                database.setTransactionSuccessful();
                // Status reflects only the last item, and an empty list returns "Failed" even
                // though the transaction commits.
                if (count > 0)
                    status = "SUCCESS";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            database.endTransaction();
        }
        return status;
    }

    /**
     * Removes every row of EXAM_OPTIONS for all users.
     */
    public final void clearExamOptions(){
        SQLiteStatement stmt = null;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String query ="delete from EXAM_OPTIONS ";
        stmt = database.compileStatement(query);

        stmt.execute();
    }

    public final void clearExamQuestions(){
        SQLiteStatement stmt = null;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String query ="delete from EXAM_QUESTIONS_LIST";
        stmt = database.compileStatement(query);
        stmt.clearBindings();
        stmt.execute();
    }

    public final void clearExamSubQuestions(){

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        String query ="delete from EXAM_SUB_QUESTION_LIST";
        SQLiteStatement stmt = database.compileStatement(query);

        stmt.execute();
    }

    /**
     * QuestionId is stored as the componentId of each MappedLanguagesData. Rows are filtered by
     * GlobalDeclarations.selectedSchoolId, not by a parameter.
     */
    public final ArrayList getAuditSchoolQuestions() {
        ArrayList ifss = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            cursor = database.query("AUDIT_SCHOOL_QUESTIONS_LIST", new String[]{"QuestionId", "Value", "OptionId", "InputType"}, "UserId=? AND SchoolID=?",
                    new String[]{GlobalDeclarations.user_name, GlobalDeclarations.selectedSchoolId}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    MappedLanguagesData mappedLanguagesData = new MappedLanguagesData();
                    mappedLanguagesData.setComponentId(cursor.getString(0));
                    mappedLanguagesData.setValue(cursor.getString(1));
                    mappedLanguagesData.setOptionId(cursor.getString(2));
                    mappedLanguagesData.setInputType(cursor.getString(3));
                    ifss.add(mappedLanguagesData);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ifss;
    }

    /**
     * All options of the observation are deleted and the list is inserted in their place. The
     * delete is part of the transaction, so it commits even when the list is empty.
     */
    public final String saveObservationOptions(ArrayList<AuditOptions> auditOptions, String teacherId, String observationId) {
        int i;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String stringStatus = "Failed";
        SQLiteStatement stmt = null;
        String delQuery = "DELETE FROM TEACH_TOOL_OBSERVATION_OPTIONS WHERE ObservationId=?";
        stmt = database.compileStatement(delQuery);
        stmt.clearBindings();
        stmt.bindString(1, observationId);
        stmt.execute();

        try {
            long count = 0;
            try {
                for (i = 0; i < auditOptions.size(); i++) {

                    ContentValues values = new ContentValues();

                    values.put("TeacherId", teacherId);
                    values.put("UserId", GlobalDeclarations.user_name);
                    values.put("SchoolId", auditOptions.get(i).getSchoolID());
                    values.put("ModuleID", auditOptions.get(i).getModuleID());
                    values.put("ComponentID", auditOptions.get(i).getComponentID());
                    values.put("SubComponentID", auditOptions.get(i).getSubComponentID());
                    values.put("SubComponentOptionID", auditOptions.get(i).getSubComponentOptionID());
                    values.put("OptionID", auditOptions.get(i).getOptionID());
                    values.put("Value", auditOptions.get(i).getValue());
                    values.put("DependentOptionId", auditOptions.get(i).getDependentOptionId());
                    values.put("ObservationId", observationId);

                    count = database.insert("TEACH_TOOL_OBSERVATION_OPTIONS", null, values);
                }
                database.setTransactionSuccessful();
                // Depends only on the last insert, so an empty list gives "Failed" after the
                // delete has already been committed.
                if (count > 0)
                    stringStatus = "SUCCESS";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            database.endTransaction();
        }
        return stringStatus;
    }

    /**
     * Rebuilds the question rows of one observation. Stored rows for observationId are deleted
     * first, and then each question is inserted once per module and component.
     */
    public final String saveObservationQuestions(String schoolID, String teacherId, String observationId, ArrayList<AuditQuestions> auditQuesList, ArrayList<AuditSubQuestionsList> auditSubQuesList) {
        int i, j;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String message = "Failed";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        String dateTime = sf.format(new Date());

        SQLiteStatement stmt = null;

        String delQuery = "delete from TEACH_TOOL_OBSERVATION_QUESTIONS_LIST where ObservationId=?";
        stmt = database.compileStatement(delQuery);
        stmt.clearBindings();
        stmt.bindString(1, observationId);
        // As with sub questions, only the first non-zero delete count is recorded in the global.
        int deleteCount = stmt.executeUpdateDelete();
        if (GlobalDeclarations.questionsDeletedCount == 0 && deleteCount > 0)
            GlobalDeclarations.questionsDeletedCount = deleteCount;

        try {
            long count = 0;
            try {
                for (i = 0; i < auditQuesList.size(); i++) {
                    String itemCount = "";
                    // The existence check filters on GlobalDeclarations.observationId. When that
                    // equals observationId, the delete above has already cleared matching rows, so
                    // only rows inserted earlier in this loop make the count non-zero. Repeated
                    // components in auditQuesList are therefore stored once.
                    cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", new String[]{"COUNT(*) AS count"},
                            "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolID=? AND ComponentID=? AND ObservationId=?",
                            new String[]{
                                    teacherId, GlobalDeclarations.user_name,
                                    auditQuesList.get(i).getModuleID(), schoolID,
                                    auditQuesList.get(i).getComponentID(), GlobalDeclarations.observationId
                            }, null, null, null);
                    if (cursor.moveToFirst()) {
                        itemCount = cursor.getString(cursor.getColumnIndexOrThrow("count"));
                    }
                    if (itemCount.equalsIgnoreCase("0") || itemCount.equalsIgnoreCase("")) {

                        // Submitted only when no visible, non-text sub question of this component is left empty
                        boolean isSubmitAuditData = true;
                        // With no matching sub questions the flag stays true and the row is stored
                        // as "S".
                        for (j = 0; j < auditSubQuesList.size(); j++) {
                            if (auditSubQuesList.get(j).getComponentID().equalsIgnoreCase(auditQuesList.get(i).getComponentID())
                                    && auditSubQuesList.get(j).getModuleID().equalsIgnoreCase(auditQuesList.get(i).getModuleID())) {
                                // A null value, input type or visibility here throws. The catch
                                // below then skips setTransactionSuccessful, so nothing, not even
                                // the delete, is committed.
                                if (auditSubQuesList.get(j).getValue().isEmpty() && !auditSubQuesList.get(j).inputType.equalsIgnoreCase("TextData") && auditSubQuesList.get(j).isVisible.equalsIgnoreCase("Y")) {
                                    isSubmitAuditData = false;
                                    break;
                                }
                            }
                        }

                        ContentValues values = new ContentValues();

                        values.put("TeacherId", teacherId);
                        values.put("UserId", GlobalDeclarations.user_name);
                        values.put("SchoolID", auditQuesList.get(i).getSchoolID());
                        values.put("SchoolName", "");
                        values.put("ModuleID", auditQuesList.get(i).getModuleID());
                        values.put("ModuleName", auditQuesList.get(i).getModuleName());
                        values.put("ComponentID", auditQuesList.get(i).getComponentID());
                        values.put("ComponentName", auditQuesList.get(i).getComponentName());
                        values.put("FontSize", auditQuesList.get(i).getFontSize());
                        values.put("InputAllowedValues", auditQuesList.get(i).getInputAllowedValues());
                        values.put("InputType", auditQuesList.get(i).getInputType());
                        values.put("MaximumLength", auditQuesList.get(i).getMaximumLength());
                        values.put("MaximumValue", auditQuesList.get(i).getMaximumValue());
                        values.put("MinimumValue", auditQuesList.get(i).getMinimumValue());
                        values.put("IsVisible", auditQuesList.get(i).getIsVisible());
                        values.put("IsMandatory", auditQuesList.get(i).getIsMandatory());
                        values.put("Value", auditQuesList.get(i).getValue());
                        values.put("IsEditable", auditQuesList.get(i).getIsEditable());
                        values.put("Sequence", auditQuesList.get(i).getSequence());
                        // QuestionId and QuestionName are both filled from getSequence().
                        values.put("QuestionId", auditQuesList.get(i).getSequence());
                        values.put("QuestionName", auditQuesList.get(i).getSequence());
                        values.put("Hint", auditQuesList.get(i).getHint());
                        values.put("DependentCompId", auditQuesList.get(i).getDependentCompId());
                        values.put("SubmissionFlag", (isSubmitAuditData) ? "S" : "N");
                        values.put("selectedOptionId", "");


                        values.put("ObservationId", observationId);

                        values.put("ColorCode", auditQuesList.get(i).getColorCode());

                        count = database.insert("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", null, values);
                    } else
                        count = 1;
                }
                database.setTransactionSuccessful();
                if (count > 0)
                    message = "SUCCESS";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            database.endTransaction();
        }
        return message;
    }

    /**
     * Returns one entry per saved submission of the current user for today (dd-MM-yyyy, Locale.US)
     * whose SubmitFlag is "S".
     */
    public final ArrayList getSavedStudentSubmissions() {
        ArrayList submissionsList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] column = {"Class", "SubmissionJSON"};
            String[] whereColums = {GlobalDeclarations.user_name, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), "S"};
            // Only Class and SubmissionJSON are selected, in that order.
            cursor = database.query("IFS_STUDENT_DETAILS_SAVED", column, "UserId=? AND Date=? AND SubmitFlag=?", whereColums, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    submissionsList.add(new CursorRowHolder(this, 0));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return submissionsList;
    }
}
