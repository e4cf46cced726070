package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;

import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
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

/**
 * Reads and writes the app's local tables through the encrypted database obtained from
 * SchoolDatabaseHelper. Each method fetches the writable database again and stores it, together
 * with its cursor, in fields shared by all methods.
 */
public class MasterDB extends SQLiteOpenHelper {

    public final Context context;
    public SQLiteDatabase database = null;
    public Cursor cursor;
    /**
     * This is computed once when the instance is created and passed to every getWritableDatabase
     * call.
     */
    public final String cipherPass = getCipherPass();

    public final String getInIsSubmitted(String userId) {
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String inIsSubmitted = "";
        try {

            String[] columnsToReturn = {"IN_Is_Submitted"};
            String[] params = {userId};
            cursor = database.query("TEACHER_ATTENDANCE_DETAILS", columnsToReturn, "UserId=? ", params, null, null, null);
            // This returns "" when the user has no attendance row or the query throws, and null
            // when the stored column is NULL.
            if (cursor.moveToFirst()) {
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String outIsSubmitted = "";
        try {

            String[] columnsToReturn = {"OUT_Is_Submitted"};
            // The user is taken from GlobalDeclarations, unlike getInIsSubmitted, which receives
            // it as an argument.
            String[] params = {GlobalDeclarations.user_name};

            cursor = database.query("TEACHER_ATTENDANCE_DETAILS", columnsToReturn, "UserId=? ", params, null, null, null);
            if (cursor.moveToFirst()) {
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        String response = "";
        try {

            String query = "SELECT COUNT(*) FROM USER_DETAILS where UserId=? AND Password=?";
            SQLiteStatement statement = database.compileStatement(query);
            // Index 0 holds the user id and index 1 the password, and a list shorter than two
            // throws, which is caught.
            statement.bindString(1, arrayList.get(0));
            statement.bindString(2, arrayList.get(1));
            // This returns the matching row count as text, such as "0" or "1", and "" when the
            // query throws.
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        // The delete runs inside the transaction, so if any insert throws, this user's previous
        // school list comes back on rollback. The district and mandal ids apply to every inserted
        // row.
        database.beginTransaction();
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        // This clears rows for every user, not only the current one. It runs before
        // beginTransaction, so a rollback of the inserts does not bring the cleared rows back.
        SQLiteStatement statement = database.compileStatement("delete from STUDENT_DETAILS  ");
        statement.clearBindings();
        statement.execute();
        database.beginTransaction();
        try {

            for (ChildsData eachDatum : responseResult) {

                ContentValues updatedValues = new ContentValues();

                updatedValues.put("StudentId", eachDatum.getChildId());
                updatedValues.put("StudentName", eachDatum.getChildName());
                updatedValues.put("Gender", eachDatum.getGender());
                // Any flag other than Y or N, in either case, is stored as "Y". A null flag
                // throws, and the exception is caught below, which rolls back every insert of this
                // batch.
                if (!eachDatum.getAttendanceFlag().equalsIgnoreCase("Y") && !eachDatum.getAttendanceFlag().equalsIgnoreCase("N") ) {
                    updatedValues.put("AttendanceFlag", "Y");
                } else {
                    updatedValues.put("AttendanceFlag", eachDatum.getAttendanceFlag());
                }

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
                // The date is day-month-year with Locale.US, so the digits stay ASCII whatever the
                // device locale. Every row gets the date of this call, not a date from the server.
                String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
                updatedValues.put("Date", date);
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        database.beginTransaction();
        try {
            ContentValues updatedValues ;
            for (SectionsDatum eachDatum : responseResult) {

                updatedValues = new ContentValues();
                updatedValues.put("EggFlag", eachDatum.getEggsFlag());
                updatedValues.put("ChikkiFlag", eachDatum.getChikkiFlag());
                updatedValues.put("RagiFlag", eachDatum.getRagiFlag());
                updatedValues.put("NoOfEggs", eachDatum.getNoOfEggs());
                updatedValues.put("NoOfChikki", eachDatum.getNoOfChikki());
                updatedValues.put("NoOfRagi", eachDatum.getNoOfRagi());

                updatedValues.put("TotalMealCount", eachDatum.getMealsCount());
                // The required totals hold the same values as the per-section counts, for example
                // NoOfEggs 40 gives TotalEggRequired 40.
                updatedValues.put("TotalEggRequired", eachDatum.getNoOfEggs());
                updatedValues.put("TotalChikkiRequired", eachDatum.getNoOfChikki());
                updatedValues.put("TotalRagiRequired", eachDatum.getNoOfRagi());

                updatedValues.put("SubmitFlag", eachDatum.getIs_Attendance_Captured());
                String args[] = new String[]{GlobalDeclarations.user_name, eachDatum.getClass_(), eachDatum.getSectionId()};
                // This updates every student row of the class and section for the current user. A
                // section with no stored rows updates nothing and raises no error.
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement statement = database.compileStatement("delete from STUDENT_DETAILS_SAVED where UserId=? AND Class=? AND SectionName=? AND SubmitFlag=?");
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        // The delete takes the class from the first entry. An empty list throws
        // IndexOutOfBoundsException here, outside the try, so it reaches the caller. Only rows
        // already flagged S for that class and section name are replaced.
        statement.bindString(2, responseResult.get(0).get_class());
        statement.bindString(3, sectionName);
        statement.bindString(4, "S");
        statement.execute();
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
                updatedValues.put("SubmitFlag", "S");
                // The same section totals are repeated on every student row.
                updatedValues.put("TotalEggRequired", totalEggCount);
                updatedValues.put("TotalChikkiRequired", totalChikkiCount);
                updatedValues.put("TotalRagiRequired", totalRagiCount);
                // The timestamp uses a 12-hour clock with an AM/PM marker in the device's default
                // locale, unlike the US-locale date-only value in saveStudentDetails.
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        // The delete is inside the transaction, so a failed insert restores this user's previous
        // audit school list.
        database.beginTransaction();
        SQLiteStatement statement = database.compileStatement("delete from SOCIAL_AUDIT_SCHOOLS_LIST where UserId=?");
        statement.clearBindings();
        statement.bindString(1, GlobalDeclarations.user_name);
        statement.executeUpdateDelete();
        statement.close();
        try {
            String PREFS_NAME=GlobalDeclarations.PREFS_NAME;

            for (int i = 0; i < responseResult.size(); i++) {

                ContentValues updatedValues = new ContentValues();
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
        String result = "Failed";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        long rowAffected = -1;
        database.beginTransaction();
        try {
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
            rowAffected = database.insert("SCHOOL_INSPECTION_LOCATION", null, updatedValues);
            // The delete followed by the insert keeps at most one location per user and school.
            // insert returns -1 on failure, so only a positive row id gives SUCCESS, and the
            // transaction commits either way.
            database.setTransactionSuccessful();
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
        String result = "Failed";
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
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
                // The delete removes this component's stored answer for the current user and
                // school only when its Value differs from the incoming one. A row survives if it
                // is submitted (flag S or Y) on a non-Text input, or if its Value already matches.
                // A stored NULL Value never satisfies Value!=?, so such rows are never removed
                // here.
                int rows = statement.executeUpdateDelete();

                // Only the first non-zero delete count is recorded while the global counter is
                // zero, and later deletions are not added to it. With deletes of 0, 3 and 2 rows
                // across the loop, the counter ends at 3.
                if (GlobalDeclarations.questionsDeletedCount == 0 && rows > 0)
                    GlobalDeclarations.questionsDeletedCount = rows;

                String[] params = {GlobalDeclarations.user_name, questions.get(i).getModuleId(), schoolId, questions.get(i).getComponentId()};
                cursor = database.query("QUESTIONS_LIST", new String[]{"COUNT(*) AS count"}, "UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=?", params, null, null, null);
                String count = "";
                if (cursor.moveToFirst())
                    count = cursor.getString(cursor.getColumnIndexOrThrow("count"));

                // A new row is inserted only when nothing for this user, module, school and
                // component survived the delete, so kept answers are never duplicated. COUNT(*)
                // returns a single row, and the empty-string check also covers a cursor with no
                // row.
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
                    // An already existing row counts as a success for the result below.
                    rowAffected = 1;
                }
            }
            database.setTransactionSuccessful();
            // Only the last question decides the result. An empty list leaves rowAffected at 0 and
            // returns "Failed", even though the empty transaction commits.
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);


        ArrayList<DisplayModules> list = new ArrayList<>();
        try {

            String[] columnsToReturn = {"*"};
            // The role id is matched as a substring, so a role of "1" also matches stored values
            // such as "12" or "21".
            String[] params = {"%" + GlobalDeclarations.RoleId + "%", bucketId};

            cursor = database.query("MODULES_LIST_DATA", columnsToReturn, "RoleId LIKE ? AND BucketId=?", params, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DisplayModules data = new DisplayModules();
                    // Columns are read by position from SELECT *, so indexes 2 to 14 depend on the
                    // column order of MODULES_LIST_DATA. Adding or reordering columns shifts every
                    // field.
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
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        ArrayList inspectionList = new ArrayList();
        try {

            String[] columnsToReturn = {"InspectionSchoolLatitude", "InspectionSchoolLongitude", "InspectionSchoolDistanceLimit"};
            String[] params = {userId, schoolId};

            cursor = database.query("SCHOOL_INSPECTION_LOCATION", columnsToReturn, "UserId=? AND SchoolId=? ", params, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    // Each row adds three entries in the order latitude, longitude, distance
                    // limit. The list is empty when no location is stored or the query fails.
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
        ArrayList arrayList = new ArrayList();
        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String[] columnsToReturn = {"*"};
            String[] params = {GlobalDeclarations.user_name, districtId};

            cursor = database.query("MANDALS", columnsToReturn, "UserId=? AND DistrictID=?", params, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    DetailsBean data = new DetailsBean();
                    // The id and the name are read by position, as columns 2 and 3 of MANDALS.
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
        ArrayList list = new ArrayList();

        database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

            String[] columnsToReturn = {"OUT_PHOTO", "OUT_TIME", "OUT_LATITUDE", "OUT_LONGITUDE", "OUT_ACCURACY"};
            String[] params = {GlobalDeclarations.user_name};

            cursor = database.query("TEACHER_ATTENDANCE_DETAILS", columnsToReturn, "UserId=? ", params, null, null, null);
            // Only the first matching row is read, giving entries in the order photo, time,
            // latitude, longitude, accuracy. The list stays empty when the user has no row.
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

}
