package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.ImagesDatum;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectsData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ModuleItem;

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
 * Local store over the encrypted database. Every method opens it through the shared
 * SchoolDatabaseHelper instance with cipherPass. Query methods reuse the shared cursor field and
 * close it in finally, so a cursor must not be kept past the method that opened it.
 */
public class MasterDB extends SQLiteOpenHelper {

    public Cursor cursor;
    public SQLiteDatabase db = null;
    public final String cipherPass = getCipherPass();
    public final Context context;

    /**
     * Questions of one exam for a user in numeric Sequence order. ModuleId "All", in any case,
     * drops the module filter. A null ModuleId throws inside the try and yields an empty list, as
     * does any query error.
     */
    public final ArrayList<Questions> getExamQuestions(String ModuleId, String UserId, String ExamId) {
        ArrayList<Questions> itemList = new ArrayList<>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] columns = {"*"};
            String selection = "UserId=? AND ModuleID=? AND ExamId=?";
            String[] selectionArgs = {UserId, ModuleId, ExamId};
            String groupBy = null;
            String having = null;
            // Sequence is cast so "10" sorts after "9"; as text it would sort between "1" and "2".
            String orderBy = "CAST(Sequence AS int) ASC";
            if (ModuleId.equalsIgnoreCase("All")) {
                selection = "UserId=? AND ExamId=?";
                selectionArgs = new String[]{UserId, ExamId};
            }
            cursor = db.query("EXAM_QUESTIONS_LIST", columns, selection, selectionArgs, groupBy, having, orderBy);

