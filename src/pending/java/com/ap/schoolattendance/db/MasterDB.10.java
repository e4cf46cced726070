package com.ap.schoolattendance.db;

import android.content.ContentValues;
import android.content.Context;
import app.dbhelper.SchoolDatabaseHelper;
import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import java.util.ArrayList;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * This helper's own database is never opened by these methods. Each method gets its handle from
 * the shared SchoolDatabaseHelper instance and reassigns the database and cursor fields, so calls
 * on one MasterDB instance must not overlap.
 */
public class MasterDB extends SQLiteOpenHelper {

	public final Context context;
	public final String cipherPass = getCipherPass();
	public SQLiteDatabase database = null;
	public Cursor cursor;

	/**
	 * Returns the audit questions for the current user, module and school. A query error is only
	 * printed, and the list built so far is returned, possibly empty.
	 */
	public final ArrayList<AuditQuestions> getAuditQuestions(String moduleId, String schoolId) {
		ArrayList<AuditQuestions> list = new ArrayList<AuditQuestions>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {

			// Sequence is stored as text, so it is cast for numeric order. This puts "2" before
			// "10". Every field below is read by column position from "*", so reordering the table
			// columns silently shifts values into the wrong setters.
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
			// Only the cursor is closed. The database handle stays open for the next call.
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Builds one entry per module with its total question count and the number of questions whose
	 * SubmissionFlag is 'S' or 'Y'.
	 */
	public final ArrayList<SVModule> getObservationModules(String schoolId, String teacherId) {
		ArrayList<SVModule> list = new ArrayList<SVModule>();
		ArrayList<String> firmIds = new ArrayList<String>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {
			
			// Index 3 is the row count per group and index 4 the submitted count. Both are read
			// with getInt below.
			String[] data = {"SchoolName", "ModuleID", "ModuleName", "COUNT(1)", "SUM(CASE WHEN SubmissionFlag = 'S' OR SubmissionFlag = 'Y' THEN 1 ELSE 0 END)"};
			String[] data1 = {teacherId, GlobalDeclarations.user_name, schoolId, ""};
			String[] data2 = {teacherId, GlobalDeclarations.user_name, schoolId, GlobalDeclarations.observationId};
			
			// With no current observation, rows are matched on ObservationId equal to the empty
			// string, which selects questions not yet tied to an observation.
			if (!GlobalDeclarations.observationId.isEmpty())
				cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST",  data, "TeacherId=? AND UserId=? AND SchoolID=? AND ObservationId=?", data2, "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC");
			else
				cursor = database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST",  data, "TeacherId=? AND UserId=? AND SchoolID=? AND ObservationId=?", data1, "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC");
			
			if (cursor.moveToFirst()) {
				do {
					// Grouping is by ModuleID and ModuleName together, so one ModuleID with two
					// names yields two rows. Only the first row, in ModuleID order, is kept.
					if (!firmIds.contains(cursor.getString(1))) {
						SVModule obj = new SVModule();
						firmIds.add(cursor.getString(1));
						obj.schoolName = cursor.getString(0);
						obj.moduleId = cursor.getString(1);
						obj.moduleName = cursor.getString(2);
						obj.totalCount = cursor.getInt(3);
						obj.submittedCount = cursor.getInt(4);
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
	 * Returns "SUCCESS" or "Failed". details must hold at least 17 entries in the order put below.
	 * A shorter list throws, the exception is caught, and "Failed" is returned.
	 */
	public final String saveTeacherDetails(String subjectId, ArrayList<String> details) {
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		long res = 0;
		String result = "Failed";
		try {
			ArrayList<?> list = getTeacherDetails(subjectId, GlobalDeclarations.user_name);
			// If getTeacherDetails returns any entry, the existing rows are updated. Otherwise a
			// new row is inserted.
			if (list.size() > 0) {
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
				// The update matches on ID = subjectId but also writes ID from details[14], so the
				// row's ID can change when the two differ.
				saveTeacherDetails.put("ID", details.get(14));
				saveTeacherDetails.put("TAGGED_CLASS", details.get(15));
				saveTeacherDetails.put("IsSubmitted", details.get(16));
				saveTeacherDetails.put("IsTeacherSaved", "S");
				String whereCause = "UserId=? AND ID=? ";
				String[] wherecon = { GlobalDeclarations.user_name, subjectId };
				// update returns the number of rows changed, so 0 matching rows means "Failed".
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
				// UserId is set only on insert. The update path keeps the row's existing UserId
				// through its where clause.
				saveTeacherDetails.put("UserId", GlobalDeclarations.user_name);
				saveTeacherDetails.put("IsTeacherSaved", "S");
				// insert returns the new row id, or -1 on failure, so the res > 0 check covers
				// both paths.
				res = database.insert("TEACHER_DETAILS", null, saveTeacherDetails);
			}

			if (res > 0)
				result = "SUCCESS";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	
	/**
	 * This does the same per-module count as getObservationModules, for audit questions of the
	 * current user and school.
	 */
	public final ArrayList<SVModule> getAuditModules(String schoolId) {
		ArrayList<SVModule> list = new ArrayList<SVModule>();
		ArrayList<String> firmIds = new ArrayList<String>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {
			// SQLite column names are case-insensitive, so SchoolId here matches the SchoolID
			// column used elsewhere.
			cursor = database.query("AUDIT_QUESTIONS_LIST",  new String[] {"SchoolName", "ModuleID", "ModuleName", "COUNT(1)", "SUM(CASE WHEN SubmissionFlag = 'S' OR SubmissionFlag = 'Y' THEN 1 ELSE 0 END)"}, "UserId=? AND SchoolId=?", new String[] {GlobalDeclarations.user_name, schoolId}, "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC");
			if (cursor.moveToFirst()) {
				do {
					if (!firmIds.contains(cursor.getString(1))) {
						SVModule obj = new SVModule();
						firmIds.add(cursor.getString(1));
						obj.schoolName = cursor.getString(0);
						obj.moduleId = cursor.getString(1);
						obj.moduleName = cursor.getString(2);
						obj.totalCount = cursor.getInt(3);
						obj.submittedCount = cursor.getInt(4);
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
	 * Returns every sub-question of one observation, regardless of user, teacher or school.
	 */
	public final ArrayList<AuditSubQuestionsList> getObservationSubQuestions(String observationId) {
		ArrayList<AuditSubQuestionsList> list = new ArrayList<AuditSubQuestionsList>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {
			// The ID columns are sorted by the number after their first character, up to 5 digits.
			// For example, "C2" has 2 and sorts before "C12", which has 12. Plain text order would
			// put "C12" first.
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
	 * values must hold at least 6 entries in the order put below. Only existing rows for the
	 * current user are updated. With no row, nothing is stored and nothing is reported.
	 */
	public final void saveAttendance(ArrayList<String> values) {
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {

			ContentValues saveAttendanceDetails = new ContentValues();
			saveAttendanceDetails.put("IN_LATITUDE", values.get(0));
			saveAttendanceDetails.put("IN_LONGITUDE", values.get(1));
			saveAttendanceDetails.put("IN_PHOTO", values.get(2));
			saveAttendanceDetails.put("IN_TIME", values.get(3));
			saveAttendanceDetails.put("IN_Is_Submitted", values.get(4));
			saveAttendanceDetails.put("IN_ACCURACY", values.get(5));
			// The update result is not checked, so a failed or empty update is indistinguishable
			// from success to the caller.
			database.update("TEACHER_ATTENDANCE_DETAILS", saveAttendanceDetails, "UserId=?", new String[] {GlobalDeclarations.user_name});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the option rows for the current user and school in table order, read by column
	 * position.
	 */
	public final ArrayList<CommonOptionBean> getAuditSchoolOptions(String schoolId) {
		ArrayList<CommonOptionBean> list = new ArrayList<CommonOptionBean>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {
			cursor = database.query("AUDIT_SCHOOL_OPTIONS", new String[] { "*" }, "UserId=? AND SchoolId=?", new String[] {GlobalDeclarations.user_name, schoolId}, null, null, null);
			if (cursor.moveToFirst()) {
				do {
					CommonOptionBean bean = new CommonOptionBean();
					bean.setUserId(cursor.getString(0));
					bean.setSchoolId(cursor.getString(1));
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
	 * Returns the sub-questions of one module for the current observation, or for unassigned rows
	 * when there is none.
	 */
	public final ArrayList<AuditSubQuestionsList> getObservationSubQuestionsFiltered(String moduleId, String schoolId, String teacherId) {
		ArrayList<AuditSubQuestionsList> list = new ArrayList<AuditSubQuestionsList>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {
			String[] data = {"*"};
			String[] data1 = {GlobalDeclarations.observationId, moduleId};
			String[] data2 = {teacherId, GlobalDeclarations.user_name, moduleId, schoolId, ""};
			
			// When an observation is set, only ObservationId and ModuleID filter the rows, so
			// schoolId and teacherId are ignored. No sort order is applied in either branch.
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
	 * Sets IN_Is_Submitted to "Y" on every attendance row of the current user, leaving the other
	 * columns unchanged.
	 */
	public final void markAttendanceSubmitted2() {
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
		try {

			ContentValues saveAttendanceDetails = new ContentValues();
			saveAttendanceDetails.put("IN_Is_Submitted", "Y");
			database.update("TEACHER_ATTENDANCE_DETAILS", saveAttendanceDetails, "UserId=?", new String[] {GlobalDeclarations.user_name});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Returns the school-level audit questions for the current user and school, read by column
	 * position, in table order.
	 */
	public final ArrayList<CommonQuestion> getAuditSchoolQuestions(String schoolId) {
		ArrayList<CommonQuestion> list = new ArrayList<CommonQuestion>();
		database = SchoolDatabaseHelper.getInstance(context).getWritableDatabase(cipherPass);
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
					// Columns 6 and 12 feed two separate setters, setDependent_Id and
					// setDependentId. Both must stay in these positions.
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

}
