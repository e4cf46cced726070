package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.StudentTabletData;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.dbhelper.SchoolDatabaseHelper;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * All reads and writes go through the SchoolDatabaseHelper singleton opened with cipherPass, not
 * through this helper's own connection. The cursor and database fields are shared and reassigned
 * by every method, so calls on one instance must not overlap.
 */
public class MasterDB extends SQLiteOpenHelper {

    public Cursor cursor = null;
    public SQLiteDatabase database = null;
    /**
     * The same key is passed to every getWritableDatabase call. It is fixed once per instance,
     * when fields are initialized.
     */
    public final String cipherPass = getCipherPass();
    public final Context context;


    public final void updateTabletProvided(ArrayList<StudentTabletData> studentTabletDataArrayList,
                                           String classValue, String sectionName) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        // All rows are updated in one transaction. Any exception skips setTransactionSuccessful,
        // so endTransaction rolls back every row, not just the failing one.
        database.beginTransaction();
        try {
            for (int i = 0; i < studentTabletDataArrayList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("IFS_FLAG", studentTabletDataArrayList.get(i).getIsTabletProvided());
                String[] WhereParams = {GlobalDeclarations.user_name, classValue, sectionName,
                        studentTabletDataArrayList.get(i).getChildId(), new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
                database.update("STUDENT_DETAILS", contentValues, "UserId=? AND Class=? AND SectionId =? AND StudentId=? AND Date=?", WhereParams);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public final void updateStudentMealFlags(String eggFlag, String chikkiFlag) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("EggFlag", eggFlag);
            contentValues.put("ChikkiFlag", chikkiFlag);
            contentValues.put("AttendanceFlag", "Y");
            contentValues.put("MealsFlag", "Y");
            contentValues.put("SubmitFlag", "N");
            contentValues.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            String[] WhereParams = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
            // Every student row of the user's school is updated regardless of its current Date.
            // Date is then reset to today, and SubmitFlag goes back to "N".
            database.update("STUDENT_DETAILS", contentValues, "UserId=? AND SchoolId=?", WhereParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void markAttendanceSubmitted() {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues attendanceSubmittedValue = new ContentValues();
            attendanceSubmittedValue.put("IN_Is_Submitted", "Y");
            attendanceSubmittedValue.put("OUT_Is_Submitted", "Y");
            String[] AttendanceDetailsValue = {GlobalDeclarations.user_name};
            // Marks both check-in and check-out submitted for all of the user's rows, with no date
            // filter.
            database.update("TEACHER_ATTENDANCE_DETAILS", attendanceSubmittedValue, "UserId=?", AttendanceDetailsValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void markIfsSubmitted(String classValue) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues attendanceSubmittedValue = new ContentValues();
            attendanceSubmittedValue.put("SubmitFlag", "Y");
            String[] AttendanceDetailsValue = {GlobalDeclarations.user_name, classValue, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
            // Only today's rows for the class are marked. Rows from other days keep their flag.
            database.update("IFS_STUDENT_DETAILS_SAVED", attendanceSubmittedValue, "UserId=? AND Class=? AND Date=?", AttendanceDetailsValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final int getSubjectCount(String schoolType, String medium, String classValue) {
        int count = 0;
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] fields1 = {"COUNT(DISTINCT subjectId)"};
            String whereClause = "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=?";
            String[] whereArgs = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolType, medium, classValue};
            String groupBy = "classId";
            String having = null;
            String order = null;
            cursor = database.query("hm_teacher_details", fields1, whereClause, whereArgs, groupBy, having, order);
            // Grouping by classId, which the where clause fixes, gives at most one row. When
            // nothing matches there is no group, so the cursor is empty and the count stays 0.
            if (cursor.moveToFirst()) {
                count = Integer.parseInt(cursor.getString(0));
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

    /**
     * Counts submitted ("Y") rows in STUDENT_DETAILS for the current class and section. Returns a
     * String, which is "" on failure.
     */
    public final String getSubmittedClassCount() {
        String studentCount = "";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String classt = GlobalDeclarations.clas_val;
            // Splits a value like "10A" into the class number and the section
            String[] NumStrSplit3 = classt.split("(?<=\\d)(?=\\D)");
            String eClass = NumStrSplit3[0];
            String section = NumStrSplit3[1];
            String[] fields1 = {"COUNT(*) AS count"};
            String whereClause = "UserId=? AND Class=? AND SectionName=? AND SubmitFlag=?";
            String[] whereArgs = {GlobalDeclarations.user_name, eClass, section, "Y"};
            String groupBy = null;
            String having = null;
            String order = null;
            cursor = database.query("STUDENT_DETAILS", fields1, whereClause, whereArgs, groupBy, having, order);
            // COUNT(*) without GROUP BY always yields one row, so a successful query returns "0"
            // when nothing matches. "" means the query failed.
            if (cursor.moveToFirst()) {
                studentCount = cursor.getString(cursor.getColumnIndexOrThrow("count"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return studentCount;

    }

    /**
     * Counts saved ("S") rows in STUDENT_DETAILS_SAVED for the current class and section. It does
     * not filter by date.
     */
    public final String getSavedClassCount() {
        String studentCount = "";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String classt = GlobalDeclarations.clas_val;
            // Splits a value like "10A" into the class number and the section
            String[] NumStrSplit3 = classt.split("(?<=\\d)(?=\\D)");
            String eClass = NumStrSplit3[0];
            String section = NumStrSplit3[1];
            String[] fields1 = {"COUNT(*) AS count"};
            String whereClause = "UserId=? AND Class=? AND SectionName=? AND SubmitFlag=?";
            String[] whereArgs = {GlobalDeclarations.user_name, eClass, section, "S"};
            String groupBy = null;
            String having = null;
            String order = null;
            cursor = database.query("STUDENT_DETAILS_SAVED", fields1, whereClause, whereArgs, groupBy, having, order);
            if (cursor.moveToFirst()) {
                studentCount = cursor.getString(cursor.getColumnIndexOrThrow("count"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return studentCount;
    }

    public final String getSavedStudentCount() {
        String studentCount = "";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] fields1 = {"COUNT(*) AS count"};
            String whereClause = "UserId=? AND SchoolId=? AND Date LIKE ? AND SubmitFlag=?";
            // LIKE with a trailing % matches any Date that starts with today's dd-MM-yyyy, so
            // stored values with extra text after the date still count.
            String[] whereArgs = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()) + "%", "S"};
            String groupBy = null;
            String having = null;
            String order = null;
            cursor = database.query("STUDENT_DETAILS_SAVED", fields1, whereClause, whereArgs, groupBy, having, order);
            if (cursor.moveToFirst()) {
                studentCount = cursor.getString(cursor.getColumnIndexOrThrow("count"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return studentCount;
    }

    public final ArrayList<DisplaySubModules> getSubModules() {
        ArrayList<DisplaySubModules> getSubModules = new ArrayList<>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Values are read by column position, so this depends on the table's column order.
            // Positions 0 and 1 are not read.
            cursor = database.query("SUB_MODULES_LIST_DATA", new String[]{"*"}, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DisplaySubModules subModules = new DisplaySubModules();
                    subModules.setModuleId(cursor.getString(2));
                    subModules.setSubModuleId(cursor.getString(3));
                    subModules.setSubModuleName(cursor.getString(4));
                    subModules.setBucketId(cursor.getString(5));
                    subModules.setApplicationId(cursor.getString(6));
                    subModules.setApplicationName(cursor.getString(7));
                    subModules.setModuleIcon(cursor.getString(8));
                    subModules.setAppPackage(cursor.getString(9));
                    subModules.setClassPackage(cursor.getString(10));
                    subModules.setPlayStoreFalg(cursor.getString(11));
                    subModules.setAppDownloadUrl(cursor.getString(12));
                    subModules.setWebAppOptionId(cursor.getString(13));
                    subModules.setWebAppOptionName(cursor.getString(14));
                    subModules.setFlutterClassPackage(cursor.getString(15));

                    getSubModules.add(subModules);

                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return getSubModules;
    }

    public final void deleteAuditQuestions(String schoolId) {
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            // SQLite column names are case-insensitive, so SchoolID here and SchoolId elsewhere
            // name the same column.
            String whereClause = "DELETE FROM AUDIT_QUESTIONS_LIST WHERE UserId=? AND SchoolID=?";
            stmt = db.compileStatement(whereClause);
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, schoolId);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    public final void deleteAuditOptions(String schoolId) {
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            String whereClause = "DELETE FROM AUDIT_OPTIONS WHERE UserId=? AND SchoolID=?";
            stmt = db.compileStatement(whereClause);
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, schoolId);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    public final void deleteAuditSubQuestions(String schoolId) {
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
            String whereClause = "DELETE FROM AUDIT_SUB_QUESTIONS_LIST WHERE UserId=? AND SchoolID=?";
            stmt = db.compileStatement(whereClause);
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, schoolId);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    /**
     * Unlike the audit deletes, there is no try block here, so exceptions reach the caller.
     */
    public final void deleteSubQuestions(String schoolId) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String whereClause = "delete from SUB_QUESTION_LIST where UserId=? and SchoolId=?";
        SQLiteStatement stmt = database.compileStatement(whereClause);
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, schoolId);
        stmt.execute();
    }

    public final ArrayList<AuditQuestions> getAuditQuestions(String emp_id, String moduleId, String schoolId) {
        ArrayList<AuditQuestions> AuditQuestions = new ArrayList<AuditQuestions>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] columns = {"*"};
            String selection = "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolID=?";
            String[] selectionArgs = {emp_id, GlobalDeclarations.user_name, moduleId, schoolId};
            // An empty observationId returns rows for every observation of this teacher, module
            // and school. A null one throws inside the try, and the result is an empty list.
            if (!GlobalDeclarations.observationId.isEmpty()) {
                selection = "ObservationId=? AND TeacherId=? AND UserId=? AND ModuleID=? AND SchoolID=?";
                selectionArgs = new String[]{GlobalDeclarations.observationId, emp_id, GlobalDeclarations.user_name, moduleId, schoolId};
            }
            String groupBy = null;
            String having = null;
            // Sequence is cast so ordering is numeric: "10" sorts after "9", not between "1" and
            // "2".
            String orderBy = "CAST(Sequence AS int) ASC";
            cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", columns, selection, selectionArgs, groupBy, having, orderBy);
            if (cursor.moveToFirst()) {
                do {
                    // Fields are read by position from columns 0 to 26. Adding or reordering table
                    // columns shifts every value.
                    AuditQuestions subModules = new AuditQuestions();
                    subModules.setTeacherId(cursor.getString(0));
                    subModules.setUserId(cursor.getString(1));
                    subModules.setSchoolID(cursor.getString(2));
                    subModules.setSchoolName(cursor.getString(3));
                    subModules.setModuleID(cursor.getString(4));
                    subModules.setModuleName(cursor.getString(5));
                    subModules.setComponentID(cursor.getString(6));
                    subModules.setComponentName(cursor.getString(7));
                    subModules.setFontSize(cursor.getString(8));
                    subModules.setInputAllowedValues(cursor.getString(9));
                    subModules.setInputType(cursor.getString(10));
                    subModules.setMaximumLength(cursor.getString(11));
                    subModules.setMaximumValue(cursor.getString(12));
                    subModules.setMinimumValue(cursor.getString(13));
                    subModules.setIsVisible(cursor.getString(14));
                    subModules.setIsMandatory(cursor.getString(15));
                    subModules.setValue(cursor.getString(16));
                    subModules.setIsEditable(cursor.getString(17));
                    subModules.setSequence(cursor.getString(18));
                    subModules.setQuestionId(cursor.getString(19));
                    subModules.setQuestionName(cursor.getString(20));
                    subModules.setHint(cursor.getString(21));
                    subModules.setDependentCompId(cursor.getString(22));
                    subModules.setSubmissionFlag(cursor.getString(23));
                    subModules.setSelectedOptionId(cursor.getString(24));
                    subModules.setObservationId(cursor.getString(25));
                    subModules.setColorCode(cursor.getString(26));

                    AuditQuestions.add(subModules);

                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return AuditQuestions;
    }

    public final ArrayList<AuditOptions> getAuditOptions(String emp_id, String moduleId, String schoolId) {
        ArrayList<AuditOptions> AuditOptions = new ArrayList<AuditOptions>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String[] columns = {"*"};
            String selection = "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolId=?  AND ObservationId=?";
            // With no current observation, only rows whose ObservationId is exactly the empty
            // string match. Rows holding NULL are excluded, unlike getAuditQuestions, which
            // applies no ObservationId filter in that case.
            String[] selectionArgs = {emp_id, GlobalDeclarations.user_name, moduleId, schoolId, ""};
            if (!GlobalDeclarations.observationId.isEmpty()) {
                selection = "ObservationId=? AND TeacherId=? AND UserId=? AND ModuleID=? AND SchoolId=?";
                selectionArgs = new String[]{GlobalDeclarations.observationId, emp_id, GlobalDeclarations.user_name, moduleId, schoolId};
            }
            String groupBy = null;
            String having = null;
            String orderBy = null;
            cursor = database.query("TEACH_TOOL_OBSERVATION_OPTIONS", columns, selection, selectionArgs, groupBy, having, orderBy);
            if (cursor.moveToFirst()) {
                do {
                    // Fields are read by position from columns 0 to 10, in table order.
                    AuditOptions subModules = new AuditOptions();
                    subModules.setTeacherId(cursor.getString(0));
                    subModules.setUserId(cursor.getString(1));
                    subModules.setSchoolID(cursor.getString(2));
                    subModules.setModuleID(cursor.getString(3));
                    subModules.setComponentID(cursor.getString(4));
                    subModules.setSubComponentID(cursor.getString(5));
                    subModules.setSubComponentOptionID(cursor.getString(6));
                    subModules.setOptionID(cursor.getString(7));
                    subModules.setValue(cursor.getString(8));
                    subModules.setDependentOptionId(cursor.getString(9));
                    subModules.setObservationId(cursor.getString(10));

                    AuditOptions.add(subModules);
                } while (cursor.moveToNext());
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return AuditOptions;
    }

    public final ArrayList<SubQuestions> getSubQuestions(String moduleId, String schoolId1) {
        ArrayList<SubQuestions> getSubModules = new ArrayList<>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Fields are read by position from columns 0 to 19, with UserId first.
            cursor = database.query("SUB_QUESTION_LIST", new String[]{"*"}, "UserId=? AND ModuleID=? AND SchoolId=?",
                    new String[]{GlobalDeclarations.user_name, moduleId, schoolId1}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    SubQuestions subModules = new SubQuestions();
                    subModules.setUserId(cursor.getString(0));
                    subModules.setModuleId(cursor.getString(1));
                    subModules.setComponentId(cursor.getString(2));
                    subModules.setSubComponentId(cursor.getString(3));
                    subModules.setSubComponentOptionID(cursor.getString(4));
                    subModules.setSubComponentName(cursor.getString(5));
                    subModules.setFontSize(cursor.getString(6));
                    subModules.setInputAllowedValues(cursor.getString(7));
                    subModules.setInputType(cursor.getString(8));
                    subModules.setMaxLength(cursor.getString(9));
                    subModules.setMaxValue(cursor.getString(10));
                    subModules.setMinValue(cursor.getString(11));
                    subModules.setIsVisible(cursor.getString(12));
                    subModules.setVisibilityCondition(cursor.getString(13));
                    subModules.setIsMandatory(cursor.getString(14));
                    subModules.setValue(cursor.getString(15));
                    subModules.setSelectedOptionId(cursor.getString(16));
                    subModules.setOthersFlag(cursor.getString(17));
                    subModules.setOthersValue(cursor.getString(18));
                    subModules.setSubmissionFlag(cursor.getString(19));

                    getSubModules.add(subModules);

                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return getSubModules;
    }


    public final void updateAuditSubQuestion(AuditSubQuestionsList auditSubQuestionsList, String schoolId, String ObservationId) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues loginData = new ContentValues();
            loginData.put("Value", auditSubQuestionsList.getValue());
            loginData.put("selectedOptionId", auditSubQuestionsList.getSelectedOptionId());
            loginData.put("OtherFlag", auditSubQuestionsList.getOthersFlag());
            loginData.put("OtherValue", auditSubQuestionsList.getOthersValue());
            loginData.put("ObservationId", ObservationId);
            // "S" marks the answer as saved but not submitted. The where clause below leaves "Y"
            // rows alone.
            loginData.put("SubmissionFlag", "S");
            loginData.put("IsVisible", auditSubQuestionsList.getIsVisible());
            loginData.put("IsMandatory", auditSubQuestionsList.getIsMandatory());
            // The order of these values must match the placeholders in FtsRegHisWhere, and "Y" is
            // the excluded flag.
            String[] FtsRegHisValues = {ObservationId, GlobalDeclarations.user_name, auditSubQuestionsList.getModuleID(),
                    schoolId, auditSubQuestionsList.getComponentID(), auditSubQuestionsList.getSubComponentID(),
                    auditSubQuestionsList.getSubComponentOptionID(), "Y"};
            // SubmissionFlag!=? skips rows already at "Y", so finalized answers are never
            // overwritten. Under SQL rules a NULL SubmissionFlag also fails this test, so such
            // rows are not updated either. Rows must already carry this ObservationId to match.
            String FtsRegHisWhere = "ObservationId=? AND UserId=? AND ModuleID=? AND SchoolID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=? AND SubmissionFlag!=?";
            database.update("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", loginData, FtsRegHisWhere, FtsRegHisValues);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Stamps the given observation id on observation rows that do not have one yet
    public final void clearObservationData(String ObservationId) {
        // Works on whatever connection an earlier call left in the shared database field. On a
        // fresh instance, or with a null or blank id, nothing happens.
        if (database != null && database.isOpen() && ObservationId != null && !ObservationId.trim().isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("ObservationId", ObservationId);
            // The explicit IS NULL is needed because "= ''" never matches a NULL column, so both
            // forms of "no id yet" are covered.
            String whereClause = "ObservationId IS NULL OR ObservationId = ?";
            String[] whereArgs = {""};
            // The three updates run outside a transaction and errors are dropped. A failure
            // partway leaves the earlier tables stamped and the later ones not.
            try {
                database.update("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", values, whereClause, whereArgs);
                database.update("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", values, whereClause, whereArgs);
                database.update("TEACH_TOOL_OBSERVATION_OPTIONS", values, whereClause, whereArgs);
            } catch (Exception e) {
            }
        }
    }

}
