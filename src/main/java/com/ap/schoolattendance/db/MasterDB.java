/*
 * Keeps the app's local data in an SQLCipher-encrypted database. This covers students with their
 * daily attendance and meal flags, teacher details and in/out attendance, exam and audit question
 * sets with their options and answers, observation records and menu modules. Methods fetch a
 * writable handle from SQLCipherDatabaseHandler with the pass from the native getCipherPass, then
 * store that handle and any cursor in shared fields. Filters mostly use the user, school, class
 * and observation held in GlobalDeclarations, and many rows are keyed to today's dd-MM-yyyy date,
 * so a day's rows match only on that day. Many save methods delete old rows and insert new ones in
 * a transaction, and the one-line wrappers near the end forward to these methods under other
 * names.
 */
package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;

import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ClassData;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.AttendanceCapturedData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;
import android.annotation.SuppressLint;
import app.dbhelper.CursorRowHolder;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.ImagesDatum;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.StudentTabletData;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectsData;
import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.workflow.SVModule;
import java.util.List;

/**
 * The helper is built for the file schooledu.db at version 17, but onCreate and onUpgrade are
 * empty, so no table is created or migrated here; every table queried below must already exist in
 * the database the handler opens.
 */
public class MasterDB extends SQLiteOpenHelper {
    /**
     * Shared by the read methods: each stores its query result here and closes it in finally.
     * Several write methods close it too without assigning it, which only closes whatever an
     * earlier read left behind.
     */
    public Cursor cursor;
    /**
     * Set once per instance by the native getCipherPass while fields are initialised, which
     * happens after the static block has loaded the library. Each handle this class fetches is
     * opened with it.
     */
    public final String cipherPass=getCipherPass();
    public final Context context;
    /**
     * Reassigned to the freshly fetched handle at the start of most methods; clearObservationData
     * is the one method that reads it without fetching first, so it depends on an earlier call
     * having set it.
     */
    public SQLiteDatabase database=null;
    // The pass and the context under the names their callers read.
    public final String password = cipherPass, passphrase = cipherPass, pass = cipherPass;
    /**
     * Holds the same Context as context; the methods below pass context to the handler and do not
     * read this field.
     */
    public final Context myContext;

