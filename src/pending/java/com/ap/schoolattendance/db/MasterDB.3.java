package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;
import app.dbhelper.SchoolDatabaseHelper;

// Encrypted database access for question counts, attendance, classes, districts, exams and students.
public class MasterDB extends SQLiteOpenHelper {

    /** The cursor of the last query. */
    public Cursor cursor;

    /** The database. */
    public SQLiteDatabase database = null;

    /** The cipher pass. */
    public final String cipherPass = getCipherPass();

    /** The context. */
    public final Context context;

    /**
     * Gets the number of questions saved for the current user and school.
     *
     * @return the questions count
     */
    public final long getQuestionsCount() {
        long count = 0;
        // Each method reassigns the shared database and cursor fields; the cursor field always
        // refers to the last query run on this instance.
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
            cursor = database.query("QUESTIONS_LIST", new String[]{"COUNT(*) AS count"}, "UserId=? AND SchoolId=?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                // Returns 0 when nothing matches, and also when the query throws.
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

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        // The delete runs inside this transaction, so a rollback restores the old rows along with
        // discarding the new ones.
        database.beginTransaction();

        // The delete matches the applicationId argument against BucketId, while each new row takes
        // BucketId from its own item.
        SQLiteStatement sqLiteStatement = database.compileStatement("delete from CHILD_MODULES_LIST_DATA where BucketId=?");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1, applicationId);
        sqLiteStatement.executeUpdateDelete();

        long res = 0;
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                String id = GlobalDeclarations.PREFS_NAME;

                ContentValues contentValues = new ContentValues();

                contentValues.put("UserId", GlobalDeclarations.user_name);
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

            // Reached even when an insert returned -1, because insert does not throw on a failed
            // row. Only a thrown exception leaves the transaction unmarked, and then
            // endTransaction rolls back the delete as well.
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
        String inTime = "";

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        try {

            SQLiteStatement sqLiteStatement = database.compileStatement("SELECT IN_TIME FROM "
                    + "TEACHER_ATTENDANCE_DETAILS where UserId=?");

            sqLiteStatement.bindString(1, GlobalDeclarations.user_name);

            // simpleQueryForString throws when no row matches; that is caught and "" is returned.
            // If several rows match, the first is used.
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

        database = SchoolDatabaseHelper.getInstance(this.context).getWritableDatabase(cipherPass);

        // This delete runs before beginTransaction and commits on its own. Today's rows stay
        // deleted even if an insert later throws and rolls back.
        SQLiteStatement sqLiteStatement = database.compileStatement("delete from CLASS_DETAILS where UserId=? AND Date=? ");
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindString(1, GlobalDeclarations.user_name);
        // Locale.US keeps the digits ASCII, so the stored dd-MM-yyyy key matches whatever the
        // device locale is.
        sqLiteStatement.bindString(2, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
        sqLiteStatement.execute();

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
                // Must use the same pattern as the delete above, or a second save on the same day
                // would leave duplicate rows.
                contentValues.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                contentValues.put("UserId", GlobalDeclarations.user_name);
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
        ArrayList<DetailsBean> districtsList = new ArrayList<>();

        database = SchoolDatabaseHelper.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            cursor = database.query("DISTRICTS", new String[]{"*"}, "UserId=?", new String[]{GlobalDeclarations.user_name},
                    null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    DetailsBean districtsBean = new DetailsBean();

                    // Columns are read by position, so indexes 1 and 2 must stay the district id
                    // and name in the DISTRICTS table layout.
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

        database = SchoolDatabaseHelper.getInstance(this.context).getWritableDatabase(cipherPass);

        // As with the child modules, the delete shares the transaction with the inserts and is
        // rolled back with them.
        database.beginTransaction();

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

        ArrayList<String> listValues = new ArrayList<>();

        database = SchoolDatabaseHelper.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            String tempClass = GlobalDeclarations.clas_val;

            // splits e.g. "9A" into class "9" and section "A"
            String[] valuesArray = tempClass.split("(?<=\\d)(?=\\D)");

            String className = valuesArray[0];
            String classSection = valuesArray[1];

            String[] selectionArgs = new String[]{className, classSection};

            String[] columns = new String[]{"TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired"};

            cursor = database.query("STUDENT_DETAILS_SAVED", columns, "Class=? AND SectionName=?", selectionArgs, null, null, null);

            // Only the first matching row is read. The list holds either three values in egg,
            // chikki, ragi order or none.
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

        String res = "Failed";

        long result = 0;

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        SQLiteStatement sqLiteStatement = database.compileStatement("delete from EXAM_OPTIONS where "
                + "ExamId=?");
        sqLiteStatement.clearBindings();
        // ExamId is matched against schoolName here and filled from it below, so a later call with
        // the same schoolName replaces these rows.
        sqLiteStatement.bindString(1, schoolName);
        sqLiteStatement.execute();

        try {
            for (int i = 0; i < options.size(); i++) {

                ContentValues contentValues = new ContentValues();

                // UserId is filled from the moduleId argument.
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

            database.setTransactionSuccessful();

            // insert reports a failed row by returning -1 rather than throwing, so only the last
            // row's id decides "SUCCESS". An empty options list still commits the delete and
            // returns "Failed".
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

        String eggFlag = "";

        database = SchoolDatabaseHelper.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            // Same class and section split as getTotalRequirements; a value without a section
            // letter throws here and "" is returned.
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

            // Grouping by EggFlag returns one row per distinct flag among today's students of this
            // class. Only the first is kept, so mixed flags yield one of them in no fixed order.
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

        String res = "Failed";

        long result = 0;

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        try {
            for (int i = 0; i < questions.size(); i++) {

                // Removes only rows whose SubmissionFlag is neither "S" nor "Y", so submitted
                // answers survive a re-download. Rows with a NULL flag also survive, because NULL
                // compared with != is never true in SQL.
                SQLiteStatement sqLiteStatement = database.compileStatement("delete from EXAM_QUESTIONS_LIST where UserId=? AND DeviceId=? AND ExamId=? AND ModuleID=? AND ComponentID=? AND (SubmissionFlag!=? AND SubmissionFlag!=?)");
                sqLiteStatement.clearBindings();
                sqLiteStatement.bindString(1, userId);
                sqLiteStatement.bindString(2, deviceId);
                sqLiteStatement.bindString(3, passage);
                sqLiteStatement.bindString(4, questions.get(i).getModuleId());
                sqLiteStatement.bindString(5, questions.get(i).getComponentId());
                sqLiteStatement.bindString(6, "S");
                sqLiteStatement.bindString(7, "Y");

                int tempQuestionCount = sqLiteStatement.executeUpdateDelete();

                // Keeps the first nonzero delete count and never overwrites it once set. The
                // caller has to reset questionsDeletedCount to 0 for a later run to record again.
                if (GlobalDeclarations.questionsDeletedCount == 0 && tempQuestionCount > 0) {
                    GlobalDeclarations.questionsDeletedCount = tempQuestionCount;
                }

                String completedStatus = "";

                SQLiteStatement sqLiteStatement1 = database.compileStatement("SELECT COUNT(*) FROM EXAM_QUESTIONS_LIST " +
                        "where UserId=? AND ModuleID=? AND DeviceId=? AND ComponentID=? AND ExamId=?");

                sqLiteStatement1.bindString(1, userId);
                sqLiteStatement1.bindString(2, questions.get(i).getModuleId());
                sqLiteStatement1.bindString(3, deviceId);
                sqLiteStatement1.bindString(4, questions.get(i).getComponentId());
                sqLiteStatement1.bindString(5, passage);

                completedStatus = sqLiteStatement1.simpleQueryForString();

                // COUNT(*) always yields one row, so the text is "0" when nothing matching is
                // left. A question is inserted only then; a kept submitted row for the same module
                // and component blocks the insert.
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
                    // The question's own passage goes into Passage, while the passage argument
                    // fills ExamId and is the key of the delete and the count.
                    contentValues.put("Passage", "" + questions.get(i).getPassage());
                    contentValues.put("AnsweredTime", "");
                    contentValues.put("ExamId", "" + passage);
                    contentValues.put("Image", questions.get(i).getImage());

                    result = database.insert("EXAM_QUESTIONS_LIST", null, contentValues);
                } else {
                    // A question skipped because rows remain still counts as success. A set where
                    // every question is already submitted returns "SUCCESS".
                    result = 1;
                }
            }

            database.setTransactionSuccessful();

            // Only the last question decides the result. An empty list commits nothing and returns
            // "Failed".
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

        ArrayList<String> classDetailsList = new ArrayList<>();

        database = SchoolDatabaseHelper.getInstance(this.context).getWritableDatabase(cipherPass);

        try {

            String[] columnStrings = new String[]{"Class", "SectionName", "SectionId"};

            // Only rows whose Class equals "8" are returned.
            int maxClass = 8;

            String[] selectionArr = new String[]{GlobalDeclarations.user_name, String.valueOf(maxClass)};

            // Grouping collapses students into one row per class, section and section id. The
            // INTEGER casts sort numerically, so "10" comes after "9" instead of before it as text
            // would.
            cursor = database.query("STUDENT_DETAILS", columnStrings,
                    "UserId=? AND Class=? ", selectionArr,
                    "Class, SectionName, SectionId",
                    null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");

            if (cursor.moveToFirst()) {
                do {
                    // Joins class and section, e.g. "8" and "A" give "8A", the same form that
                    // getTotalRequirements and getEggFlag split back apart.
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
        String res = "Failed";

        long result = 0;

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);

        database.beginTransaction();

        try {

            // Replaces the row for this student, device and exam; UserId is keyed on the student
            // id.
            SQLiteStatement sqLiteStatement = database.compileStatement("delete from EXAM_STUDENT_DETAILS where UserId=? AND DeviceId=? AND ExamId=?");
            sqLiteStatement.clearBindings();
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

            if (completedStatus.equalsIgnoreCase("0") || completedStatus.equalsIgnoreCase("")) {

                ContentValues contentValues = new ContentValues();

                // UserId holds the student id so it lines up with the delete and count keys above.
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

}
