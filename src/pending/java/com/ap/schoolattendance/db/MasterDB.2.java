package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.dbhelper.SchoolDatabaseHelper;
import java.util.ArrayList;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Every method opens the database through SchoolDatabaseHelper.getInstance(context) with
 * cipherPass, not through this helper. Exceptions are printed and swallowed, so callers see empty
 * results or unchanged rows.
 */
public class MasterDB extends SQLiteOpenHelper {
    public final Context context;
    public SQLiteDatabase database = null;
    /**
     * Shared by all methods on this instance. Calls from two threads at once would overwrite each
     * other's cursor.
     */
    public Cursor cursor;

    /**
     * Evaluated once, when the instance is constructed.
     */
    public final String cipherPass = getCipherPass();

    /**
     * Columns are read by position 2 to 16 of "*", so they depend on the table's column order.
     * Columns 0 and 1 are not read. Returns an empty list when nothing matches or the query fails.
     */
    public final ArrayList getChildModulesByBucketId(String buckedId) {
        ArrayList childModulesList = new ArrayList();
        SQLiteDatabase masterDatabase = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        database = masterDatabase;
        try {
            cursor = masterDatabase.query("CHILD_MODULES_LIST_DATA", new String[]{"*"}, "BucketId=?", new String[]{buckedId}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DisplayChildModules moduleChildModules = new DisplayChildModules();
                    moduleChildModules.setModuleId(cursor.getString(2));
                    moduleChildModules.setSubModuleId(cursor.getString(3));
                    moduleChildModules.setChildId(cursor.getString(4));
                    moduleChildModules.setChildName(cursor.getString(5));
                    moduleChildModules.setBucketId(cursor.getString(6));
                    moduleChildModules.setApplicationId(cursor.getString(7));
                    moduleChildModules.setApplicationName(cursor.getString(8));
                    moduleChildModules.setModuleIcon(cursor.getString(9));
                    moduleChildModules.setAppPackage(cursor.getString(10));
                    moduleChildModules.setClassPackage(cursor.getString(11));
                    moduleChildModules.setPlayStoreFalg(cursor.getString(12));
                    moduleChildModules.setAppDownloadUrl(cursor.getString(13));
                    moduleChildModules.setWebAppOptionId(cursor.getString(14));
                    moduleChildModules.setWebAppOptionName(cursor.getString(15));
                    moduleChildModules.setFlutterClassPackage(cursor.getString(16));
                    childModulesList.add(moduleChildModules);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }
        return childModulesList;
    }

    /**
     * Clears AUDIT_SCHOOL_OPTIONS for every user, with no where clause, then inserts the given
     * list. An empty list leaves the table empty.
     */
    public final void saveAuditSchoolOptions(ArrayList auditQuestionList) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement deleteStmt = database.compileStatement("delete from AUDIT_SCHOOL_OPTIONS");
        deleteStmt.clearBindings();
        deleteStmt.execute();
        deleteStmt.close();

        long rowId = 0;
        try {
            SQLiteDatabase masterDatabase = database;

            masterDatabase.beginTransaction();

            for (int i = 0; i < auditQuestionList.size(); i++) {
                ContentValues cv = new ContentValues();

                cv.put("UserId", GlobalDeclarations.user_name);
                cv.put("SchoolId", ((CommonOptionBean) auditQuestionList.get(i)).getSchoolId());
                cv.put("DependantOptionId", ((CommonOptionBean) auditQuestionList.get(i)).getDependantOptionId());
                cv.put("DependantQuestionId", ((CommonOptionBean) auditQuestionList.get(i)).getDependantOptionId());
                cv.put("QuestionId", ((CommonOptionBean) auditQuestionList.get(i)).getComponentId());
                cv.put("OptionId", ((CommonOptionBean) auditQuestionList.get(i)).getOptionId());
                cv.put("OptionValue", ((CommonOptionBean) auditQuestionList.get(i)).getValue());
                cv.put("DependantOptionValue", ((CommonOptionBean) auditQuestionList.get(i)).getDependantOptionValue());
                cv.put("MaximumLength", ((CommonOptionBean) auditQuestionList.get(i)).getMaximumLength());
                cv.put("InputAllowedValues", ((CommonOptionBean) auditQuestionList.get(i)).getInputAllowedValues());
                cv.put("MinimumValue", ((CommonOptionBean) auditQuestionList.get(i)).getMinimuValue());
                cv.put("MaximumValue", ((CommonOptionBean) auditQuestionList.get(i)).getMaximumValue());
                cv.put("IS_Disabled", ((CommonOptionBean) auditQuestionList.get(i)).getIsDisabled());

                // insert returns -1 instead of throwing on a constraint failure, so one bad row
                // does not abort the others.
                rowId = masterDatabase.insert("AUDIT_SCHOOL_OPTIONS", null, cv);
            }
            int i = (rowId > 0L) ? 1 : ((rowId < 0L) ? -1 : 0);
            // Reached only when every cast and insert succeeded. endTransaction without this rolls
            // the inserts back.
            masterDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Clears the three captured images and their locations and flags the row submitted and
     * registered. Only the row for the current user and this id changes, and zero matched rows
     * passes silently.
     */
    public final void markTeacherDetailsSubmitted(String id) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            cv.put("IsTeacherSaved", "N");
            cv.put("CaptureImage1", "");
            cv.put("CaptureImage2", "");
            cv.put("CaptureImage3", "");
            cv.put("Latitude1", "");
            cv.put("Latitude2", "");
            cv.put("Latitude3", "");
            cv.put("Longitude1", "");
            cv.put("Longitude2", "");
            cv.put("Longitude3", "");
            cv.put("Accuracy1", "");
            cv.put("Accuracy2", "");
            cv.put("Accuracy3", "");
            cv.put("IsSubmitted", "Y");
            cv.put("Is_Registered", "Y");

            database.update("TEACHER_DETAILS", cv, "UserId=? AND ID=? ", new String[]{GlobalDeclarations.user_name, id});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ArrayList getStudentClassSections() {
        ArrayList siteList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Grouping by all three columns yields each class and section once. The numeric casts
            // sort "10" after "9" instead of before "2".
            cursor = database.query("STUDENT_DETAILS", new String[]{"Class", "SectionName", "SectionId"}, "UserId=?", new String[]{GlobalDeclarations.user_name}, "Class,SectionName,SectionId", null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");
            if (cursor.moveToFirst()) {
                do {
                    // Class "6" with section "A" gives "6A". A null section gives "6null".
                    siteList.add(cursor.getString(0) + cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
        }
        return siteList;
    }

    /**
     * Per question, an existing row is removed only if its Value differs from the incoming one and
     * it is unsubmitted (flag not S or Y) or Text input. A new row is inserted only when none
     * remains for that key, so kept rows are never overwritten.
     */
    public final void saveAuditSchoolQuestions(ArrayList questions) {
        long rowId = 0;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            database.beginTransaction();
            for (int i = 0; i < questions.size(); i++) {
                SQLiteStatement deleteStmt = database.compileStatement("delete from AUDIT_SCHOOL_QUESTIONS_LIST where UserId=? " +
                        "AND SchoolID=? AND ModuleId=? AND QuestionId = ? " +
                        "AND((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?");
                deleteStmt.clearBindings();
                deleteStmt.bindString(1, GlobalDeclarations.user_name);
                deleteStmt.bindString(2, ((CommonQuestion) questions.get(i)).getSchoolId());
                deleteStmt.bindString(3, ((CommonQuestion) questions.get(i)).getModuleId());
                deleteStmt.bindString(4, ((CommonQuestion) questions.get(i)).getComponentId());
                deleteStmt.bindString(5, "S");
                deleteStmt.bindString(6, "Y");
                deleteStmt.bindString(7, "Text");
                // A null value is bound as the text "null". A stored NULL Value never satisfies
                // Value!=?, so such rows are never deleted here.
                deleteStmt.bindString(8, ((CommonQuestion) questions.get(i)).getValue()+"");
                int deletedCount = deleteStmt.executeUpdateDelete();
                deleteStmt.close();
                // Records only the first non-zero delete count. Once set, later deletes leave it
                // alone until something resets it to 0. Both save methods share this counter.
                if (GlobalDeclarations.subQuestionsDeletedCount == 0 && deletedCount > 0)
                    GlobalDeclarations.subQuestionsDeletedCount = deletedCount;
                SQLiteStatement selectStmt = database.compileStatement("SELECT COUNT(*) FROM AUDIT_SCHOOL_QUESTIONS_LIST where UserId=? AND SchoolID=? AND ModuleId=? AND QuestionId=?");
                selectStmt.bindString(1, GlobalDeclarations.user_name);
                selectStmt.bindString(2, ((CommonQuestion) questions.get(i)).getSchoolId());
                selectStmt.bindString(3, ((CommonQuestion) questions.get(i)).getModuleId());
                selectStmt.bindString(4, ((CommonQuestion) questions.get(i)).getComponentId());
                String cnt = selectStmt.simpleQueryForString();
                selectStmt.close();
                // COUNT(*) always yields one row. Insertion depends only on whether the delete
                // above left a row for this user, school, module and question.
                if (cnt.equalsIgnoreCase("0") || cnt.equalsIgnoreCase("")) {
                    ContentValues cv = new ContentValues();
                    cv.put("UserId", GlobalDeclarations.user_name);
                    cv.put("SchoolID", ((CommonQuestion) questions.get(i)).getSchoolId());
                    cv.put("QuestionName", ((CommonQuestion) questions.get(i)).getComponentName());
                    cv.put("QuestionId", ((CommonQuestion) questions.get(i)).getComponentId());
                    cv.put("InputType", ((CommonQuestion) questions.get(i)).getInputType());
                    cv.put("InputAllowedValues", ((CommonQuestion) questions.get(i)).getInputAllowedValues());
                    cv.put("DependentId", ((CommonQuestion) questions.get(i)).getDependent_Id());
                    cv.put("MaximumValue", ((CommonQuestion) questions.get(i)).getMaxValue());
                    cv.put("MinimumValue", ((CommonQuestion) questions.get(i)).getMinValue());
                    cv.put("MaximumLength", ((CommonQuestion) questions.get(i)).getMaxLength());
                    cv.put("FontSize", ((CommonQuestion) questions.get(i)).getFontSize());
                    cv.put("Hint", ((CommonQuestion) questions.get(i)).getHint());
                    cv.put("IsDependent", ((CommonQuestion) questions.get(i)).getDependentId());
                    cv.put("IsMandatory", ((CommonQuestion) questions.get(i)).getIsMandatory());
                    cv.put("ModuleId", ((CommonQuestion) questions.get(i)).getModuleId());
                    cv.put("ModuleName", ((CommonQuestion) questions.get(i)).getModuleName());
                    cv.put("ValidationRequired", ((CommonQuestion) questions.get(i)).getValidationRequired());
                    cv.put("IsVisible", ((CommonQuestion) questions.get(i)).getIsVisible());
                    cv.put("ISDisabled", ((CommonQuestion) questions.get(i)).getIsDisabled());
                    cv.put("Value", ((CommonQuestion) questions.get(i)).getValue());
                    cv.put("Regex", ((CommonQuestion) questions.get(i)).getRegex());
                    // New rows start unsubmitted with no option chosen, so a later save with a
                    // different value can replace them.
                    cv.put("SubmissionFlag", "N");
                    cv.put("selectedOptionId", "");
                    cv.put("OptionId", "");
                    cv.put("OptionValue", "");

                    rowId = database.insert("AUDIT_SCHOOL_QUESTIONS_LIST", null, cv);
                } else {
                    // Marks that the existing row was kept rather than inserted.
                    rowId = 1L;
                }
            }
            int i = (rowId > 0L) ? 1 : ((rowId < 0L) ? -1 : 0);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Same reset as markTeacherDetailsSubmitted, also clearing the three Embeddings columns in
     * TEACHER_DETAILS_EMBEDDINGS.
     */
    public final void markTeacherEmbeddingsSubmitted(String id) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            cv.put("IsTeacherSaved", "N");
            cv.put("CaptureImage1", "");
            cv.put("Embeddings1", "");
            cv.put("CaptureImage2", "");
            cv.put("Embeddings2", "");
            cv.put("CaptureImage3", "");
            cv.put("Embeddings3", "");
            cv.put("Latitude1", "");
            cv.put("Latitude2", "");
            cv.put("Latitude3", "");
            cv.put("Longitude1", "");
            cv.put("Longitude2", "");
            cv.put("Longitude3", "");
            cv.put("Accuracy1", "");
            cv.put("Accuracy2", "");
            cv.put("Accuracy3", "");
            cv.put("IsSubmitted", "Y");
            cv.put("Is_Registered", "Y");

            database.update("TEACHER_DETAILS_EMBEDDINGS", cv, "UserId=? AND ID=? ", new String[]{GlobalDeclarations.user_name, id});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one inner list per component, holding name, unit weightage, question count,
     * weightage and average weightage, all as strings. On no match or on any exception it returns
     * an empty or partial list.
     */
    public final ArrayList getComponentWeightageSummary(String school_id) {
        ArrayList mList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        // This local shadows the cursor field, so the finally block closes only this query's
        // cursor.
        Cursor cursor = null;
        try {
            // Per component, AVERAGE_WEIGHTAGE = summed group averages * UNITWEIGHTAGE / 100.
            // Groups averaging 6 and 4 with unit weightage 50 give (10*50)/100 = 5.0. QUES counts
            // grouped rows, not sub questions.
            String query = "SELECT  A.COMPONENTNAME, A.UNITWEIGHTAGE UNIT_WEIGHTAGE,\n" +
                    "                    COUNT(1)  QUES,  ROUND(SUM(A.WEIGHTAGE),2)  WEIGHTAGE,  \n" +
                    "                    \n" +
                    "                   ROUND( (sum(MARKS)*A.UNITWEIGHTAGE)/100,2) AVERAGE_WEIGHTAGE\n" +
                    "        \n" +
                    "        from(\n" +
                    "        select A.COMPONENTNAME,GROUPQUESTIONID,A.UNITWEIGHTAGE,AVG(MARKS)MARKS,WEIGHTAGE\n" +
                    "        FROM (\n" +
                    "        SELECT W.COMPONENTID, W.GROUPQUESTIONID, W.SUBCOMPONENTNAME,\n" +
                    "        CAST (W.WEIGHTAGE AS FLOAT)WEIGHTAGE, \n" +
                    "                                 CAST(SUBSTR(W.selectedOptionId, 6, 1) AS INT) LEVEL,\n" +
                    "                                 CASE WHEN CAST(SUBSTR(W.selectedOptionId, 6, 1) AS FLOAT) > 0\n" +
                    "                                           THEN (CAST(W.WEIGHTAGE AS FLOAT) / 4.0)* CAST(SUBSTR(W.selectedOptionId, 6, 1) AS FLOAT)\n" +
                    "                                            ELSE 0 END MARKS, S.COMPONENTNAME, S.UNITWEIGHTAGE\n" +
                    "                 \n" +
                    "                    FROM AUDIT_SUB_QUESTIONS_LIST W ---auditsbquestion\n" +
                    "                \n" +
                    "                    JOIN AUDIT_QUESTIONS_LIST S ---auditquest\n" +
                    "                    ON W.COMPONENTID=S.COMPONENTID\n" +
                    "                    and w.moduleid = s.moduleid\n" +
                    "                    and w.SchoolID = s.schoolid\n" +
                    "                    WHERE W.SCHOOLID = ?\n" +
                    "                   -- GROUP BY W.SUBCOMPONENTNAME \n" +
                    "                    ) A\n" +
                    "        GROUP BY A.COMPONENTNAME,GROUPQUESTIONID,A.UNITWEIGHTAGE,WEIGHTAGE\n" +
                    "        ) a\n" +
                    "        group by A.COMPONENTNAME, A.UNITWEIGHTAGE\n";
            // String.valueOf turns a null school_id into the text "null", which matches no school.
            cursor = database.rawQuery(query, new String[]{String.valueOf(school_id)});
            if (cursor.moveToFirst()) {
                do {
                    ArrayList list = new ArrayList();
                    list.add(cursor.getString(0));
                    list.add(cursor.getString(1));
                    list.add(cursor.getString(2));
                    list.add(cursor.getString(3));
                    list.add(cursor.getString(4));
                    mList.add(list);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return mList;
    }

    /**
     * Same keep-or-replace rule as saveAuditSchoolQuestions, keyed down to SubComponentOptionID.
     * Any element that is not an AuditSubQuestionsList throws, and the whole batch is rolled back.
     */
    public final void saveAuditSubQuestions(ArrayList subquestions) {
        long rowId = 0;
        try {
            database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            database.beginTransaction();
            for (int i = 0; i < subquestions.size(); i++) {
                SQLiteStatement deleteStmt = database.compileStatement("delete from AUDIT_SUB_QUESTIONS_LIST where UserId=? AND SchoolId=? " +
                        "AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentID!=? AND SubComponentOptionID=? " +
                        "AND ((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?");
                deleteStmt.clearBindings();
                deleteStmt.bindString(1, GlobalDeclarations.user_name);
                deleteStmt.bindString(2, ((AuditSubQuestionsList) subquestions.get(i)).getSchoolID());
                deleteStmt.bindString(3, ((AuditSubQuestionsList) subquestions.get(i)).getModuleID());
                deleteStmt.bindString(4, ((AuditSubQuestionsList) subquestions.get(i)).getComponentID());
                deleteStmt.bindString(5, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentID());
                // Rows whose SubComponentID is "TS" are never deleted, so the count below finds
                // them and the incoming row is skipped.
                deleteStmt.bindString(6, "TS");
                deleteStmt.bindString(7, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentOptionID());
                deleteStmt.bindString(8, "S");
                deleteStmt.bindString(9, "Y");
                deleteStmt.bindString(10, "Text");
                deleteStmt.bindString(11, ((AuditSubQuestionsList) subquestions.get(i)).getValue()+"");
                int deletedCount = deleteStmt.executeUpdateDelete();
                deleteStmt.close();

                if (GlobalDeclarations.subQuestionsDeletedCount == 0 && deletedCount > 0)
                    GlobalDeclarations.subQuestionsDeletedCount = deletedCount;

                SQLiteStatement selectStmt = database.compileStatement("SELECT COUNT(*) FROM AUDIT_SUB_QUESTIONS_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=?");
                selectStmt.bindString(1, GlobalDeclarations.user_name);
                selectStmt.bindString(2, ((AuditSubQuestionsList) subquestions.get(i)).getSchoolID());
                selectStmt.bindString(3, ((AuditSubQuestionsList) subquestions.get(i)).getModuleID());
                selectStmt.bindString(4, ((AuditSubQuestionsList) subquestions.get(i)).getComponentID());
                selectStmt.bindString(5, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentID());
                selectStmt.bindString(6, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentOptionID());
                String cnt = selectStmt.simpleQueryForString();
                selectStmt.close();
                if (cnt.equalsIgnoreCase("0") || cnt.equalsIgnoreCase("")) {

                    ContentValues cv = new ContentValues();
                    cv.put("UserId", GlobalDeclarations.user_name);
                    cv.put("SchoolID", ((AuditSubQuestionsList) subquestions.get(i)).getSchoolID());
                    cv.put("ModuleID", ((AuditSubQuestionsList) subquestions.get(i)).getModuleID());
                    cv.put("ComponentID", ((AuditSubQuestionsList) subquestions.get(i)).getComponentID());
                    cv.put("SubComponentID", ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentID());
                    cv.put("SubComponentOptionID", ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentOptionID());
                    cv.put("SubComponentName", ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentName());
                    cv.put("FontSize", ((AuditSubQuestionsList) subquestions.get(i)).getFontSize());
                    cv.put("InputAllowedValues", ((AuditSubQuestionsList) subquestions.get(i)).getInputAllowedValues());
                    cv.put("InputType", ((AuditSubQuestionsList) subquestions.get(i)).getInputType());
                    cv.put("MaximumLength", ((AuditSubQuestionsList) subquestions.get(i)).getMaximumLength());
                    cv.put("MaximumValue", ((AuditSubQuestionsList) subquestions.get(i)).getMaximumValue());
                    cv.put("MinimumValue", ((AuditSubQuestionsList) subquestions.get(i)).getMinimumValue());
                    cv.put("IsVisible", ((AuditSubQuestionsList) subquestions.get(i)).getIsVisible());
                    cv.put("IsMandatory", ((AuditSubQuestionsList) subquestions.get(i)).getIsMandatory());
                    cv.put("Value", ((AuditSubQuestionsList) subquestions.get(i)).getValue());
                    cv.put("VisibilityCondition", ((AuditSubQuestionsList) subquestions.get(i)).getVisibilityCondition());
                    cv.put("QuestionId", ((AuditSubQuestionsList) subquestions.get(i)).getQuestionId());
                    cv.put("SubQuestionName", ((AuditSubQuestionsList) subquestions.get(i)).getSubQuestionName());
                    cv.put("Weightage", ((AuditSubQuestionsList) subquestions.get(i)).getWeightage());
                    cv.put("GroupQuestionID", ((AuditSubQuestionsList) subquestions.get(i)).getGroupQuestionID());
                    cv.put("SubmissionFlag", "N");
                    // Unlike the question table, selectedOptionId comes from the input.
                    // getComponentWeightageSummary reads the level from it.
                    cv.put("selectedOptionId", ((AuditSubQuestionsList) subquestions.get(i)).getSelectedOptionId());
                    cv.put("OtherFlag", "N");
                    cv.put("OtherValue", "");
                    rowId = database.insert("AUDIT_SUB_QUESTIONS_LIST", null, cv);
                } else {
                    rowId = 1L;
                }
            }
            int i = (rowId > 0L) ? 1 : ((rowId < 0L) ? -1 : 0);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

}