    // Native library that provides the database cipher password
    static {
        // Runs once when the class is loaded, before any instance initialises cipherPass, because
        // getCipherPass is a native method served by this library.
        try {
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the file name, no cursor factory and version 17 to SQLiteOpenHelper; the field
     * initialisers, including cipherPass, have already run by the time the body below executes.
     */
    public MasterDB(Context context){
        super(context, "schooledu.db", null, 17);
        this.context = context;
        this.myContext = context;
        // SQLCipher needs its native libraries loaded before any encrypted handle is opened, so
        // this must run before the first method call fetches a database.
        SQLiteDatabase.loadLibs(context);

    }

    /**
     * Returns the current user's stored sub questions for one school and one component as
     * AuditSubQuestionsList beans; the list is raw, so callers cast its items.
     */
    public final ArrayList getAuditSubQuestionsList(String componentId, String schoolId) {


        ArrayList auditSubQuestSub = new ArrayList<AuditSubQuestionsList>();
        // Every method opens the database through SQLCipherDatabaseHandler with the cipher password,
        // not through the connection inherited by this helper.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {

            // SELECT * returns the table's columns in their declared order, and the bean is filled
            // by position from index 0 to 24, so adding or reordering a column in the table shifts
            // every value below.
            cursor = database.query("AUDIT_SUB_QUESTIONS_LIST"
                    , new String[]{"*"}, "UserId=? AND SchoolID=? AND ComponentID=?", new String[]{GlobalDeclarations.user_name, schoolId, componentId}, null, null, null);
            // On an empty result moveToFirst returns false, so the loop is skipped and an empty
            // list is returned rather than null.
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

            // A failure while reading is printed and swallowed; the beans built before the failing
            // row are still returned.
            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();
        }


        return auditSubQuestSub;
    }

    /**
     * Returns the number of the user's TEACHER_ATTENDANCE_DETAILS rows as text, for example "0"
     * before attendance is saved; "" comes back only when the statement throws.
     */
    public final String getTeacherAttendanceCount() {
        database =SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String count = "";
        try {

            // COUNT(*) without GROUP BY yields exactly one row, so simpleQueryForString has a
            // value to return even when no row matches.
            String selectQuery="SELECT COUNT(*) FROM TEACHER_ATTENDANCE_DETAILS where UserId=?";
            SQLiteStatement s = database.compileStatement(selectQuery);
            s.bindString(1,GlobalDeclarations.user_name);
            count = s.simpleQueryForString();


        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;

    }
    /**
     * Writes the fixed Role value "23" on the user's TEACHER_DETAILS row whose ID equals
     * teacherIdwithRole; if no row matches, update changes nothing and no error is raised.
     */
    public final void updateTeacherRole(String teacherIdwithRole) {

        database =SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {



            ContentValues values = new ContentValues();

            values.put("Role","23");

            // The trailing space in the where clause is harmless; the two placeholders take the
            // user name and the teacher id in that order.
            database.update("TEACHER_DETAILS", values, "UserId=? AND ID=? ", new String[]{GlobalDeclarations.user_name, teacherIdwithRole});


        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Returns one ClassesDatum per distinct Class among the user's students; only the class name
     * is set on each bean.
     */
    public final ArrayList getClasses() {
        ArrayList classList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            // Grouping by Class alone means SectionName comes from an arbitrary row of each group,
            // and it is not read below; the order is by the stored Class value, without the
            // integer cast used in getStudentClassSections.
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
    /**
     * Returns the DATE stored for userId in USER_DETAILS, or "" when it cannot be read.
     */
    public final String getUserDate(String userId)
    {
        database=SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try{
            cursor = database.query("USER_DETAILS", new String[]{"DATE"}, "UserId=?",new String[]{userId},
                    null,null,null);
            // The result of moveToFirst is not checked: with no row for userId the next getString
            // throws, the catch prints it, and execution falls through to the final return of "".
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
    /**
     * Stores each student's attendance, meal flag, image and not-attended reason in
     * STUDENT_DETAILS and sets SubmitFlag "Y"; the three totals are written identically on every
     * student row of the class.
     */
    public final void updateStudentAttendance(ArrayList<StudentsDatumSub> studentsList, String class_value, String section_id,
                                        String total_egg, String total_chikki, String total_ragi) {

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {

            // Updates run one by one without a transaction, so if an exception stops the loop the
            // students already processed keep their new values.
            for (StudentsDatumSub stdobL : studentsList) {
                ContentValues values = new ContentValues();
                values.put("SubmitFlag", "Y");
                values.put("AttendanceFlag", stdobL.getAttendanceFlag());
                values.put("MealsFlag", stdobL.getMealsFlag());
                values.put("TotalEggRequired", total_egg);
                values.put("TotalChikkiRequired", total_chikki);
                values.put("TotalRagiRequired", total_ragi);
                values.put("ImageUrl", stdobL.getImageUrl());
                // The reason id from the bean goes into the NotAttendedReason column;
                // saveStudentDetails writes the same column from the child data.
                values.put("NotAttendedReason", stdobL.getNotAttendedReasonId());

                // section_id is compared with the SectionName column, so callers must pass the
                // section's name here; a student row that matches nothing is silently left as it
                // was.
                database.update("STUDENT_DETAILS", values, "UserId=? AND Class=? AND SectionName=? AND StudentId=? ", new String[]
                        {GlobalDeclarations.user_name, class_value, section_id, stdobL.getChildId()});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the distinct section name and id pairs of one class for the user.
     */
    public final ArrayList getSections(String clasStd) {
        ArrayList sectionList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            // Casting SectionId to an integer sorts sections numerically, so id "10" follows "9"
            // instead of coming between "1" and "2".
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
    /**
     * Collects the ID of a TEACHER_DETAILS_EMBEDDINGS row that the user has marked IsTeacherSaved
     * "S"; getPendingRegistrations returns this list unchanged.
     */
    public final ArrayList getSavedTeacherEmbeddingIds() {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList teacherIDList = new ArrayList();
        try {
            String[] teacherColumnList = new String[]{"ID"};

            cursor = database.query("TEACHER_DETAILS_EMBEDDINGS",
                    teacherColumnList, "UserId=? And IsTeacherSaved=?",
                    new String[]{GlobalDeclarations.user_name , "S"}, null, null, null);

            // The ID of the first matching row is added here; the cursor is not advanced further.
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
    /**
     * Writes the approved attendance, meal flags and egg, chikki and ragi totals for every listed
     * student, with SubmitFlag "Y", inside one transaction; the class and section come from
     * GlobalDeclarations.clas_val instead of parameters.
     */
    public final void approveStudentDetails(String totalEggApproved,ArrayList<StudentsDatumSub> studentDataList,
                                  String totalChikkiApproved,String totalRagiApproved)
    {
        database=SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // The transaction makes the batch all-or-nothing: endTransaction in finally rolls back
        // every update unless setTransactionSuccessful was reached.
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
                // splits the class value into its leading class number and trailing section name
                String []classSplitValue=GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
                // Example: clas_val "7C" gives "7" for Class and "C" for SectionName. A value
                // without letters after its digits, such as "7", gives a one-element array, index
                // 1 throws, and nothing in the batch is committed.
                rowsUpdated=database.update("STUDENT_DETAILS", values, "UserId=? AND Class=? AND SectionName=? AND StudentId=? ",
                                new String[]{GlobalDeclarations.user_name,
                                classSplitValue[0],classSplitValue[1], studentsDatumSub.getChildId()});
            }
            // Marked successful after the loop, so a single failing student undoes the updates
            // made for the students before it.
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
            // Runs on both paths; without the success mark it rolls back, and with it the updates
            // become permanent.
            database.endTransaction();
        }

    }
    /**
     * Returns the ChikkiFlag value stored on today's STUDENT_DETAILS rows of the current school,
     * class and section, or "" when none are found.
     */
    public final String getChikkiFlag()
    {
        database=SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String flag="";
        try
        {

            String []classSplitValue=GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            String todaysDate=sdf.format(date);
            // Grouping by ChikkiFlag yields one row per distinct flag value; only the first of
            // those rows is read, so mixed values in a section return just one of them.
            cursor = database.query("STUDENT_DETAILS",new String[]{"ChikkiFlag"},
                    "UserId=? AND SchoolId=? AND Date=? AND Class=? AND SectionName=?"
                    ,new String[]{GlobalDeclarations.user_name,GlobalDeclarations.schoolId,todaysDate,classSplitValue[0],classSplitValue[1]},
                    "ChikkiFlag", null, null);
            // With no student row for today, or a clas_val that cannot be split, flag stays "".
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
    /**
     * Replaces the AUDIT_OPTIONS table with the given options, stamping each row with the current
     * user.
     */
    public final void replaceAuditOptions(ArrayList<AuditOptions> auditOptionsArrayList)
    {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        // The delete has no UserId or school filter and is executed before beginTransaction, so it
        // commits on its own; if an exception later stops the loop, the inserts roll back and the
        // table stays empty.
        SQLiteStatement s = database.compileStatement("delete from AUDIT_OPTIONS");
        s.clearBindings();
        s.execute();
        s.close();


        try {

            // Started inside the try block so that finally's endTransaction always has a matching
            // begin once this line has run.
            database.beginTransaction();

            long rowsUpdated = 0;
            for(int i=0;i<auditOptionsArrayList.size();i++)
            {
                ContentValues values = new ContentValues();
                // UserId comes from the global user name, while the school and every other key
                // come from each AuditOptions item.
                values.put("UserId", GlobalDeclarations.user_name);
                values.put("SchoolId",auditOptionsArrayList.get(i).getSchoolID());
                values.put("ModuleID",auditOptionsArrayList.get(i).getModuleID());
                values.put("ComponentID",auditOptionsArrayList.get(i).getComponentID());
                values.put("SubComponentID",auditOptionsArrayList.get(i).getSubComponentID());
                values.put("SubComponentOptionID",auditOptionsArrayList.get(i).getSubComponentOptionID());
                values.put("OptionID",auditOptionsArrayList.get(i).getOptionID());
                values.put("Value",auditOptionsArrayList.get(i).getValue());

                // insert returns the new row id or -1 on failure; only the last call's result is
                // kept in rowsUpdated.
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

            // Ends the insert transaction; the delete above is not part of it and cannot be undone
            // here.
            database.endTransaction();

            if (cursor != null)
                cursor.close();


        }

    }
    /**
     * Sets SubmitFlag to the given value on every STUDENT_DETAILS_SAVED row of the user, across
     * all classes, sections and dates.
     */
    public final void updateSubmitFlag(String flag)
    {
        database=SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try
        {
            ContentValues values=new ContentValues();
            values.put("SubmitFlag", flag);
            // No transaction or row count check: if nothing matches, the call silently changes no
            // row.
            database.update("STUDENT_DETAILS_SAVED", values, "UserId=?", new String[]{GlobalDeclarations.user_name});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Returns today's students of the class and section named in GlobalDeclarations.clas_val as
     * ChildsData, including QrSubscriptionTaggingValue and SubscriptionId.
     */
    public final ArrayList getStudents() {

        ArrayList stdList = new ArrayList<ChildsData>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // The column order here fixes the indexes 0 to 6 read in the loop below.
            String[] columnList = new String[]{"StudentId",
                    "StudentName", "Gender", "Class",
                    "SectionId", "QrSubscriptionTaggingValue", "SubscriptionId"};
            // Example: "10B" splits into "10" and "B"; without a letter after the digits index 1
            // throws and an empty list is returned.
            String[] classNameSectionName = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            String todaysDate=sdf.format(date);
            // Rows stored on an earlier day fail the Date filter, so the list is empty until the
            // rows are rewritten with today's date, as saveStudentDetails and
            // updateStudentMealFlags do.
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
    /**
     * Merges incoming audit questions into AUDIT_QUESTIONS_LIST in one transaction: for each
     * question a stale stored copy is deleted first, then the question is inserted only when no
     * stored row remains for it.
     */
    public final void replaceAuditQuestions(String moduleId,String schoolName,ArrayList<AuditQuestions> auditQuestionsList) {

        try {

            database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

            // Delete, count and insert for every question run in this transaction, so an exception
            // anywhere leaves the table as it was before the call.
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
                s.bindString(8,""+auditQuestionsList.get(i).getValue());
                // Example: a stored row with SubmissionFlag "N", InputType "Radio" and Value "2"
                // is deleted when the incoming value is "3" and kept when it is "2"; a row flagged
                // "S" or "Y" goes only if its InputType is "Text" and the value differs.
                int i1=s.executeUpdateDelete();
                s.close();
                // The global counter records the first nonzero delete count only; while it is
                // nonzero, later deletions in this or other save methods leave it unchanged.
                if (GlobalDeclarations.questionsDeletedCount==0 && i1>0)
                {
                GlobalDeclarations.questionsDeletedCount = i1;
                }
                // A remaining row means the stored copy was kept, for example because it was
                // answered; a count of "0", or "" when nothing was read, leads to the insert
                // below.
                cursor = database.query("AUDIT_QUESTIONS_LIST", new String[]{"COUNT(*) AS count"},
                        "UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=?",
                        new String[]{GlobalDeclarations.user_name, auditQuestionsList.get(i).getModuleID(), moduleId,
                        auditQuestionsList.get(i).getComponentID()}, null, null, null);
                String countAuditQuestions = "";
                if (cursor.moveToFirst()) {
                    countAuditQuestions = cursor.getString(cursor.getColumnIndexOrThrow("count"));

                }
                cursor.close();
                // Once the stale copy has been deleted, the count is "0" for it and the incoming
                // question is inserted in its place.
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

                    // New rows start unanswered: SubmissionFlag "N" and an empty selectedOptionId,
                    // which getAuditModules counts as not done.
                    values.put("SubmissionFlag", "N");
                    values.put("selectedOptionId", "");

                    // UnitWeightage is stored per question and is later multiplied in
                    // getComponentWeightageSummary.
                    values.put("UnitWeightage", auditQuestionsList.get(i).getUnitWeightage());
                    rowsUpdated = database.insert("AUDIT_QUESTIONS_LIST", null, values);
                }
                else {
                    // A kept row counts as success in the rowsUpdated check that follows the loop.
                    rowsUpdated = 1;
                }
            }
            // Reached only when the loop finished; the checks on rowsUpdated after it do not
            // affect the commit.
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

            // Commits when setTransactionSuccessful was reached and rolls back otherwise; closing
            // cursor again is harmless because it was already closed inside the loop.
            database.endTransaction();

            if (cursor != null)
                cursor.close();


        }

    }
    /**
     * Marks the user's saved rows of one class and section for today as uploaded by setting
     * SubmitFlag "Y".
     */
    public final void markStudentDetailsSubmitted(String clasN, String sectionId) {

        database =SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            ContentValues values = new ContentValues();
            values.put("SubmitFlag", "Y");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            // saveStudentDetailsSaved stores Date with a time after the day (dd-MM-yyyy hh:mm aa),
            // so the day plus % is needed to match any time on that day with LIKE.
            String todaysDate = sdf.format(date)+"%";
            // sectionId is matched against the SectionId column here, while
            // saveStudentDetailsSaved deletes by SectionName.
            database.update("STUDENT_DETAILS_SAVED", values, "UserId=? AND Class=? AND SectionId =? AND Date LIKE ?", new String[]{GlobalDeclarations.user_name, clasN, sectionId,todaysDate});

        } catch (Exception e) {

            e.printStackTrace();

        }

    }


    /*
 * Every method opens the database through SQLCipherDatabaseHandler.getInstance(context) with
 * cipherPass, not through this helper. Exceptions are printed and swallowed, so callers see empty
 * results or unchanged rows.
 */


    public final ArrayList getChildModulesByBucketId(String buckedId) {
        // Returns the child menu entries stored under one bucket id; the query has no user or role
        // filter, so entries stored by any user for that bucket are included.
        ArrayList childModulesList = new ArrayList();
        SQLiteDatabase masterDatabase = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        database = masterDatabase;
        try {
            // SELECT * is read by position from index 2 to 16; indexes 0 and 1 are not read, and
            // any change to the table's column order shifts the fields.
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
     * Replaces AUDIT_SCHOOL_OPTIONS with the given items, each cast to CommonOptionBean; an item
     * of another type throws ClassCastException in the loop and rolls the inserts back.
     */
    public final void saveAuditSchoolOptions(ArrayList auditQuestionList) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // Clears the table for every user and school before the transaction starts, so this delete
        // stays committed even if the inserts roll back.
        SQLiteStatement deleteStmt = database.compileStatement("delete from AUDIT_SCHOOL_OPTIONS");
        deleteStmt.clearBindings();
        deleteStmt.execute();
        deleteStmt.close();

        long rowId = 0;
        try {
            SQLiteDatabase masterDatabase = database;

            // masterDatabase is the same object as the database field, so the begin here and the
            // endTransaction on database in finally refer to one transaction.
            masterDatabase.beginTransaction();

            for (int i = 0; i < auditQuestionList.size(); i++) {
                ContentValues cv = new ContentValues();

                cv.put("UserId", GlobalDeclarations.user_name);
                // The item's school id is stored under SchoolId; UserId always comes from the
                // global user name, not from the item.
                cv.put("SchoolId", ((CommonOptionBean) auditQuestionList.get(i)).getSchoolId());
                cv.put("DependantOptionId", ((CommonOptionBean) auditQuestionList.get(i)).getDependantOptionId());
                cv.put("DependantQuestionId", ((CommonOptionBean) auditQuestionList.get(i)).getDependantQuestionId());
                // The component id is stored under QuestionId, which is also the key
                // AUDIT_SCHOOL_QUESTIONS_LIST uses for the question in saveAuditSchoolQuestions.
                cv.put("QuestionId", ((CommonOptionBean) auditQuestionList.get(i)).getComponentId());
                cv.put("OptionId", ((CommonOptionBean) auditQuestionList.get(i)).getOptionId());
                cv.put("OptionValue", ((CommonOptionBean) auditQuestionList.get(i)).getValue());
                cv.put("DependantOptionValue", ((CommonOptionBean) auditQuestionList.get(i)).getDependantOptionValue());
                cv.put("MaximumLength", ((CommonOptionBean) auditQuestionList.get(i)).getMaximumLength());
                cv.put("InputAllowedValues", ((CommonOptionBean) auditQuestionList.get(i)).getInputAllowedValues());
                cv.put("MinimumValue", ((CommonOptionBean) auditQuestionList.get(i)).getMinimuValue());
                cv.put("MaximumValue", ((CommonOptionBean) auditQuestionList.get(i)).getMaximumValue());
                cv.put("IS_Disabled", ((CommonOptionBean) auditQuestionList.get(i)).getIsDisabled());

                // Only the last insert's row id is kept; the value derived from it below is not
                // returned.
                rowId = masterDatabase.insert("AUDIT_SCHOOL_OPTIONS", null, cv);
            }
            int i = (rowId > 0L) ? 1 : ((rowId < 0L) ? -1 : 0);
            // Reached only if no item failed; an empty list still reaches here and commits no rows
            // after the delete above.
            masterDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Resets the user's TEACHER_DETAILS row for one teacher: the three captured images and their
     * latitudes, longitudes and accuracies are emptied, IsTeacherSaved returns to "N", and
     * IsSubmitted and Is_Registered are set to "Y".
     */
    public final void markTeacherDetailsSubmitted(String id) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            // "N" takes the teacher out of the saved state that saveTeacherDetails sets with "S".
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

            // Matched by user and teacher ID; nothing changes when the teacher has no row.
            database.update("TEACHER_DETAILS", cv, "UserId=? AND ID=? ", new String[]{GlobalDeclarations.user_name, id});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns each distinct class and section of the user's students as one string, such as "6A",
     * ordered numerically by class and then by section id.
     */
    public final ArrayList getStudentClassSections() {
        ArrayList siteList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Example: classes 9 and 10 sort as 9 then 10 because of the integer casts, where text
            // order would put "10" first.
            cursor = database.query("STUDENT_DETAILS", new String[]{"Class", "SectionName", "SectionId"}, "UserId=?", new String[]{GlobalDeclarations.user_name}, "Class,SectionName,SectionId", null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");
            if (cursor.moveToFirst()) {
                do {
                    // Class and SectionName are joined with no separator, the form that the
                    // digit/letter split elsewhere takes apart again.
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
     * Merges audit school questions into AUDIT_SCHOOL_QUESTIONS_LIST inside one transaction, using
     * the same delete-stale, count, insert-if-missing steps as replaceAuditQuestions, keyed by
     * school, module and component id.
     */
    public final void saveAuditSchoolQuestions(ArrayList questions) {
        long rowId = 0;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Begun inside the try, before the loop, so every delete and insert below is rolled
            // back together if an exception occurs.
            database.beginTransaction();
            for (int i = 0; i < questions.size(); i++) {
                // The statement is compiled afresh for each question and closed right after use,
                // so none stays open across iterations.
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
                // The value is appended to "" so a null value binds as the text "null" instead of
                // making bindString throw.
                deleteStmt.bindString(8, ((CommonQuestion) questions.get(i)).getValue()+"");
                int deletedCount = deleteStmt.executeUpdateDelete();
                deleteStmt.close();
                // This method updates subQuestionsDeletedCount, and only while it is still zero.
                if (GlobalDeclarations.subQuestionsDeletedCount == 0 && deletedCount > 0)
                    GlobalDeclarations.subQuestionsDeletedCount = deletedCount;
                // The count is keyed like the delete but without flag or value conditions, so a
                // kept answered row stops the insert.
                SQLiteStatement selectStmt = database.compileStatement("SELECT COUNT(*) FROM AUDIT_SCHOOL_QUESTIONS_LIST where UserId=? AND SchoolID=? AND ModuleId=? AND QuestionId=?");
                selectStmt.bindString(1, GlobalDeclarations.user_name);
                selectStmt.bindString(2, ((CommonQuestion) questions.get(i)).getSchoolId());
                selectStmt.bindString(3, ((CommonQuestion) questions.get(i)).getModuleId());
                selectStmt.bindString(4, ((CommonQuestion) questions.get(i)).getComponentId());
                String cnt = selectStmt.simpleQueryForString();
                selectStmt.close();
                // "" can only come from a statement that returned no text; COUNT(*) normally
                // yields "0" or more.
                if (cnt.equalsIgnoreCase("0") || cnt.equalsIgnoreCase("")) {
                    ContentValues cv = new ContentValues();
                    cv.put("UserId", GlobalDeclarations.user_name);
                    cv.put("SchoolID", ((CommonQuestion) questions.get(i)).getSchoolId());
                    cv.put("QuestionName", ((CommonQuestion) questions.get(i)).getComponentName());
                    // The component id becomes QuestionId, the key that both the delete and the
                    // count above match on.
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
                    // New rows start with SubmissionFlag "N" and empty selectedOptionId, OptionId
                    // and OptionValue.
                    cv.put("SubmissionFlag", "N");
                    cv.put("selectedOptionId", "");
                    cv.put("OptionId", "");
                    cv.put("OptionValue", "");

                    rowId = database.insert("AUDIT_SCHOOL_QUESTIONS_LIST", null, cv);
                } else {
                    // A kept row is treated as a success for the rowId check after the loop.
                    rowId = 1L;
                }
            }
            int i = (rowId > 0L) ? 1 : ((rowId < 0L) ? -1 : 0);
            // Commits every delete and insert of the loop at once; the derived integer above is
            // not used.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Same reset as markTeacherDetailsSubmitted, applied to TEACHER_DETAILS_EMBEDDINGS, and it
     * also empties the three Embeddings columns.
     */
    public final void markTeacherEmbeddingsSubmitted(String id) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            cv.put("IsTeacherSaved", "N");
            cv.put("CaptureImage1", "");
            // Each capture slot has an image column and an embeddings column, cleared together so
            // no stale embedding outlives its image.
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

            // Matched by the current user and teacher ID only, so the teacher's rows of every date
            // are reset.
            database.update("TEACHER_DETAILS_EMBEDDINGS", cv, "UserId=? AND ID=? ", new String[]{GlobalDeclarations.user_name, id});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one five-item list per audit component of a school: component name, unit weightage,
     * number of question groups, summed group weightage, and the weighted score, each read as a
     * string.
     */
    public final ArrayList getComponentWeightageSummary(String school_id) {
        ArrayList mList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // This local cursor shadows the field, so the shared cursor is left untouched by this
        // method.
        Cursor cursor = null;
        try {
            // Marks per sub question = weightage / 4 times the digit at position 6 of
            // selectedOptionId when that digit is above 0. For example, weightage 8 and digit 3
            // give 6. Marks are averaged per group question, then summed per component and scaled
            // by the unit weightage: groups averaging 6 and 4 with unit weightage 50 give (10 *
            // 50) / 100 = 5.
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
            // The -- comments inside the SQL text end at the \n that follows each of them, so they
            // do not swallow the clauses after them.
            cursor = database.rawQuery(query, new String[]{String.valueOf(school_id)});
            if (cursor.moveToFirst()) {
                do {
                    // Values go in the select order: name, unit weightage, question count,
                    // weightage, average weightage.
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
     * Merges incoming sub questions into AUDIT_SUB_QUESTIONS_LIST in one transaction: stale
     * unanswered or changed text copies are deleted, and each item is inserted only when no row
     * with its keys remains.
     */
    public final void saveAuditSubQuestions(ArrayList subquestions) {
        long rowId = 0;
        try {
            database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
            // Every delete, count and insert below runs in this transaction, so an exception rolls
            // back all of them together.
            database.beginTransaction();
            for (int i = 0; i < subquestions.size(); i++) {
                // The key covers school, module, component, sub component and sub component
                // option, so two options of one sub component are separate rows.
                SQLiteStatement deleteStmt = database.compileStatement("delete from AUDIT_SUB_QUESTIONS_LIST where UserId=? AND SchoolId=? " +
                        "AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentID!=? AND SubComponentOptionID=? " +
                        "AND ((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?");
                deleteStmt.clearBindings();
                deleteStmt.bindString(1, GlobalDeclarations.user_name);
                deleteStmt.bindString(2, ((AuditSubQuestionsList) subquestions.get(i)).getSchoolID());
                deleteStmt.bindString(3, ((AuditSubQuestionsList) subquestions.get(i)).getModuleID());
                deleteStmt.bindString(4, ((AuditSubQuestionsList) subquestions.get(i)).getComponentID());
                deleteStmt.bindString(5, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentID());
                // SubComponentID is bound both as equal to the item's id and as not equal to "TS",
                // so an incoming item whose sub component is "TS" deletes nothing and its stored
                // row is kept.
                deleteStmt.bindString(6, "TS");
                deleteStmt.bindString(7, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentOptionID());
                deleteStmt.bindString(8, "S");
                deleteStmt.bindString(9, "Y");
                deleteStmt.bindString(10, "Text");
                // Appending to "" turns a null value into the text "null", so bindString receives
                // a string.
                deleteStmt.bindString(11, ((AuditSubQuestionsList) subquestions.get(i)).getValue()+"");
                int deletedCount = deleteStmt.executeUpdateDelete();
                deleteStmt.close();

                if (GlobalDeclarations.subQuestionsDeletedCount == 0 && deletedCount > 0)
                    GlobalDeclarations.subQuestionsDeletedCount = deletedCount;

                // Counts the rows left under the full key; an answered row that survived the
                // delete prevents a duplicate insert.
                SQLiteStatement selectStmt = database.compileStatement("SELECT COUNT(*) FROM AUDIT_SUB_QUESTIONS_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=?");
                selectStmt.bindString(1, GlobalDeclarations.user_name);
                selectStmt.bindString(2, ((AuditSubQuestionsList) subquestions.get(i)).getSchoolID());
                selectStmt.bindString(3, ((AuditSubQuestionsList) subquestions.get(i)).getModuleID());
                selectStmt.bindString(4, ((AuditSubQuestionsList) subquestions.get(i)).getComponentID());
                selectStmt.bindString(5, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentID());
                selectStmt.bindString(6, ((AuditSubQuestionsList) subquestions.get(i)).getSubComponentOptionID());
                String cnt = selectStmt.simpleQueryForString();
                selectStmt.close();
                // Example: a stored unanswered "Radio" row with value "1" and an incoming value
                // "2" is deleted above, the count then reads "0", and the new copy is inserted
                // here.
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
                    // Unlike the question tables, selectedOptionId is copied from the incoming
                    // item instead of starting empty.
                    cv.put("selectedOptionId", ((AuditSubQuestionsList) subquestions.get(i)).getSelectedOptionId());
                    // OtherFlag starts at "N" with an empty OtherValue for every new row.
                    cv.put("OtherFlag", "N");
                    cv.put("OtherValue", "");
                    rowId = database.insert("AUDIT_SUB_QUESTIONS_LIST", null, cv);
                } else {
                    // A kept row counts as success; rowId only feeds the unused integer computed
                    // after the loop.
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


    // Encrypted database access for question counts, attendance, classes, districts, exams and students.


    /**
     * Gets the number of questions saved for the current user and school.
     *
     * @return the questions count
     */
    public final long getQuestionsCount() {
        // Returns 0 when the count cannot be read, which callers cannot tell apart from an empty
        // table.
        long count = 0;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
            // The count is aliased as count so the next lines can read it by name instead of by
            // position.
            cursor = database.query("QUESTIONS_LIST", new String[]{"COUNT(*) AS count"}, "UserId=? AND SchoolId=?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                // COUNT(*) produces exactly one row, so on success moveToFirst is true and the
                // value is read even when no question matches.
                count = cursor.getLong(cursor.getColumnIndexOrThrow("count"));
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
     * This method used to replace the Child list data to data base.
     *
     * @param applicationId the application id
     * @param arrayList     the array list
     */
    public final void replaceChildModules(String applicationId, ArrayList<DisplayChildModules> arrayList) {

        // The handle is also stored in the shared field; the transaction below is begun and ended
        // on that same object.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        // applicationId is bound as BucketId, so the entries removed are the ones whose BucketId
        // equals it. The delete runs inside the transaction, so a rollback restores them.
        SQLiteStatement sqLiteStatement = database.compileStatement("delete from CHILD_MODULES_LIST_DATA where BucketId=?");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1, applicationId);
        sqLiteStatement.executeUpdateDelete();

        long res = 0;
        try {
            // Each entry is inserted as-is with no duplicate check; the delete above is what
            // prevents rows from piling up across syncs.
            for (int i = 0; i < arrayList.size(); i++) {
                String id = GlobalDeclarations.PREFS_NAME;

                ContentValues contentValues = new ContentValues();

                contentValues.put("UserId", GlobalDeclarations.user_name);
                // Every row is stamped with the current user and role, though
                // getChildModulesByBucketId filters on neither.
                contentValues.put("RoleId", GlobalDeclarations.RoleId);
                contentValues.put("ModuleId", arrayList.get(i).getModuleId());
                contentValues.put("SubModuleId", arrayList.get(i).getSubModuleId());
                contentValues.put("ChildId", arrayList.get(i).getChildId());
                contentValues.put("ChildName", arrayList.get(i).getChildName());
                contentValues.put("BucketId", arrayList.get(i).getBucketId());
                contentValues.put("ApplicationId", arrayList.get(i).getApplicationId());
                contentValues.put("ApplicationName", arrayList.get(i).getApplicationName());
                contentValues.put("ModuleIcon", arrayList.get(i).getModuleIcon());
                contentValues.put("AppPackage", arrayList.get(i).getAppPackage());
                contentValues.put("ClassPackage", arrayList.get(i).getClassPackage());
                contentValues.put("PlayStoreFalg", arrayList.get(i).getPlayStoreFalg());
                contentValues.put("AppDownloadUrl", arrayList.get(i).getAppDownloadUrl());
                contentValues.put("WebAppOptionId", arrayList.get(i).getWebAppOptionId());
                contentValues.put("WebAppOptionName", arrayList.get(i).getWebAppOptionName());
                contentValues.put("FlutterClassPackage", arrayList.get(i).getFlutterClassPackage());

                res = database.insert("CHILD_MODULES_LIST_DATA", null, contentValues);
            }

            // Commits the delete and the inserts together; an empty list commits just the delete.
            database.setTransactionSuccessful();

            int setSuccessful = (res < 0) ? -1 : (res == 0) ? 0 : 1;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Gets the in time.
     *
     * @return the in time
     */
    public final String getInTime() {
        // Returns IN_TIME of the user's attendance row, or "" when it cannot be read.
        String inTime = "";

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {

            SQLiteStatement sqLiteStatement = database.compileStatement("SELECT IN_TIME FROM "
                    + "TEACHER_ATTENDANCE_DETAILS where UserId=?");

            sqLiteStatement.bindString(1, GlobalDeclarations.user_name);

            // simpleQueryForString throws when no row matches, so a user without an attendance row
            // gets ""; with several rows the first one returned is used.
            inTime = sqLiteStatement.simpleQueryForString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }
        return inTime;
    }

    /**
     * Save class details.
     *
     * @param classDetailsList the class details list
     */
    public final void saveClassDetails(List<HMAbstractData> classDetailsList) {

        // Replaces today's CLASS_DETAILS rows of the user with per-class counts of students,
        // present, absent and egg, chikki and ragi opted, plus the approval value.
        database = SQLCipherDatabaseHandler.getInstance(this.context).getWritableDatabase(cipherPass);

        // Only today's rows of the user are removed, so rows from earlier days and from other
        // users stay.
        SQLiteStatement sqLiteStatement = database.compileStatement("delete from CLASS_DETAILS where UserId=? AND Date=? ");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1, GlobalDeclarations.user_name);
        sqLiteStatement.bindString(2, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        sqLiteStatement.execute();

        // The delete above has already executed before this begin, so it stays committed even if
        // the inserts roll back.
        database.beginTransaction();

        long res = 0;

        try {
            for (HMAbstractData classesModel : classDetailsList) {

                ContentValues contentValues = new ContentValues();
                contentValues.put("ClassName", classesModel.getClassName());
                contentValues.put("NoOfStudents", classesModel.getNoOfStudents());
                contentValues.put("NoOfPresent", classesModel.getNoOfPresent());
                contentValues.put("NoOfAbsent", classesModel.getNoOfAbsent());
                contentValues.put("NoOfEggsOpted", classesModel.getNoOfEggsOpted());
                contentValues.put("NoOfChikkiOpted", classesModel.getNoOfChikkiOpted());
                contentValues.put("NoOfRagiOpted", classesModel.getNoOfRagiOpted());
                // The date is formatted again for each row; Locale.US keeps the digits in ASCII so
                // the value matches the delete key above.
                contentValues.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                contentValues.put("UserId", GlobalDeclarations.user_name);
                // The value from getIs_HM_Approved is stored in the ApprovedByHM column.
                contentValues.put("ApprovedByHM", classesModel.getIs_HM_Approved());

                res = database.insert("CLASS_DETAILS", null, contentValues);
            }

            database.setTransactionSuccessful();

            int setSuccessful = (res < 0) ? -1 : (res == 0) ? 0 : 1;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            database.endTransaction();

        }

    }


    /**
     * Gets the districts.
     *
     * @return the districts
     */
    public final ArrayList<DetailsBean> getDistricts() {
        // Returns the user's districts with id and name; a read error ends the list early without
        // being printed.
        ArrayList<DetailsBean> districtsList = new ArrayList<>();

        database = SQLCipherDatabaseHandler.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            // SELECT * is read by position: column 0 is skipped, 1 gives the id and 2 the name.
            cursor = database.query("DISTRICTS", new String[]{"*"}, "UserId=?", new String[]{GlobalDeclarations.user_name},
                    null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    DetailsBean districtsBean = new DetailsBean();

                    String tempDistId = cursor.getString(1);

                    districtsBean.setId(tempDistId);

                    districtsBean.setName(cursor.getString(2));

                    districtsList.add(districtsBean);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // the districts read so far are returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return districtsList;
    }

    /**
     * Replace districts.
     *
     * @param arrayList the array list
     */
    public final void replaceDistricts(ArrayList<DetailsBean> arrayList) {

        // Replaces the user's DISTRICTS rows with the list in one transaction.
        database = SQLCipherDatabaseHandler.getInstance(this.context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        // The delete runs after beginTransaction, so if an insert throws, the rollback brings the
        // old districts back.
        SQLiteStatement sqLiteStatement = database.compileStatement("delete from DISTRICTS where UserId=?");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1, GlobalDeclarations.user_name);
        sqLiteStatement.execute();

        long res = 0;

        try {

            for (int i = 0; i < arrayList.size(); i++) {
                ContentValues contentValues = new ContentValues();

                contentValues.put("DistrictID", arrayList.get(i).getId());

                contentValues.put("DistrictName", arrayList.get(i).getName());

                contentValues.put("UserId", GlobalDeclarations.user_name);

                // Each district is stored with the current user; ids are not checked for
                // duplicates within the list.
                res = database.insert("DISTRICTS", null, contentValues);
            }

            database.setTransactionSuccessful();

            int setSuccessful = (res < 0) ? -1 : (res == 0) ? 0 : 1;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Get total requirements
     *
     * @return ArrayList
     */
    public final ArrayList<String> getTotalRequirements() {

        // Returns the egg, chikki and ragi totals from the first saved row of the class and
        // section in clas_val, or an empty list when none is found.
        ArrayList<String> listValues = new ArrayList<>();

        database = SQLCipherDatabaseHandler.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            String tempClass = GlobalDeclarations.clas_val;

            // splits e.g. "9A" into class "9" and section "A"
            String[] valuesArray = tempClass.split("(?<=\\d)(?=\\D)");

            String className = valuesArray[0];
            String classSection = valuesArray[1];

            String[] selectionArgs = new String[]{className, classSection};

            String[] columns = new String[]{"TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired"};

            // The selection has no UserId or Date condition; the first row SQLite returns for the
            // class and section supplies the totals.
            cursor = database.query("STUDENT_DETAILS_SAVED", columns, "Class=? AND SectionName=?", selectionArgs, null, null, null);

            // Three items are added in the fixed order egg, chikki, ragi, or none at all.
            if (cursor.moveToFirst()) {
                listValues.add(cursor.getString(cursor.getColumnIndex("TotalEggRequired")));
                listValues.add(cursor.getString(cursor.getColumnIndex("TotalChikkiRequired")));
                listValues.add(cursor.getString(cursor.getColumnIndex("TotalRagiRequired")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return listValues;
    }

    /**
     * Save exam option data
     *
     * @param moduleId   moduleId
     * @param options    options
     * @param schoolId   schoolId
     * @param schoolName schoolName
     * @return res
     */
    public final String saveExamOptions(String moduleId, List<OptionsModel> options, String schoolId, String schoolName) {

        // Starts as "Failed" and becomes "SUCCESS" only when the last insert returned a row id.
        String res = "Failed";

        long result = 0;

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        // The delete runs after beginTransaction but before the try, keyed by ExamId alone, so
        // every user's options for that exam are removed.
        SQLiteStatement sqLiteStatement = database.compileStatement("delete from EXAM_OPTIONS where "
                + "ExamId=?");
        sqLiteStatement.clearBindings();
        // The parameter named schoolName fills ExamId both here and in each inserted row.
        sqLiteStatement.bindString(1, schoolName);
        sqLiteStatement.execute();

        try {
            for (int i = 0; i < options.size(); i++) {

                ContentValues contentValues = new ContentValues();

                // The parameter named moduleId is stored as UserId; the per-option module id goes
                // into ModuleID below.
                contentValues.put("UserId", moduleId);

                contentValues.put("ModuleID", options.get(i).getModuleId());

                contentValues.put("ComponentID", options.get(i).getComponentId());

                contentValues.put("SubComponentID", options.get(i).getSubComponentId());

                contentValues.put("SubComponentOptionID", options.get(i).getSubComponentOptionId());

                contentValues.put("OptionID", options.get(i).getOptionId());

                contentValues.put("Value", options.get(i).getValue());

                contentValues.put("SchoolId", schoolId);

                contentValues.put("ExamId", schoolName);
                contentValues.put("Image", options.get(i).getImage());

                result = database.insert("EXAM_OPTIONS", null, contentValues);
            }

            // Committed even for an empty list, which leaves the exam's old options deleted and
            // returns "Failed".
            database.setTransactionSuccessful();

            // Only the last insert decides the result; earlier failed inserts, which insert
            // reports as -1, do not change it.
            if (result > 0) {
                res = "SUCCESS";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return res;

    }

    /**
     * Gets the egg flag.
     *
     * @return the egg flag
     */
    public final String getEggFlag() {

        // Returns the EggFlag stored on today's rows of the current school, class and section, the
        // same way getChikkiFlag reads ChikkiFlag; "" when nothing is found.
        String eggFlag = "";

        database = SQLCipherDatabaseHandler.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            String[] valuesArray = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");

            String className = valuesArray[0];
            String classSection = valuesArray[1];

            String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

            String[] selectionArgs = new String[]{GlobalDeclarations.user_name,
                    GlobalDeclarations.schoolId,
                    currentDate,
                    className,
                    classSection};

            String[] coloumns = new String[]{"EggFlag"};

            // Grouping by EggFlag yields one row per distinct value and only the first is read.
            cursor = database.query("STUDENT_DETAILS", coloumns,
                    "UserId=? AND SchoolId=? AND Date=? AND Class=? AND SectionName=?",
                    selectionArgs, "EggFlag", null, null);

            if (cursor.moveToFirst()) {
                eggFlag = cursor.getString(cursor.getColumnIndexOrThrow("EggFlag"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return eggFlag;
    }

    /**
     * Save exam questions data
     *
     * @param deviceId   deviceId
     * @param userId     userId
     * @param schoolId   schoolId
     * @param questions  questions
     * @param schoolName schoolName
     * @param passage    passage
     * @return res
     */
    public final String saveExamQuestions(String deviceId, String userId, String schoolId, List<Questions> questions, String schoolName, String passage) {

        // Merges exam questions for one user, device and exam, returning "SUCCESS" when the last
        // item was inserted or kept.
        String res = "Failed";

        long result = 0;

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        try {
            // Each question's delete, count and insert run in the transaction begun above, so a
            // failure rolls back the whole batch.
            for (int i = 0; i < questions.size(); i++) {

                // Unlike the audit merges, no value is compared here: every stored copy of the
                // component not yet flagged "S" or "Y" is removed and replaced by the incoming
                // one.
                SQLiteStatement sqLiteStatement = database.compileStatement("delete from EXAM_QUESTIONS_LIST where UserId=? AND DeviceId=? AND ExamId=? AND ModuleID=? AND ComponentID=? AND (SubmissionFlag!=? AND SubmissionFlag!=?)");
                sqLiteStatement.clearBindings();
                sqLiteStatement.bindString(1, userId);
                sqLiteStatement.bindString(2, deviceId);
                // The parameter named passage is the exam key: it is bound to ExamId here and
                // stored as ExamId on insert.
                sqLiteStatement.bindString(3, passage);
                sqLiteStatement.bindString(4, questions.get(i).getModuleId());
                sqLiteStatement.bindString(5, questions.get(i).getComponentId());
                sqLiteStatement.bindString(6, "S");
                sqLiteStatement.bindString(7, "Y");

                int tempQuestionCount = sqLiteStatement.executeUpdateDelete();
                sqLiteStatement.close();

                // Records the first nonzero deletion in the global questions counter; later
                // deletions leave it alone while it is nonzero.
                if (GlobalDeclarations.questionsDeletedCount == 0 && tempQuestionCount > 0) {
                    GlobalDeclarations.questionsDeletedCount = tempQuestionCount;
                }

                String completedStatus = "";

                // A remaining row here is one already flagged "S" or "Y", which keeps the stored
                // answer instead of resetting it.
                SQLiteStatement sqLiteStatement1 = database.compileStatement("SELECT COUNT(*) FROM EXAM_QUESTIONS_LIST " +
                        "where UserId=? AND ModuleID=? AND DeviceId=? AND ComponentID=? AND ExamId=?");

                sqLiteStatement1.bindString(1, userId);
                sqLiteStatement1.bindString(2, questions.get(i).getModuleId());
                sqLiteStatement1.bindString(3, deviceId);
                sqLiteStatement1.bindString(4, questions.get(i).getComponentId());
                sqLiteStatement1.bindString(5, passage);

                completedStatus = sqLiteStatement1.simpleQueryForString();
                sqLiteStatement1.close();

                // Example: a component answered earlier and flagged "S" is counted as "1" and
                // skipped, while an unanswered one was deleted above and is inserted again with
                // SubmissionFlag "N".
                if (completedStatus.equalsIgnoreCase("0") || completedStatus.equalsIgnoreCase("")) {

                    ContentValues contentValues = new ContentValues();

                    contentValues.put("DeviceId", deviceId);
                    contentValues.put("UserId", userId);
                    contentValues.put("ModuleID", questions.get(i).getModuleId());
                    contentValues.put("ModuleName", questions.get(i).getModuleName());
                    contentValues.put("ComponentID", questions.get(i).getComponentId());
                    contentValues.put("ComponentName", questions.get(i).getComponentName());
                    contentValues.put("FontSize", questions.get(i).getFontSize());
                    contentValues.put("InputAllowedValues", questions.get(i).getInputAllowedValues());
                    contentValues.put("InputType", questions.get(i).getInputType());
                    contentValues.put("MaximumLength", questions.get(i).getMaxLength());
                    contentValues.put("MaximumValue", questions.get(i).getMaxValue());
                    contentValues.put("MinimumValue", questions.get(i).getMinValue());
                    contentValues.put("IsVisible", questions.get(i).getIsVisible());
                    contentValues.put("IsMandatory", questions.get(i).getIsMandatory());
                    contentValues.put("IsEditable", questions.get(i).getIsEditable());
                    contentValues.put("Sequence", questions.get(i).getSequence());
                    contentValues.put("Value", questions.get(i).getValue());
                    contentValues.put("SubmissionFlag", "N");
                    contentValues.put("SchoolId", schoolId);
                    contentValues.put("selectedOptionId", "");
                    contentValues.put("SchoolName", "" + schoolName);
                    contentValues.put("Passage", "" + questions.get(i).getPassage());
                    contentValues.put("AnsweredTime", "");
                    // The passage parameter is stored as ExamId, while the question's own passage
                    // text goes to the Passage column above.
                    contentValues.put("ExamId", "" + passage);
                    contentValues.put("Image", questions.get(i).getImage());

                    result = database.insert("EXAM_QUESTIONS_LIST", null, contentValues);
                } else {
                    result = 1;
                }
            }

            database.setTransactionSuccessful();

            // An empty question list leaves result at 0 and returns "Failed" even though the
            // transaction committed.
            if (result > 0) {
                res = "SUCCESS";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return res;

    }

    /**
     * Gets the class sections.
     *
     * @return the class sections
     */
    public final ArrayList<String> getClassSections() {

        // Returns the class and section strings of class 8 only, such as "8A" and "8B".
        ArrayList<String> classDetailsList = new ArrayList<>();

        database = SQLCipherDatabaseHandler.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            String[] columnStrings = new String[]{"Class", "SectionName", "SectionId"};

            // The fixed value 8 is passed as the Class argument, so students of other classes are
            // not listed.
            int maxClass = 8;

            String[] selectionArr = new String[]{GlobalDeclarations.user_name, String.valueOf(maxClass)};

            // Grouping by all three columns removes duplicates per section; ordering casts
            // SectionId to an integer so section ids sort numerically.
            cursor = database.query("STUDENT_DETAILS", columnStrings,
                    "UserId=? AND Class=? ", selectionArr,
                    "Class, SectionName, SectionId",
                    null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");

            if (cursor.moveToFirst()) {
                do {
                    // Class and section name are joined with no separator, as in
                    // getStudentClassSections.
                    String s = cursor.getString(0) + cursor.getString(1);
                    classDetailsList.add(s);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return classDetailsList;
    }

    /**
     * Save question student details
     *
     * @param deviceId   deviceId
     * @param response   response
     * @return result
     */
    public final String saveExamStudent(String deviceId, ExamMasterResponse response) {
        // Stores the exam's student header for one device, replacing the previous row of the same
        // student and exam; returns "SUCCESS" when a row is inserted or kept.
        String res = "Failed";

        long result = 0;

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        try {

            // The student id is the UserId key of this table, so the delete removes that student's
            // earlier row for this device and exam.
            SQLiteStatement sqLiteStatement = database.compileStatement("delete from EXAM_STUDENT_DETAILS where UserId=? AND DeviceId=? AND ExamId=?");
            sqLiteStatement.clearBindings();
            // Bound inside the try, so an exception from the response getters is caught and the
            // transaction rolls back.
            sqLiteStatement.bindString(1, response.getStudentId());
            sqLiteStatement.bindString(2, deviceId);
            sqLiteStatement.bindString(3, response.getExamId());
            sqLiteStatement.executeUpdateDelete();

            String completedStatus = "";

            SQLiteStatement sqLiteStatement1 = database.compileStatement("SELECT COUNT(*) FROM EXAM_STUDENT_DETAILS " +
                    "where UserId=? AND DeviceId=? AND ExamId=?");

            sqLiteStatement1.bindString(1, response.getStudentId());
            sqLiteStatement1.bindString(2, deviceId);
            sqLiteStatement1.bindString(3, response.getExamId());

            completedStatus = sqLiteStatement1.simpleQueryForString();

            // The delete just ran on the same key inside the transaction, so the count is "0" and
            // the row is inserted.
            if (completedStatus.equalsIgnoreCase("0") || completedStatus.equalsIgnoreCase("")) {

                ContentValues contentValues = new ContentValues();

                // The student id fills both UserId and StudentId.
                contentValues.put("UserId", response.getStudentId());
                contentValues.put("Academic_Year", response.getAcademicYear());
                contentValues.put("StudentName", response.getStudentName());
                contentValues.put("StudentId", response.getStudentId());
                contentValues.put("ClassId", response.getClassId());
                contentValues.put("SectionId", response.getSectionId());
                contentValues.put("SubjectId", response.getSubjectId());
                contentValues.put("SubjectName", response.getSubjectName());
                contentValues.put("SchoolId", response.getSchoolId());
                contentValues.put("SchoolName", response.getSchoolName());
                contentValues.put("EnabledDate", response.getEnabledDate());
                contentValues.put("StartTime", response.getStartTime());
                contentValues.put("EndTime", response.getEndTime());
                contentValues.put("Duration", response.getDuration());
                contentValues.put("MinimumDuration", response.getMinimumDuration());
                contentValues.put("DistrictId", response.getDistrictId());
                contentValues.put("DistrictName", response.getDistrictName());
                contentValues.put("MandalId", response.getMandalId());
                contentValues.put("MandalName", response.getMandalName());
                contentValues.put("ExamId", response.getExamId());
                contentValues.put("ExamName", response.getExamName());
                contentValues.put("DeviceId", deviceId);
                contentValues.put("ExamStartedTime", "");
                contentValues.put("ExamCompletedTime", "");
                // A fresh row starts with SubmissionFlag "N" and empty start and completion times,
                // which updateExamStudentStatus fills later.
                contentValues.put("SubmissionFlag", "N");
                contentValues.put("PrimaryColor", response.getPrimaryColor());
                contentValues.put("SecondaryColor", response.getSecondaryColor());

                result = database.insert("EXAM_STUDENT_DETAILS", null, contentValues);
            } else {
                result = 1;
            }

            database.setTransactionSuccessful();

            if (result > 0) {
                res = "SUCCESS";
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return res;
    }

    /**
     * Second shared handle field, filled the same way as database and used by the exam, option and
     * observation methods that follow.
     */
    public SQLiteDatabase db = null;

    /*
 * Local store over the encrypted database. Every method opens it through the shared
 * SQLCipherDatabaseHandler instance with cipherPass. Query methods reuse the shared cursor field and
 * close it in finally, so a cursor must not be kept past the method that opened it.
 */


    public final ArrayList<Questions> getExamQuestions(String ModuleId, String UserId, String ExamId) {
        // Returns one exam's questions for a user, ordered by Sequence as a number so question 10
        // follows question 9.
        ArrayList<Questions> itemList = new ArrayList<>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] columns = {"*"};
            String selection = "UserId=? AND ModuleID=? AND ExamId=?";
            String[] selectionArgs = {UserId, ModuleId, ExamId};
            String groupBy = null;
            String having = null;
            String orderBy = "CAST(Sequence AS int) ASC";
            // ModuleId "All", in any letter case, drops the module filter and returns the exam's
            // questions from every module.
            if (ModuleId.equalsIgnoreCase("All")) {
                selection = "UserId=? AND ExamId=?";
                selectionArgs = new String[]{UserId, ExamId};
            }
            // groupBy and having stay null, so every stored row is returned, with ties in Sequence
            // in whatever order SQLite gives.
            cursor = db.query("EXAM_QUESTIONS_LIST", columns, selection, selectionArgs, groupBy, having, orderBy);

            if (cursor.moveToFirst()) {
                do {
                    Questions bean = new Questions();
                    // Read by position from index 1 onwards, so index 0 is not read.
                    bean.setUserId(cursor.getString(1));
                    bean.setModuleId(cursor.getString(2));
                    bean.setModuleName(cursor.getString(3));
                    bean.setComponentId(cursor.getString(4));
                    bean.setComponentName(cursor.getString(5));
                    bean.setFontSize(cursor.getString(6));
                    bean.setInputAllowedValues(cursor.getString(7));
                    bean.setInputType(cursor.getString(8));
                    bean.setMaxLength(cursor.getString(9));
                    bean.setMaxValue(cursor.getString(10));
                    bean.setMinValue(cursor.getString(11));
                    bean.setIsVisible(cursor.getString(12));
                    bean.setIsMandatory(cursor.getString(13));
                    bean.setIsEditable(cursor.getString(14));
                    bean.setSequence(cursor.getString(15));
                    bean.setValue(cursor.getString(16));
                    bean.setSubmissionFlag(cursor.getString(17));
                    // Indexes 18, 20 and 23 are skipped, so the table's column order must stay as
                    // these positions expect.
                    bean.setSelectedOptionId(cursor.getString(19));
                    bean.setPassage(cursor.getString(21));
                    bean.setAnsweredTime(cursor.getString(22));
                    bean.setImage(cursor.getString(24));
                    itemList.add(bean);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return itemList;
    }

    public final String saveSubQuestions(String DeviceId, List<SubQuestions> data, String UserId, String SchoolId) {
        // Stores sub questions for one user and device, returning "SUCCESS" when the last insert
        // got a row id.
        long IfSuccess = 0;
        String result = "Failed";
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        // Deletes the user's rows on this device that are flagged neither "S" nor "Y", inside the
        // transaction, so submitted ones stay.
        SQLiteStatement clearTable = db
                .compileStatement("delete from EXAM_SUB_QUESTION_LIST"
                        + " where UserId=? and DeviceId=? and SubmissionFlag!=?  and SubmissionFlag!=?");
        clearTable.clearBindings();
        clearTable.bindString(1, UserId);
        clearTable.bindString(2, DeviceId);
        clearTable.bindString(3, "S");
        clearTable.bindString(4, "Y");
        clearTable.execute();
        try {
            // Each incoming item is inserted without checking for a kept row of the same sub
            // component, so a row kept above and its incoming copy can both end up stored.
            for (int i = 0; i < data.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("DeviceId", DeviceId);
                values.put("UserId", UserId);
                values.put("ModuleID", data.get(i).getModuleId());
                values.put("FontSize", data.get(i).getFontSize());
                values.put("ComponentID", data.get(i).getComponentId());
                values.put("SubComponentID", data.get(i).getSubComponentId());
                values.put("SubComponentName", data.get(i).getSubComponentName());
                values.put("SubComponentOptionID", data.get(i).getSubComponentOptionID());
                values.put("InputAllowedValues", data.get(i).getInputAllowedValues());
                values.put("InputType", data.get(i).getInputType());
                values.put("MaximumLength", data.get(i).getMaxLength());
                values.put("MaximumValue", data.get(i).getMaxValue());
                values.put("MinimumValue", data.get(i).getMinValue());
                values.put("IsVisible", data.get(i).getIsVisible());
                values.put("VisibilityCondition", data.get(i).getVisibilityCondition());
                values.put("IsMandatory", data.get(i).getIsMandatory());
                values.put("Value", data.get(i).getValue());
                values.put("selectedOptionId", "");
                values.put("OtherFlag", "N");
                values.put("OtherValue", "");
                values.put("SubmissionFlag", "N");
                values.put("SchoolId", SchoolId);
                IfSuccess = db.insert("EXAM_SUB_QUESTION_LIST", null, values);
            }
            db.setTransactionSuccessful();
            // An empty list commits the delete and returns "Failed".
            if (IfSuccess > 0) {
                result = "SUCCESS";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * One summary per ModuleID and ModuleName pair for the exam. sortOrder is the row count and
     * status is the count flagged 'S'. For example, 5 questions of which 3 are 'S' give sortOrder
     * 5 and status 3.
     */
    public final ArrayList<SVModule> getModuleSummaries(String UserId, String DeviceId, String ExamId) {
        // mappingIds collects module names while reading but is not used afterwards.
        ArrayList<SVModule> modulesList = new ArrayList<>();
        ArrayList<String> mappingIds = new ArrayList<>();

        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        SVModule moduleItem;
        try {
            // COUNT(1) counts the questions of each module and the SUM counts those flagged "S";
            // rows flagged "Y" are not included in that sum.
            cursor = db.query("EXAM_QUESTIONS_LIST",
                    new String[]{"ModuleID",
                            "ModuleName",
                            "COUNT(1)",
                            "SUM(CASE WHEN SubmissionFlag = 'S' THEN 1 ELSE 0 END)",
                            "SchoolName"},
                    "UserId=? AND DeviceId=? AND ExamId=?",
                    new String[]{UserId, DeviceId, ExamId},
                    "ModuleID,ModuleName", null,
                    "CAST(ModuleID AS int) ASC");
            if (cursor.moveToFirst()) {
                do {
                    moduleItem = new SVModule();
                    mappingIds.add(cursor.getString(1));
                    moduleItem.moduleId = cursor.getString(0);
                    moduleItem.moduleName = cursor.getString(1);
                    // sortOrder receives the question count and status the "S" count, as the
                    // comment above the method describes.
                    moduleItem.sortOrder = cursor.getInt(2);
                    moduleItem.status = cursor.getInt(3);
                    // The fifth selected column is SchoolName, which lands in moduleCode; within a
                    // module group it comes from one of that module's rows.
                    moduleItem.moduleCode = cursor.getString(4);
                    modulesList.add(moduleItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return modulesList;
    }

    public final void updateImages(List<ImagesDatum> itemList) {
        // success holds the last update's row count and is not used after the loop.
        long success = 0;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        try {
            for (int i = 0; i < itemList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("ImageUrl", itemList.get(i).getImage());
                // Every student row of the given class and section receives the same ImageUrl, so
                // it is one image per class section, not per student.
                String selection = "UserId=? AND Class=? AND SectionName=? ";
                String[] selectionArgs = new String[]{GlobalDeclarations.user_name, itemList.get(i).getClass_(), itemList.get(i).getSectionName()};
                // Later items for the same class and section overwrite the image set by earlier
                // ones; all updates commit together.
                success = db.update("STUDENT_DETAILS", contentValues, selection, selectionArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    public final Boolean isAllSubmitted(String UserId, String ExamId) {
        // Stays false when the count cannot be read.
        Boolean Allsubmitted = false;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            // Counts the user's questions of the exam still flagged "N"; there is no device
            // filter, so every device's rows are counted.
            String countQuery = "SELECT COUNT(*) FROM EXAM_QUESTIONS_LIST" +
                    " where UserId=?" +
                    " AND SubmissionFlag=?" +
                    " AND ExamId=?";

            SQLiteStatement statement = db
                    .compileStatement(countQuery);
            statement.bindString(1, UserId);
            statement.bindString(2, "N");
            statement.bindString(3, ExamId);
            String count = statement.simpleQueryForString();
            // Example: a count of "0" means every question of the exam is "S", "Y" or some flag
            // other than "N", and true is returned.
            if (Integer.parseInt(count) <= 0)
                Allsubmitted = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return Allsubmitted;
    }

    public final void saveMandals(String districtID, ArrayList<DetailsBean> data) {
        // success holds the last insert's row id and is not used afterwards.
        long success = 0;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        // Clears the user's mandals of every district, inside the transaction, so after this call
        // only the districtID passed here has mandals for getMandals to return.
        SQLiteStatement clearTable = db.compileStatement("delete from MANDALS where UserId=?");
        clearTable.clearBindings();
        clearTable.bindString(1, GlobalDeclarations.user_name);
        clearTable.execute();
        try {
            for (int i = 0; i < data.size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("MandalID", data.get(i).getId());
                cv.put("MandalName", data.get(i).getName());
                cv.put("UserId", GlobalDeclarations.user_name);
                // The district id comes from the parameter, not from the items, so every mandal in
                // the list is filed under it.
                cv.put("DistrictID", districtID);
                success = db.insert("MANDALS", null, cv);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    public final ExamMasterResponse getExamStudentDetails() {
        // A fresh bean is returned even when the table is empty, with its fields left at their
        // defaults.
        ExamMasterResponse data = new ExamMasterResponse();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // An empty selection with no arguments puts no WHERE clause on the query, so every row
            // of the table is read.
            String selection = "";
            String[] selectionArgs = new String[]{};
            String groupBy = null;
            String having = null;
            String orderBy = null;
            // With several stored rows, each one overwrites the same bean, and the values of the
            // last row read are what is returned.
            cursor = db.query("EXAM_STUDENT_DETAILS", new String[]{"*"},
                    selection, selectionArgs, groupBy, having, orderBy);

            if (cursor.moveToFirst()) {
                do {
                    // Read by position from 0 to 26, in the column order that saveExamStudent
                    // inserts.
                    data.setUserId(cursor.getString(0));
                    data.setAcademicYear(cursor.getString(1));
                    data.setStudentName(cursor.getString(2));
                    data.setStudentId(cursor.getString(3));
                    data.setClassId(cursor.getString(4));
                    data.setSectionId(cursor.getString(5));
                    data.setSubjectId(cursor.getString(6));
                    data.setSubjectName(cursor.getString(7));
                    data.setSchoolId(cursor.getString(8));
                    data.setSchoolName(cursor.getString(9));
                    data.setEnabledDate(cursor.getString(10));
                    data.setStartTime(cursor.getString(11));
                    data.setEndTime(cursor.getString(12));
                    data.setDuration(cursor.getString(13));
                    data.setMinimumDuration(cursor.getString(14));
                    data.setDistrictId(cursor.getString(15));
                    data.setDistrictName(cursor.getString(16));
                    data.setMandalId(cursor.getString(17));
                    data.setMandalName(cursor.getString(18));
                    data.setExamId(cursor.getString(19));
                    data.setExamName(cursor.getString(20));
                    data.setDeviceId(cursor.getString(21));
                    data.setExamStartedTime(cursor.getString(22));
                    data.setExamCompletionTime(cursor.getString(23));
                    data.setSubmissionFlag(cursor.getString(24));

                    data.setPrimaryColor(cursor.getString(25));
                    data.setSecondaryColor(cursor.getString(26));

                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return data;
    }

    public final void saveModulesList(String BucketId, ArrayList<DisplayModules> data) {
        // success is assigned on each insert but not used afterwards.
        long success;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        // Removes the bucket's modules for every user inside the transaction, so a rollback
        // restores them.
        SQLiteStatement clearTable = db.compileStatement("delete from MODULES_LIST_DATA where BucketId=?");
        clearTable.clearBindings();
        clearTable.bindString(1, BucketId);
        clearTable.executeUpdateDelete();
        try {
            for (int i = 0; i < data.size(); i++) {
                String prefsName = GlobalDeclarations.PREFS_NAME;
                ContentValues values = new ContentValues();
                values.put("UserId", GlobalDeclarations.user_name);
                values.put("RoleId", GlobalDeclarations.RoleId);
                values.put("ModuleId", data.get(i).getModuleId());
                values.put("ModuleName", data.get(i).getModuleName());
                values.put("BucketId", data.get(i).getBucketId());
                values.put("ApplicationId", data.get(i).getApplicationId());
                values.put("ApplicationName", data.get(i).getApplicationName());
                values.put("ModuleIcon", data.get(i).getModuleIcon());
                values.put("AppPackage", data.get(i).getAppPackage());
                values.put("ClassPackage", data.get(i).getClassPackage());
                values.put("PlayStoreFalg", data.get(i).getPlayStoreFalg());
                values.put("AppDownloadUrl", data.get(i).getAppDownloadUrl());
                values.put("WebAppOptionId", data.get(i).getWebAppOptionId());
                values.put("WebAppOptionName", data.get(i).getWebAppOptionName());
                values.put("FlutterClassPackage", data.get(i).getFlutterClassPackage());
                // Every module row is stamped with the current RoleId, which getModules later
                // matches with LIKE.
                success = db.insert("MODULES_LIST_DATA", null, values);

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public final ArrayList<SubQuestions> getSubQuestions(String ModuleID, String DeviceID, String UserId) {
        // Returns the sub questions stored for one user, module and device.
        ArrayList<SubQuestions> itemList = new ArrayList<>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // The query has no exam or school filter, so the device's sub questions from every
            // exam are included.
            cursor = db.query("EXAM_SUB_QUESTION_LIST", new String[]{"*"},
                    "UserId=? AND ModuleID=? AND DeviceId=?", new String[]{UserId, ModuleID, DeviceID},
                    null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    SubQuestions bean = new SubQuestions();
                    // Read by position from 0 to 19, the order SUB_QUESTION_LIST is read in
                    // getSubQuestions(moduleId, schoolId1).
                    bean.setUserId(cursor.getString(0));
                    bean.setModuleId(cursor.getString(1));
                    bean.setComponentId(cursor.getString(2));
                    bean.setSubComponentId(cursor.getString(3));
                    bean.setSubComponentOptionID(cursor.getString(4));
                    bean.setSubComponentName(cursor.getString(5));
                    bean.setFontSize(cursor.getString(6));
                    bean.setInputAllowedValues(cursor.getString(7));
                    bean.setInputType(cursor.getString(8));
                    bean.setMaxLength(cursor.getString(9));
                    bean.setMaxValue(cursor.getString(10));
                    bean.setMinValue(cursor.getString(11));
                    bean.setIsVisible(cursor.getString(12));
                    bean.setVisibilityCondition(cursor.getString(13));
                    bean.setIsMandatory(cursor.getString(14));
                    bean.setValue(cursor.getString(15));
                    bean.setSelectedOptionId(cursor.getString(16));
                    bean.setOthersFlag(cursor.getString(17));
                    bean.setOthersValue(cursor.getString(18));
                    bean.setSubmissionFlag(cursor.getString(19));
                    itemList.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return itemList;
    }

    public final void saveNotAttendedReasons(List<NotAttendedReasonsMaster> data) {
        // success holds the last insert's row id and is not used afterwards.
        long success = 0;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // Clears the reasons of every user before the transaction begins, so the delete stays even
        // if the inserts roll back.
        SQLiteStatement clearTable = db.compileStatement("delete from NOTATTENDED_REASONS_MASTER  ");
        clearTable.clearBindings();
        clearTable.execute();
        // The inserts then commit together or not at all.
        db.beginTransaction();
        try {
            for (NotAttendedReasonsMaster info : data) {
                ContentValues values = new ContentValues();
                values.put("UserId", GlobalDeclarations.user_name);
                // Each reason row is dated today, though getNotAttendedReasonsList filters by user
                // only.
                values.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                values.put("ReasonId", info.getReasonId());
                values.put("ReasonDescription", info.getReasonDescription());
                success = db.insert("NOTATTENDED_REASONS_MASTER", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public final ArrayList<HMSubjectsData> getSubjects(String ClassId, String SchoolType, String Medium) {
        // Returns the distinct subjects of one class for the user's current school, school type
        // and medium.
        ArrayList<HMSubjectsData> classList = new ArrayList<HMSubjectsData>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] from = new String[] { "classId", "subjectId", "subjectName" };
            // GROUP BY and ORDER BY are written into the selection text. query places the
            // selection right after WHERE and adds nothing after it because the remaining clauses
            // are null, so SQLite receives a complete statement.
            String col = "userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=? GROUP BY subjectId ORDER BY CAST(subjectId AS int)";
            String colArgs[] = new String[] { GlobalDeclarations.user_name,GlobalDeclarations.schoolId,ClassId, SchoolType,  Medium};
            // Ordering by CAST(subjectId AS int) keeps subject 10 after subject 9.
            cursor = db.query("hm_subject_details", from, col, colArgs,
                    null, null, null);

            if (cursor.moveToFirst()){
                do{
                    HMSubjectsData data = new HMSubjectsData();

                    data.setClassId(cursor.getString(0));
                    data.setSubjectId(cursor.getString(1));
                    data.setSubjectName(cursor.getString(2));
                    classList.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null)
                cursor.close();
        }
        return classList;
    }

    public final String saveOptions(String SchoolId, List<OptionsModel> data) {
        // Returns "SUCCESS" only when the last option was inserted.
        long IfSuccess = 0;
        String result = "Failed";
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        // Empties OPTIONS for every user and school inside the transaction, so the old options
        // return if the inserts roll back.
        SQLiteStatement clearTable = db.compileStatement("delete from OPTIONS");
        clearTable.clearBindings();
        clearTable.execute();
        try {
            for (int i = 0; i < data.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("UserId", GlobalDeclarations.user_name);
                values.put("ModuleID", data.get(i).getModuleId());
                values.put("ComponentID", data.get(i).getComponentId());
                values.put("SubComponentID", data.get(i).getSubComponentId());
                values.put("SubComponentOptionID", data.get(i).getSubComponentOptionId());
                values.put("OptionID", data.get(i).getOptionId());
                values.put("Value", data.get(i).getValue());
                // The school comes from the parameter, so every option in the list is filed under
                // it.
                values.put("SchoolId", SchoolId);
                IfSuccess = db.insert("OPTIONS", null, values);
            }
            db.setTransactionSuccessful();
            // An empty list commits the emptied table and returns "Failed".
            if (IfSuccess > 0) {
                result = "SUCCESS";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    public final ArrayList<String> getTeacherAttendance() {
        // Returns IN_PHOTO, IN_TIME, IN_LATITUDE, IN_LONGITUDE and IN_ACCURACY in that order, or
        // an empty list when the user has no attendance row.
        ArrayList<String> details = new ArrayList<>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Only the first row is read, so a second row for the user would be ignored.
            cursor = db.query("TEACHER_ATTENDANCE_DETAILS",
                    new String[]{"IN_PHOTO","IN_TIME","IN_LATITUDE","IN_LONGITUDE","IN_ACCURACY"},
                    "UserId=? ",
                    new String[]{GlobalDeclarations.user_name}, null, null, null);

            // The inner list is created but not used; the values go into details directly.
            if (cursor.moveToFirst()) {
                ArrayList<String> list = new ArrayList<>();
                details.add(cursor.getString(0));
                details.add(cursor.getString(1));
                details.add(cursor.getString(2));
                details.add(cursor.getString(3));
                details.add(cursor.getString(4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return details;
    }


    /*
 * Reads and writes the app's local tables through the encrypted database obtained from
 * SQLCipherDatabaseHandler. Each method fetches the writable database again and stores it, together
 * with its cursor, in fields shared by all methods.
 */


    public final String getInIsSubmitted(String userId) {
        // Returns IN_Is_Submitted for userId, or "" when there is no attendance row.
        // saveTeacherAttendance writes it from the caller's list and markAttendanceSubmitted2 sets
        // it to "Y".
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String inIsSubmitted = "";
        try {

            String[] columnsToReturn = {"IN_Is_Submitted"};
            String[] params = {userId};
            cursor = database.query("TEACHER_ATTENDANCE_DETAILS", columnsToReturn, "UserId=? ", params, null, null, null);
            if (cursor.moveToFirst()) {
                // getColumnIndex finds the column by name, so its position in the projection does
                // not matter.
                inIsSubmitted = cursor.getString(cursor.getColumnIndex("IN_Is_Submitted"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return inIsSubmitted;

    }

    public final String getOutIsSubmitted() {
        // Returns OUT_Is_Submitted for the current user, or "" when there is no row;
        // saveTeacherAttendance starts it at "D", and updateAttendanceOut and
        // markAttendanceSubmitted3 change it later.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String outIsSubmitted = "";
        try {

            String[] columnsToReturn = {"OUT_Is_Submitted"};
            String[] params = {GlobalDeclarations.user_name};

            cursor = database.query("TEACHER_ATTENDANCE_DETAILS", columnsToReturn, "UserId=? ", params, null, null, null);
            if (cursor.moveToFirst()) {
                // Read by name, like getInIsSubmitted.
                outIsSubmitted = cursor.getString(cursor.getColumnIndex("OUT_Is_Submitted"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return outIsSubmitted;

    }

    public final String validateUser(ArrayList<String> arrayList) {
        // Counts USER_DETAILS rows whose UserId and Password equal items 0 and 1 of arrayList and
        // returns the count as text; saveUserDetails keeps at most one row, so a match gives "1".
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String response = "";
        try {

            // The password is compared exactly as saveUserDetails stored it, with no
            // transformation applied here.
            String query = "SELECT COUNT(*) FROM USER_DETAILS where UserId=? AND Password=?";
            SQLiteStatement statement = database.compileStatement(query);
            statement.bindString(1, arrayList.get(0));
            statement.bindString(2, arrayList.get(1));
            // On an exception, including a list with fewer than two items, response stays "".
            response = statement.simpleQueryForString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }
        return response;

    }

    public final void saveSchools(ArrayList<DetailsBean> responseResult, String mandalId, String districtId) {
        // Replaces the user's SCHOOLS rows with the list, filed under the given district and
        // mandal, in one transaction.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        database.beginTransaction();
        // Clears the user's schools of every district and mandal, so getSchools afterwards returns
        // schools only for the pair passed here.
        SQLiteStatement statement = database.compileStatement("delete from SCHOOLS where UserId=?");
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        statement.execute();
        try {

            for (int i = 0; i < responseResult.size(); i++) {

                ContentValues updatedValues = new ContentValues();

                updatedValues.put("SchoolID", responseResult.get(i).getId());
                updatedValues.put("SchoolName", responseResult.get(i).getName());
                updatedValues.put("UserId", GlobalDeclarations.user_name);
                // District and mandal come from the parameters and are the keys getSchools filters
                // on.
                updatedValues.put("DistrictID", districtId);
                updatedValues.put("MandalID", mandalId);

                rowAffected = database.insert("SCHOOLS", null, updatedValues);

            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public final void saveStudentDetails(List<ChildsData> responseResult) {
        // Replaces STUDENT_DETAILS for every user with the given children, stamping each row with
        // today's date, the current school, user and device.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        // Runs before the transaction begins, so the table stays empty if the inserts that follow
        // roll back.
        SQLiteStatement statement = database.compileStatement("delete from STUDENT_DETAILS  ");
        statement.clearBindings();
        statement.execute();
        // Every child insert then commits together or not at all.
        database.beginTransaction();
        try {

            for (ChildsData eachDatum : responseResult) {

                ContentValues updatedValues = new ContentValues();

                updatedValues.put("StudentId", eachDatum.getChildId());
                updatedValues.put("StudentName", eachDatum.getChildName());
                updatedValues.put("Gender", eachDatum.getGender());
                // Flags other than Y or N, in any case, are stored as "Y". Example: "n" is kept as
                // "n", while "" becomes "Y". A null flag throws here and rolls back every insert.
                if (!eachDatum.getAttendanceFlag().equalsIgnoreCase("Y") && !eachDatum.getAttendanceFlag().equalsIgnoreCase("N") ) {
                    updatedValues.put("AttendanceFlag", "Y");
                } else {
                    updatedValues.put("AttendanceFlag", eachDatum.getAttendanceFlag());
                }

                // The meal flag is normalised the same way as the attendance flag, defaulting to
                // "Y".
                if (!eachDatum.getMealsFlag().equalsIgnoreCase("Y") && !eachDatum.getMealsFlag().equalsIgnoreCase("N")) {
                    updatedValues.put("MealsFlag", "Y");
                } else {
                    updatedValues.put("MealsFlag", eachDatum.getMealsFlag());
                }
                updatedValues.put("Class", eachDatum.getClass_());
                updatedValues.put("SectionId", eachDatum.getSectionId());
                updatedValues.put("SectionName", eachDatum.getSectionName());

                updatedValues.put("MediumId", eachDatum.getMediumId());
                updatedValues.put("MediumName", eachDatum.getMediumName());
                // Today's date in dd-MM-yyyy is what the date-filtered readers such as getStudents
                // and getChikkiFlag compare with.
                String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
                updatedValues.put("Date", date);
                // School, user and device come from GlobalDeclarations, not from the child data.
                updatedValues.put("SchoolId", GlobalDeclarations.schoolId);
                updatedValues.put("UserId", GlobalDeclarations.user_name);
                updatedValues.put("DeviceId", GlobalDeclarations.deviceId);
                updatedValues.put("IFS_TYPE", eachDatum.getIfsType());

                updatedValues.put("HB_VALUE", eachDatum.getHbValue());
                updatedValues.put("IFS_FLAG", eachDatum.getIfsFlag());
                updatedValues.put("NotAttendedReason", eachDatum.getNotAttendedReasonId());

                updatedValues.put("QrSubscriptionTaggingValue", eachDatum.getQrSubscriptionTaggingValue());
                updatedValues.put("SubscriptionId", eachDatum.getSubscriptionId());

                rowAffected = database.insert("STUDENT_DETAILS", null, updatedValues);

            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public final void updateStudentDetails(List<SectionsDatum> responseResult) {
        // rowAffected keeps the last update's row count and is not used.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        database.beginTransaction();
        try {
            ContentValues updatedValues ;
            // Each section item updates every student row of the user with that class and section
            // id; a section with no stored students changes nothing.
            for (SectionsDatum eachDatum : responseResult) {

                updatedValues = new ContentValues();
                updatedValues.put("EggFlag", eachDatum.getEggsFlag());
                updatedValues.put("ChikkiFlag", eachDatum.getChikkiFlag());
                updatedValues.put("RagiFlag", eachDatum.getRagiFlag());
                updatedValues.put("NoOfEggs", eachDatum.getNoOfEggs());
                updatedValues.put("NoOfChikki", eachDatum.getNoOfChikki());
                updatedValues.put("NoOfRagi", eachDatum.getNoOfRagi());

                updatedValues.put("TotalMealCount", eachDatum.getMealsCount());
                // The required totals are set to the same per-section counts as NoOfEggs,
                // NoOfChikki and NoOfRagi.
                updatedValues.put("TotalEggRequired", eachDatum.getNoOfEggs());
                updatedValues.put("TotalChikkiRequired", eachDatum.getNoOfChikki());
                updatedValues.put("TotalRagiRequired", eachDatum.getNoOfRagi());

                // SubmitFlag takes the section's attendance-captured value from the item.
                updatedValues.put("SubmitFlag", eachDatum.getIs_Attendance_Captured());
                String args[] = new String[]{GlobalDeclarations.user_name, eachDatum.getClass_(), eachDatum.getSectionId()};
                // All section updates commit together at the end, or none if one throws.
                rowAffected = database.update("STUDENT_DETAILS", updatedValues, "UserId=? AND Class=? AND SectionId=?", args);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public final void saveStudentDetailsSaved(ArrayList<StudentsDatumSub> responseResult, String sectionName, String totalEggCount, String totalChikkiCount, String totalRagiCount) {
        // Stores a class section's attendance as saved: the user's earlier "S" rows for that class
        // and section are removed, and one "S" row per student is inserted.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // Only rows still flagged "S" are removed, so rows already marked "Y" by
        // markStudentDetailsSubmitted are kept.
        SQLiteStatement statement = database.compileStatement("delete from STUDENT_DETAILS_SAVED where UserId=? AND Class=? AND SectionName=? AND SubmitFlag=?");
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        // The class is taken from the first student, so an empty list throws
        // IndexOutOfBoundsException here, outside the try, before anything is deleted.
        statement.bindString(2, responseResult.get(0).get_class());
        statement.bindString(3, sectionName);
        statement.bindString(4, "S");
        statement.execute();
        // The inserts run without a transaction, so an exception partway keeps the students
        // already inserted.
        try {
            ContentValues updatedValues;
            for (StudentsDatumSub eachDatum : responseResult) {

                updatedValues = new ContentValues();
                updatedValues.put("StudentId", eachDatum.getChildId());
                updatedValues.put("StudentName", eachDatum.getChildName());
                updatedValues.put("Gender", eachDatum.getGender());
                updatedValues.put("AttendanceFlag", eachDatum.getAttendanceFlag());
                updatedValues.put("MealsFlag", eachDatum.getMealsFlag());
                updatedValues.put("Class", eachDatum.get_class());
                updatedValues.put("SectionId", eachDatum.getSectionId());
                updatedValues.put("SectionName", sectionName);
                updatedValues.put("MediumId", eachDatum.getMediumId());
                // "S" marks a row saved on the device; getSavedClassCount and getSavedStudentCount
                // count these rows.
                updatedValues.put("SubmitFlag", "S");
                updatedValues.put("TotalEggRequired", totalEggCount);
                updatedValues.put("TotalChikkiRequired", totalChikkiCount);
                updatedValues.put("TotalRagiRequired", totalRagiCount);
                // Date here carries the time after the day, in the form dd-MM-yyyy hh:mm aa, which
                // is why readers of this table match it with LIKE and a trailing %.
                String submittedDate = new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(new Date());

                updatedValues.put("Date", submittedDate);
                updatedValues.put("SchoolId", GlobalDeclarations.schoolId);
                updatedValues.put("UserId", GlobalDeclarations.user_name);
                updatedValues.put("DeviceId", GlobalDeclarations.deviceId);
                updatedValues.put("NotAttendedReasonId", eachDatum.getNotAttendedReasonId());

                database.insert("STUDENT_DETAILS_SAVED", null, updatedValues);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveSocialAuditSchools(ArrayList<AuditSchoolsData> responseResult) {
        // Replaces the user's social audit school list in one transaction.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        database.beginTransaction();
        // Runs after beginTransaction, so if the inserts later roll back, the old list is restored
        // as well.
        SQLiteStatement statement = database.compileStatement("delete from SOCIAL_AUDIT_SCHOOLS_LIST where UserId=?");
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        statement.executeUpdateDelete();
        statement.close();
        try {
            String PREFS_NAME=GlobalDeclarations.PREFS_NAME;

            for (int i = 0; i < responseResult.size(); i++) {

                ContentValues updatedValues = new ContentValues();
                // Each school is stored with its coordinates, distance limit, district, mandal,
                // average, rating and PDF flag as given by the item.
                updatedValues.put("UserId", GlobalDeclarations.user_name);
                updatedValues.put("SchoolID", responseResult.get(i).getSchoolID());
                updatedValues.put("SchoolName", responseResult.get(i).getSchoolName());
                updatedValues.put("SchoolLatitude", responseResult.get(i).getSchoolLatitude());
                updatedValues.put("SchoolLongitude", responseResult.get(i).getSchoolLongitude());
                updatedValues.put("DistanceLimit", responseResult.get(i).getDistanceLimit());
                updatedValues.put("DistrictID", responseResult.get(i).getDistrictID());
                updatedValues.put("DistrictName", responseResult.get(i).getDistrictName());
                updatedValues.put("MandalID", responseResult.get(i).getMandalID());
                updatedValues.put("MandalName", responseResult.get(i).getMandalName());
                updatedValues.put("Average", responseResult.get(i).getAverage());
                updatedValues.put("Rating", responseResult.get(i).getRating());
                updatedValues.put("IsPdfAvailable", responseResult.get(i).getIsPdfAvailable());


                rowAffected = database.insert("SOCIAL_AUDIT_SCHOOLS_LIST", null, updatedValues);

            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public final String saveInspectionLocation(String schoolId, String lat, String lng, String dist) {
        // Keeps one inspection location per user and school, returning "SUCCESS" when the new row
        // is inserted.
        String result = "Failed";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        database.beginTransaction();
        try {
            // Delete and insert share the transaction, so a failed insert leaves the previous
            // location in place.
            SQLiteStatement statement = database.compileStatement("delete from SCHOOL_INSPECTION_LOCATION where  UserId=? AND SchoolId=?");
            statement.clearBindings();
            statement.bindString(1, GlobalDeclarations.user_name);
            statement.bindString(2, schoolId);
            statement.execute();
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("UserId", GlobalDeclarations.user_name);
            updatedValues.put("SchoolId", schoolId);
            updatedValues.put("InspectionSchoolLatitude", lat);
            updatedValues.put("InspectionSchoolLongitude", lng);
            updatedValues.put("InspectionSchoolDistanceLimit", dist);
            // Latitude, longitude and distance limit are stored as the caller's strings without
            // being parsed.
            rowAffected = database.insert("SCHOOL_INSPECTION_LOCATION", null, updatedValues);
            database.setTransactionSuccessful();
            // insert returns -1 on failure, which keeps the result at "Failed"; the transaction is
            // committed either way.
            if (rowAffected > 0)
                result = "SUCCESS";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    public final String saveQuestions(String schoolId, String schoolName, List<Questions> questions) {
        // Merges inspection questions for one school into QUESTIONS_LIST, returning "SUCCESS" when
        // the last item was inserted or kept.
        String result = "Failed";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = 0;
        database.beginTransaction();
        try {

            for (int i = 0; i < questions.size(); i++) {

                // Drop unsubmitted (or free-text) answers whose stored value differs from the incoming one
                SQLiteStatement statement = database.compileStatement("delete from QUESTIONS_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND ((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?");
                statement.clearBindings();
                statement.bindString(1, GlobalDeclarations.user_name);
                statement.bindString(2, schoolId);
                statement.bindString(3, questions.get(i).getModuleId());
                statement.bindString(4, questions.get(i).getComponentId());
                statement.bindString(5, "S");
                statement.bindString(6, "Y");
                statement.bindString(7, "Text");
                statement.bindString(8, questions.get(i).getValue() + "");
                // Example: a stored unanswered "Radio" question with value "" and an incoming
                // value "" survives, because Value!="" fails; with an incoming value "2" it is
                // deleted and replaced.
                int rows = statement.executeUpdateDelete();

                // Like the other merges, only the first nonzero deletion count is recorded while
                // the global counter is zero.
                if (GlobalDeclarations.questionsDeletedCount == 0 && rows > 0)
                    GlobalDeclarations.questionsDeletedCount = rows;

                String[] params = {GlobalDeclarations.user_name, questions.get(i).getModuleId(), schoolId, questions.get(i).getComponentId()};
                // Counts what remains for the user, school, module and component; the cursor is
                // closed at once so the next iteration can reuse the field.
                cursor = database.query("QUESTIONS_LIST", new String[]{"COUNT(*) AS count"}, "UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=?", params, null, null, null);
                String count = "";
                if (cursor.moveToFirst())
                    count = cursor.getString(cursor.getColumnIndexOrThrow("count"));
                cursor.close();

                // "0" or "" means nothing survived and the incoming question is inserted with
                // SubmissionFlag "N".
                if (count.equalsIgnoreCase("0") || count.equalsIgnoreCase("")) {
                    ContentValues updatedValues = new ContentValues();
                    updatedValues.put("UserId", GlobalDeclarations.user_name);
                    updatedValues.put("ModuleID", questions.get(i).getModuleId());
                    updatedValues.put("ModuleName", questions.get(i).getModuleName());
                    updatedValues.put("ComponentID", questions.get(i).getComponentId());
                    updatedValues.put("ComponentName", questions.get(i).getComponentName());
                    updatedValues.put("FontSize", questions.get(i).getFontSize());
                    updatedValues.put("InputAllowedValues", questions.get(i).getInputAllowedValues());
                    updatedValues.put("InputType", questions.get(i).getInputType());
                    updatedValues.put("MaximumLength", questions.get(i).getMaxLength());
                    updatedValues.put("MaximumValue", questions.get(i).getMaxValue());
                    updatedValues.put("MinimumValue", questions.get(i).getMinValue());
                    updatedValues.put("IsVisible", questions.get(i).getIsVisible());
                    updatedValues.put("IsMandatory", questions.get(i).getIsMandatory());
                    updatedValues.put("IsEditable", questions.get(i).getIsEditable());
                    updatedValues.put("Sequence", questions.get(i).getSequence());
                    updatedValues.put("Value", questions.get(i).getValue());
                    updatedValues.put("SubmissionFlag", "N");
                    updatedValues.put("SchoolId", schoolId);

                    updatedValues.put("selectedOptionId", "");
                    updatedValues.put("SchoolName", "" + schoolName);

                    rowAffected = database.insert("QUESTIONS_LIST", null, updatedValues);
                } else {
                    // A kept row counts as success.
                    rowAffected = 1;
                }
            }
            database.setTransactionSuccessful();
            // An empty question list leaves rowAffected at 0 and returns "Failed".
            if (rowAffected > 0)
                result = "SUCCESS";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    public final ArrayList getModules(String bucketId) {
        // Returns the modules of one bucket whose stored RoleId contains the current role.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);


        ArrayList<DisplayModules> list = new ArrayList<>();
        try {

            String[] columnsToReturn = {"*"};
            // The role is wrapped in % for LIKE, so any stored RoleId containing it matches; for
            // example role "3" also matches a stored "13" or "3,5".
            String[] params = {"%" + GlobalDeclarations.RoleId + "%", bucketId};

            cursor = database.query("MODULES_LIST_DATA", columnsToReturn, "RoleId LIKE ? AND BucketId=?", params, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DisplayModules data = new DisplayModules();
                    // Read by position from 2 to 14; columns 0 and 1 are not read.
                    data.setModuleId(cursor.getString(2));
                    data.setModuleName(cursor.getString(3));
                    data.setBucketId(cursor.getString(4));
                    data.setApplicationId(cursor.getString(5));
                    data.setApplicationName(cursor.getString(6));
                    data.setModuleIcon(cursor.getString(7));
                    data.setAppPackage(cursor.getString(8));
                    data.setClassPackage(cursor.getString(9));
                    data.setPlayStoreFalg(cursor.getString(10));
                    data.setAppDownloadUrl(cursor.getString(11));
                    data.setWebAppOptionId(cursor.getString(12));
                    data.setWebAppOptionName(cursor.getString(13));
                    data.setFlutterClassPackage(cursor.getString(14));
                    list.add(data);
                } while (cursor.moveToNext());


            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return list;

    }

    public final ArrayList getInspectionLocation(String userId, String schoolId) {
        // Returns latitude, longitude and distance limit for one user and school, flattened into
        // one list.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList inspectionList = new ArrayList();
        try {

            String[] columnsToReturn = {"InspectionSchoolLatitude", "InspectionSchoolLongitude", "InspectionSchoolDistanceLimit"};
            String[] params = {userId, schoolId};

            // saveInspectionLocation keeps one row per user and school, so the list normally holds
            // three items or none.
            cursor = database.query("SCHOOL_INSPECTION_LOCATION", columnsToReturn, "UserId=? AND SchoolId=? ", params, null, null, null);
            // If several rows existed, each would add three more items in the same order.
            if (cursor.moveToFirst()) {
                do {

                    inspectionList.add(cursor.getString(0));
                    inspectionList.add(cursor.getString(1));
                    inspectionList.add(cursor.getString(2));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return inspectionList;

    }

    public final ArrayList getMandals(String districtId) {
        // Returns the user's mandals of one district as DetailsBean with id and name.
        ArrayList arrayList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String[] columnsToReturn = {"*"};
            String[] params = {GlobalDeclarations.user_name, districtId};

            cursor = database.query("MANDALS", columnsToReturn, "UserId=? AND DistrictID=?", params, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DetailsBean data = new DetailsBean();
                    // Read by position: 2 gives the id and 3 the name.
                    data.setId(cursor.getString(2));
                    data.setName(cursor.getString(3));
                    arrayList.add(data);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return arrayList;

    }

    public final ArrayList getOutAttendanceDetails() {
        // Returns OUT_PHOTO, OUT_TIME, OUT_LATITUDE, OUT_LONGITUDE and OUT_ACCURACY in that order,
        // or an empty list when the user has no attendance row.
        ArrayList list = new ArrayList();

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String[] columnsToReturn = {"OUT_PHOTO", "OUT_TIME", "OUT_LATITUDE", "OUT_LONGITUDE", "OUT_ACCURACY"};
            String[] params = {GlobalDeclarations.user_name};

            cursor = database.query("TEACHER_ATTENDANCE_DETAILS", columnsToReturn, "UserId=? ", params, null, null, null);
            // The five values are collected in a new list that replaces the empty one.
            if (cursor.moveToFirst()) {
                ArrayList data = new ArrayList();
                data.add(cursor.getString(0));
                data.add(cursor.getString(1));
                data.add(cursor.getString(2));
                data.add(cursor.getString(3));
                data.add(cursor.getString(4));
                list = data;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return list;

    }


    /*
 * Opens its database with getWritableDatabase(cipherPass) through the SQLCipherDatabaseHandler
 * singleton, so every method works on the same encrypted database whatever this helper itself
 * would open.
 */


    public final void deleteSectionDetails(String schoolID, String classValue, String sectionID) {
        // Deletes matching hm_section_details rows for the user and current school; there is no
        // catch, so a database error reaches the caller.
        SQLiteStatement statement = null;
        String query;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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

    public final ArrayList getQuestions(String moduleId, String schoolId) {
        // Returns the user's questions for one module and school, ordered by Sequence as a number.
        ArrayList ifss = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // SELECT * is read by position from 0 to 16 plus 18, the order in which saveQuestions
            // builds rows.
            cursor = database.query("QUESTIONS_LIST", new String[]{"*"}, "UserId=? AND ModuleID=? AND SchoolId=?",

                    new String[]{GlobalDeclarations.user_name, moduleId, schoolId}, null, null, "CAST(Sequence AS int) ASC");
            if (cursor.moveToFirst()) {
                do {
                    Questions ifs = new Questions();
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
                    // Index 17 is skipped; selectedOptionId is read from index 18.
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


    public final void saveSubModules(String bucketId, ArrayList<DisplaySubModules> subModulesList) {
        int i = 0;
        // Replaces the submodules of one bucket in one transaction.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String deleteString = "delete from SUB_MODULES_LIST_DATA where BucketId=?";
        // The bucket's submodules are deleted for every user inside the transaction, so a rollback
        // restores them.
        SQLiteStatement stmtDelete = database.compileStatement(deleteString);
        stmtDelete.clearBindings();
        stmtDelete.bindString(1, bucketId);
        stmtDelete.executeUpdateDelete();
        try {
            long count = 0;
            // The inner try catches loop errors so the outer finally still ends the transaction,
            // which then rolls back because the success mark was not reached.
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
                    // count keeps the last insert's row id; the empty branches after the loop do
                    // nothing with it.
                    count = database.insert("SUB_MODULES_LIST_DATA", null, subModuleData);
                }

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
            // Runs whether or not the inner try caught an error.
            database.endTransaction();
        }
    }

    /**
     * Deletes matching hm_subject_details rows for the user and current school, bound in the order
     * shown; there is no catch, so a database error reaches the caller.
     */
    public final void deleteSubjectDetails(String schoolID, String classValue, String sectionID) {
        SQLiteStatement statement = null;
        String query;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
        // Returns the RagiFlag stored on today's rows of the current school, class and section, or
        // "" when none is found.
        String ragiFlag = "";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] splitClass = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            String[] column = {"RagiFlag"};
            String[] whereColums = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), splitClass[0], splitClass[1]};
            // Grouping by RagiFlag yields one row per distinct value; the first is read, as in
            // getEggFlag and getChikkiFlag.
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

    public final String saveSubQuestions(String schoolID, List<SubQuestions> subQuesList) {
        int i;
        String query;
        // Merges sub questions for one school into SUB_QUESTION_LIST, with the same "TS" exclusion
        // as saveAuditSubQuestions.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String status = "Failed";
        try {
            long count = 0;
            try {
                for (i = 0; i < subQuesList.size(); i++) {
                    SQLiteStatement stmt = null;
                    // The sub component id is bound both as equal to the item's id and as not
                    // "TS", so an incoming "TS" item never deletes its stored row.
                    query = "delete from SUB_QUESTION_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentID!=? AND SubComponentOptionID=? AND ((SubmissionFlag!=? AND SubmissionFlag!=?) OR InputType=?) AND Value!=?";

                    stmt = database.compileStatement(query);
                    stmt.clearBindings();
                    stmt.bindString(1, GlobalDeclarations.user_name);
                    stmt.bindString(2, schoolID);
                    stmt.bindString(3, subQuesList.get(i).getModuleId());
                    stmt.bindString(4, subQuesList.get(i).getComponentId());
                    stmt.bindString(5, subQuesList.get(i).getSubComponentId());
                    // "TS" fills the SubComponentID!=? placeholder.
                    stmt.bindString(6, "TS");
                    stmt.bindString(7, subQuesList.get(i).getSubComponentOptionID());
                    stmt.bindString(8, "S");
                    stmt.bindString(9, "Y");
                    stmt.bindString(10, "Text");
                    stmt.bindString(11, "" + subQuesList.get(i).getValue());

                    int deleteCount = stmt.executeUpdateDelete();
                    if (GlobalDeclarations.subQuestionsDeletedCount == 0 && deleteCount > 0)
                        GlobalDeclarations.subQuestionsDeletedCount = deleteCount;

                    // Counts the rows left under the full key of school, module, component, sub
                    // component and option.
                    String maxCount = "SELECT COUNT(*) FROM SUB_QUESTION_LIST where UserId=? AND SchoolId=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=?";
                    stmt = database.compileStatement(maxCount);
                    stmt.bindString(1, GlobalDeclarations.user_name);
                    stmt.bindString(2, schoolID);
                    stmt.bindString(3, subQuesList.get(i).getModuleId());
                    stmt.bindString(4, subQuesList.get(i).getComponentId());
                    stmt.bindString(5, subQuesList.get(i).getSubComponentId());
                    stmt.bindString(6, subQuesList.get(i).getSubComponentOptionID());
                    String itemCount = stmt.simpleQueryForString();
                    // Example: a stored "Text" row flagged "S" whose value differs from the
                    // incoming one was deleted above, counts "0" here, and is inserted again as
                    // unanswered.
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
                        quesData.put("SubmissionFlag", "N");
                        quesData.put("SchoolId", schoolID);

                        count = database.insert("SUB_QUESTION_LIST", null, quesData);
                    }
                    else
                        count = 1;
                }

                // Commits the loop's deletes and inserts together; the result is "SUCCESS" only
                // when the last item was inserted or kept.
                database.setTransactionSuccessful();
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

    public final void clearExamOptions(){
        // Empties EXAM_OPTIONS for every exam and user inside a transaction.
        SQLiteStatement stmt = null;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String query ="delete from EXAM_OPTIONS ";
        try {
            stmt = database.compileStatement(query);

            stmt.execute();
            // Without a catch, an error skips this line, the transaction rolls back in finally,
            // and the exception reaches the caller.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties EXAM_QUESTIONS_LIST for every user and exam, with no transaction or catch.
     */
    public final void clearExamQuestions(){
        SQLiteStatement stmt = null;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String query ="delete from EXAM_QUESTIONS_LIST";
        stmt = database.compileStatement(query);
        stmt.clearBindings();
        stmt.execute();
    }

    /**
     * Empties EXAM_SUB_QUESTION_LIST the same way, with no transaction or catch.
     */
    public final void clearExamSubQuestions(){

        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        String query ="delete from EXAM_SUB_QUESTION_LIST";
        SQLiteStatement stmt = database.compileStatement(query);

        stmt.execute();
    }

    public final ArrayList getAuditSchoolQuestions() {
        // Returns the current user's audit school questions for
        // GlobalDeclarations.selectedSchoolId as MappedLanguagesData, carrying the question id as
        // component id plus value, option id and input type.
        ArrayList ifss = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // The school comes from the global selection, not from a parameter as in
            // getAuditSchoolQuestions(schoolId).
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

    public final String saveObservationOptions(ArrayList<AuditOptions> auditOptions, String teacherId, String observationId) {
        // Replaces the options of one observation and returns "SUCCESS" when the last insert got a
        // row id.
        int i;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String stringStatus = "Failed";
        SQLiteStatement stmt = null;
        // Removes the observation's options for every user and teacher; it runs after
        // beginTransaction, so a rollback restores them.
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

                    // Each option is stored with the given teacher and observation ids and with
                    // the current user.
                    count = database.insert("TEACH_TOOL_OBSERVATION_OPTIONS", null, values);
                }
                database.setTransactionSuccessful();
                // An empty list commits the delete and returns "Failed".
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

    public final String saveObservationQuestions(String schoolID, String teacherId, String observationId, ArrayList<AuditQuestions> auditQuesList, ArrayList<AuditSubQuestionsList> auditSubQuesList) {
        // Replaces the questions of one observation, marking a question "S" when none of its
        // visible, non-text sub questions is empty.
        int i, j;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String message = "Failed";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        String dateTime = sf.format(new Date());

        SQLiteStatement stmt = null;

        // Removes every question stored for this observation, inside the transaction begun above.
        String delQuery = "delete from TEACH_TOOL_OBSERVATION_QUESTIONS_LIST where ObservationId=?";
        stmt = database.compileStatement(delQuery);
        stmt.clearBindings();
        stmt.bindString(1, observationId);
        int deleteCount = stmt.executeUpdateDelete();
        // Records the first nonzero deletion in the global questions counter.
        if (GlobalDeclarations.questionsDeletedCount == 0 && deleteCount > 0)
            GlobalDeclarations.questionsDeletedCount = deleteCount;

        try {
            long count = 0;
            try {
                for (i = 0; i < auditQuesList.size(); i++) {
                    String itemCount = "";
                    // The existence check is keyed by GlobalDeclarations.observationId and the
                    // teacher, user, module, school and component; a "0" count leads to an insert.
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
                    cursor.close();
                    if (itemCount.equalsIgnoreCase("0") || itemCount.equalsIgnoreCase("")) {

                        // Submitted only when no visible, non-text sub question of this component is left empty
                        boolean isSubmitAuditData = true;
                        for (j = 0; j < auditSubQuesList.size(); j++) {
                            if (auditSubQuesList.get(j).getComponentID().equalsIgnoreCase(auditQuesList.get(i).getComponentID())
                                    && auditSubQuesList.get(j).getModuleID().equalsIgnoreCase(auditQuesList.get(i).getModuleID())) {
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
                        values.put("QuestionId", auditQuesList.get(i).getSequence());
                        values.put("QuestionName", auditQuesList.get(i).getSequence());
                        values.put("Hint", auditQuesList.get(i).getHint());
                        values.put("DependentCompId", auditQuesList.get(i).getDependentCompId());
                        // Example: a component with a visible "Radio" sub question whose value is
                        // "" is stored as "N"; if its only empty sub questions are "TextData" or
                        // hidden, it is stored as "S".
                        values.put("SubmissionFlag", (isSubmitAuditData) ? "S" : "N");
                        values.put("selectedOptionId", "");


                        // The observation id passed in is stamped on the row, which is the id
                        // getAuditQuestions filters on when one is set.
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

    public final ArrayList getSavedStudentSubmissions() {
        // Returns one holder per saved ("S") IFS student submission of the user made today.
        ArrayList submissionsList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] column = {"Class", "SubmissionJSON"};
            // Only today's rows flagged "S" are selected; after markIfsSubmitted sets "Y" they are
            // no longer returned.
            String[] whereColums = {GlobalDeclarations.user_name, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), "S"};
            cursor = database.query("IFS_STUDENT_DETAILS_SAVED", column, "UserId=? AND Date=? AND SubmitFlag=?", whereColums, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    // Each holder gets this helper while the cursor is on the current row; the
                    // cursor then moves on and is closed in finally, so whatever a holder needs
                    // from the row must be taken in its constructor.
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


    /*
 * Reads and writes the SQLCipher tables behind social audits, teacher observations and saved
 * student and teacher details. Every method opens the database through the SQLCipherDatabaseHandler
 * singleton with cipherPass, not through this helper's own getWritableDatabase. Most methods
 * reassign the shared db and cursor fields, so one instance should not serve overlapping calls.
 */


    public final ArrayList getSavedSocialAudits() {
        // Returns one holder per saved ("S") social audit of the user made today;
        // markSocialAuditSubmitted sets "Y" and removes an audit from this list.
        ArrayList response = new ArrayList<>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
                    // Same holder rule as getSavedStudentSubmissions: the row has to be taken
                    // while the cursor sits on it.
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

    public final String saveSubQuestions(ArrayList<AuditSubQuestionsList> cs,String teacherId,String observationId) {
        // Replaces the sub questions of one observation, setting each row's SubmissionFlag from
        // its answer.
        long response = 0;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedtime = sdf.format(new Date());
        // Every stored sub question of the observation is deleted first, inside the transaction,
        // before the list is inserted.
        String deleteQuery = "delete from TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST where ObservationId=?";
        SQLiteStatement statement = db.compileStatement(deleteQuery);
        statement.clearBindings();
        statement.bindString(1, observationId);
        int result = statement.executeUpdateDelete();
        // Only the first nonzero deletion is recorded, while the global sub questions counter is
        // zero.
        if (GlobalDeclarations.subQuestionsDeletedCount  ==0) {
            if (result >0){
                GlobalDeclarations.subQuestionsDeletedCount = result;
            }
        }
        try {
            for (int j = 0; j < cs.size(); j++) {
                // After the delete above, a match here can only be an item inserted earlier in
                // this loop, so a duplicate item with the same keys is skipped.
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

                // "0" or "" leads to an insert; any other count keeps the row already inserted.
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
                        // Example: an empty visible "Radio" answer is stored as "N"; the same
                        // answer with IsVisible "N", any "TextData" question, or any non-empty
                        // value is stored as "S".
                        values.put("SubmissionFlag", "N");
                    } else {
                        values.put("SubmissionFlag", "S");
                    }
                    // The selected option comes from the item; OtherFlag and OtherValue start as
                    // "N" and "".
                    values.put("selectedOptionId", cs.get(j).getSelectedOptionId());
                    values.put("OtherFlag", "N");
                    values.put("OtherValue", "");
                    values.put("DependentId", cs.get(j).getDependentId());
                    values.put("ObservationId", observationId);
                    values.put("FAQ",cs.get(j).getFaq());
                    response = db.insert("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", null, values);
                } else {
                    // A skipped duplicate still counts as success.
                    response = 1;
                }
            }
            db.setTransactionSuccessful();
            // Returning inside the try still runs finally, so the transaction is ended after being
            // marked successful.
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

    public final String saveOptions(ArrayList<AuditOptions> cs, String schoolId, String teacherId, String observationId,String moduleid) {
        // Replaces the teacher's options of one module, school and observation, returning
        // "SUCCESS" when the last insert got a row id.
        long response = 0;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        // The delete is scoped by user, module, school, teacher and observation, so other modules'
        // options of the same observation stay.
        db.delete("TEACH_TOOL_OBSERVATION_OPTIONS", "UserId = ? AND ModuleID = ? AND SchoolId=? AND TeacherId = ? AND ObservationId = ?" ,new String[]{GlobalDeclarations.user_name ,moduleid,schoolId,teacherId,observationId});
        try {
            for (int j = 0; j < cs.size(); j++) {
                    ContentValues values = new ContentValues();
                    values.put("TeacherId", teacherId);
                    values.put("UserId", GlobalDeclarations.user_name);
                    // The stored school comes from each item, while the delete above used the
                    // schoolId parameter.
                    values.put("SchoolId", cs.get(j).getSchoolID());
                    values.put("ModuleID", cs.get(j).getModuleID());
                    values.put("ComponentID", cs.get(j).getComponentID());
                    values.put("SubComponentID", cs.get(j).getSubComponentID());
                    values.put("SubComponentOptionID", cs.get(j).getSubComponentOptionID());
                    values.put("OptionID", cs.get(j).getOptionID());
                    values.put("Value", cs.get(j).getValue());
                    values.put("DependentOptionId", cs.get(j).getDependentOptionId());
                    values.put("ObservationId",observationId);
                    // Inserts are not checked for duplicates; the delete above is what keeps rows
                    // from piling up.
                    response = db.insert("TEACH_TOOL_OBSERVATION_OPTIONS", null, values);
            }
            db.setTransactionSuccessful();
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
     * Implemented in the native library loaded by the static block and called once per instance to
     * set cipherPass.
     */
    public native String getCipherPass();

    public final void deleteObservationOptions(String schoolId,String teacherId) {
        String DELETE_Options = "DELETE FROM TEACH_TOOL_OBSERVATION_OPTIONS WHERE UserId=? AND SchoolId=? AND TeacherId=? AND ObservationId=?";
        SQLiteStatement statement = null;
        try {
            // This local db shadows the field, so the shared handle fields keep the values left by
            // earlier calls.
            SQLiteDatabase db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
            statement = db.compileStatement(DELETE_Options);
            statement.clearBindings();
            statement.bindString(1, GlobalDeclarations.user_name);
            statement.bindString(2, schoolId);
            statement.bindString(3, teacherId);
            // The observation comes from GlobalDeclarations.observationId, not from a parameter.
            statement.bindString(4, GlobalDeclarations.observationId);
            statement.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) { statement.close(); }
        }
    }

    /**
     * Deletes the teacher's observation questions at a school for the observation in
     * GlobalDeclarations.observationId, using a local handle.
     */
    public final void deleteObservationQuestions(String schoolId,String teacherId) {
        String DELETE_Questions = "DELETE FROM TEACH_TOOL_OBSERVATION_QUESTIONS_LIST WHERE UserId=? AND SchoolID=? AND TeacherId=? AND ObservationId=?";
        SQLiteStatement statement = null;
        try {
            SQLiteDatabase db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
     * Deletes the teacher's observation sub questions at a school for the global observation id,
     * using a local handle.
     */
    public final void deleteObservationSubQuestions(String schoolId,String teacherId) {
        String DELETE_SubQuestions = "DELETE FROM TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST WHERE UserId=? AND SchoolID=? AND TeacherId=? AND ObservationId=?";
        SQLiteStatement statement = null;
        try {
            SQLiteDatabase db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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

    public final void saveQuestions(String schoolId, ArrayList<AuditQuestions> ls,String teacherId,String observationid) {
        // response keeps the last insert's result, but this method returns nothing.
        long response = 0;
        int deletedOptionsCount = 0;
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedtime = sdf.format(new Date());
        try {
            // Deletes the teacher's questions at the school for every observation, inside the
            // transaction.
            deletedOptionsCount = db.delete("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", "TeacherId=? AND UserId=? AND SchoolID=?",
                    new String[]{teacherId, GlobalDeclarations.user_name, schoolId});
            // Records the first nonzero deletion in the global questions counter.
            if (GlobalDeclarations.questionsDeletedCount  ==0) {
                if (deletedOptionsCount >0){
                    GlobalDeclarations.questionsDeletedCount = deletedOptionsCount;
                }
            }
            for (int j = 0; j < ls.size(); j++) {
                String[] columns = new String[]{"COUNT(*)"};
                String queryExit = "TeacherId=? AND UserId=? AND SchoolID=? AND ModuleID=? AND ComponentID=? AND ObservationId=?";
                String[] values = new String[]{teacherId,GlobalDeclarations.user_name,ls.get(j).getSchoolID(),ls.get(j).getModuleID(),ls.get(j).getComponentID(),observationid};

                // A local Cursor shadows the field; it is closed right after the count is read.
                Cursor cursor = db.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", columns, queryExit, values, null,null,null);

                // Defaults to "0", so a cursor with no row leads to an insert.
                String count = "0";
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        count = cursor.getString(0);
                    } else {
                        count = "0";
                    }
                    cursor.close();
                }

                // After the delete above, only an item inserted earlier in this loop with the same
                // keys gives a nonzero count, so duplicates in ls are skipped.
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
                    values1.put("SubmissionFlag", "N");
                    values1.put("selectedOptionId","");
                    values1.put("ObservationId",observationid);
                    values1.put("ColorCode",ls.get(j).getColorCode());
                    response = db.insert("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", null, values1);
                } else {
                    response = 1;
                }
            }

            // The delete and every insert commit together.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public final ArrayList getStudentImageDetails() {
        // Returns latitude, longitude, accuracy and ImageStr of the first saved "S" row whose Date
        // equals today's dd-MM-yyyy text and whose class and section match clas_val.
        ArrayList response = new ArrayList<>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] projection = {"latitude", "longitude", "accuracy","ImageStr"};
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String curDate = sdf.format(new Date());
            // Splits the class value into its class number and section name
            String []  ClasSect = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");

            String selection = "UserId=? AND Date=? AND Class=? AND SectionName=? AND SubmitFlag=?";
            // The class and section come from splitting clas_val; a value without a section letter
            // throws and the list stays empty.
            String[] values = {GlobalDeclarations.user_name, curDate, ClasSect[0] , ClasSect[1], "S"};

            cursor = db.query("STUDENT_DETAILS_SAVED" , projection, selection, values,
                    null,null,null);
            // The four values are read by name and added in a fixed order, or none when no row
            // matches.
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

    public final String getStudentImageString() {
        // Returns ImageStr of the first row matching the same filter as getStudentImageDetails, or
        // "".
        String response = "";
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
                // getColumnIndex finds the column by name within the one-column projection.
                response = cursor.getString(cursor.getColumnIndex("ImageStr"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return response;
    }

    public final ArrayList getTeacherDetails(String teacherCode,String userId) {
        // Returns 16 values of the given teacher's row for userId dated today: ID, SchoolId,
        // IS_HEAD_MASTER, TAGGED_CLASS, then image, latitude, longitude and accuracy for capture
        // slots 1, 2 and 3.
        ArrayList response = new ArrayList<>();
        db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] projection = {"ID","SchoolId","IS_HEAD_MASTER","TAGGED_CLASS","CaptureImage1","LATITUDE1","LONGITUDE1","ACCURACY1","CaptureImage2",
            "LATITUDE2","LONGITUDE2","ACCURACY2","CaptureImage3","LATITUDE3","LONGITUDE3","ACCURACY3"};

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String curDate = sdf.format(new Date());
            // Only today's row matches, so a teacher saved on an earlier day returns an empty
            // list.
            String selection ="UserId=? AND Date=? AND ID=?";
            String[] values = {userId, curDate, teacherCode};
            cursor = db.query("TEACHER_DETAILS_EMBEDDINGS", projection,selection,values,
                    null,null,
                    null);
            // Exactly 16 items are added when a row exists; saveTeachers checks index 4,
            // CaptureImage1.
            if (cursor.moveToFirst()) {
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


    /*
 * Every method opens the database through the SQLCipherDatabaseHandler singleton, using the pass held
 * by this instance. Each call reassigns the shared database and cursor fields, so overlapping
 * calls on one instance use the same fields.
 */




    /*
        For saving teacher records
     */

    public final String saveTeachers(String user_name, ArrayList<Teachers_Data> teachers_data) {
        // Refreshes today's TEACHER_DETAILS_EMBEDDINGS rows for user_name in one transaction,
        // returning "SUCCESS" when the last rewrite inserted a row.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        String status = "Failed";
        try {

            long l = 0;
            for (Teachers_Data obj : teachers_data) {

                // This call reassigns db and cursor but not database, which still holds the handle
                // this transaction runs on.
                ArrayList<String> arrayList = getTeacherDetails(obj.getID(), user_name);
                // Example: a teacher whose CaptureImage1 is "" is rewritten below; one with a
                // stored image is skipped, so captures taken today are kept.
                if (arrayList.size() > 0) {
                    if (!arrayList.get(4).equalsIgnoreCase(""))
                        continue;
                }


                // Removes only today's row for the teacher before the fresh insert; rows of
                // earlier days stay.
                database.delete("TEACHER_DETAILS_EMBEDDINGS", "UserId=? AND Date=? AND ID=?", new String[]{user_name, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), obj.getID()});

                ContentValues contentValues = new ContentValues();
                contentValues.put("Name", obj.getName());
                contentValues.put("Role", obj.getRole());
                contentValues.put("ID", obj.getID());
                contentValues.put("Is_Registered", obj.getIs_Registered());
                // Dated today in the same dd-MM-yyyy form the delete above and getTeacherDetails
                // match on.
                contentValues.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                contentValues.put("UserId", user_name);
                // New rows start unsaved with every capture, embedding, position and accuracy slot
                // empty.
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
                // School name and coordinates come from the teacher data, while TAGGED_CLASS and
                // IS_HEAD_MASTER start empty.
                contentValues.put("SchoolId", obj.getTagged_SchoolId());
                contentValues.put("IS_HEAD_MASTER", "");
                contentValues.put("SCHOOL_NAME", obj.getSchoolName());
                contentValues.put("SCHOOL_LATITUDE", obj.getSchoolLatitude());
                contentValues.put("SCHOOL_LONGITUDE", obj.getSchoolLongitude());
                l = database.insert("TEACHER_DETAILS_EMBEDDINGS", null, contentValues);
            }
            database.setTransactionSuccessful();
            // When the last teacher was skipped, l keeps the previous value, so the result
            // reflects the last teacher actually rewritten.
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


    /**
     * Removes the user's attendance row; saveTeacherAttendance runs the same delete before
     * inserting a new row.
     */
    public final void deleteTeacherAttendance() {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement stmt = database.compileStatement("delete from TEACHER_ATTENDANCE_DETAILS where UserId=? ");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.execute();
    }

    /*
     * For getting all assigned schools
     * */
    public final ArrayList<DetailsBean> getSchools(String DISTRICT_ID, String MANDAL_ID) {

        // Returns the user's schools of one district and mandal as DetailsBean with id and name.
        ArrayList<DetailsBean> arrayList = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // saveSchools files every school under one district and mandal pair, so other pairs
            // return nothing after a sync.
            cursor = database.query("SCHOOLS", new String[]{"*"}, "UserId=? AND DistrictID=? AND MandalID=?", new String[]{GlobalDeclarations.user_name, DISTRICT_ID, MANDAL_ID}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DetailsBean detailsBean = new DetailsBean();
                    // Read by position: 3 gives the id and 4 the name.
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

        // Keeps a single USER_DETAILS row for the signed-in user.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // Empties the table for every user without a transaction, so if the insert below fails the
        // table stays empty.
        SQLiteStatement stmt = database.compileStatement("delete from  USER_DETAILS");
        stmt.clearBindings();
        stmt.execute();

        try {
            ContentValues cv = new ContentValues();
            cv.put("UserId", userid);
            // The password is stored exactly as received and later compared by validateUser.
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
            // The insert result is not checked; insert reports failure as -1 rather than throwing.
            database.insert("USER_DETAILS", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
     * For deleting students records after editing
     * */
    public final void deleteIfsStudentsSaved() {
        // Deletes today's saved IFS rows of the user for the class in
        // GlobalDeclarations.selected_cls_ifs; errors reach the caller.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement stmt = database.compileStatement("delete from IFS_STUDENT_DETAILS_SAVED where UserId=? AND Class=? AND Date=? ");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        // The class comes from the global selection, not a parameter.
        stmt.bindString(2, GlobalDeclarations.selected_cls_ifs);
        stmt.bindString(3, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        stmt.execute();
    }


    /*
     * For getting distinct classes
     * */
    public final ArrayList<String> getClassSections(String cls) {

        // Returns class and section strings such as "6A" for the classes listed in cls.
        ArrayList<String> classes = new ArrayList<String>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {
            String[] FROM = {"Class", "SectionName", "SectionId"};//Like SQL SELECT
            // cls is a comma-separated list, e.g. "6,7", which gives the arguments user, "6" and
            // "7".
            String[] clss = cls.split(",");
            String[] argus = new String[clss.length + 1];
            argus[0] = GlobalDeclarations.user_name;
            for (int i = 1; i < argus.length; i++) {
                argus[i] = clss[i - 1];
            }

            // The IN clause has exactly two placeholders, so cls has to hold two classes; another
            // count throws on binding and the empty list is returned.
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

        // Saves a student's answer to one exam question and marks it "S".
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {
            ContentValues cv = new ContentValues();
            cv.put("Value", questions.getValue());
            cv.put("selectedOptionId", questions.getSelectedOptionId());
            cv.put("SubmissionFlag", "S");
            // AnsweredTime is a 12-hour clock time with an AM/PM marker; the pattern has no
            // locale, so the marker follows the device default.
            cv.put("AnsweredTime", "" + new SimpleDateFormat("hh:mm:ss a").format(new Date()));
            // TEACHER_USERID is matched against DeviceId, and rows flagged "Y" are excluded, so an
            // answer already marked "Y" is left unchanged.
            database.update("EXAM_QUESTIONS_LIST", cv, "UserId=? AND ModuleID=? AND ComponentID=? AND SubmissionFlag!=? AND DeviceId=? AND ExamId=?", new String[]{userId, questions.getModuleId(), questions.getComponentId(), "Y", TEACHER_USERID, ExamId});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    For deleting social audit module saved options
     */
    public final void deleteAuditSchoolOptions(String school_id) {
        // Deletes the user's saved audit school options for one school; the handle is fetched
        // inline and not stored in database.
        SQLiteStatement stmt = null;
        try {

            // The statement is closed in finally whether execute succeeded or threw.
            stmt = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass).compileStatement("DELETE FROM AUDIT_SCHOOL_OPTIONS WHERE UserId=? AND SchoolID=?");
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, school_id);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }

    }

    /*
     * For getting the total students saved today
     * */
    public final String getTodayStudentCount() {
        // Returns the count of today's student rows for the user and current school as text, "" on
        // error.
        String count = "";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] FROM = {"COUNT(*) AS count"};//Like SQL SELECT
            String[] argus = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
            // Date is stored as dd-MM-yyyy in STUDENT_DETAILS, so an exact match is enough here.
            cursor = database.query("STUDENT_DETAILS", FROM, "UserId=? AND SchoolId=? AND Date=?", argus, null, null, null);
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
     * For updating student exam status either to started or completed
     * */
    public final void updateExamStudentStatus(String flag, String EXAM_ID, String ACADEMIC_YEAR, String time) {
        // Records the exam status on every EXAM_STUDENT_DETAILS row of the exam and academic year.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            // "S" stores the start time; "C" stores the completion time. Comparisons ignore letter
            // case.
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
            // The filter names only exam and academic year, so every student row stored for them
            // is changed.
            database.update("EXAM_STUDENT_DETAILS", cv, "ExamId=? AND Academic_Year=?", new String[]{EXAM_ID, ACADEMIC_YEAR});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    For deleting social audit module saved questions
     */
    public final void deleteAuditSchoolQuestions(String school_id) {
        // Deletes the user's saved audit school questions for one school, with the statement
        // closed in finally.
        SQLiteStatement stmt = null;
        try {
            stmt = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass).compileStatement("DELETE FROM AUDIT_SCHOOL_QUESTIONS_LIST WHERE UserId=? AND SchoolID=?");
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, school_id);
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }

    }


    /*
    For getting students count of the current school
     */
    public final String getSchoolStudentCount() {
        // Returns the count of student rows for the user and current school across all dates, ""
        // on error.
        String count = "";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] FROM = {"COUNT(*) AS count"};//Like SQL SELECT
            String[] argus = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
            // No Date filter here, unlike getTodayStudentCount.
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
        // Replaces the user's attendance row with a fresh in-time record.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        // Deleted before the insert without a transaction; if the insert fails, the user has no
        // attendance row.
        SQLiteStatement stmt = database.compileStatement("delete from TEACHER_ATTENDANCE_DETAILS where UserId=? ");
        stmt.clearBindings();
        stmt.bindString(1, userid);
        stmt.execute();
        try {
            ContentValues cv = new ContentValues();
            cv.put("UserId", userid);
            // attendance holds, by index: 0 latitude, 1 longitude, 2 photo, 3 time, 4 in-submitted
            // flag, 5 accuracy. A shorter list throws here and the catch leaves no row.
            cv.put("IN_LATITUDE", attendance.get(0));
            cv.put("IN_LONGITUDE", attendance.get(1));
            cv.put("IN_PHOTO", attendance.get(2));
            cv.put("IN_TIME", attendance.get(3));
            cv.put("IN_Is_Submitted", attendance.get(4));
            // OUT_Is_Submitted starts as "D" on every new row; getOutIsSubmitted returns it until
            // the out values are written.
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
        // Deletes the user's OPTIONS rows for one school inside a transaction; errors are not
        // caught, so they reach the caller after the rollback.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        try {
            SQLiteStatement stmt = database.compileStatement("delete from OPTIONS where UserId=? and SchoolId=?");
            stmt.clearBindings();
            stmt.bindString(1, GlobalDeclarations.user_name);
            stmt.bindString(2, school_id);
            stmt.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns today's students of the class section in clas_val as StudentsDatumSub, with flags,
     * totals, image and reason.
     */
    public final ArrayList<StudentsDatumSub> getStudents2() {
        ArrayList<StudentsDatumSub> arrayList = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        try {
            String[] FROM = {"StudentId", "StudentName", "Gender", "AttendanceFlag", "MealsFlag", "Class", "SectionId", "MediumId", "SchoolId", "Date", "SubmitFlag", "TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired", "ImageUrl", "NotAttendedReason"};//Like SQL SELECT
            // Example: "9B" gives Class "9" and SectionName "B"; without a section letter index 1
            // throws and the list stays empty.
            String[] cls = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            // STUDENT_DETAILS keeps Date as dd-MM-yyyy without a time, so an exact match on today
            // is used.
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
        // Keeps one saved social audit per user, school and day, and returns "SUCCESS" when the
        // insert gets a row id.
        String status = "Failed";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);

        // Runs before the transaction, so today's old audit stays deleted even if the insert below
        // fails.
        SQLiteStatement stmt = database.compileStatement("delete from SOCIAL_AUDIT_DETAILS_SAVED where UserId=? AND SchoolID=? AND Date=? ");
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, SchoolId);
        stmt.bindString(3, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        stmt.execute();

        // Covers only the insert.
        database.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("UserId", GlobalDeclarations.user_name);
            cv.put("SchoolID", SchoolId);
            cv.put("SubmissionJSON", submissionJson);
            cv.put("FormData", "");
            cv.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            // "S" is the flag getSavedSocialAudits looks for.
            cv.put("SubmitFlag", "S");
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

    /** Today's saved audit of the school, once uploaded, is no longer one of the saved audits (SubmitFlag "Y"). */
    public final void markSocialAuditSubmitted(String SchoolId) {
        // The update is not wrapped in try, so a database error reaches the caller.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        ContentValues cv = new ContentValues();
        cv.put("SubmitFlag", "Y");
        // Only today's row matches, so an audit saved on an earlier day keeps its "S" flag.
        database.update("SOCIAL_AUDIT_DETAILS_SAVED", cv, "UserId=? AND SchoolID=? AND Date=?",
                new String[]{GlobalDeclarations.user_name, SchoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())});
    }

    /*
   For deleting Questions based on UserID,SchoolID
    */

    public final void deleteQuestions(String school_id) {
        // Deletes the user's QUESTIONS_LIST rows for one school, with no transaction or catch.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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

        // Returns the saved rows of today's class section from STUDENT_DETAILS_SAVED, with
        // ImageStr as the image and NotAttendedReasonId as the reason.
        ArrayList<StudentsDatumSub> arrayList = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] FROM = {"StudentId", "StudentName", "Gender", "AttendanceFlag", "MealsFlag", "Class", "SectionId", "MediumId", "SchoolId", "Date", "SubmitFlag", "TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired", "ImageStr", "NotAttendedReasonId"};//Like SQL SELECT
            String[] cls = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            // The trailing % matches any time stored after the day, as saveStudentDetailsSaved
            // writes dd-MM-yyyy hh:mm aa.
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
        // Saves the selected answer of one observation question and marks it "S".
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues cv = new ContentValues();
            cv.put("Value", questions.getValue());
            cv.put("selectedOptionId", questions.getSelectedOptionId());
            // The ObservationId written equals the one in the filter, so this line does not move
            // the row to another observation.
            cv.put("ObservationId", observationId);
            cv.put("SubmissionFlag", "S");
            // SchoolId here and SchoolID in the inserts name one column, since SQLite column names
            // ignore case; rows already flagged "Y" are excluded.
            database.update("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", cv, "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=? AND ObservationId=? AND SubmissionFlag!=?", new String[]{teacherId, GlobalDeclarations.user_name, questions.getModuleID(), schoolId, questions.getComponentID(), observationId, "Y"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No table is created here, so tables and columns have to exist in the database the handler
     * opens.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {}

    /**
     * No migration runs for version changes of this helper.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}


    /*
 * All reads and writes go through the SQLCipherDatabaseHandler singleton opened with cipherPass, not
 * through this helper's own connection. The cursor and database fields are shared and reassigned
 * by every method, so calls on one instance must not overlap.
 */



    public final void updateTabletProvided(ArrayList<StudentTabletData> studentTabletDataArrayList,
                                           String classValue, String sectionName) {
        // Stores each student's tablet flag in IFS_FLAG on today's rows, in one transaction.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        database.beginTransaction();
        try {
            for (int i = 0; i < studentTabletDataArrayList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("IFS_FLAG", studentTabletDataArrayList.get(i).getIsTabletProvided());
                // The parameter named sectionName is matched against the SectionId column.
                String[] WhereParams = {GlobalDeclarations.user_name, classValue, sectionName,
                        studentTabletDataArrayList.get(i).getChildId(), new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
                // A student with no row for today changes nothing; all updates commit together.
                database.update("STUDENT_DETAILS", contentValues, "UserId=? AND Class=? AND SectionId =? AND StudentId=? AND Date=?", WhereParams);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Resets every student row of the user's current school for a new day, without a transaction.
     */
    public final void updateStudentMealFlags(String eggFlag, String chikkiFlag) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("EggFlag", eggFlag);
            contentValues.put("ChikkiFlag", chikkiFlag);
            // Attendance and meals default to "Y" and SubmitFlag to "N", so each student starts as
            // present with the meal and not yet submitted.
            contentValues.put("AttendanceFlag", "Y");
            contentValues.put("MealsFlag", "Y");
            contentValues.put("SubmitFlag", "N");
            // Rewriting Date to today makes these rows visible again to the date-filtered readers
            // such as getStudents.
            contentValues.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            String[] WhereParams = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
            // The filter has no class or date, so every stored student of the school is reset.
            database.update("STUDENT_DETAILS", contentValues, "UserId=? AND SchoolId=?", WhereParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks both the in and out attendance of the user as submitted with "Y".
     */
    public final void markAttendanceSubmitted() {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues attendanceSubmittedValue = new ContentValues();
            attendanceSubmittedValue.put("IN_Is_Submitted", "Y");
            attendanceSubmittedValue.put("OUT_Is_Submitted", "Y");
            String[] AttendanceDetailsValue = {GlobalDeclarations.user_name};
            database.update("TEACHER_ATTENDANCE_DETAILS", attendanceSubmittedValue, "UserId=?", AttendanceDetailsValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks today's saved IFS rows of one class as uploaded, which removes them from
     * getSavedStudentSubmissions.
     */
    public final void markIfsSubmitted(String classValue) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues attendanceSubmittedValue = new ContentValues();
            attendanceSubmittedValue.put("SubmitFlag", "Y");
            String[] AttendanceDetailsValue = {GlobalDeclarations.user_name, classValue, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
            database.update("IFS_STUDENT_DETAILS_SAVED", attendanceSubmittedValue, "UserId=? AND Class=? AND Date=?", AttendanceDetailsValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns how many distinct subjects hm_teacher_details holds for the class, school type and
     * medium, or 0.
     */
    public final int getSubjectCount(String schoolType, String medium, String classValue) {
        int count = 0;
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] fields1 = {"COUNT(DISTINCT subjectId)"};
            String whereClause = "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=?";
            String[] whereArgs = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolType, medium, classValue};
            // Grouping by classId gives one row when any subject matches and no row when none,
            // which leaves count at 0.
            String groupBy = "classId";
            String having = null;
            String order = null;
            cursor = database.query("hm_teacher_details", fields1, whereClause, whereArgs, groupBy, having, order);
            if (cursor.moveToFirst()) {
                // The count is parsed from text; a parse failure is caught and leaves 0.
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
     * Returns the count of the user's STUDENT_DETAILS rows for the class section in clas_val with
     * SubmitFlag "Y", as text.
     */
    public final String getSubmittedClassCount() {
        String studentCount = "";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
            // No Date filter, so submitted rows of earlier days are counted too.
            cursor = database.query("STUDENT_DETAILS", fields1, whereClause, whereArgs, groupBy, having, order);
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
     * Returns the count of saved "S" rows for the class section in clas_val, across all dates.
     */
    public final String getSavedClassCount() {
        String studentCount = "";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
            // Reads STUDENT_DETAILS_SAVED, where saveStudentDetailsSaved writes the "S" rows.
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

    /**
     * Returns the count of today's saved "S" rows for the user and current school.
     */
    public final String getSavedStudentCount() {
        String studentCount = "";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] fields1 = {"COUNT(*) AS count"};
            // LIKE with today plus % matches the time stored after the day.
            String whereClause = "UserId=? AND SchoolId=? AND Date LIKE ? AND SubmitFlag=?";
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

    /** The not-attended reasons the user's sync kept, in the order kept. */
    public final ArrayList<NotAttendedReasonsMaster> getNotAttendedReasonsList() {
        ArrayList<NotAttendedReasonsMaster> reasons = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Only the user filter applies; the Date stored by saveNotAttendedReasons is not
            // checked.
            cursor = database.query("NOTATTENDED_REASONS_MASTER", new String[]{"ReasonId", "ReasonDescription"}, "UserId=?",
                    new String[]{GlobalDeclarations.user_name}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    NotAttendedReasonsMaster reason = new NotAttendedReasonsMaster();
                    reason.setReasonId(cursor.getString(0));
                    reason.setReasonDescription(cursor.getString(1));
                    reasons.add(reason);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return reasons;
    }

    /** Whether the user's own attendance is captured ("Y"), as the login kept it; "N" when not known. */
    public final String studentTeacherAttFlag() {
        String flag = "N";
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // A null stored flag leaves "N", the same as when no row exists.
            cursor = database.query("USER_DETAILS", new String[]{"Is_Attendance_Captured"}, "UserId=?",
                    new String[]{GlobalDeclarations.user_name}, null, null, null);
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                flag = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Returns every stored submodule regardless of user, role or bucket.
     */
    public final ArrayList<DisplaySubModules> getSubModules() {
        ArrayList<DisplaySubModules> getSubModules = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Read by position from 2 to 15.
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
            // A local db shadows the field, so the shared handle is left as it was.
            db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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

    /**
     * Deletes the user's AUDIT_OPTIONS rows for one school, closing the statement in finally.
     */
    public final void deleteAuditOptions(String schoolId) {
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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

    /**
     * Deletes the user's AUDIT_SUB_QUESTIONS_LIST rows for one school, closing the statement in
     * finally.
     */
    public final void deleteAuditSubQuestions(String schoolId) {
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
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
     * Deletes the user's SUB_QUESTION_LIST rows for one school; errors are not caught.
     */
    public final void deleteSubQuestions(String schoolId) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String whereClause = "delete from SUB_QUESTION_LIST where UserId=? and SchoolId=?";
        SQLiteStatement stmt = database.compileStatement(whereClause);
        stmt.clearBindings();
        stmt.bindString(1, GlobalDeclarations.user_name);
        stmt.bindString(2, schoolId);
        stmt.execute();
    }

    /**
     * Returns a teacher's observation questions for one module and school, ordered by Sequence as
     * a number.
     */
    public final ArrayList<AuditQuestions> getAuditQuestions(String moduleId, String schoolId, String emp_id) {
        ArrayList<AuditQuestions> AuditQuestions = new ArrayList<AuditQuestions>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] columns = {"*"};
            String selection = "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolID=?";
            String[] selectionArgs = {emp_id, GlobalDeclarations.user_name, moduleId, schoolId};
            // With an observation id set globally, only that observation's rows are returned;
            // without one, the teacher's rows of every observation are returned.
            if (!GlobalDeclarations.observationId.isEmpty()) {
                selection = "ObservationId=? AND TeacherId=? AND UserId=? AND ModuleID=? AND SchoolID=?";
                selectionArgs = new String[]{GlobalDeclarations.observationId, emp_id, GlobalDeclarations.user_name, moduleId, schoolId};
            }
            String groupBy = null;
            String having = null;
            // The cast keeps question 10 after question 9.
            String orderBy = "CAST(Sequence AS int) ASC";
            cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", columns, selection, selectionArgs, groupBy, having, orderBy);
            if (cursor.moveToFirst()) {
                do {
                    AuditQuestions subModules = new AuditQuestions();
                    // Read by position from 0 to 26.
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

    /**
     * Returns a teacher's observation options for one module and school.
     */
    public final ArrayList<AuditOptions> getAuditOptions(String moduleId, String schoolId, String emp_id) {
        ArrayList<AuditOptions> AuditOptions = new ArrayList<AuditOptions>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String[] columns = {"*"};
            String selection = "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolId=?  AND ObservationId=?";
            // Without a global observation id, only rows whose ObservationId is "" match; rows
            // with NULL there do not, since NULL never equals "".
            String[] selectionArgs = {emp_id, GlobalDeclarations.user_name, moduleId, schoolId, ""};
            // A set observation id replaces the "" filter with that id.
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

    /**
     * Returns the user's stored sub questions for one module and school, read by position from 0
     * to 19.
     */
    public final ArrayList<SubQuestions> getSubQuestions(String moduleId, String schoolId1) {
        ArrayList<SubQuestions> getSubModules = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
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


    /**
     * Saves one observation sub question's answer, other-text fields and visibility flags, and
     * marks it "S".
     */
    public final void updateAuditSubQuestion(AuditSubQuestionsList auditSubQuestionsList, String schoolId, String ObservationId) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues loginData = new ContentValues();
            loginData.put("Value", auditSubQuestionsList.getValue());
            loginData.put("selectedOptionId", auditSubQuestionsList.getSelectedOptionId());
            loginData.put("OtherFlag", auditSubQuestionsList.getOthersFlag());
            loginData.put("OtherValue", auditSubQuestionsList.getOthersValue());
            loginData.put("ObservationId", ObservationId);
            loginData.put("SubmissionFlag", "S");
            loginData.put("IsVisible", auditSubQuestionsList.getIsVisible());
            loginData.put("IsMandatory", auditSubQuestionsList.getIsMandatory());
            // Matched by observation, user, module, school, component, sub component and option;
            // rows already flagged "Y" are left alone.
            String[] FtsRegHisValues = {ObservationId, GlobalDeclarations.user_name, auditSubQuestionsList.getModuleID(),
                    schoolId, auditSubQuestionsList.getComponentID(), auditSubQuestionsList.getSubComponentID(),
                    auditSubQuestionsList.getSubComponentOptionID(), "Y"};
            String FtsRegHisWhere = "ObservationId=? AND UserId=? AND ModuleID=? AND SchoolID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=? AND SubmissionFlag!=?";
            database.update("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", loginData, FtsRegHisWhere, FtsRegHisValues);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Stamps the given observation id on observation rows that do not have one yet
    public final void clearObservationData(String ObservationId) {
        // Uses the handle left in database by an earlier call instead of fetching one; without an
        // open handle, or with a blank id, nothing changes.
        if (database != null && database.isOpen() && ObservationId != null && !ObservationId.trim().isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("ObservationId", ObservationId);
            // Matches rows whose ObservationId is NULL or "", since = "" alone would miss NULL
            // values.
            String whereClause = "ObservationId IS NULL OR ObservationId = ?";
            String[] whereArgs = {""};
            // The three updates share no transaction, and errors are silently ignored, so a
            // failure leaves the earlier tables already updated.
            try {
                database.update("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", values, whereClause, whereArgs);
                database.update("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", values, whereClause, whereArgs);
                database.update("TEACH_TOOL_OBSERVATION_OPTIONS", values, whereClause, whereArgs);
            } catch (Exception e) {
            }
        }
    }


    /*
 * This helper's own database is never opened by these methods. Each method gets its handle from
 * the shared SQLCipherDatabaseHandler instance and reassigns the database and cursor fields, so calls
 * on one MasterDB instance must not overlap.
 */


	public final ArrayList<AuditQuestions> getAuditQuestions(String moduleId, String schoolId) {
		// Returns the user's audit questions for one module and school, ordered by Sequence as a
		// number.
		ArrayList<AuditQuestions> list = new ArrayList<AuditQuestions>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {

			// Read by position from 0 to 24, matching the columns replaceAuditQuestions stores.
			cursor = database.query("AUDIT_QUESTIONS_LIST", new String[] { "*" }, "UserId=? AND ModuleID=? AND SchoolID=?", new String[] { GlobalDeclarations.user_name, moduleId, schoolId }, null, null, "CAST(Sequence AS int) ASC");
			if (cursor.moveToFirst()) {
				do {
					AuditQuestions obj = new AuditQuestions();
					obj.setUserId(cursor.getString(0));
					obj.setSchoolID(cursor.getString(1));
					obj.setSchoolName(cursor.getString(2));
					obj.setModuleID(cursor.getString(3));
					obj.setModuleName(cursor.getString(4));
					obj.setComponentID(cursor.getString(5));
					obj.setComponentName(cursor.getString(6));
					obj.setFontSize(cursor.getString(7));
					obj.setInputAllowedValues(cursor.getString(8));
					obj.setInputType(cursor.getString(9));
					obj.setMaximumLength(cursor.getString(10));
					obj.setMaximumValue(cursor.getString(11));
					obj.setMinimumValue(cursor.getString(12));
					obj.setIsVisible(cursor.getString(13));
					obj.setIsMandatory(cursor.getString(14));
					obj.setValue(cursor.getString(15));
					obj.setIsEditable(cursor.getString(16));
					obj.setSequence(cursor.getString(17));
					obj.setQuestionId(cursor.getString(18));
					obj.setQuestionName(cursor.getString(19));
					obj.setHint(cursor.getString(20));
					obj.setDependentCompId(cursor.getString(21));
					obj.setSubmissionFlag(cursor.getString(22));
					obj.setSelectedOptionId(cursor.getString(23));
					obj.setUnitWeightage(cursor.getString(24));
					list.add(obj);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Returns one SVModule per module of a teacher's observation questions at a school.
	 */
	public final ArrayList<SVModule> getObservationModules(String schoolId, String teacherId) {
		ArrayList<SVModule> list = new ArrayList<SVModule>();
		ArrayList<String> firmIds = new ArrayList<String>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {
			
			// COUNT(1) counts questions and the SUM counts those flagged "S" or "Y"; example: 6
			// questions with 4 answered give sortOrder 6 and status 4.
			String[] data = {"SchoolName", "ModuleID", "ModuleName", "COUNT(1)", "SUM(CASE WHEN SubmissionFlag = 'S' OR SubmissionFlag = 'Y' THEN 1 ELSE 0 END)"};
			String[] data1 = {teacherId, GlobalDeclarations.user_name, schoolId, ""};
			String[] data2 = {teacherId, GlobalDeclarations.user_name, schoolId, GlobalDeclarations.observationId};
			
			// With no observation id set, rows whose ObservationId is "" are read instead.
			if (!GlobalDeclarations.observationId.isEmpty())
				cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST",  data, "TeacherId=? AND UserId=? AND SchoolID=? AND ObservationId=?", data2, "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC");
			else
				cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST",  data, "TeacherId=? AND UserId=? AND SchoolID=? AND ObservationId=?", data1, "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC");
			
			if (cursor.moveToFirst()) {
				do {
					// firmIds drops a second group with the same ModuleID, which happens when one
					// module id appears with two module names.
					if (!firmIds.contains(cursor.getString(1))) {
						SVModule obj = new SVModule();
						firmIds.add(cursor.getString(1));
						obj.schoolName = cursor.getString(0);
						obj.moduleId = cursor.getString(1);
						obj.moduleName = cursor.getString(2);
						obj.sortOrder = cursor.getInt(3);
						obj.status = cursor.getInt(4);
						list.add(obj);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Saves a teacher's registration details, updating the existing row or inserting a new one,
	 * and returns "SUCCESS" when a row changed.
	 */
	public final String saveTeacherDetails(String subjectId, ArrayList<String> details) {
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		long res = 0;
		String result = "Failed";
		try {
			// Closed right after its count is taken, before the write.
			Cursor saved = database.query("TEACHER_DETAILS", new String[]{"ID"}, "UserId=? AND ID=?", new String[]{GlobalDeclarations.user_name, subjectId}, null, null, null);
			// If this user has saved a row of the teacher in TEACHER_DETAILS, the table written below, that row is
			// updated. Otherwise a new row is inserted.
			boolean isSaved = saved.getCount() > 0;
			saved.close();
			if (isSaved) {
				ContentValues saveTeacherDetails = new ContentValues();
				// details holds, by index: 0 to 2 images, 3 to 5 latitudes, 6 to 8 longitudes, 9
				// to 11 accuracies, 12 head master flag, 13 school, 14 ID, 15 tagged class, 16
				// submitted flag. Fewer than 17 items throws, and "Failed" is returned.
				saveTeacherDetails.put("CaptureImage1", details.get(0));
				saveTeacherDetails.put("CaptureImage2", details.get(1));
				saveTeacherDetails.put("CaptureImage3", details.get(2));
				saveTeacherDetails.put("Latitude1", details.get(3));
				saveTeacherDetails.put("Latitude2", details.get(4));
				saveTeacherDetails.put("Latitude3", details.get(5));
				saveTeacherDetails.put("Longitude1", details.get(6));
				saveTeacherDetails.put("Longitude2", details.get(7));
				saveTeacherDetails.put("Longitude3", details.get(8));
				saveTeacherDetails.put("Accuracy1", details.get(9));
				saveTeacherDetails.put("Accuracy2", details.get(10));
				saveTeacherDetails.put("Accuracy3", details.get(11));
				saveTeacherDetails.put("IS_HEAD_MASTER", details.get(12));
				saveTeacherDetails.put("SchoolId", details.get(13));
				// ID is rewritten from details index 14, while the row is matched by subjectId.
				saveTeacherDetails.put("ID", details.get(14));
				saveTeacherDetails.put("TAGGED_CLASS", details.get(15));
				saveTeacherDetails.put("IsSubmitted", details.get(16));
				saveTeacherDetails.put("IsTeacherSaved", "S");
				String whereCause = "UserId=? AND ID=? ";
				String[] wherecon = { GlobalDeclarations.user_name, subjectId };
				res = database.update("TEACHER_DETAILS", saveTeacherDetails, whereCause, wherecon);
			} else {
				ContentValues saveTeacherDetails = new ContentValues();
				saveTeacherDetails.put("CaptureImage1", details.get(0));
				saveTeacherDetails.put("CaptureImage2", details.get(1));
				saveTeacherDetails.put("CaptureImage3", details.get(2));
				saveTeacherDetails.put("Latitude1", details.get(3));
				saveTeacherDetails.put("Latitude2", details.get(4));
				saveTeacherDetails.put("Latitude3", details.get(5));
				saveTeacherDetails.put("Longitude1", details.get(6));
				saveTeacherDetails.put("Longitude2", details.get(7));
				saveTeacherDetails.put("Longitude3", details.get(8));
				saveTeacherDetails.put("Accuracy1", details.get(9));
				saveTeacherDetails.put("Accuracy2", details.get(10));
				saveTeacherDetails.put("Accuracy3", details.get(11));
				saveTeacherDetails.put("IS_HEAD_MASTER", details.get(12));
				saveTeacherDetails.put("SchoolId", details.get(13));
				saveTeacherDetails.put("ID", details.get(14));
				saveTeacherDetails.put("TAGGED_CLASS", details.get(15));
				saveTeacherDetails.put("IsSubmitted", details.get(16));
				// New rows get the user and today's date, which loadTeachers filters on.
				saveTeacherDetails.put("UserId", GlobalDeclarations.user_name);
				saveTeacherDetails.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
				saveTeacherDetails.put("IsTeacherSaved", "S");
				res = database.insert("TEACHER_DETAILS", null, saveTeacherDetails);
			}

			// update returns the number of changed rows and insert returns the row id, and both
			// count as success above 0.
			if (res > 0)
				result = "SUCCESS";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	
	/**
	 * Returns one SVModule per module of a school's audit questions, with question count and
	 * answered count.
	 */
	public final ArrayList<SVModule> getAuditModules(String schoolId) {
		ArrayList<SVModule> list = new ArrayList<SVModule>();
		ArrayList<String> firmIds = new ArrayList<String>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {
			// Answered means flagged "S" or "Y"; new questions are stored with "N".
			cursor = database.query("AUDIT_QUESTIONS_LIST",  new String[] {"SchoolName", "ModuleID", "ModuleName", "COUNT(1)", "SUM(CASE WHEN SubmissionFlag = 'S' OR SubmissionFlag = 'Y' THEN 1 ELSE 0 END)"}, "UserId=? AND SchoolId=?", new String[] {GlobalDeclarations.user_name, schoolId}, "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC");
			if (cursor.moveToFirst()) {
				do {
					if (!firmIds.contains(cursor.getString(1))) {
						SVModule obj = new SVModule();
						firmIds.add(cursor.getString(1));
						obj.schoolName = cursor.getString(0);
						obj.moduleId = cursor.getString(1);
						obj.moduleName = cursor.getString(2);
						obj.sortOrder = cursor.getInt(3);
						obj.status = cursor.getInt(4);
						list.add(obj);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Returns every sub question of one observation, ordered by module and by the numeric part of
	 * the component and sub component ids.
	 */
	public final ArrayList<AuditSubQuestionsList> getObservationSubQuestions(String observationId) {
		ArrayList<AuditSubQuestionsList> list = new ArrayList<AuditSubQuestionsList>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {
			// substr from position 2 drops the first character; for example "C12" gives 12 and
			// "C9" gives 9, so C9 sorts before C12.
			cursor = database.query("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", new String[] { "*" }, "ObservationId=?", new String[] { observationId }, null, null, "ModuleID, cast(substr(ComponentID,2,5) as Integer), cast(substr(SubComponentID,2,5) as Integer)");
			if (cursor.moveToFirst()) {
				do {
					AuditSubQuestionsList obj = new AuditSubQuestionsList();
					obj.setTeacherId(cursor.getString(0));
					obj.setUserId(cursor.getString(1));
					obj.setSchoolID(cursor.getString(2));
					obj.setModuleID(cursor.getString(3));
					obj.setComponentID(cursor.getString(4));
					obj.setSubComponentID(cursor.getString(5));
					obj.setSubComponentOptionID(cursor.getString(6));
					obj.setSubComponentName(cursor.getString(7));
					obj.setFontSize(cursor.getString(8));
					obj.setInputAllowedValues(cursor.getString(9));
					obj.setInputType(cursor.getString(10));
					obj.setMaximumLength(cursor.getString(11));
					obj.setMaximumValue(cursor.getString(12));
					obj.setMinimumValue(cursor.getString(13));
					obj.setIsVisible(cursor.getString(14));
					obj.setIsMandatory(cursor.getString(15));
					obj.setValue(cursor.getString(16));
					obj.setVisibilityCondition(cursor.getString(17));
					obj.setQuestionId(cursor.getString(18));
					obj.setSubQuestionName(cursor.getString(19));
					obj.setWeightage(cursor.getString(20));
					obj.setGroupQuestionID(cursor.getString(21));
					obj.setSubmissionFlag(cursor.getString(22));
					obj.setSelectedOptionId(cursor.getString(23));
					obj.setOthersFlag(cursor.getString(24));
					obj.setOthersValue(cursor.getString(25));
					obj.setDependentId(cursor.getString(26));
					obj.setObservationId(cursor.getString(27));
					obj.setFaq(cursor.getString(28));
					list.add(obj);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;

	}

	/**
	 * Updates the in-time fields of the user's existing attendance row without touching the out
	 * fields.
	 */
	public final void saveAttendance(ArrayList<String> values) {
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {

			ContentValues saveAttendanceDetails = new ContentValues();
			// values uses the same six-item order as saveTeacherAttendance; with no row for the
			// user, nothing changes.
			saveAttendanceDetails.put("IN_LATITUDE", values.get(0));
			saveAttendanceDetails.put("IN_LONGITUDE", values.get(1));
			saveAttendanceDetails.put("IN_PHOTO", values.get(2));
			saveAttendanceDetails.put("IN_TIME", values.get(3));
			saveAttendanceDetails.put("IN_Is_Submitted", values.get(4));
			saveAttendanceDetails.put("IN_ACCURACY", values.get(5));
			database.update("TEACHER_ATTENDANCE_DETAILS", saveAttendanceDetails, "UserId=?", new String[] {GlobalDeclarations.user_name});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the user's saved audit school options for one school.
	 */
	public final ArrayList<CommonOptionBean> getAuditSchoolOptions(String schoolId) {
		ArrayList<CommonOptionBean> list = new ArrayList<CommonOptionBean>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {
			cursor = database.query("AUDIT_SCHOOL_OPTIONS", new String[] { "*" }, "UserId=? AND SchoolId=?", new String[] {GlobalDeclarations.user_name, schoolId}, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					CommonOptionBean bean = new CommonOptionBean();
					bean.setUserId(cursor.getString(0));
					bean.setSchoolId(cursor.getString(1));
					// Read by position from 0 to 12.
					bean.setDependantOptionId(cursor.getString(2));
					bean.setDependantQuestionId(cursor.getString(3));
					bean.setComponentId(cursor.getString(4));
					bean.setOptionId(cursor.getString(5));
					bean.setValue(cursor.getString(6));
					bean.setDependantOptionValue(cursor.getString(7));
					bean.setMaximumLength(cursor.getString(8));
					bean.setInputAllowedValues(cursor.getString(9));
					bean.setMinimuValue(cursor.getString(10));
					bean.setMaximumValue(cursor.getString(11));
					bean.setIsDisabled(cursor.getString(12));
					list.add(bean);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}
	
	
	/**
	 * Returns observation sub questions of one module, for the global observation when one is set.
	 */
	public final ArrayList<AuditSubQuestionsList> getObservationSubQuestionsFiltered(String moduleId, String schoolId, String teacherId) {
		ArrayList<AuditSubQuestionsList> list = new ArrayList<AuditSubQuestionsList>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {
			String[] data = {"*"};
			String[] data1 = {GlobalDeclarations.observationId, moduleId};
			String[] data2 = {teacherId, GlobalDeclarations.user_name, moduleId, schoolId, ""};
			
			// With an observation id, only observation and module are filtered; otherwise teacher,
			// user, module, school and an empty ObservationId.
			if (!GlobalDeclarations.observationId.isEmpty())
				cursor = database.query("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", data, "ObservationId=? AND ModuleID=?", data1, null, null, null);
			else
				cursor = database.query("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", data, "TeacherId=? AND UserId=? AND ModuleID=? AND SchoolID=? AND ObservationId=?", data2, null, null, null);
			
			if (cursor.moveToFirst()) {
				do {
					AuditSubQuestionsList obj = new AuditSubQuestionsList();
					obj.setTeacherId(cursor.getString(0));
					obj.setUserId(cursor.getString(1));
					obj.setSchoolID(cursor.getString(2));
					obj.setModuleID(cursor.getString(3));
					obj.setComponentID(cursor.getString(4));
					obj.setSubComponentID(cursor.getString(5));
					obj.setSubComponentOptionID(cursor.getString(6));
					obj.setSubComponentName(cursor.getString(7));
					obj.setFontSize(cursor.getString(8));
					obj.setInputAllowedValues(cursor.getString(9));
					obj.setInputType(cursor.getString(10));
					obj.setMaximumLength(cursor.getString(11));
					obj.setMaximumValue(cursor.getString(12));
					obj.setMinimumValue(cursor.getString(13));
					obj.setIsVisible(cursor.getString(14));
					obj.setIsMandatory(cursor.getString(15));
					obj.setValue(cursor.getString(16));
					obj.setVisibilityCondition(cursor.getString(17));
					obj.setQuestionId(cursor.getString(18));
					obj.setSubQuestionName(cursor.getString(19));
					obj.setWeightage(cursor.getString(20));
					obj.setGroupQuestionID(cursor.getString(21));
					obj.setSubmissionFlag(cursor.getString(22));
					obj.setSelectedOptionId(cursor.getString(23));
					obj.setOthersFlag(cursor.getString(24));
					obj.setOthersValue(cursor.getString(25));
					obj.setDependentId(cursor.getString(26));
					obj.setObservationId(cursor.getString(27));
					obj.setFaq(cursor.getString(28));
					list.add(obj);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;

	}


	/**
	 * Marks only the in attendance as submitted; markAttendanceSubmitted3 does the same for the
	 * out attendance.
	 */
	public final void markAttendanceSubmitted2() {
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {

			ContentValues saveAttendanceDetails = new ContentValues();
			saveAttendanceDetails.put("IN_Is_Submitted", "Y");
			database.update("TEACHER_ATTENDANCE_DETAILS", saveAttendanceDetails, "UserId=?", new String[] {GlobalDeclarations.user_name});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Returns the user's audit school questions for one school, read by position from 0 to 22.
	 */
	public final ArrayList<CommonQuestion> getAuditSchoolQuestions(String schoolId) {
		ArrayList<CommonQuestion> list = new ArrayList<CommonQuestion>();
		database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
		try {
			cursor = database.query("AUDIT_SCHOOL_QUESTIONS_LIST", new String[] { "*" }, "UserId=? AND SchoolID=?", new String[] {GlobalDeclarations.user_name, schoolId}, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					CommonQuestion bean = new CommonQuestion();
					bean.setUserId(cursor.getString(0));
					bean.setSchoolId(cursor.getString(1));
					bean.setComponentName(cursor.getString(2));
					bean.setComponentId(cursor.getString(3));
					bean.setInputType(cursor.getString(4));
					bean.setInputAllowedValues(cursor.getString(5));
					bean.setDependent_Id(cursor.getString(6));
					bean.setMaxValue(cursor.getString(7));
					bean.setMinValue(cursor.getString(8));
					bean.setMaxLength(cursor.getString(9));
					bean.setFontSize(cursor.getString(10));
					bean.setHint(cursor.getString(11));
					bean.setDependentId(cursor.getString(12));
					bean.setIsMandatory(cursor.getString(13));
					bean.setModuleId(cursor.getString(14));
					bean.setModuleName(cursor.getString(15));
					bean.setValidationRequired(cursor.getString(16));
					bean.setIsVisible(cursor.getString(17));
					bean.setIsDisabled(cursor.getString(18));
					bean.setValue(cursor.getString(19));
					bean.setRegex(cursor.getString(20));
					bean.setSubmissionFlag(cursor.getString(21));
					bean.setSelectedOptionId(cursor.getString(22));
					list.add(bean);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}


    /*
 * Every method opens the database through the SQLCipherDatabaseHandler singleton with cipherPass and
 * stores it in the shared database field. Read methods also overwrite the shared cursor field, so
 * each call replaces what the last one left there.
 */


    // ---------------------------------------------------------------
    // Load Local Teachers
    // ---------------------------------------------------------------
    public final ArrayList loadTeachers() {
        // Returns today's TEACHER_DETAILS rows of the user as Teachers_Data, with three capture
        // slots each.
        ArrayList mTeachersList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String table = "TEACHER_DETAILS";
            String[] columns = {"Name", "Role", "ID", "Is_Registered", "IsTeacherSaved", "SchoolId", "CaptureImage1", "LATITUDE1", "LONGITUDE1", "ACCURACY1", "CaptureImage2", "LATITUDE2", "LONGITUDE2", "ACCURACY2", "CaptureImage3", "LATITUDE3", "LONGITUDE3", "ACCURACY3", "IS_HEAD_MASTER", "TAGGED_CLASS", "SCHOOL_NAME", "SCHOOL_LATITUDE", "SCHOOL_LONGITUDE"};
            // Only rows dated today match, so teachers stored on earlier days are not loaded.
            String selection = "UserId=? AND Date=?";

            SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = new Date();
            String date_ = dateformat.format(date);

            String[] selectionArgs = {GlobalDeclarations.user_name, date_};

            String orderBy = null;
            String groupBy = null;
            String having = null;
            // The projection order fixes the indexes 0 to 22 read below.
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
            e.printStackTrace();
        } finally {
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
        // Writes the out-time values onto the user's attendance row.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues values = new ContentValues();
            // mAttendanceOut is raw; each item is cast to String, and index 4 becomes
            // OUT_Is_Submitted.
            values.put("OUT_LATITUDE", (String) mAttendanceOut.get(0));
            values.put("OUT_LONGITUDE", (String) mAttendanceOut.get(1));
            values.put("OUT_PHOTO", (String) mAttendanceOut.get(2));
            values.put("OUT_TIME", (String) mAttendanceOut.get(3));
            values.put("OUT_Is_Submitted", (String) mAttendanceOut.get(4));
            values.put("OUT_ACCURACY", (String) mAttendanceOut.get(5));
            String[] args = {userId};
            database.update("TEACHER_ATTENDANCE_DETAILS", values, "UserId=?", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load Audit Sub Questions
    public final ArrayList loadAuditSubQuestions(String ModuleID, String schoolId) {
        // Returns the user's audit sub questions for one module and school.
        ArrayList selectQuestions = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // this.database is the field just assigned; columns are read by position from 0 to 24.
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
        // Returns today's TEACHER_DETAILS_EMBEDDINGS rows of the user with images, positions and
        // embeddings.
        ArrayList mTeachersList = new ArrayList();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String table = "TEACHER_DETAILS_EMBEDDINGS";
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
                    // Embeddings are at indexes 23 to 25, after the school columns in the
                    // projection.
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
        // Marks only the out attendance as submitted with "Y".
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues values = new ContentValues();
            values.put("OUT_Is_Submitted", "Y");
            String[] args = {GlobalDeclarations.user_name};
            database.update("TEACHER_ATTENDANCE_DETAILS", values, "UserId=?", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The same methods under the names their callers use.
    public final void insertLoginDetails(String userid, String name, String password, String SESSION_ID, String schoolId, String schoolName, String is_Registered, String is_Attendance_Captured, String latitude, String longitude, String RADIUS, String date, String isSuperApp) { saveUserDetails(userid, name, password, SESSION_ID, schoolId, schoolName, is_Registered, is_Attendance_Captured, latitude, longitude, RADIUS, date, isSuperApp); }
    /**
     * These one-line methods forward unchanged to the methods above; several names share a target,
     * such as the three In status getters all reading IN_Is_Submitted.
     */
    public final String getLoginCount(ArrayList<String> arrayList) { return validateUser(arrayList); }
    public final String getLastLoginDate(String userId) { return getUserDate(userId); }
    /**
     * Returns the stored IN_TIME through getInTime, not a value from USER_DETAILS.
     */
    public final String getLoginDate() { return getInTime(); }
    /**
     * Clears only the user's teacher attendance row.
     */
    public final void clearOldData() { deleteTeacherAttendance(); }
    public final void insertInTimeAttendance(String userid, ArrayList<String> attendance) { saveTeacherAttendance(userid, attendance); }
    public final void saveInTimeAttendance(String userid, ArrayList<String> attendance) { saveTeacherAttendance(userid, attendance); }
    /**
     * The insert and update names for the out time all call updateAttendanceOut, which updates an
     * existing row.
     */
    public final void insertOutTimeAttendance(String userId, ArrayList attendanceOut) { updateAttendanceOut(userId, attendanceOut); }
    public final void saveOutTimeAttendance(String userId, ArrayList attendanceOut) { updateAttendanceOut(userId, attendanceOut); }
    public final void updateOutAttendance(String userId, ArrayList attendanceOut) { updateAttendanceOut(userId, attendanceOut); }
    public final void updateInAttendance(ArrayList<String> values) { saveAttendance(values); }
    public final String getInTimeStatus(String userId) { return getInIsSubmitted(userId); }
    public final String getInTimeSyncStatus(String userId) { return getInIsSubmitted(userId); }
    public final String getInAttendanceStatus(String userId) { return getInIsSubmitted(userId); }
    public final String getOutTimeStatus() { return getOutIsSubmitted(); }
    public final String getOutTimeSyncStatus() { return getOutIsSubmitted(); }
    public final String getOutAttendanceStatus() { return getOutIsSubmitted(); }
    /**
     * Returns the five in-time values of getTeacherAttendance.
     */
    public final ArrayList<String> getInAttendanceRecord() { return getTeacherAttendance(); }
    public final ArrayList getOutAttendanceRecord() { return getOutAttendanceDetails(); }
    public final void markInTimeSubmitted() { markAttendanceSubmitted2(); }
    public final void updateInAttendanceSubmitted() { markAttendanceSubmitted2(); }
    public final void markOutTimeSubmitted() { markAttendanceSubmitted3(); }
    public final void updateOutAttendanceSubmitted() { markAttendanceSubmitted3(); }
    public final void markInAndOutTimeSubmitted() { markAttendanceSubmitted(); }
    public final void updateBothAttendanceSubmitted() { markAttendanceSubmitted(); }
    public final void insertChildrenData(List<ChildsData> data) { saveStudentDetails(data); }
    public final void insertChildrensData(List<ChildsData> data) { saveStudentDetails(data); }
    public final void saveChildrenData(List<ChildsData> data) { saveStudentDetails(data); }
    /**
     * Despite the insert name, this updates existing student rows through updateStudentDetails.
     */
    public final void insertSectionsData(List<SectionsDatum> data) { updateStudentDetails(data); }
    public final void saveSectionsData(List<SectionsDatum> data) { updateStudentDetails(data); }
    public final String insertTeachersData(String user_name, ArrayList<Teachers_Data> teachers_data) { return saveTeachers(user_name, teachers_data); }
    public final void insertImagesData(List<ImagesDatum> data) { updateImages(data); }
    public final void saveImagesData(List<ImagesDatum> data) { updateImages(data); }
    public final void insertNotAttendedReasons(List<NotAttendedReasonsMaster> data) { saveNotAttendedReasons(data); }
    /**
     * Resets every student row of the school for today through updateStudentMealFlags.
     */
    public final void saveEggChikkiFlags(String eggFlag, String chikkiFlag) { updateStudentMealFlags(eggFlag, chikkiFlag); }
    public final void updateEggChikkiFlagDaywise(String eggFlag, String chikkiFlag) { updateStudentMealFlags(eggFlag, chikkiFlag); }
    public final void saveHmAbstractData(List<HMAbstractData> data) { saveClassDetails(data); }
    public final void insertClassesData(List<HMAbstractData> data) { saveClassDetails(data); }
    public final void insertModulesList(String bucketId, ArrayList<DisplayModules> data) { saveModulesList(bucketId, data); }
    public final void insertSubModulesList(String bucketId, ArrayList<DisplaySubModules> data) { saveSubModules(bucketId, data); }
    public final void insertChildModulesList(String bucketId, ArrayList<DisplayChildModules> data) { replaceChildModules(bucketId, data); }
    public final void saveOfflineAttendance(ArrayList<StudentsDatumSub> data, String sectionName, String totalEggCount, String totalChikkiCount, String totalRagiCount) { saveStudentDetailsSaved(data, sectionName, totalEggCount, totalChikkiCount, totalRagiCount); }
    public final void insertStudentDetailsSaved(ArrayList<StudentsDatumSub> data, String sectionName, String totalEggCount, String totalChikkiCount, String totalRagiCount) { saveStudentDetailsSaved(data, sectionName, totalEggCount, totalChikkiCount, totalRagiCount); }
    /**
     * Argument order differs from the target: the egg total comes first, then the list.
     */
    public final void updateStudentDetailsApprovedByHM(String totalEggApproved, ArrayList<StudentsDatumSub> data, String totalChikkiApproved, String totalRagiApproved) { approveStudentDetails(totalEggApproved, data, totalChikkiApproved, totalRagiApproved); }
    public final ExamMasterResponse getExamMaster() { return getExamStudentDetails(); }
    public final ExamMasterResponse getExamMasterResponse() { return getExamStudentDetails(); }
    public final ExamMasterResponse getExamStudentList() { return getExamStudentDetails(); }
    public final ExamMasterResponse getExamDetails() { return getExamStudentDetails(); }
    /**
     * studentId goes to userId, and deviceId to TEACHER_USERID, which updateExamQuestion matches
     * against DeviceId.
     */
    public final void saveExamQuestionValue(Questions question, String studentId, String deviceId, String examId) { updateExamQuestion(question, studentId, deviceId, examId); }
    public final String getStudentsCountWithDate() { return getTodayStudentCount(); }
    public final void updateExamStatus(String flag, String examId, String academicYear, String time) { updateExamStudentStatus(flag, examId, academicYear, time); }
    public final String saveTeacherRegistration(String teacherId, ArrayList<String> details) { return saveTeacherDetails(teacherId, details); }
    public final void updateTeacherDetails(String id) { markTeacherDetailsSubmitted(id); }
    /**
     * Returns the IDs collected by getSavedTeacherEmbeddingIds.
     */
    public final ArrayList getPendingRegistrations() { return getSavedTeacherEmbeddingIds(); }
    public final ArrayList<SVModule> getTeacherModules(String schoolId, String teacherId) { return getObservationModules(schoolId, teacherId); }
    public final String getSavedStudentAttendanceCount() { return getSavedStudentCount(); }
    /**
     * Counts the school's student rows of every date.
     */
    public final String getStudentsCountWithoutDate() { return getSchoolStudentCount(); }

    /** The classes and sections of the user's stored students, one row each, in class order. */
    public final List<ClassData> getClassesData() {
        // Each ClassData is built from class, section id and section name, in that order.
        List<ClassData> classes = new ArrayList<>();
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Grouping removes duplicate sections, and the integer casts sort classes and section
            // ids numerically.
            cursor = database.query("STUDENT_DETAILS", new String[]{"Class", "SectionId", "SectionName"}, "UserId=?", new String[]{GlobalDeclarations.user_name}, "Class,SectionId,SectionName", null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");
            if (cursor.moveToFirst()) {
                do {
                    classes.add(new ClassData(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return classes;
    }

    /*
     * Disabled teachers' attendance (DISABLED_TEACHER_ATTENDANCE_DETAILS): an "In Time" and an "Out
     * Time" row a teacher; Status "S" marks a row saved on the device and waiting for upload.
     */

    /** The disabled teachers' attendance submissions saved on the device (their JSON). */
    public final ArrayList<String> getSaveDisableTeacherAttSubData() {
        // Returns the SubmissionJSON of every DISABLE_TEACHER_ATTENDANCE_SAVED row of the user.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList<String> submissions = new ArrayList<>();
        try {
            cursor = database.query("DISABLE_TEACHER_ATTENDANCE_SAVED", new String[]{"SubmissionJSON"}, "UserId=?", new String[]{GlobalDeclarations.user_name}, null, null, null);
            // A new cursor starts before the first row, so moveToNext visits every row and none on
            // an empty result.
            while (cursor.moveToNext()) {
                submissions.add(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return submissions;
    }

    /** The rows saved on the device ("S") and not yet uploaded, of every disabled teacher. */
    public final ArrayList<AttendanceCapturedData> getInOutRecords() {
        // Returns the rows with Status "S" of every teacher and user.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList<AttendanceCapturedData> records = new ArrayList<>();
        try {
            // Only the teacher, type, time and date columns are read.
            cursor = database.query("DISABLED_TEACHER_ATTENDANCE_DETAILS", new String[]{"TeacherId", "AttendanceType", "CapturedTime", "CapturedDate"}, "Status=?", new String[]{"S"}, null, null, null);
            while (cursor.moveToNext()) {
                AttendanceCapturedData record = new AttendanceCapturedData();
                record.setTeacherId(cursor.getString(0));
                record.setAttendanceType(cursor.getString(1));
                record.setCapturedTime(cursor.getString(2));
                record.setCapturedDate(cursor.getString(3));
                records.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return records;
    }

    /** How many of the teacher's rows have the given status. */
    public final int getRecordedAttendanceCount(String teacherId, String status) {
        // Counts the teacher's rows with the given status by the cursor's row count.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        int count = 0;
        try {
            cursor = database.query("DISABLED_TEACHER_ATTENDANCE_DETAILS", new String[]{"TeacherId"}, "TeacherId=? AND Status=?", new String[]{teacherId, status}, null, null, null);
            // 0 stays when the query throws.
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    public final boolean isBothAttendanceSaved(String teacherId) {
        // Both the In Time and Out Time rows need Status "S", in any case; a missing row gives ""
        // and so false.
        return getInTimeSubmitStatusForDisabilityTeacher(teacherId).equalsIgnoreCase("S") && getOutTimeSubmitStatusForDisabilityTeacher(teacherId).equalsIgnoreCase("S");
    }

    public final boolean isAnyAttendanceSaved(String teacherId) {
        // True when at least one of the teacher's rows has Status "S".
        return getRecordedAttendanceCount(teacherId, "S") > 0;
    }

    /**
     * Reads the Status of the teacher's "In Time" row through getDisabledTeacherAttendanceStatus.
     */
    public final String getInTimeSubmitStatusForDisabilityTeacher(String teacherId) {
        return getDisabledTeacherAttendanceStatus(teacherId, "In Time");
    }

    public final String getOutTimeSubmitStatusForDisabilityTeacher(String teacherId) {
        return getDisabledTeacherAttendanceStatus(teacherId, "Out Time");
    }

    /** The Status of the teacher's row of that type, "" when there is none. */
    public final String getDisabledTeacherAttendanceStatus(String teacherId, String attendanceType) {
        // Reads the first matching row; a null Status leaves "".
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        String status = "";
        try {
            cursor = database.query("DISABLED_TEACHER_ATTENDANCE_DETAILS", new String[]{"Status"}, "TeacherId=? AND AttendanceType=?", new String[]{teacherId, attendanceType}, null, null, null);
            // Both conditions are checked in order, so getString runs only on an existing row.
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                status = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return status;
    }

    public final ArrayList<String> getInTimeDetailsForDisabledTeacher(String teacherId) {
        return getDisabledTeacherAttendanceDetails(teacherId, "In Time");
    }

    public final ArrayList<String> getOutTimeDetailsForDisabledTeacher(String teacherId) {
        return getDisabledTeacherAttendanceDetails(teacherId, "Out Time");
    }

    /** The teacher's row of that type: 0 time, 1 latitude, 2 longitude, 3 accuracy, 4 captured date. */
    public final ArrayList<String> getDisabledTeacherAttendanceDetails(String teacherId, String attendanceType) {
        // Returns the five details of the teacher's row of that type, or an empty list when there
        // is none.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList<String> details = new ArrayList<>();
        try {
            cursor = database.query("DISABLED_TEACHER_ATTENDANCE_DETAILS", new String[]{"CapturedTime", "Latitude", "Longitude", "Accuracy", "CapturedDate"}, "TeacherId=? AND AttendanceType=?", new String[]{teacherId, attendanceType}, null, null, null);
            if (cursor.moveToFirst()) {
                // With a row present, exactly five items are added, and any of them may be null.
                for (int i = 0; i < 5; i++) {
                    details.add(cursor.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return details;
    }

    /**
     * Removes the "In Time" rows through deleteDisabledTeacherAttendance.
     */
    public final void deleteDisableTeacherInTimeData() {
        deleteDisabledTeacherAttendance("In Time");
    }

    public final void deleteDisableTeacherOutTimeData() {
        deleteDisabledTeacherAttendance("Out Time");
    }

    /**
     * Removes rows of that attendance type for every teacher and user.
     */
    public final void deleteDisabledTeacherAttendance(String attendanceType) {
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            // Errors are printed and swallowed, so callers cannot tell whether rows were deleted.
            database.delete("DISABLED_TEACHER_ATTENDANCE_DETAILS", "AttendanceType=?", new String[]{attendanceType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The teacher's submission state in the disabled teachers' list. */
    public final void updateAttendanceStatusForTeacher(String teacherId, String status) {
        // Writes the status into IsSubmitted of the teacher's DISABLED_TEACHER_DETAILS row for the
        // current user; nothing changes without a matching row.
        database = SQLCipherDatabaseHandler.getInstance(context).getWritableDatabase(cipherPass);
        try {
            ContentValues values = new ContentValues();
            values.put("IsSubmitted", status);
            database.update("DISABLED_TEACHER_DETAILS", values, "TeacherId=? AND UserId=?", new String[]{teacherId, GlobalDeclarations.user_name});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
