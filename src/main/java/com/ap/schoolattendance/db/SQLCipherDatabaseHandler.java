package com.ap.schoolattendance.db;

import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/*
 * Singleton accessor, a helper that adds a column when it is missing, and the schema creation
 * for the encrypted school attendance database.
 */
public final class SQLCipherDatabaseHandler extends SQLiteOpenHelper {
	/**
	 * Holds the one helper built by getInstance and stays null until the first call; every later
	 * call returns this same object.
	 */
	public static SQLCipherDatabaseHandler instance;

	/**
	 * Synchronized on the class so two threads calling at once cannot each see null and build two
	 * helpers; only the Context from the very first call is used, and later calls ignore their
	 * ctx.
	 */
	public synchronized static SQLCipherDatabaseHandler getInstance(Context ctx) {
		// Version 22 is what the library compares with the version stored in the file to choose
		// between onCreate, onUpgrade or neither.
		if (instance == null)
			instance = new SQLCipherDatabaseHandler(ctx, "schooledu.db", null, 22);
		return instance;
	}

	/**
	 * The factory parameter is not passed on, and super receives null in its place, so callers
	 * cannot supply their own cursor factory.
	 */
	private SQLCipherDatabaseHandler(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, null, version);
	}

	// Adds the given TEXT column to DISABLED_TEACHER_ATTENDANCE_DETAILS unless it is already there.
	public static void addColumnIfNotExists(SQLiteDatabase db, String columnName) {
		// Kept outside the try so the finally block can close it even when rawQuery or a cursor
		// read throws.
		Cursor cursor = null;
		boolean exists = false;
		try {
			cursor = db.rawQuery("PRAGMA table_info(DISABLED_TEACHER_ATTENDANCE_DETAILS)", null);
			int nameIndex = cursor.getColumnIndex("name");
			while (cursor.moveToNext()) {
				// Matches without regard to case, as SQLite does for identifiers; for example,
				// asking for "status" matches the existing "Status" column, so no ALTER is run.
				if (columnName.equalsIgnoreCase(cursor.getString(nameIndex))) {
					exists = true;
					// Stops at the first match, since one hit is enough to skip the ALTER.
					break;
				}
			}
		} catch (Exception ignored) {
		} finally {
			// Closes the cursor on both the normal path and the exception path, so a failed lookup
			// does not leave it open.
			if (cursor != null) cursor.close();
		}
		// Any exception in the lookup is swallowed and leaves exists false; if the column really
		// is present, the ALTER below then fails and that exception is swallowed too, so the table
		// is left unchanged.
		if (!exists) {
			try {
				// columnName is pasted straight into the statement, so it must be a bare SQL
				// identifier. A column added this way has no default, which leaves NULL in every
				// row that already exists.
				db.execSQL("ALTER TABLE DISABLED_TEACHER_ATTENDANCE_DETAILS ADD COLUMN " + columnName + " TEXT");
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Runs once, when the database file is first created, so every table here exists only on fresh
	 * installs. No statement uses IF NOT EXISTS, so running this again on a populated file would
	 * fail on the first table.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Reassigned before each CREATE TABLE to name the table being built; the last three
		// statements put the name inline and do not use it.
		String TABLE_NAME;

		// Almost every column here is TEXT, so counts and flags are stored and compared as
		// strings. For example, '10' sorts before '9' unless a query casts the values to numbers.
		TABLE_NAME = "STUDENT_DETAILS";
		// StudentId is the primary key, so inserting a second row with the same id fails unless
		// the insert uses a conflict rule. Only SyncedDate has a default (''); every other column
		// left out of an insert is NULL.
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +

                "\"StudentId\" TEXT PRIMARY KEY, " +
                "\"StudentName\" TEXT, " +
                "\"Gender\" TEXT, " +
                "\"AttendanceFlag\" TEXT, " +
                "\"MealsFlag\" TEXT, " +
                "\"Class\" TEXT, " +
                "\"SectionId\" TEXT," +
                "\"SectionName\" TEXT," +
                "\"MediumId\" TEXT," +
                "\"MediumName\" TEXT," +

				"\"EggFlag\" TEXT, " +
                "\"ChikkiFlag\" TEXT, " +
                "\"RagiFlag\" TEXT," +
                "\"NoOfEggs\" TEXT, " +
				"\"NoOfChikki\" TEXT," +
				"\"NoOfRagi\" TEXT, " +
                "\"ImageId\" TEXT, " +
				"\"Date\" TEXT, " +

                "\"SchoolId\" TEXT, " +
                "\"UserId\" TEXT, " +
                "\"DeviceId\" TEXT, " +
                "\"SubmitFlag\" TEXT, " +
				"\"ImageUrl\" TEXT," +
				"\"TotalMealCount\" TEXT, " +
				"\"TotalEggRequired\" TEXT, " +
				"\"TotalChikkiRequired\" TEXT," +
                "\"TotalRagiRequired\" TEXT," +
                "\"IFS_TYPE\" TEXT," +
                "\"HB_VALUE\" TEXT," +
                "\"IFS_FLAG\" TEXT," +
				"\"NotAttendedReason\" TEXT, " +
				"\"QrSubscriptionTaggingValue\" TEXT," +
				"\"SubscriptionId\" TEXT," +
				"\"IsRegistered\" TEXT," +
				"\"RegisteredDate\" TEXT," +
				"\"Image\" TEXT," +
				"\"FaceEmbeddings\" TEXT," +
				"\"SyncedDate\" TEXT DEFAULT '')");

		// Has no key or unique constraint, so the same ClassName and Date can be stored more than
		// once; removing earlier rows is up to the callers.
		TABLE_NAME = "CLASS_DETAILS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"ClassName\" TEXT, " +
				"\"NoOfStudents\" TEXT, " +
				"\"NoOfPresent\" TEXT, " +
				"\"NoOfAbsent\" TEXT, " +
				"\"NoOfEggsOpted\" TEXT, " +
				"\"NoOfChikkiOpted\" TEXT, " +
				"\"NoOfRagiOpted\" TEXT," +
				"\"Date\" TEXT, " +
				"\"UserId\" TEXT, " +
				"\"ApprovedByHM\" TEXT)");

		// The suffixes 1, 2 and 3 pair each CaptureImage with the Latitude, Longitude and Accuracy
		// of the same number.
		TABLE_NAME = "TEACHER_DETAILS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"Name\" TEXT, " +
				"\"Role\" TEXT, " +
				"\"ID\" TEXT, " +
				"\"Is_Registered\" TEXT, " +

				"\"CaptureImage1\" TEXT, " +
				"\"CaptureImage2\" TEXT, " +
				"\"Date\" TEXT, " +
				"\"CaptureImage3\" TEXT, " +

				"\"UserId\" TEXT," +
				"\"Latitude1\" TEXT, " +
				"\"Latitude2\" TEXT, " +
				"\"Latitude3\" TEXT, " +

				"\"Longitude1\" TEXT, " +
				"\"Longitude2\" TEXT, " +
				"\"Longitude3\" TEXT, " +

				"\"Accuracy1\" TEXT, " +
				"\"Accuracy2\" TEXT, " +
				"\"Accuracy3\" TEXT, " +
				"\"IsSubmitted\" TEXT, " +
				"\"IS_HEAD_MASTER\" TEXT, " +
				"\"SchoolId\" TEXT, " +
				"\"TAGGED_CLASS\" TEXT, " +
				"\"IsTeacherSaved\" TEXT, " +
				"\"SCHOOL_NAME\" TEXT ," +
				"\"SCHOOL_LATITUDE\" TEXT, " +
				"\"SCHOOL_LONGITUDE\" TEXT )");

		// Stores one row per login with the session, school coordinates and DISTANCE_RADIUS as
		// text; nothing here stops duplicate UserId rows.
		TABLE_NAME = "USER_DETAILS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT , " +
				"\"Password\" TEXT , " +
				"\"SessionId\" TEXT ," +
				"\"Name\" TEXT, " +
				"\"SchoolId\" TEXT, " +
				"\"SchoolName\" TEXT, " +
				"\"Is_Registered\" TEXT, " +
				"\"Is_Attendance_Captured\" TEXT, " +
				"\"LATITUDE\" TEXT," +
				"\"LONGITUDE\" TEXT," +
				"\"DISTANCE_RADIUS\" TEXT, " +
				"\"DATE\" TEXT, " +
				"\"Is_SuperApp\" TEXT)");


		// Uses the same StudentId primary key as STUDENT_DETAILS but has a different column set:
		// there are no Ragi flag or count columns, and there are extra latitude, longitude,
		// accuracy, ImageStr and NotAttendedReasonId columns. Copying rows between the two tables
		// must name the columns instead of relying on column position.
		TABLE_NAME = "STUDENT_DETAILS_SAVED";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"StudentId\" TEXT PRIMARY KEY, " +
				"\"StudentName\" TEXT, " +
				"\"Gender\" TEXT, " +
				"\"AttendanceFlag\" TEXT, " +

				"\"MealsFlag\" TEXT, " +
				"\"Class\" TEXT," +
				"\"SectionId\" TEXT," +
				"\"SectionName\" TEXT," +
				"\"MediumId\" TEXT," +
				"\"MediumName\" TEXT," +

				"\"EggFlag\" TEXT, " +
				"\"ChikkiFlag\" TEXT, " +

				"\"NoOfEggs\" TEXT, " +
				"\"NoOfChikki\" TEXT, " +
				"\"Date\" TEXT, " +

				"\"SchoolId\" TEXT, " +
				"\"UserId\" TEXT, " +
				"\"DeviceId\" TEXT, " +
				"\"SubmitFlag\" TEXT," +
				"\"TotalMealCount\" TEXT, " +
				"\"TotalEggRequired\" TEXT, " +
				"\"TotalChikkiRequired\" TEXT," +
				"\"TotalRagiRequired\" TEXT," +
				"\"latitude\" TEXT," +
				"\"longitude\" TEXT," +
				"\"accuracy\" TEXT," +
				"\"ImageStr\" TEXT," +
				"\"NotAttendedReasonId\" TEXT," +
				"\"Image\" TEXT," +
				"\"FaceEmbeddings\" TEXT)");

		// Each row carries a check-in group (IN_) and a check-out group (OUT_), each with its own
		// submitted flag, so the two can be marked as sent separately on the same row.
		TABLE_NAME = "TEACHER_ATTENDANCE_DETAILS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT , " +
				"\"TeacherId\" TEXT , " +
				"\"IN_LATITUDE\" TEXT ," +
				"\"IN_LONGITUDE\" TEXT, " +
				"\"IN_PHOTO\" TEXT, " +
				"\"IN_TIME\" TEXT," +
				"\"IN_ACCURACY\" TEXT, " +

				" \"OUT_LATITUDE\" TEXT ," +
				"\"OUT_LONGITUDE\" TEXT, " +
				"\"OUT_PHOTO\" TEXT, " +
				"\"OUT_TIME\" TEXT, "+
				"\"OUT_ACCURACY\" TEXT, " +

				"\"IN_Is_Submitted\" TEXT, " +
				"\"OUT_Is_Submitted\" TEXT,"+
				"\"IN_SUCCESS_DISTANCE\" TEXT," +
				"\"OUT_SUCCESS_DISTANCE\" TEXT )");

		// Has the columns of TEACHER_DETAILS plus Embeddings1 to Embeddings3, which sit right
		// after UserId, so column positions differ from TEACHER_DETAILS from that point on.
		TABLE_NAME = "TEACHER_DETAILS_EMBEDDINGS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"Name\" TEXT, " +
				"\"Role\" TEXT, " +
				"\"ID\" TEXT, " +
				"\"Is_Registered\" TEXT, " +

				"\"CaptureImage1\" TEXT, " +
				"\"CaptureImage2\" TEXT, " +
				"\"Date\" TEXT, " +
				"\"CaptureImage3\" TEXT, " +

				"\"UserId\" TEXT," +
				"\"Embeddings1\" TEXT, " +
				"\"Embeddings2\" TEXT, " +
				"\"Embeddings3\" TEXT," +
				"\"Latitude1\" TEXT, " +
				"\"Latitude2\" TEXT, " +
				"\"Latitude3\" TEXT, " +

				"\"Longitude1\" TEXT, " +
				"\"Longitude2\" TEXT, " +
				"\"Longitude3\" TEXT, " +

				"\"Accuracy1\" TEXT, " +
				"\"Accuracy2\" TEXT, " +
				"\"Accuracy3\" TEXT, " +
				"\"IsSubmitted\" TEXT, " +
				"\"IS_HEAD_MASTER\" TEXT, " +
				"\"SchoolId\" TEXT, " +
				"\"TAGGED_CLASS\" TEXT, " +
				"\"IsTeacherSaved\" TEXT, " +
				"\"SCHOOL_NAME\" TEXT ," +
				"\"SCHOOL_LATITUDE\" TEXT, " +
				"\"SCHOOL_LONGITUDE\" TEXT )");

		// Keeps the whole submission as text in SubmissionJSON and FormData, with SubmitFlag
		// marking whether it has been sent. SOCIAL_AUDIT_DETAILS_SAVED and
		// DISABLE_TEACHER_ATTENDANCE_SAVED use the same six-column shape.
		TABLE_NAME = "IFS_STUDENT_DETAILS_SAVED";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"Class\" TEXT,"+
				"\"SubmissionJSON\" TEXT,"+
				"\"FormData\" TEXT, " +
				"\"Date\" TEXT ,"+
				"\"SubmitFlag\" TEXT)");


		// Top level of a three-table question set: rows are linked to SUB_QUESTION_LIST and
		// OPTIONS through ModuleID and ComponentID, and further down through SubComponentID and
		// SubComponentOptionID.
		TABLE_NAME = "QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"ModuleID\" TEXT, " +
				"\"ModuleName\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"ComponentName\" TEXT, " +
				"\"FontSize\" TEXT, " +
				"\"InputAllowedValues\" TEXT, " +
				"\"InputType\" TEXT," +
				"\"MaximumLength\" TEXT," +
				"\"MaximumValue\" TEXT," +
				"\"MinimumValue\" TEXT," +
				"\"IsVisible\" TEXT, " +
				"\"IsMandatory\" TEXT,"+
				"\"IsEditable\" TEXT,"+
				"\"Sequence\" TEXT, " +
				"\"Value\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"SchoolName\" TEXT)");

		// VisibilityCondition, OtherFlag and OtherValue exist only at this sub-question level, not
		// on QUESTIONS_LIST.
		TABLE_NAME = "SUB_QUESTION_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"SubComponentName\" TEXT, " +
				"\"FontSize\" TEXT,"+
				"\"InputAllowedValues\" TEXT,"+
				"\"InputType\" TEXT,"+
				"\"MaximumLength\" TEXT,"+
				"\"MaximumValue\" TEXT, " +
				"\"MinimumValue\" TEXT, " +
				"\"IsVisible\" TEXT,"+
				"\"VisibilityCondition\" TEXT,"+
				"\"IsMandatory\" TEXT," +
				"\"Value\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"OtherFlag\" TEXT, " +
				"\"OtherValue\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"SchoolId\" TEXT)");

		// Each row is one choice, found by the chain of ids from module down to
		// SubComponentOptionID plus its own OptionID.
		TABLE_NAME = "OPTIONS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"OptionID\" TEXT, " +
				"\"Value\" TEXT," +
				"\"SchoolId\" TEXT)");

		// DISTRICTS, MANDALS and SCHOOLS form a lookup chain: MANDALS repeats DistrictID, and
		// SCHOOLS repeats both DistrictID and MandalID, so a list can be filtered from the level
		// above.
		TABLE_NAME = "DISTRICTS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"DistrictID\" TEXT, " +
				"\"DistrictName\" TEXT)");

		TABLE_NAME = "MANDALS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"DistrictID\" TEXT," +
				"\"MandalID\" TEXT, " +
				"\"MandalName\" TEXT)");

		TABLE_NAME = "SCHOOLS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"DistrictID\" TEXT," +
				"\"MandalID\" TEXT," +
				"\"SchoolID\" TEXT, " +
				"\"SchoolName\" TEXT)");

		// Holds the reference point and distance limit, all as text, so any distance check must
		// parse them to numbers first.
		TABLE_NAME = "SCHOOL_INSPECTION_LOCATION";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"InspectionSchoolLatitude\" TEXT," +
				"\"InspectionSchoolLongitude\" TEXT, " +
				"\"InspectionSchoolDistanceLimit\" TEXT )");

		// Reasons are stored per UserId and Date, so the same ReasonId can appear once for each
		// day it was loaded.
		TABLE_NAME = "NOTATTENDED_REASONS_MASTER";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"Date\" TEXT," +
				"\"ReasonId\" TEXT," +
				"\"ReasonDescription\" TEXT )");

		// Same shape as QUESTIONS_LIST, with DeviceId added in front and Passage, AnsweredTime,
		// ExamId and Image added at the end.
		TABLE_NAME = "EXAM_QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"DeviceId\" TEXT," +
				"\"UserId\" TEXT, " +
				"\"ModuleID\" TEXT, " +
				"\"ModuleName\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"ComponentName\" TEXT, " +
				"\"FontSize\" TEXT, " +
				"\"InputAllowedValues\" TEXT, " +
				"\"InputType\" TEXT," +
				"\"MaximumLength\" TEXT," +
				"\"MaximumValue\" TEXT," +
				"\"MinimumValue\" TEXT," +
				"\"IsVisible\" TEXT, " +
				"\"IsMandatory\" TEXT,"+
				"\"IsEditable\" TEXT,"+
				"\"Sequence\" TEXT, " +
				"\"Value\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"SchoolName\" TEXT," +
				"\"Passage\" TEXT," +
				"\"AnsweredTime\" TEXT," +
				"\"ExamId\" TEXT," +
				"\"Image\" TEXT)");

		// Has the same columns as SUB_QUESTION_LIST with DeviceId added; there is no ExamId
		// column, so rows are tied to an exam only through the shared module and component ids.
		TABLE_NAME = "EXAM_SUB_QUESTION_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"DeviceId\" TEXT," +
				"\"UserId\" TEXT, " +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"SubComponentName\" TEXT, " +
				"\"FontSize\" TEXT,"+
				"\"InputAllowedValues\" TEXT,"+
				"\"InputType\" TEXT,"+
				"\"MaximumLength\" TEXT,"+
				"\"MaximumValue\" TEXT, " +
				"\"MinimumValue\" TEXT, " +
				"\"IsVisible\" TEXT,"+
				"\"VisibilityCondition\" TEXT,"+
				"\"IsMandatory\" TEXT," +
				"\"Value\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"OtherFlag\" TEXT, " +
				"\"OtherValue\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"SchoolId\" TEXT)");

		// Adds ExamId and Image to the OPTIONS column set.
		TABLE_NAME = "EXAM_OPTIONS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"OptionID\" TEXT, " +
				"\"Value\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"ExamId\" TEXT,"+
				"\"Image\" TEXT)");

		// Holds the exam schedule (EnabledDate, StartTime, EndTime, Duration, MinimumDuration),
		// the recorded ExamStartedTime and ExamCompletedTime, and the colors, all as text.
		TABLE_NAME = "EXAM_STUDENT_DETAILS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"Academic_Year\" TEXT," +
				"\"StudentName\" TEXT," +
				"\"StudentId\" TEXT, " +
				"\"ClassId\" TEXT, " +
				"\"SectionId\" TEXT, " +
				"\"SubjectId\" TEXT, " +
				"\"SubjectName\" TEXT, " +
				"\"SchoolId\" TEXT," +
				"\"SchoolName\" TEXT," +
				"\"EnabledDate\" TEXT, " +
				"\"StartTime\" TEXT, " +
				"\"EndTime\" TEXT," +
				"\"Duration\" TEXT," +
				"\"MinimumDuration\" TEXT, "+
				"\"DistrictId\" TEXT, " +
				"\"DistrictName\" TEXT," +
				"\"MandalId\" TEXT," +
				"\"MandalName\" TEXT, " +
				"\"ExamId\" TEXT, " +
				"\"ExamName\" TEXT," +
				"\"DeviceId\" TEXT," +
				"\"ExamStartedTime\" TEXT," +
				"\"ExamCompletedTime\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"PrimaryColor\" TEXT," +
				"\"SecondaryColor\" TEXT)");

		// AUTOINCREMENT makes _id strictly increasing and never reused. For example, if the row
		// with the highest _id, 5, is deleted, the next insert still gets 6. The same rule holds
		// for every hm_ and master_ table below.
		TABLE_NAME = "hm_class_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"schoolType\" TEXT," +
				"\"medium\" TEXT, " +
				"\"classId\" TEXT ," +
				"\"className\" TEXT," +
				"\"classFlag\" TEXT )");

		// Has the class columns of hm_class_details plus sectionId, sectionName and a flag per
		// section.
		TABLE_NAME = "hm_section_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"schoolType\" TEXT," +
				"\"medium\" TEXT, " +
				"\"classId\" TEXT ," +
				"\"className\" TEXT," +
				"\"sectionId\" TEXT," +
				"\"sectionName\" TEXT," +
				"\"sectionFlag\" TEXT )");

		// Links subjects to a class within a school and medium; unlike the class and section
		// tables, it has no flag column.
		TABLE_NAME = "hm_subject_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"schoolType\" TEXT," +
				"\"medium\" TEXT, " +
				"\"classId\" TEXT ," +
				"\"className\" TEXT," +
				"\"subjectId\" TEXT," +
				"\"subjectName\" TEXT )");

		// Has one row per teacher per class and subject, with a teacherFlag column.
		TABLE_NAME = "hm_teacher_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"schoolType\" TEXT," +
				"\"medium\" TEXT, " +
				"\"classId\" TEXT ," +
				"\"className\" TEXT," +
				"\"subjectId\" TEXT," +
				"\"subjectName\" TEXT," +
				"\"teacherId\" TEXT," +
				"\"teacherName\" TEXT," +
				"\"teacherFlag\" TEXT )");

		// Pairs section ids and names per school and user, apart from any class.
		TABLE_NAME = "master_section_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"sectionId\" TEXT, " +
				"\"sectionName\" TEXT)");

		// Pairs teacher ids and names per school and user, apart from any class or subject.
		TABLE_NAME = "master_teacher_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"teacherId\" TEXT, " +
				"\"teacherName\" TEXT)");

		// Records the class choices saved for a school, without section, subject or teacher
		// details.
		TABLE_NAME = "hm_registration_saved_details";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
				"\"schoolId\" TEXT, " +
				"\"userId\" TEXT," +
				"\"schoolType\" TEXT," +
				"\"medium\" TEXT, " +
				"\"classId\" TEXT, " +
				"\"className\" TEXT)");


		// Average, Rating and IsPdfAvailable are kept as text next to each school's location and
		// distance limit.
		TABLE_NAME = "SOCIAL_AUDIT_SCHOOLS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT," +
				"\"SchoolName\" TEXT, " +
				"\"SchoolLatitude\" TEXT, " +
				"\"SchoolLongitude\" TEXT, " +
				"\"DistanceLimit\" TEXT, " +
				"\"DistrictID\" TEXT, " +
				"\"DistrictName\" TEXT, " +
				"\"MandalID\" TEXT, " +
				"\"MandalName\" TEXT, " +
				"\"Average\" TEXT, " +
				"\"Rating\" TEXT, " +
				"\"IsPdfAvailable\" TEXT)");

		// Adds QuestionId, QuestionName, Hint, DependentCompId and UnitWeightage to the usual
		// question columns, so one component can hold several weighted questions.
		TABLE_NAME = "AUDIT_QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT," +
				"\"SchoolName\" TEXT, " +
				"\"ModuleID\" TEXT," +
				"\"ModuleName\" TEXT, " +
				"\"ComponentID\" TEXT," +
				"\"ComponentName\" TEXT," +
				"\"FontSize\" TEXT," +
				"\"InputAllowedValues\" TEXT," +
				"\"InputType\" TEXT," +
				"\"MaximumLength\" TEXT," +
				"\"MaximumValue\" TEXT, " +
				"\"MinimumValue\" TEXT, " +
				"\"IsVisible\" TEXT,"+
				"\"IsMandatory\" TEXT,"+
				"\"Value\" TEXT," +
				"\"IsEditable\" TEXT,"+
				"\"Sequence\" TEXT, " +
				"\"QuestionId\" TEXT," +
				"\"QuestionName\" TEXT," +
				"\"Hint\" TEXT," +
				"\"DependentCompId\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"UnitWeightage\" TEXT)");

		// GroupQuestionID and Weightage let several sub-questions be grouped and weighted under
		// one QuestionId.
		TABLE_NAME = "AUDIT_SUB_QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT," +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"SubComponentName\" TEXT, " +
				"\"FontSize\" TEXT,"+
				"\"InputAllowedValues\" TEXT,"+
				"\"InputType\" TEXT,"+
				"\"MaximumLength\" TEXT,"+
				"\"MaximumValue\" TEXT," +
				"\"MinimumValue\" TEXT," +
				"\"IsVisible\" TEXT,"+
				"\"IsMandatory\" TEXT,"+
				"\"Value\" TEXT," +
				"\"VisibilityCondition\" TEXT,"+
				"\"QuestionId\" TEXT," +
				"\"SubQuestionName\" TEXT," +
				"\"Weightage\" TEXT," +
				"\"GroupQuestionID\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"OtherFlag\" TEXT, " +
				"\"OtherValue\" TEXT)");

		// Same columns as OPTIONS, with SchoolId placed second.
		TABLE_NAME = "AUDIT_OPTIONS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, "+
				"\"SubComponentOptionID\" TEXT, " +
				"\"OptionID\" TEXT, " +
				"\"Value\" TEXT)");

		// Each row carries one option inline (OptionId, OptionValue) along with Regex and
		// ValidationRequired for checking input. IsDependent and DependentId tie a question to
		// another one.
		TABLE_NAME = "AUDIT_SCHOOL_QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT, " +
				"\"QuestionName\" TEXT," +
				"\"QuestionId\" TEXT, " +
				"\"InputType\" TEXT," +
				"\"InputAllowedValues\" TEXT," +
				"\"DependentId\" TEXT," +
				"\"MaximumValue\" TEXT," +
				"\"MinimumValue\" TEXT," +
				"\"MaximumLength\" TEXT," +
				"\"FontSize\" TEXT, " +
				"\"Hint\" TEXT, " +
				"\"IsDependent\" TEXT,"+
				"\"IsMandatory\" TEXT,"+
				"\"ModuleId\" TEXT,"+
				"\"ModuleName\" TEXT,"+
				"\"ValidationRequired\" TEXT, " +
				"\"IsVisible\" TEXT,"+
				"\"ISDisabled\" TEXT,"+
				"\"Value\" TEXT,"+
				"\"Regex\" TEXT,"+
				"\"SubmissionFlag\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"OptionId\" TEXT," +
				"\"OptionValue\" TEXT)");

		// Links an option to the option and question it depends on through DependantOptionId and
		// DependantQuestionId. The input limits are repeated on each option row.
		TABLE_NAME = "AUDIT_SCHOOL_OPTIONS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"DependantOptionId\" TEXT, " +
				"\"DependantQuestionId\" TEXT, " +
				"\"QuestionId\" TEXT, " +
				"\"OptionId\" TEXT, " +
				"\"OptionValue\" TEXT, " +
				"\"DependantOptionValue\" TEXT,"+
				"\"MaximumLength\" TEXT,"+
				"\"InputAllowedValues\" TEXT,"+
				"\"MinimumValue\" TEXT,"+
				"\"MaximumValue\" TEXT,"+
				"\"IS_Disabled\" TEXT)");

		// Same shape as SCHOOL_INSPECTION_LOCATION, with column names for the audit.
		TABLE_NAME = "SOCIAL_AUDIT_LOCATION";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT," +
				"\"AuditSchoolLatitude\" TEXT," +
				"\"AuditSchoolLongitude\" TEXT, " +
				"\"AuditSchoolDistanceLimit\" TEXT )");

		// Same six-column shape as IFS_STUDENT_DETAILS_SAVED, keyed by SchoolID instead of Class.
		TABLE_NAME = "SOCIAL_AUDIT_DETAILS_SAVED";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"SchoolID\" TEXT,"+
				"\"SubmissionJSON\" TEXT,"+
				"\"FormData\" TEXT, " +
				"\"Date\" TEXT ,"+
				"\"SubmitFlag\" TEXT)");

		// MODULES_LIST_DATA, SUB_MODULES_LIST_DATA and CHILD_MODULES_LIST_DATA nest through
		// ModuleId, then SubModuleId, then ChildId. All three use the column name PlayStoreFalg,
		// and queries must use that exact spelling.
		TABLE_NAME = "MODULES_LIST_DATA";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"RoleId\" TEXT, "+
				"\"ModuleId\" TEXT,"+
				"\"ModuleName\" TEXT," +
				"\"BucketId\" TEXT, "+
				"\"ApplicationId\" TEXT ," +
				"\"ApplicationName\" TEXT,"+
				"\"ModuleIcon\" TEXT,"+
				"\"AppPackage\" TEXT, " +
				"\"ClassPackage\" TEXT ," +
				"\"PlayStoreFalg\" TEXT," +
				"\"AppDownloadUrl\" TEXT, " +
				"\"WebAppOptionId\" TEXT ," +
				"\"WebAppOptionName\" TEXT," +
				"\"FlutterClassPackage\" TEXT," +
				"\"NoOfHits\" TEXT)");

		// Each row is tied to its parent through ModuleId and has its own launch fields
		// (AppPackage, ClassPackage, FlutterClassPackage, AppDownloadUrl).
		TABLE_NAME = "SUB_MODULES_LIST_DATA";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"RoleId\" TEXT, "+
				"\"ModuleId\" TEXT,"+
				"\"SubModuleId\" TEXT," +
				"\"SubModuleName\" TEXT," +
				"\"BucketId\" TEXT, "+
				"\"ApplicationId\" TEXT ," +
				"\"ApplicationName\" TEXT,"+
				"\"ModuleIcon\" TEXT,"+
				"\"AppPackage\" TEXT, " +
				"\"ClassPackage\" TEXT ," +
				"\"PlayStoreFalg\" TEXT," +
				"\"AppDownloadUrl\" TEXT, " +
				"\"WebAppOptionId\" TEXT ," +
				"\"WebAppOptionName\" TEXT," +
				"\"FlutterClassPackage\" TEXT," +
				"\"NoOfHits\" TEXT)");

		// Is the third level of the module tree and repeats both ModuleId and SubModuleId so that
		// rows can be filtered without a join.
		TABLE_NAME = "CHILD_MODULES_LIST_DATA";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"UserId\" TEXT, " +
				"\"RoleId\" TEXT, "+
				"\"ModuleId\" TEXT,"+
				"\"SubModuleId\" TEXT," +
				"\"ChildId\" TEXT," +
				"\"ChildName\" TEXT," +
				"\"BucketId\" TEXT, "+
				"\"ApplicationId\" TEXT ," +
				"\"ApplicationName\" TEXT,"+
				"\"ModuleIcon\" TEXT,"+
				"\"AppPackage\" TEXT, " +
				"\"ClassPackage\" TEXT ," +
				"\"PlayStoreFalg\" TEXT," +
				"\"AppDownloadUrl\" TEXT, " +
				"\"WebAppOptionId\" TEXT ," +
				"\"WebAppOptionName\" TEXT," +
				"\"FlutterClassPackage\" TEXT," +
				"\"NoOfHits\" TEXT)");

		// Same columns as AUDIT_QUESTIONS_LIST without UnitWeightage, plus TeacherId,
		// ObservationId and ColorCode, so the same question can be stored once per teacher and
		// observation.
		TABLE_NAME = "TEACH_TOOL_OBSERVATION_QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"TeacherId\" TEXT,"+
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT," +
				"\"SchoolName\" TEXT, " +
				"\"ModuleID\" TEXT," +
				"\"ModuleName\" TEXT, " +
				"\"ComponentID\" TEXT," +
				"\"ComponentName\" TEXT," +
				"\"FontSize\" TEXT," +
				"\"InputAllowedValues\" TEXT," +
				"\"InputType\" TEXT," +
				"\"MaximumLength\" TEXT," +
				"\"MaximumValue\" TEXT, " +
				"\"MinimumValue\" TEXT, " +
				"\"IsVisible\" TEXT,"+
				"\"IsMandatory\" TEXT,"+
				"\"Value\" TEXT," +
				"\"IsEditable\" TEXT,"+
				"\"Sequence\" TEXT, " +
				"\"QuestionId\" TEXT," +
				"\"QuestionName\" TEXT," +
				"\"Hint\" TEXT," +
				"\"DependentCompId\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"ObservationId\" TEXT," +
				"\"ColorCode\" TEXT)");

		// Adds DependentId, ObservationId and FAQ to the AUDIT_SUB_QUESTIONS_LIST columns, along
		// with TeacherId at the front.
		TABLE_NAME = "TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"TeacherId\" TEXT,"+
				"\"UserId\" TEXT," +
				"\"SchoolID\" TEXT," +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"SubComponentName\" TEXT, " +
				"\"FontSize\" TEXT,"+
				"\"InputAllowedValues\" TEXT,"+
				"\"InputType\" TEXT,"+
				"\"MaximumLength\" TEXT,"+
				"\"MaximumValue\" TEXT," +
				"\"MinimumValue\" TEXT," +
				"\"IsVisible\" TEXT,"+
				"\"IsMandatory\" TEXT,"+
				"\"Value\" TEXT," +
				"\"VisibilityCondition\" TEXT,"+
				"\"QuestionId\" TEXT," +
				"\"SubQuestionName\" TEXT," +
				"\"Weightage\" TEXT," +
				"\"GroupQuestionID\" TEXT," +
				"\"SubmissionFlag\" TEXT," +
				"\"selectedOptionId\" TEXT," +
				"\"OtherFlag\" TEXT, " +
				"\"OtherValue\" TEXT," +
				"\"DependentId\" TEXT," +
				"\"ObservationId\" TEXT," +
				"\"FAQ\" TEXT)");

		// DependentOptionId lets one option show or hide other inputs; TeacherId and ObservationId
		// scope each option row.
		TABLE_NAME = "TEACH_TOOL_OBSERVATION_OPTIONS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"TeacherId\" TEXT,"+
				"\"UserId\" TEXT," +
				"\"SchoolId\" TEXT," +
				"\"ModuleID\" TEXT, " +
				"\"ComponentID\" TEXT, " +
				"\"SubComponentID\" TEXT, " +
				"\"SubComponentOptionID\" TEXT, " +
				"\"OptionID\" TEXT, " +
				"\"Value\" TEXT," +
				"\"DependentOptionId\" TEXT," +
				"\"ObservationId\" TEXT)");

		// Holds answers per ObservationId and SubComponentID, with SubmissionFlag marking whether
		// each answer has been sent.
		TABLE_NAME = "TEACH_TOOL_SUBMITTED_OBSERVATION_DATA";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"ObservationId\" TEXT," +
				"\"ComponentID\" TEXT," +
				"\"SubComponentID\" TEXT," +
				"\"SubComponentName\" TEXT," +
				"\"InputType\" TEXT, "+
				"\"Value\" TEXT, " +
				"\"IsEditable\" TEXT, " +
				"\"selectedOptionId\" TEXT, " +
				"\"SubmissionFlag\" TEXT, " +
				"\"IsVisible\" TEXT, " +
				"\"IsMandatory\" TEXT)");

		// Has one row per observation: its id, name and date as text.
		TABLE_NAME = "TEACH_TOOL_OBSERVATIONS_DATA";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"ObservationId\" TEXT," +
				"\"ObservationName\" TEXT," +
				"\"ObservationDate\" TEXT)");

		// Every column except StudentId defaults to '', so a row inserted with only StudentId
		// reads back empty strings instead of NULL. StudentId is the primary key, so there is one
		// row per student.
		TABLE_NAME = "STUDENT_EMBEDDINGS_DETAILS";
		db.execSQL("CREATE TABLE \"" + TABLE_NAME + "\" (" +
				"\"StudentId\" TEXT PRIMARY KEY," +
				"\"IsRegistered\" TEXT DEFAULT ''," +
				"\"RegisteredDate\" TEXT DEFAULT ''," +
				"\"Image\" TEXT DEFAULT ''," +
				"\"FaceEmbeddings\" TEXT DEFAULT ''," +
				"\"SyncedDate\" TEXT DEFAULT ''," +
				"\"UserId\" TEXT DEFAULT ''," +
				"\"Class\" TEXT DEFAULT ''," +
				"\"SectionName\" TEXT DEFAULT ''," +
				"\"SectionId\" TEXT DEFAULT '')");

		// All columns except UserId default to '', so IsSubmitted is '' until a value is written.
		db.execSQL("CREATE TABLE \"" + "DISABLED_TEACHER_DETAILS" + "\" (" +
				"\"UserId\" TEXT," +
				"\"TeacherId\" TEXT DEFAULT ''," +
				"\"TeacherName\" TEXT DEFAULT ''," +
				"\"SchoolId\" TEXT DEFAULT ''," +
				"\"IsSubmitted\" TEXT DEFAULT '')");

		// This table's columns can be extended at runtime through addColumnIfNotExists; any column
		// added that way is TEXT and has no default.
		db.execSQL("CREATE TABLE \"" + "DISABLED_TEACHER_ATTENDANCE_DETAILS" + "\" (" +
				"\"UserId\" TEXT," +
				"\"TeacherId\" TEXT," +
				"\"AttendanceType\" TEXT DEFAULT ''," +
				"\"CapturedDate\" TEXT DEFAULT ''," +
				"\"CapturedTime\" TEXT DEFAULT ''," +
				"\"Latitude\" TEXT DEFAULT ''," +
				"\"Longitude\" TEXT DEFAULT ''," +
				"\"Status\" TEXT DEFAULT ''," +
				"\"Accuracy\" TEXT DEFAULT '')");

		// Same six-column shape as the other saved-submission tables, keyed by TeacherId.
		db.execSQL("CREATE TABLE " +
				"\"" + "DISABLE_TEACHER_ATTENDANCE_SAVED" + "\" (" +
				"\"UserId\" TEXT, " +
				"\"TeacherId\" TEXT,"+
				"\"SubmissionJSON\" TEXT,"+
				"\"FormData\" TEXT, " +
				"\"Date\" TEXT ,"+
				"\"SubmitFlag\" TEXT)");
	}

	/**
	 * The empty body means that opening a file with a lower stored version makes no schema change;
	 * tables and rows already present stay as they are.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
