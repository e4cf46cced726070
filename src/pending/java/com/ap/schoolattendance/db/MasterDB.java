package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;

import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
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
import app.dbhelper.SchoolDatabaseHelper;

public class MasterDB extends SQLiteOpenHelper {
    /**
     * Shared by all methods and reassigned on each call, so two queries running on the same
     * instance at once would overwrite each other's cursor.
     */
    public Cursor cursor;
    public final String cipherPass=getCipherPass();
    public final Context context;
    public SQLiteDatabase database=null;

    // Native library that provides the database cipher password
    static {
        try {
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MasterDB(Context context){
        super(context, "schooledu.db", null, 17);
        this.context = context;
        // SQLCipher's native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(context);

    }

    public final ArrayList getAuditSubQuestionsList(String componentId, String schoolId) {


        // Values are read by column position, so the setters depend on the table's column order.
        // The "*" query must return at least 25 columns for index 24 to exist.
        ArrayList auditSubQuestSub = new ArrayList<AuditSubQuestionsList>();
        // Every method opens the database through SchoolDatabaseHelper with the cipher password,
        // not through the connection inherited by this helper.
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {

            cursor = database.query("AUDIT_SUB_QUESTIONS_LIST"
                    , new String[]{"*"}, "UserId=? AND SchoolID=? AND ComponentID=?", new String[]{GlobalDeclarations.user_name, schoolId, componentId}, null, null, null);
            if (cursor.moveToFirst()) {

                do {

                    AuditSubQuestionsList auditSubQuestSubob = new AuditSubQuestionsList();

                    auditSubQuestSubob.setUserId(cursor.getString(0));
                    auditSubQuestSubob.setSchoolID(cursor.getString(1));
                    auditSubQuestSubob.setModuleID(cursor.getString(2));
                    auditSubQuestSubob.setComponentID(cursor.getString(3));
                    auditSubQuestSubob.setSubComponentID(cursor.getString(4));
                    auditSubQuestSubob.setSubComponentOptionID(cursor.getString(5));
                    auditSubQuestSubob.setSubComponentName(cursor.getString(6));
                    auditSubQuestSubob.setFontSize(cursor.getString(7));
                    auditSubQuestSubob.setInputAllowedValues(cursor.getString(8));
                    auditSubQuestSubob.setInputType(cursor.getString(9));
                    auditSubQuestSubob.setMaximumLength(cursor.getString(10));
                    auditSubQuestSubob.setMaximumValue(cursor.getString(11));
                    auditSubQuestSubob.setMinimumValue(cursor.getString(12));
                    auditSubQuestSubob.setIsVisible(cursor.getString(13));
                    auditSubQuestSubob.setIsMandatory(cursor.getString(14));
                    auditSubQuestSubob.setValue(cursor.getString(15));
                    auditSubQuestSubob.setVisibilityCondition(cursor.getString(16));
                    auditSubQuestSubob.setQuestionId(cursor.getString(17));
                    auditSubQuestSubob.setSubQuestionName(cursor.getString(18));
                    auditSubQuestSubob.setWeightage(cursor.getString(19));
                    auditSubQuestSubob.setGroupQuestionID(cursor.getString(20));
                    auditSubQuestSubob.setSubmissionFlag(cursor.getString(21));
                    auditSubQuestSubob.setSelectedOptionId(cursor.getString(22));
                    auditSubQuestSubob.setOthersFlag(cursor.getString(23));
                    auditSubQuestSubob.setOthersValue(cursor.getString(24));
                    auditSubQuestSub.add(auditSubQuestSubob);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();
        }


        return auditSubQuestSub;
    }

    public final String getTeacherAttendanceCount() {
        database =SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String count = "";
        try {

            String selectQuery="SELECT COUNT(*) FROM TEACHER_ATTENDANCE_DETAILS where UserId=?";
            SQLiteStatement s = database.compileStatement(selectQuery);
            s.bindString(1,GlobalDeclarations.user_name);
            // The count comes back as text, for example "3". "" is returned if the statement
            // fails.
            count = s.simpleQueryForString();


        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;

    }
    public final void updateTeacherRole(String teacherIdwithRole) {

        database =SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {



            ContentValues values = new ContentValues();

            values.put("Role","23");

            // Only the row matching both the current user and the given ID changes.
            database.update("TEACHER_DETAILS", values, "UserId=? AND ID=? ", new String[]{GlobalDeclarations.user_name, teacherIdwithRole});


        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public final ArrayList getClasses() {
        ArrayList classList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            // Grouping by Class gives one entry per class. The sort is textual, so "10" comes
            // before "2".
            cursor = database.query("STUDENT_DETAILS", new String[]{"Class", "SectionName"},
                    "UserId=? ", new String[]{GlobalDeclarations.user_name}, "Class", null, "Class ASC");

            if (cursor.moveToFirst()) {
                do {

                    ClassesDatum std = new ClassesDatum();
                    String classValue="";
                    classValue = cursor.getString(0);
                    std.setClassName(classValue);
                    classList.add(std);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();
        }


        return classList;
    }
    public final String getUserDate(String userId)
    {
        database=SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try{
            cursor = database.query("USER_DETAILS", new String[]{"DATE"}, "UserId=?",new String[]{userId},
                    null,null,null);
            // With no matching user the cursor has no row, reading it throws, and the method falls
            // through to return "".
            cursor.moveToFirst();
            String date= cursor.getString(cursor.getColumnIndex("DATE"));
            return date;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(cursor!=null)
            {
                cursor.close();
            }
        }
        return "";
    }
    public final void updateStudentAttendance(ArrayList<StudentsDatumSub> studentsList, String class_value, String section_id,
                                        String total_egg, String total_chikki, String total_ragi) {

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {

            // Each update commits on its own, so an exception midway leaves earlier students
            // updated and later ones unchanged.
            for (StudentsDatumSub stdobL : studentsList) {
                ContentValues values = new ContentValues();
                values.put("SubmitFlag", "Y");
                values.put("AttendanceFlag", stdobL.getAttendanceFlag());
                values.put("MealsFlag", stdobL.getMealsFlag());
                // The same class totals are written to every student row in the list.
                values.put("TotalEggRequired", total_egg);
                values.put("TotalChikkiRequired", total_chikki);
                values.put("TotalRagiRequired", total_ragi);
                values.put("ImageUrl", stdobL.getImageUrl());
                values.put("NotAttendedReason", stdobL.getNotAttendedReasonId());

                // A student with no row for this user, class and section is skipped without error,
                // since update then changes 0 rows.
                database.update("STUDENT_DETAILS", values, "UserId=? AND Class=? AND SectionName=? AND StudentId=? ", new String[]
                        {GlobalDeclarations.user_name, class_value, section_id, stdobL.getChildId()});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ArrayList getSections(String clasStd) {
        ArrayList sectionList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            // One entry per section name and id pair. The cast sorts numerically, so "2" precedes
            // "10". Non-numeric ids cast to 0 and sort first.
            cursor = database.query("STUDENT_DETAILS", new String[]{"SectionName","SectionId"},
                    "UserId=? AND Class=?", new
                            String[]{GlobalDeclarations.user_name, clasStd}, "SectionName, SectionId", null,
                    "CAST(SectionId AS INTEGER) ASC");
            if (cursor.moveToFirst()) {
                do {
                    SectionsDatum section = new SectionsDatum();
                    section.setSectionName(cursor.getString(0));
                    section.setSectionId(cursor.getString(1));
                    sectionList.add(section);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {

            e.printStackTrace();


        } finally {

            if (cursor != null)
                cursor.close();

        }

        return sectionList;
    }
    public final ArrayList getSavedTeacherEmbeddingIds() {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList teacherIDList = new ArrayList();
        try {
            String[] teacherColumnList = new String[]{"ID"};

            cursor = database.query("TEACHER_DETAILS_EMBEDDINGS",
                    teacherColumnList, "UserId=? And IsTeacherSaved=?",
                    new String[]{GlobalDeclarations.user_name , "S"}, null, null, null);

            // Only the first matching ID is added, so the list holds at most one entry.
            if (cursor.moveToFirst()) {
                teacherIDList.add(cursor.getString(0));
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return teacherIDList;
    }
    public final void approveStudentDetails(String totalEggApproved,ArrayList<StudentsDatumSub> studentDataList,
                                  String totalChikkiApproved,String totalRagiApproved)
    {
        database=SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        // All student updates share one transaction. If any update or the class split throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        database.beginTransaction();
        try
        {
            long rowsUpdated=0;
            for(StudentsDatumSub studentsDatumSub:studentDataList)
            {
                ContentValues values = new ContentValues();
                values.put("SubmitFlag", "Y");
                values.put("AttendanceFlag", studentsDatumSub.getAttendanceFlag());
                values.put("MealsFlag", studentsDatumSub.getMealsFlag());
                values.put("TotalEggRequired", totalEggApproved);
                values.put("TotalChikkiRequired", totalChikkiApproved);
                values.put("TotalRagiRequired", totalRagiApproved);
                values.put("ApprovedByHM", "Y");
                // splits the class value into its leading class number and trailing section name
                String []classSplitValue=GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
                // Class and section come from the global clas_val, not from the student. Example:
                // "10A" splits into "10" and "A". A value with no digit followed by a non-digit,
                // such as "10", yields a single element, so index 1 throws.
                rowsUpdated=database.update("STUDENT_DETAILS", values, "UserId=? AND Class=? AND SectionName=? AND StudentId=? ",
                                new String[]{GlobalDeclarations.user_name,
                                classSplitValue[0],classSplitValue[1], studentsDatumSub.getChildId()});
            }
            database.setTransactionSuccessful();
            if(rowsUpdated<0) {
            }
            else {
                if (rowsUpdated == 0) {
                } else {
                }
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            database.endTransaction();
        }

    }
    public final String getChikkiFlag()
    {
        database=SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String flag="";
        try
        {

            String []classSplitValue=GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            // Locale.US keeps the formatted digits ASCII so the string compares equal to the
            // stored Date text. Only rows stamped with today's date match.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            String todaysDate=sdf.format(date);
            // Grouping by ChikkiFlag yields one row per distinct flag. Only the first row is read,
            // and "" is returned when no student matches.
            cursor = database.query("STUDENT_DETAILS",new String[]{"ChikkiFlag"},
                    "UserId=? AND SchoolId=? AND Date=? AND Class=? AND SectionName=?"
                    ,new String[]{GlobalDeclarations.user_name,GlobalDeclarations.schoolId,todaysDate,classSplitValue[0],classSplitValue[1]},
                    "ChikkiFlag", null, null);
            if(cursor.moveToFirst())
            {
                flag=cursor.getString(cursor.getColumnIndexOrThrow("ChikkiFlag"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(cursor!=null)
            {
                cursor.close();
            }
        }
        return flag;
    }
    public final void replaceAuditOptions(ArrayList<AuditOptions> auditOptionsArrayList)
    {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        // Deletes every row in AUDIT_OPTIONS for all users. It runs before the transaction begins,
        // so it commits on its own. If an insert later throws, the table stays empty instead of
        // keeping the old options.
        SQLiteStatement s = database.compileStatement("delete from AUDIT_OPTIONS");
        s.clearBindings();
        s.execute();
        s.close();


        try {

            // All inserts commit together.
            database.beginTransaction();

            long rowsUpdated = 0;
            for(int i=0;i<auditOptionsArrayList.size();i++)
            {
                ContentValues values = new ContentValues();
                values.put("UserId", GlobalDeclarations.user_name);
                values.put("SchoolId",auditOptionsArrayList.get(i).getSchoolID());
                values.put("ModuleID",auditOptionsArrayList.get(i).getModuleID());
                values.put("ComponentID",auditOptionsArrayList.get(i).getComponentID());
                values.put("SubComponentID",auditOptionsArrayList.get(i).getSubComponentID());
                values.put("SubComponentOptionID",auditOptionsArrayList.get(i).getSubComponentOptionID());
                values.put("OptionID",auditOptionsArrayList.get(i).getOptionID());
                values.put("Value",auditOptionsArrayList.get(i).getValue());

                // insert returns -1 on failure instead of throwing, and rowsUpdated keeps only the
                // last result.
                rowsUpdated = database.insert("AUDIT_OPTIONS", null, values);
            }


            database.setTransactionSuccessful();

            if (rowsUpdated < 0) {

            } else {
                if (rowsUpdated == 0) {
                } else {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();

            if (cursor != null)
                cursor.close();


        }

    }
    public final void updateSubmitFlag(String flag)
    {
        database=SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try
        {
            ContentValues values=new ContentValues();
            values.put("SubmitFlag", flag);
            // Applies to every saved row of the user, across all classes and dates.
            database.update("STUDENT_DETAILS_SAVED", values, "UserId=?", new String[]{GlobalDeclarations.user_name});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public final ArrayList getStudents() {

        ArrayList stdList = new ArrayList<ChildsData>();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] columnList = new String[]{"StudentId",
                    "StudentName", "Gender", "Class",
                    "SectionId", "QrSubscriptionTaggingValue", "SubscriptionId"};
            // Same digit/non-digit split as in approveStudentDetails. A clas_val without a section
            // part makes index 1 throw, and an empty list is returned.
            String[] classNameSectionName = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            // Only rows whose Date equals today in this format are returned, so rows from any
            // other day are left out.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            String todaysDate=sdf.format(date);
            cursor = database.query("STUDENT_DETAILS", columnList,
                    "UserId=? AND Class=? AND SectionName =? AND Date=?",
                    new String[]{GlobalDeclarations.user_name,classNameSectionName[0],classNameSectionName[1]
                            ,todaysDate}, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    ChildsData std = new ChildsData();
                    std.setChildId(cursor.getString(0));
                    std.setChildName(cursor.getString(1));
                    std.setGender(cursor.getString(2));
                    std.setClass_(cursor.getString(3));
                    std.setSectionId(cursor.getString(4));
                    std.setQrSubscriptionTaggingValue(cursor.getString(5));
                    std.setSubscriptionId(cursor.getString(6));
                    stdList.add(std);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            if (cursor != null)
                cursor.close();

        }

        return stdList;
    }
    public final void replaceAuditQuestions(String moduleId,String schoolName,ArrayList<AuditQuestions> auditQuestionsList) {

        try {

            database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

            // Deletes and inserts for every question commit together, and an exception anywhere
            // rolls all of them back. questionsDeletedCount may already have been set by then.
            database.beginTransaction();

            long rowsUpdated = 0;
            for(int i=0;i<auditQuestionsList.size();i++)
            {

                // removes stale questions that were neither saved nor submitted, and text questions whose value changed
                SQLiteStatement s = database.compileStatement("delete from AUDIT_QUESTIONS_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND ((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?");
                s.clearBindings();
                s.bindString(1,GlobalDeclarations.user_name);
                s.bindString(2, auditQuestionsList.get(i).getSchoolID());
                s.bindString(3, auditQuestionsList.get(i).getModuleID());
                s.bindString(4, auditQuestionsList.get(i).getComponentID());
                s.bindString(5,"S");
                s.bindString(6,"Y");
                s.bindString(7,"Text");
                // Concatenation turns a null value into the text "null", so bindString never
                // receives null.
                s.bindString(8,""+auditQuestionsList.get(i).getValue());
                // Number of rows the delete removed, 0 when nothing matched.
                int i1=s.executeUpdateDelete();
                s.close();
                // Keeps only the first nonzero delete count. Once the counter is nonzero, later
                // deletions do not change it.
                if (GlobalDeclarations.questionsDeletedCount==0 && i1>0)
                {
                GlobalDeclarations.questionsDeletedCount = i1;
                }
                cursor = database.query("AUDIT_QUESTIONS_LIST", new String[]{"COUNT(*) AS count"},
                        "UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=?",
                        new String[]{GlobalDeclarations.user_name, auditQuestionsList.get(i).getModuleID(), moduleId,
                        auditQuestionsList.get(i).getComponentID()}, null, null, null);
                String countAuditQuestions = "";
                if (cursor.moveToFirst()) {
                    countAuditQuestions = cursor.getString(cursor.getColumnIndexOrThrow("count"));

                }
                // An empty string means the count cursor returned no row. Either way no question
                // row remains for this component, so the fresh copy is inserted. Rows that
                // survived the delete above are kept instead of being duplicated.
                if(countAuditQuestions.equalsIgnoreCase("0") || countAuditQuestions.equalsIgnoreCase("")) {
                    ContentValues values = new ContentValues();
                    values.put("UserId", GlobalDeclarations.user_name);
                    values.put("SchoolID", auditQuestionsList.get(i).getSchoolID());
                    values.put("SchoolName", schoolName);
                    values.put("ModuleID", auditQuestionsList.get(i).getModuleID());
                    values.put("ModuleName", auditQuestionsList.get(i).getModuleName());
                    values.put("ComponentID", auditQuestionsList.get(i).getComponentID());
                    values.put("ComponentName", auditQuestionsList.get(i).getComponentName());
                    values.put("FontSize", auditQuestionsList.get(i).getFontSize());
                    values.put("InputAllowedValues", auditQuestionsList.get(i).getInputAllowedValues());
                    values.put("InputType", auditQuestionsList.get(i).getInputType());
                    values.put("MaximumLength", auditQuestionsList.get(i).getMaximumLength());
                    values.put("MaximumValue", auditQuestionsList.get(i).getMaximumValue());
                    values.put("MinimumValue", auditQuestionsList.get(i).getMinimumValue());
                    values.put("IsVisible", auditQuestionsList.get(i).getIsVisible());
                    values.put("IsMandatory", auditQuestionsList.get(i).getIsMandatory());
                    values.put("Value", auditQuestionsList.get(i).getValue());
                    values.put("IsEditable", auditQuestionsList.get(i).getIsEditable());
                    values.put("Sequence", auditQuestionsList.get(i).getSequence());
                    values.put("QuestionId", auditQuestionsList.get(i).getSequence());
                    values.put("QuestionName", auditQuestionsList.get(i).getSequence());
                    values.put("Hint", auditQuestionsList.get(i).getHint());
                    values.put("DependentCompId", auditQuestionsList.get(i).getDependentCompId());

                    values.put("SubmissionFlag", "N");
                    values.put("selectedOptionId", "");

                    values.put("UnitWeightage", auditQuestionsList.get(i).getUnitWeightage());
                    rowsUpdated = database.insert("AUDIT_QUESTIONS_LIST", null, values);
                }
                else {
                    // A kept row counts as success in rowsUpdated, the same as an inserted one.
                    rowsUpdated = 1;
                }
            }
            database.setTransactionSuccessful();
            if(rowsUpdated<0) {
            }
            else {
                if (rowsUpdated == 0) {
                } else {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();

            if (cursor != null)
                cursor.close();


        }

    }
    public final void markStudentDetailsSubmitted(String clasN, String sectionId) {

        database =SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            ContentValues values = new ContentValues();
            values.put("SubmitFlag", "Y");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            // The trailing % makes LIKE match any stored Date that begins with today's date,
            // including values with more text after it.
            String todaysDate = sdf.format(date)+"%";
            // Matches on SectionId here, while the STUDENT_DETAILS methods match on SectionName.
            database.update("STUDENT_DETAILS_SAVED", values, "UserId=? AND Class=? AND SectionId =? AND Date LIKE ?", new String[]{GlobalDeclarations.user_name, clasN, sectionId,todaysDate});

        } catch (Exception e) {

            e.printStackTrace();

        }

    }
}