            if (cursor.moveToFirst()) {
                do {
                    Questions bean = new Questions();
                    // Read by column position, so the indexes must follow the table's column
                    // order. Positions 0, 18, 20 and 23 are not read.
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

    /**
     * Replaces the unsubmitted sub-questions of this user and device. Rows flagged "S" or "Y"
     * survive the delete, and the new rows all start as "N". Returns "SUCCESS" only when the last
     * insert got a row id; an empty list returns "Failed" although the delete is still committed.
     */
    public final String saveSubQuestions(String DeviceId, List<SubQuestions> data, String UserId, String SchoolId) {
        long IfSuccess = 0;
        String result = "Failed";
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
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
                // Fresh rows start unanswered: no option selected, no "other" value, not
                // submitted.
                values.put("selectedOptionId", "");
                values.put("OtherFlag", "N");
                values.put("OtherValue", "");
                values.put("SubmissionFlag", "N");
                values.put("SchoolId", SchoolId);
                IfSuccess = db.insert("EXAM_SUB_QUESTION_LIST", null, values);
            }
            // Marked successful only after every insert. An exception in the loop skips this, and
            // endTransaction then rolls back the delete together with the inserts.
            db.setTransactionSuccessful();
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
     * One summary per ModuleID and ModuleName pair for the exam. numOfQuest is the row count and
     * status is the count flagged 'S'. For example, 5 questions of which 3 are 'S' give numOfQuest
     * 5 and status 3.
     */
    public final ArrayList<ModuleItem> getModuleSummaries(String UserId, String DeviceId, String ExamId) {
        ArrayList<ModuleItem> modulesList = new ArrayList<>();
        ArrayList<String> mappingIds = new ArrayList<>();

        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        ModuleItem moduleItem;
        try {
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
                    moduleItem = new ModuleItem();
                    mappingIds.add(cursor.getString(1));
                    moduleItem.mappingId = cursor.getString(0);
                    moduleItem.moduleName = cursor.getString(1);
                    moduleItem.numOfQuest = cursor.getInt(2);
                    moduleItem.status = cursor.getInt(3);
                    // SchoolName is not grouped, so SQLite takes it from one row of the group;
                    // moduleCode receives that value.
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

    /**
     * For each item, sets ImageUrl on every STUDENT_DETAILS row of the current user with that
     * class and section. An item matching no row changes nothing. All updates commit together or
     * not at all.
     */
    public final void updateImages(List<ImagesDatum> itemList) {
        long success = 0;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
        try {
            for (int i = 0; i < itemList.size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("ImageUrl", itemList.get(i).getImage());
                String selection = "UserId=? AND Class=? AND SectionName=? ";
                String[] selectionArgs = new String[]{GlobalDeclarations.user_name, itemList.get(i).getClass_(), itemList.get(i).getSectionName()};
                success = db.update("STUDENT_DETAILS", contentValues, selection, selectionArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * True when no row of this user and exam is still flagged "N". That includes an exam with no
     * rows at all, and rows with any other flag count as done. Any exception returns false.
     */
    public final Boolean isAllSubmitted(String UserId, String ExamId) {
        Boolean Allsubmitted = false;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {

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
            // The count comes back as a string of digits, so it is parsed before comparing.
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

    /**
     * Clears every mandal of the current user, whatever the district, before storing the new list
     * under districtID. The delete is inside the transaction, so a failed insert restores the old
     * rows.
     */
    public final void saveMandals(String districtID, ArrayList<DetailsBean> data) {
        long success = 0;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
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

    /**
     * Reads every row with no filter into a single bean, so each row overwrites the last and the
     * last row's values are returned. An empty table gives a bean with nothing set.
     */
    public final ExamMasterResponse getExamStudentDetails() {
        ExamMasterResponse data = new ExamMasterResponse();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String selection = "";
            String[] selectionArgs = new String[]{};
            String groupBy = null;
            String having = null;
            String orderBy = null;
            // An empty selection with no arguments queries without a WHERE clause.
            cursor = db.query("EXAM_STUDENT_DETAILS", new String[]{"*"},
                    selection, selectionArgs, groupBy, having, orderBy);

            if (cursor.moveToFirst()) {
                do {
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

    /**
     * Only rows whose BucketId equals the argument are cleared first. Each inserted row takes its
     * bucket from its own item, so it is replaced on a later call only when that call's BucketId
     * matches it.
     */
    public final void saveModulesList(String BucketId, ArrayList<DisplayModules> data) {
        long success;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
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
                success = db.insert("MODULES_LIST_DATA", null, values);

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sub-questions of one module for a user and device, in table order. Values are read by
     * position 0 to 19, so these indexes depend on the table's column order.
     */
    public final ArrayList<SubQuestions> getSubQuestions(String ModuleID, String DeviceID, String UserId) {
        ArrayList<SubQuestions> itemList = new ArrayList<>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            cursor = db.query("EXAM_SUB_QUESTION_LIST", new String[]{"*"},
                    "UserId=? AND ModuleID=? AND DeviceId=?", new String[]{UserId, ModuleID, DeviceID},
                    null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    SubQuestions bean = new SubQuestions();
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

    /**
     * The whole table is cleared before beginTransaction, so that delete is committed on its own.
     * If an insert then fails, the inserts roll back and the table stays empty. Every row is
     * stamped with the current user and today's date.
     */
    public final void saveNotAttendedReasons(List<NotAttendedReasonsMaster> data) {
        long success = 0;
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        SQLiteStatement clearTable = db.compileStatement("delete from NOTATTENDED_REASONS_MASTER  ");
        clearTable.clearBindings();
        clearTable.execute();
        db.beginTransaction();
        try {
            for (NotAttendedReasonsMaster info : data) {
                ContentValues values = new ContentValues();
                values.put("UserId", GlobalDeclarations.user_name);
                // Locale.US keeps the digits and separators fixed whatever the device locale, as
                // dd-MM-yyyy.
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

    /**
     * GROUP BY and ORDER BY are written into the selection string because the groupBy and orderBy
     * arguments are null. The query builder appends them after WHERE, giving one row per subjectId
     * in numeric order. User and school come from GlobalDeclarations, not from the arguments.
     */
    public final ArrayList<HMSubjectsData> getSubjects(String ClassId, String SchoolType, String Medium) {
        ArrayList<HMSubjectsData> classList = new ArrayList<HMSubjectsData>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            String[] from = new String[] { "classId", "subjectId", "subjectName" };
            String col = "userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=? GROUP BY subjectId ORDER BY CAST(subjectId AS int)";
            String colArgs[] = new String[] { GlobalDeclarations.user_name,GlobalDeclarations.schoolId,ClassId, SchoolType,  Medium};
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

    /**
     * Empties the whole OPTIONS table, not only this user's or school's rows, then stores the
     * list. The result follows saveSubQuestions: "SUCCESS" only when the last insert got a row id,
     * so an empty list gives "Failed" with the table left empty.
     */
    public final String saveOptions(String SchoolId, List<OptionsModel> data) {
        long IfSuccess = 0;
        String result = "Failed";
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        db.beginTransaction();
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
                values.put("SchoolId", SchoolId);
                IfSuccess = db.insert("OPTIONS", null, values);
            }
            db.setTransactionSuccessful();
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
     * Only the first matching row is used. It returns photo, time, latitude, longitude and
     * accuracy in that order, or an empty list when the user has no row.
     */
    public final ArrayList<String> getTeacherAttendance() {
        ArrayList<String> details = new ArrayList<>();
        db = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
        try {
            cursor = db.query("TEACHER_ATTENDANCE_DETAILS",
                    new String[]{"IN_PHOTO","IN_TIME","IN_LATITUDE","IN_LONGITUDE","IN_ACCURACY"},
                    "UserId=? ",
                    new String[]{GlobalDeclarations.user_name}, null, null, null);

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

}
