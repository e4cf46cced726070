/*
 * Defines the schema of a SQLCipher-encrypted local database file named schooledu.db and provides
 * one shared helper for it. SQLiteOpenHelper decides when this code runs. On the first open of a
 * file with no stored version it calls onCreate, which builds all 43 tables in thirteen calls: ten
 * batches of four CREATE TABLE statements handed to SqlScriptRunner.runScripts, then three direct
 * execSQL calls. When the stored version is lower than DATABASE_VERSION it calls onUpgrade
 * instead. No table declares a foreign key, so the order of creation carries no constraint. The
 * only state kept between calls is the static helper that getInstance fills.
 */
package app.dbhelper;

import android.content.Context;

import app.ui2.SqlScriptRunner;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The class is final, so no subclass can alter the table set. The encryption key is not held here.
 * Callers supply it when they open the database through the inherited getWritableDatabase or
 * getReadableDatabase overloads that take a password. Before the first open, the SQLCipher native
 * libraries must be loaded with SQLiteDatabase.loadLibs.
 */
public final class SchoolDatabaseHelper extends SQLiteOpenHelper {
    /**
     * getInstance fills this cached helper lazily. The field is public and not final, so outside
     * code can read or assign it directly. The public constructor can also build more helpers for
     * the same file. The synchronized getter only coordinates callers that go through it.
     */
    public static SchoolDatabaseHelper instance;
    /**
     * This is the database file name, resolved inside the app's database directory. If it is
     * renamed, the next open starts from a new empty file and runs onCreate. The file under the
     * old name stays on disk as it was.
     */
    private static final String DATABASE_NAME = "schooledu.db";
    /**
     * This is the schema version stored in the file. Opening an existing file stored at 16 calls
     * onUpgrade(db, 16, 17). A new file starts at version 0, goes through onCreate, and is then
     * stamped 17. Raising this value to 18 sends every install at 17 or below through onUpgrade.
     */
    private static final int DATABASE_VERSION = 17;

    /**
     * Passing null as the cursor factory means queries get the library's default cursor.
     * Constructing the helper opens nothing; the file is created or opened on the first call that
     * asks for a database.
     */
    public SchoolDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the single shared helper, created on the first call while holding the class lock, so
     * two threads calling at once cannot each build one. The Context from that first call is the
     * one the helper keeps. Contexts passed on later calls are not looked at once instance is set.
     */
    public static synchronized SchoolDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SchoolDatabaseHelper(context);
        }
        return instance;
    }

    /** Creates every table of the local database. */
    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {

        // No statement uses IF NOT EXISTS, so this method may only run against a file without
        // these tables; a second run on the same file fails at the first CREATE TABLE. If any call
        // throws, every later call in this method is skipped. STUDENT_DETAILS is the only table in
        // this batch with a primary key. A second row with the same StudentId is rejected unless
        // the insert requests another conflict rule. SQLite allows NULL in a primary key that is
        // not INTEGER, so several rows with a null StudentId do not collide. CLASS_DETAILS,
        // TEACHER_DETAILS and USER_DETAILS have no key and accept repeated rows.
        SqlScriptRunner.runScripts(sqLiteDatabase,"CREATE TABLE \"STUDENT_DETAILS\" (\"StudentId\" TEXT PRIMARY KEY, \"StudentName\" TEXT, \"Gender\" TEXT, \"AttendanceFlag\" TEXT, \"MealsFlag\" TEXT, \"Class\" TEXT, \"SectionId\" TEXT," +
                "\"SectionName\" TEXT," +
                "\"MediumId\" TEXT," +
                "\"MediumName\" TEXT," +
                "\"EggFlag\" TEXT, \"ChikkiFlag\" TEXT, \"RagiFlag\" TEXT," +
                "\"NoOfEggs\" TEXT, \"NoOfChikki\" TEXT," +
                "\"NoOfRagi\" TEXT, \"ImageId\" TEXT, \"Date\" TEXT, \"SchoolId\" TEXT, \"UserId\" TEXT, \"DeviceId\" TEXT, \"SubmitFlag\" TEXT, \"ImageUrl\" TEXT," +
                "\"TotalMealCount\" TEXT, \"TotalEggRequired\" TEXT, \"TotalChikkiRequired\" TEXT,\"TotalRagiRequired\" TEXT," +
                "\"IFS_TYPE\" TEXT," +
                "\"HB_VALUE\" TEXT," +
                "\"IFS_FLAG\" TEXT," +
                "\"NotAttendedReason\" TEXT," +
                " \"QrSubscriptionTaggingValue\" TEXT," +
                "\"SubscriptionId\" TEXT)" ,"CREATE TABLE \"CLASS_DETAILS\" (\"ClassName\" TEXT, \"NoOfStudents\" TEXT, \"NoOfPresent\" TEXT, \"NoOfAbsent\" TEXT, \"NoOfEggsOpted\" TEXT, \"NoOfChikkiOpted\" TEXT, \"NoOfRagiOpted\" TEXT," +
                "\"Date\" TEXT, \"UserId\" TEXT, \"ApprovedByHM\" TEXT)" ,"CREATE TABLE \"TEACHER_DETAILS\" (\"Name\" TEXT, \"Role\" TEXT, \"ID\" TEXT, \"Is_Registered\" TEXT, \"CaptureImage1\" TEXT, \"CaptureImage2\" TEXT, \"Date\" TEXT, \"CaptureImage3\" TEXT, \"UserId\" TEXT," +
                "\"Latitude1\" TEXT, \"Latitude2\" TEXT, \"Latitude3\" TEXT, \"Longitude1\" TEXT, \"Longitude2\" TEXT, \"Longitude3\" TEXT, \"Accuracy1\" "+
                "TEXT, \"Accuracy2\" TEXT, \"Accuracy3\" TEXT, \"IsSubmitted\" TEXT, \"IS_HEAD_MASTER\" TEXT, \"SchoolId\" TEXT, \"TAGGED_CLASS\" TEXT, \"IsTeacherSaved\" TEXT, \"SCHOOL_NAME\" TEXT ,\"SCHOOL_LATITUDE\" TEXT, \"SCHOOL_LONGITUDE\" TEXT )","CREATE TABLE \"USER_DETAILS\" (\"UserId\" TEXT , \"Password\" TEXT , \"SessionId\" TEXT ,\"Name\" TEXT, \"SchoolId\" TEXT, \"SchoolName\" TEXT, \"Is_Registered\" TEXT, \"Is_Attendance_Captured\" TEXT, \"LATITUDE\" TEXT,\"LONGITUDE\" TEXT,\"DISTANCE_RADIUS\" TEXT, \"DATE\" TEXT, \"Is_SuperApp\" TEXT)");


        // STUDENT_DETAILS_SAVED uses StudentId as its primary key, like STUDENT_DETAILS, but its
        // columns differ. It lacks RagiFlag, NoOfRagi, ImageId, ImageUrl, IFS_TYPE, HB_VALUE,
        // IFS_FLAG, QrSubscriptionTaggingValue and SubscriptionId. It uses NotAttendedReasonId
        // where the other table has NotAttendedReason, and adds latitude, longitude, accuracy and
        // ImageStr. Copying a row between the two therefore needs an explicit column mapping.
        // TEACHER_ATTENDANCE_DETAILS keeps the IN_ and OUT_ captures side by side, each with its
        // own submitted flag. TEACHER_DETAILS_EMBEDDINGS repeats every TEACHER_DETAILS column and
        // adds Embeddings1 to Embeddings3.
        SqlScriptRunner.runScripts(sqLiteDatabase,"CREATE TABLE \"STUDENT_DETAILS_SAVED\" (\"StudentId\" TEXT PRIMARY KEY, \"StudentName\" TEXT, \"Gender\" TEXT, \"AttendanceFlag\" TEXT, \"MealsFlag\" TEXT, \"Class\" TEXT," +
                "\"SectionId\" TEXT," +
                "\"SectionName\" TEXT," +
                "\"MediumId\" TEXT," +
                "\"MediumName\" TEXT," +
                "\"EggFlag\" TEXT, \"ChikkiFlag\" TEXT, \"NoOfEggs\" TEXT, \"NoOfChikki\" TEXT," +
                " \"Date\" TEXT, \"SchoolId\" TEXT, \"UserId\" TEXT, \"DeviceId\" TEXT, \"SubmitFlag\" TEXT," +
                "\"TotalMealCount\" TEXT, \"TotalEggRequired\" TEXT, \"TotalChikkiRequired\" TEXT,\"TotalRagiRequired\" TEXT," +
                "\"latitude\" TEXT,\"longitude\" TEXT,\"accuracy\" TEXT,\"ImageStr\" TEXT," +
                "\"NotAttendedReasonId\" TEXT)" ,"CREATE TABLE \"TEACHER_ATTENDANCE_DETAILS\" (\"UserId\" TEXT , \"TeacherId\" TEXT , \"IN_LATITUDE\" TEXT ,\"IN_LONGITUDE\" TEXT, \"IN_PHOTO\" TEXT, \"IN_TIME\" TEXT," +
                "\"IN_ACCURACY\" TEXT,  \"OUT_LATITUDE\" TEXT ,\"OUT_LONGITUDE\" TEXT, \"OUT_PHOTO\" TEXT, \"OUT_TIME\" TEXT, " +
                "\"OUT_ACCURACY\" TEXT, \"IN_Is_Submitted\" TEXT, \"OUT_Is_Submitted\" TEXT )","CREATE TABLE \"TEACHER_DETAILS_EMBEDDINGS\" (\"Name\" TEXT, \"Role\" TEXT, \"ID\" TEXT, \"Is_Registered\" TEXT, \"CaptureImage1\" TEXT, \"CaptureImage2\" TEXT, \"Date\" TEXT, \"CaptureImage3\" TEXT, \"UserId\" TEXT,\"Embeddings1\" TEXT, \"Embeddings2\" TEXT, \"Embeddings3\" TEXT,\"Latitude1\" TEXT, \"Latitude2\" TEXT, \"Latitude3\" TEXT, \"Longitude1\" TEXT, \"Longitude2\" TEXT, \"Longitude3\" TEXT, \"Accuracy1\" TEXT, \"Accuracy2\" TEXT, \"Accuracy3\" TEXT, \"IsSubmitted\" TEXT, \"IS_HEAD_MASTER\" TEXT, \"SchoolId\" TEXT, \"TAGGED_CLASS\" TEXT, \"IsTeacherSaved\" TEXT, \"SCHOOL_NAME\" TEXT ,\"SCHOOL_LATITUDE\" TEXT, \"SCHOOL_LONGITUDE\" TEXT )","CREATE TABLE \"IFS_STUDENT_DETAILS_SAVED\" (\"UserId\" TEXT, \"Class\" TEXT," +
                "\"SubmissionJSON\" TEXT," +
                "\"FormData\" TEXT," +
                " \"Date\" TEXT ,\"SubmitFlag\" TEXT)");

        // QUESTIONS_LIST, SUB_QUESTION_LIST and OPTIONS relate only through shared columns such as
        // ModuleID and ComponentID. Nothing in the schema enforces those links or prevents
        // duplicate rows, so joins and deletes must match on them explicitly. Every column is
        // TEXT, including Sequence, MaximumValue and MinimumValue, so values compare as strings.
        // For example, ORDER BY Sequence over 2, 10 and 9 gives 10, 2, 9; numeric order needs
        // CAST(Sequence AS INTEGER). Numbers bound from Java are stored as text because of the
        // column affinity.
        SqlScriptRunner.runScripts(sqLiteDatabase,"CREATE TABLE \"QUESTIONS_LIST\" (\"UserId\" TEXT, \"ModuleID\" TEXT, \"ModuleName\" TEXT, \"ComponentID\" TEXT, \"ComponentName\" TEXT, \"FontSize\" TEXT, \"InputAllowedValues\" TEXT, \"InputType\" TEXT," +
                "\"MaximumLength\" TEXT," +
                "\"MaximumValue\" TEXT," +
                "\"MinimumValue\" TEXT," +
                "\"IsVisible\" TEXT, \"IsMandatory\" TEXT," +
                "\"IsEditable\" TEXT," +
                "\"Sequence\" TEXT, \"Value\" TEXT," +
                "\"SubmissionFlag\" TEXT," +
                "\"SchoolId\" TEXT," +
                "\"selectedOptionId\" TEXT," +
                "\"SchoolName\" TEXT)","CREATE TABLE \"SUB_QUESTION_LIST\" (\"UserId\" TEXT, \"ModuleID\" TEXT, \"ComponentID\" TEXT, \"SubComponentID\" TEXT, \"SubComponentOptionID\" TEXT, \"SubComponentName\" TEXT, \"FontSize\" TEXT," +
                "\"InputAllowedValues\" TEXT," +
                "\"InputType\" TEXT," +
                "\"MaximumLength\" TEXT," +
                "\"MaximumValue\" TEXT, \"MinimumValue\" TEXT, \"IsVisible\" TEXT," +
                "\"VisibilityCondition\" TEXT," +
                "\"IsMandatory\" TEXT," +
                "\"Value\" TEXT," +
                "\"selectedOptionId\" TEXT," +
                "\"OtherFlag\" TEXT, \"OtherValue\" TEXT,\"SubmissionFlag\" TEXT," +
                "\"SchoolId\" TEXT)","CREATE TABLE \"OPTIONS\" (\"UserId\" TEXT," +
                "\"ModuleID\" TEXT, \"ComponentID\" TEXT, \"SubComponentID\" TEXT, \"SubComponentOptionID\" TEXT, \"OptionID\" TEXT, \"Value\" TEXT," +
                "\"SchoolId\" TEXT)","CREATE TABLE \"DISTRICTS\" (\"UserId\" TEXT," +
                "\"DistrictID\" TEXT, \"DistrictName\" TEXT)");


        // MANDALS and SCHOOLS, together with DISTRICTS from the previous batch, form a district,
        // mandal, school lookup. Each row repeats DistrictID and MandalID rather than referencing
        // a parent row. Every row also carries UserId. SCHOOL_INSPECTION_LOCATION keeps latitude,
        // longitude and distance limit as TEXT, so any distance check must first parse them into
        // numbers.
        SqlScriptRunner.runScripts(sqLiteDatabase,"CREATE TABLE \"MANDALS\" (\"UserId\" TEXT," +
                "\"DistrictID\" TEXT," +
                "\"MandalID\" TEXT, \"MandalName\" TEXT)" ,"CREATE TABLE \"SCHOOLS\" (\"UserId\" TEXT," +
                "\"DistrictID\" TEXT," +
                "\"MandalID\" TEXT," +
                "\"SchoolID\" TEXT, \"SchoolName\" TEXT)","CREATE TABLE \"SCHOOL_INSPECTION_LOCATION\" (\"UserId\" TEXT," +
                "\"SchoolId\" TEXT," +
                "\"InspectionSchoolLatitude\" TEXT," +
                "\"InspectionSchoolLongitude\" TEXT, \"InspectionSchoolDistanceLimit\" TEXT )","CREATE TABLE \"NOTATTENDED_REASONS_MASTER\" (\"UserId\" TEXT," +
                "\"Date\" TEXT," +
                "\"ReasonId\" TEXT," +
                "\"ReasonDescription\" TEXT )");


        // The exam tables copy the question, sub-question and option layout of the survey tables
        // and add columns. EXAM_QUESTIONS_LIST gains DeviceId, Passage, AnsweredTime, ExamId and
        // Image, and EXAM_OPTIONS gains ExamId and Image. EXAM_SUB_QUESTION_LIST gains only
        // DeviceId, so it has no ExamId column to filter on. EXAM_STUDENT_DETAILS carries
        // StudentId and ExamId but no key, so repeating an insert adds a second row. Its timing
        // fields are all TEXT and must be parsed for any duration arithmetic.
        SqlScriptRunner.runScripts(sqLiteDatabase,"CREATE TABLE \"EXAM_QUESTIONS_LIST\" (\"DeviceId\" TEXT,\"UserId\" TEXT, \"ModuleID\" TEXT, \"ModuleName\" TEXT, \"ComponentID\" TEXT, \"ComponentName\" TEXT, \"FontSize\" TEXT, \"InputAllowedValues\" TEXT, \"InputType\" TEXT," +
                "\"MaximumLength\" TEXT," +
                "\"MaximumValue\" TEXT," +
                "\"MinimumValue\" TEXT," +
                "\"IsVisible\" TEXT, \"IsMandatory\" TEXT," +
                "\"IsEditable\" TEXT," +
                "\"Sequence\" TEXT, \"Value\" TEXT," +
                "\"SubmissionFlag\" TEXT," +
                "\"SchoolId\" TEXT," +
                "\"selectedOptionId\" TEXT," +
                "\"SchoolName\" TEXT," +
                "\"Passage\" TEXT," +
                "\"AnsweredTime\" TEXT," +
                "\"ExamId\" TEXT," +
                "\"Image\" TEXT)","CREATE TABLE \"EXAM_SUB_QUESTION_LIST\" (\"DeviceId\" TEXT,\"UserId\" TEXT, \"ModuleID\" TEXT, \"ComponentID\" TEXT, \"SubComponentID\" TEXT, \"SubComponentOptionID\" TEXT, \"SubComponentName\" TEXT, \"FontSize\" TEXT," +
                "\"InputAllowedValues\" TEXT," +
                "\"InputType\" TEXT," +
                "\"MaximumLength\" TEXT," +
                "\"MaximumValue\" TEXT, \"MinimumValue\" TEXT, \"IsVisible\" TEXT," +
                "\"VisibilityCondition\" TEXT," +
                "\"IsMandatory\" TEXT," +
                "\"Value\" TEXT," +
                "\"selectedOptionId\" TEXT," +
                "\"OtherFlag\" TEXT, \"OtherValue\" TEXT,\"SubmissionFlag\" TEXT," +
                "\"SchoolId\" TEXT)","CREATE TABLE \"EXAM_OPTIONS\" (\"UserId\" TEXT," +
                "\"ModuleID\" TEXT, \"ComponentID\" TEXT, \"SubComponentID\" TEXT, \"SubComponentOptionID\" TEXT, \"OptionID\" TEXT, \"Value\" TEXT," +
                "\"SchoolId\" TEXT," +
                "\"ExamId\" TEXT," +
                "\"Image\" TEXT)","CREATE TABLE \"EXAM_STUDENT_DETAILS\" (\"UserId\" TEXT," +
                "\"Academic_Year\" TEXT," +
                "\"StudentName\" TEXT," +
                "\"StudentId\" TEXT," +
                " \"ClassId\" TEXT," +
                " \"SectionId\" TEXT," +
                " \"SubjectId\" TEXT," +
                " \"SubjectName\" TEXT," +
                " \"SchoolId\" TEXT," +
                "\"SchoolName\" TEXT," +
                "\"EnabledDate\" TEXT," +
                " \"StartTime\" TEXT," +
                " \"EndTime\" TEXT," +
                "\"Duration\" TEXT," +
                "\"MinimumDuration\" TEXT," +
                " \"DistrictId\" TEXT," +
                " \"DistrictName\" TEXT," +
                "\"MandalId\" TEXT," +
                "\"MandalName\" TEXT," +
                " \"ExamId\" TEXT," +
                " \"ExamName\" TEXT," +
                "\"DeviceId\" TEXT," +
                "\"ExamStartedTime\" TEXT," +
                "\"ExamCompletedTime\" TEXT," +
                "\"SubmissionFlag\" TEXT," +
                "\"PrimaryColor\" TEXT," +
                "\"SecondaryColor\" TEXT)");


        // These four tables and the three non-audit tables of the next batch are the only ones
        // with an _id INTEGER PRIMARY KEY AUTOINCREMENT. When an insert omits _id, SQLite assigns
        // a value larger than any it has used for that table. It never reuses the id of a deleted
        // row, and it keeps the counter in sqlite_sequence. Each hm_ table repeats schoolId,
        // userId, schoolType, medium, classId and className. Class, section, subject and teacher
        // rows are tied together only by matching those values. SQLite compares identifiers
        // without regard to case, so classId and ClassId name the same column.
        SqlScriptRunner.runScripts(sqLiteDatabase,

                "CREATE TABLE \"hm_class_details\" ("+
                        "\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT," +
                        "\"schoolId\" TEXT, " +
                        "\"userId\" TEXT," +
                        "\"schoolType\" TEXT," +
                        "\"medium\" TEXT,"+
                        " \"classId\" TEXT ,"+
                        "\"className\" TEXT,"+
                        "\"classFlag\" TEXT )","CREATE TABLE \"hm_section_details\" (\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,\"schoolId\" TEXT, " +
                        "\"userId\" TEXT," +
                        "\"schoolType\" TEXT," +
                        "\"medium\" TEXT,"+
                        " \"classId\" TEXT ," +
                        "\"className\" TEXT,"+
                        "\"sectionId\" TEXT,"+
                        "\"sectionName\" TEXT,"+
                        "\"sectionFlag\" TEXT )","CREATE TABLE \"hm_subject_details\" ("+
                        "\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
                        "\"schoolId\" TEXT, "+
                        "\"userId\" TEXT,"+
                        "\"schoolType\" TEXT,"+
                        "\"medium\" TEXT,"+
                        " \"classId\" TEXT ,"+
                        "\"className\" TEXT,"+
                        "\"subjectId\" TEXT,"+
                        "\"subjectName\" TEXT )","CREATE TABLE \"hm_teacher_details\" (\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,\"schoolId\" TEXT, " +
                        "\"userId\" TEXT,"+
                        "\"schoolType\" TEXT," +
                        "\"medium\" TEXT,"+
                        " \"classId\" TEXT ,"+
                        "\"className\" TEXT," +
                        "\"subjectId\" TEXT,"+
                        "\"subjectName\" TEXT,"+
                        "\"teacherId\" TEXT,"+
                        "\"teacherName\" TEXT,"+
                        "\"teacherFlag\" TEXT )"
        );
        // master_section_details and master_teacher_details hold only schoolId, userId and an id
        // with its name, without the class columns of the hm_ tables.
        // hm_registration_saved_details keeps only the class columns. SOCIAL_AUDIT_SCHOOLS_LIST
        // stores per-school coordinates, DistanceLimit, Average, Rating and IsPdfAvailable, all as
        // TEXT. A numeric sort by Rating or a distance check must convert them first.
        SqlScriptRunner.runScripts(sqLiteDatabase,

                "CREATE TABLE \"master_section_details\" (\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
                        "\"schoolId\" TEXT, " +
                        "\"userId\" TEXT,"+
                        "\"sectionId\" TEXT,"+
                        " \"sectionName\" TEXT)","CREATE TABLE \"master_teacher_details\" (\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,\"schoolId\" TEXT, " +
                        "\"userId\" TEXT,"+
                        "\"teacherId\" TEXT," +
                        " \"teacherName\" TEXT)","CREATE TABLE \"hm_registration_saved_details\" ("+
                        "\"_id\" INTEGER  PRIMARY KEY AUTOINCREMENT,"+
                        "\"schoolId\" TEXT, "+
                        "\"userId\" TEXT,"+
                        "\"schoolType\" TEXT,"+
                        "\"medium\" TEXT,"+
                        " \"classId\" TEXT, "+
                        "\"className\" TEXT)",
                "CREATE TABLE \"SOCIAL_AUDIT_SCHOOLS_LIST\" ("+
                        "\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT,"+
                        "\"SchoolName\" TEXT,"+
                        " \"SchoolLatitude\" TEXT,"+
                        " \"SchoolLongitude\" TEXT,"+
                        " \"DistanceLimit\" TEXT,"+
                        " \"DistrictID\" TEXT,"+
                        " \"DistrictName\" TEXT,"+
                        " \"MandalID\" TEXT,"+
                        " \"MandalName\" TEXT,"+
                        " \"Average\" TEXT,"+
                        " \"Rating\" TEXT,"+
                        " \"IsPdfAvailable\" TEXT)"
        );

        // The audit question tables extend the survey layout with QuestionId, QuestionName and
        // Hint. AUDIT_QUESTIONS_LIST adds DependentCompId and UnitWeightage.
        // AUDIT_SUB_QUESTIONS_LIST adds SubQuestionName, Weightage and GroupQuestionID. The school
        // column is spelled SchoolID in the question tables and SchoolId in AUDIT_OPTIONS; SQLite
        // treats both as one name because identifiers ignore case. AUDIT_SCHOOL_QUESTIONS_LIST is
        // flatter. It carries OptionId and OptionValue on the question row itself, and adds
        // IsDependent, DependentId, ValidationRequired, ISDisabled and Regex.
        SqlScriptRunner.runScripts(sqLiteDatabase,

                "CREATE TABLE \"AUDIT_QUESTIONS_LIST\" (\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT,\"SchoolName\" TEXT, "+
                        "\"ModuleID\" TEXT,"+
                        "\"ModuleName\" TEXT, "+
                        "\"ComponentID\" TEXT,"+
                        "\"ComponentName\" TEXT,"+
                        "\"FontSize\" TEXT," +
                        "\"InputAllowedValues\" TEXT," +
                        "\"InputType\" TEXT," +
                        "\"MaximumLength\" TEXT," +
                        "\"MaximumValue\" TEXT," +
                        " \"MinimumValue\" TEXT, " +
                        "\"IsVisible\" TEXT," +
                        "\"IsMandatory\" TEXT," +
                        "\"Value\" TEXT," +
                        "\"IsEditable\" TEXT," +
                        "\"Sequence\" TEXT,"+
                        " \"QuestionId\" TEXT,"+
                        "\"QuestionName\" TEXT,"+
                        "\"Hint\" TEXT,"+
                        "\"DependentCompId\" TEXT,"+
                        "\"SubmissionFlag\" TEXT,"+
                        "\"selectedOptionId\" TEXT,"+
                        "\"UnitWeightage\" TEXT)","CREATE TABLE \"AUDIT_SUB_QUESTIONS_LIST\" (\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT,"+
                        "\"ModuleID\" TEXT, "+
                        "\"ComponentID\" TEXT,"+
                        " \"SubComponentID\" TEXT,"+
                        " \"SubComponentOptionID\" TEXT, "+
                        "\"SubComponentName\" TEXT,"+
                        " \"FontSize\" TEXT," +
                        "\"InputAllowedValues\" TEXT," +
                        "\"InputType\" TEXT," +
                        "\"MaximumLength\" TEXT," +
                        "\"MaximumValue\" TEXT," +
                        "\"MinimumValue\" TEXT," +
                        "\"IsVisible\" TEXT," +
                        "\"IsMandatory\" TEXT," +
                        "\"Value\" TEXT," +
                        "\"VisibilityCondition\" TEXT," +
                        "\"QuestionId\" TEXT," +
                        "\"SubQuestionName\" TEXT," +
                        "\"Weightage\" TEXT," +
                        "\"GroupQuestionID\" TEXT," +
                        "\"SubmissionFlag\" TEXT," +
                        "\"selectedOptionId\" TEXT," +
                        "\"OtherFlag\" TEXT, "+
                        "\"OtherValue\" TEXT)",
                "CREATE TABLE \"AUDIT_OPTIONS\" (\"UserId\" TEXT,"+
                        "\"SchoolId\" TEXT,"+
                        "\"ModuleID\" TEXT,"+
                        " \"ComponentID\" TEXT,"+
                        " \"SubComponentID\" TEXT,"+
                        " \"SubComponentOptionID\" TEXT,"+
                        " \"OptionID\" TEXT,"+
                        " \"Value\" TEXT)",
                "CREATE TABLE \"AUDIT_SCHOOL_QUESTIONS_LIST\" ("+
                        "\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT, " +
                        "\"QuestionName\" TEXT," +
                        "\"QuestionId\" TEXT," +
                        " \"InputType\" TEXT,"+
                        "\"InputAllowedValues\" TEXT,"+
                        "\"DependentId\" TEXT,"+
                        "\"MaximumValue\" TEXT,"+
                        "\"MinimumValue\" TEXT,"+
                        "\"MaximumLength\" TEXT,"+
                        "\"FontSize\" TEXT, "+
                        "\"Hint\" TEXT,"+
                        " \"IsDependent\" TEXT,"+
                        "\"IsMandatory\" TEXT,"+
                        "\"ModuleId\" TEXT,"+
                        "\"ModuleName\" TEXT,"+
                        "\"ValidationRequired\" TEXT,"+
                        " \"IsVisible\" TEXT,"+
                        "\"ISDisabled\" TEXT,"+
                        "\"Value\" TEXT,"+
                        "\"Regex\" TEXT,"+
                        "\"SubmissionFlag\" TEXT,"+
                        "\"selectedOptionId\" TEXT,"+
                        "\"OptionId\" TEXT,"+"\"OptionValue\" TEXT)");


        // AUDIT_SCHOOL_OPTIONS spells its flag IS_Disabled, while the question table above uses
        // ISDisabled. The underscore makes these different identifiers, so each query must use its
        // own table's spelling. The same applies to Dependant here versus Dependent in the
        // observation tables. SOCIAL_AUDIT_DETAILS_SAVED has the same layout as
        // IFS_STUDENT_DETAILS_SAVED, with SchoolID in place of Class. Both keep a whole submission
        // as SubmissionJSON and FormData text alongside a Date and SubmitFlag. MODULES_LIST_DATA
        // is the top level of a three-level module layout that continues in the next batch.
        SqlScriptRunner.runScripts(sqLiteDatabase,    "CREATE TABLE \"AUDIT_SCHOOL_OPTIONS\" (\"UserId\" TEXT,"+
                        "\"SchoolId\" TEXT," +
                        "\"DependantOptionId\" TEXT, "+
                        "\"DependantQuestionId\" TEXT, "+
                        "\"QuestionId\" TEXT, "+
                        "\"OptionId\" TEXT, "+
                        "\"OptionValue\" TEXT,"+
                        " \"DependantOptionValue\" TEXT,"+
                        "\"MaximumLength\" TEXT,"+
                        "\"InputAllowedValues\" TEXT,"+
                        "\"MinimumValue\" TEXT,"+
                        "\"MaximumValue\" TEXT,"+
                        "\"IS_Disabled\" TEXT)",
                "CREATE TABLE \"SOCIAL_AUDIT_LOCATION\" ("+
                        "\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT,"+
                        "\"AuditSchoolLatitude\" TEXT," +
                        "\"AuditSchoolLongitude\" TEXT, "+
                        "\"AuditSchoolDistanceLimit\" TEXT )",
                "CREATE TABLE \"SOCIAL_AUDIT_DETAILS_SAVED\" ("+
                        "\"UserId\" TEXT, "+
                        "\"SchoolID\" TEXT,"+
                        "\"SubmissionJSON\" TEXT,"+
                        "\"FormData\" TEXT, "+"\"Date\" TEXT ,"+
                        "\"SubmitFlag\" TEXT)",
                "CREATE TABLE \"MODULES_LIST_DATA\" (\"UserId\" TEXT, "+
                        "\"RoleId\" TEXT, "+
                        "\"ModuleId\" TEXT,"+
                        "\"ModuleName\" TEXT,"+
                        "\"BucketId\" TEXT, "+
                        "\"ApplicationId\" TEXT ,"+
                        "\"ApplicationName\" TEXT,"+
                        "\"ModuleIcon\" TEXT,"+
                        "\"AppPackage\" TEXT, "+
                        "\"ClassPackage\" TEXT ,"+
                        "\"PlayStoreFalg\" TEXT,"+
                        "\"AppDownloadUrl\" TEXT, "+
                        "\"WebAppOptionId\" TEXT ,"+
                        "\"WebAppOptionName\" TEXT,"+
                        "\"FlutterClassPackage\" TEXT,"+
                        "\"NoOfHits\" TEXT)"
        );
        // SUB_MODULES_LIST_DATA and CHILD_MODULES_LIST_DATA repeat the module columns and add one
        // level each: SubModuleId, then SubModuleId plus ChildId. A child row is therefore located
        // by ModuleId, SubModuleId and ChildId together. NoOfHits is TEXT in all three tables.
        // Incrementing it in SQL relies on SQLite converting text to a number, so '41' + 1 gives
        // 42, and a numeric sort needs a CAST. The two TEACH_TOOL_OBSERVATION tables follow the
        // audit question layout plus TeacherId and ObservationId. ColorCode is on the question
        // table, and DependentId and FAQ are on the sub-question table.
        SqlScriptRunner.runScripts(sqLiteDatabase,
        "CREATE TABLE \"SUB_MODULES_LIST_DATA\" (\"UserId\" TEXT, "+
                "\"RoleId\" TEXT, "+
                "\"ModuleId\" TEXT,"+
                "\"SubModuleId\" TEXT,"+
                "\"SubModuleName\" TEXT,"+
                "\"BucketId\" TEXT, "+
                "\"ApplicationId\" TEXT ,"+
                "\"ApplicationName\" TEXT,"+
                "\"ModuleIcon\" TEXT,"+
                "\"AppPackage\" TEXT, "+
                "\"ClassPackage\" TEXT ,"+
                "\"PlayStoreFalg\" TEXT,"+
                "\"AppDownloadUrl\" TEXT, "+
                "\"WebAppOptionId\" TEXT ,"+
                "\"WebAppOptionName\" TEXT,"+
                "\"FlutterClassPackage\" TEXT,"+
                "\"NoOfHits\" TEXT)",
                "CREATE TABLE \"CHILD_MODULES_LIST_DATA\" (\"UserId\" TEXT, "+
                        "\"RoleId\" TEXT, "+
                        "\"ModuleId\" TEXT,"+
                        "\"SubModuleId\" TEXT,"+
                        "\"ChildId\" TEXT,"+
                        "\"ChildName\" TEXT,"+
                        "\"BucketId\" TEXT, "+
                        "\"ApplicationId\" TEXT ,"+
                        "\"ApplicationName\" TEXT,"+
                        "\"ModuleIcon\" TEXT,"+
                        "\"AppPackage\" TEXT, "+
                        "\"ClassPackage\" TEXT ,"+
                        "\"PlayStoreFalg\" TEXT,"+
                        "\"AppDownloadUrl\" TEXT, "+
                        "\"WebAppOptionId\" TEXT ,"+
                        "\"WebAppOptionName\" TEXT,"+
                        "\"FlutterClassPackage\" TEXT,"+
                        "\"NoOfHits\" TEXT)",
                "CREATE TABLE \"TEACH_TOOL_OBSERVATION_QUESTIONS_LIST\" ("+
                        "\"TeacherId\" TEXT,"+
                        "\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT,"+
                        "\"SchoolName\" TEXT, "+
                        "\"ModuleID\" TEXT,"+
                        "\"ModuleName\" TEXT, "+
                        "\"ComponentID\" TEXT,"+
                        "\"ComponentName\" TEXT,"+
                        "\"FontSize\" TEXT," +
                        "\"InputAllowedValues\" TEXT," +
                        "\"InputType\" TEXT," +
                        "\"MaximumLength\" TEXT," +
                        "\"MaximumValue\" TEXT," +
                        " \"MinimumValue\" TEXT, " +
                        "\"IsVisible\" TEXT," +
                        "\"IsMandatory\" TEXT," +
                        "\"Value\" TEXT," +
                        "\"IsEditable\" TEXT," +
                        "\"Sequence\" TEXT,"+
                        " \"QuestionId\" TEXT,"+
                        "\"QuestionName\" TEXT,"+
                        "\"Hint\" TEXT,"+
                        "\"DependentCompId\" TEXT,"+
                        "\"SubmissionFlag\" TEXT,"+
                        "\"selectedOptionId\" TEXT,"+
                        "\"ObservationId\" TEXT,"+
                        "\"ColorCode\" TEXT)",
                "CREATE TABLE \"TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST\" ("+
                        "\"TeacherId\" TEXT,"+
                        "\"UserId\" TEXT,"+
                        "\"SchoolID\" TEXT,"+
                        "\"ModuleID\" TEXT, "+
                        "\"ComponentID\" TEXT,"+
                        " \"SubComponentID\" TEXT,"+
                        " \"SubComponentOptionID\" TEXT, "+
                        "\"SubComponentName\" TEXT,"+
                        " \"FontSize\" TEXT," +
                        "\"InputAllowedValues\" TEXT," +
                        "\"InputType\" TEXT," +
                        "\"MaximumLength\" TEXT," +
                        "\"MaximumValue\" TEXT," +
                        "\"MinimumValue\" TEXT," +
                        "\"IsVisible\" TEXT," +
                        "\"IsMandatory\" TEXT," +
                        "\"Value\" TEXT," +
                        "\"VisibilityCondition\" TEXT," +
                        "\"QuestionId\" TEXT," +
                        "\"SubQuestionName\" TEXT," +
                        "\"Weightage\" TEXT," +
                        "\"GroupQuestionID\" TEXT," +
                        "\"SubmissionFlag\" TEXT," +
                        "\"selectedOptionId\" TEXT," +
                        "\"OtherFlag\" TEXT, "+
                        "\"OtherValue\" TEXT,"+"\"DependentId\" TEXT," +
                        "\"ObservationId\" TEXT," +
                        "\"FAQ\" TEXT)");


        // The last three tables are created by calling execSQL directly, one statement per call.
        // TEACH_TOOL_OBSERVATION_OPTIONS matches the observation question rows through
        // ObservationId, ComponentID, SubComponentID and SubComponentOptionID. It names its link
        // column DependentOptionId.
        sqLiteDatabase.execSQL("CREATE TABLE \"TEACH_TOOL_OBSERVATION_OPTIONS\" ("+
                "\"TeacherId\" TEXT,\"UserId\" TEXT,"+
                "\"SchoolId\" TEXT,"+
                "\"ModuleID\" TEXT,"+" "+
                "\"ComponentID\" TEXT,"+
                " \"SubComponentID\" TEXT,"+
                " \"SubComponentOptionID\" TEXT,"+
                " \"OptionID\" TEXT,"+
                " \"Value\" TEXT,"+
                "\"DependentOptionId\" TEXT,"+
                "\"ObservationId\" TEXT)");

        // Answered values are identified by ObservationId, ComponentID and SubComponentID, but no
        // key enforces that. Inserting the same answer twice leaves two rows, so replacing an
        // answer means updating or deleting by those columns.
        sqLiteDatabase.execSQL("CREATE TABLE \"TEACH_TOOL_SUBMITTED_OBSERVATION_DATA\" ("+
                "\"ObservationId\" TEXT,"+
                "\"ComponentID\" TEXT,"+
                "\"SubComponentID\" TEXT,"+
                "\"SubComponentName\" TEXT,"+
                "\"InputType\" TEXT, "+
                "\"Value\" TEXT, "+
                "\"IsEditable\" TEXT, "+
                "\"selectedOptionId\" TEXT, "+
                "\"SubmissionFlag\" TEXT, "+
                "\"IsVisible\" TEXT, "+
                "\"IsMandatory\" TEXT)");

        // Holds one observation's name and date as TEXT without a key. ObservationDate sorts
        // chronologically as text only if every value uses the same zero-padded year, month, day
        // layout.
        sqLiteDatabase.execSQL("CREATE TABLE \"TEACH_TOOL_OBSERVATIONS_DATA\" ("+
                "\"ObservationId\" TEXT,"+
                "\"ObservationName\" TEXT,"+
                "\"ObservationDate\" TEXT)");
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below DATABASE_VERSION, then records
     * the new version. The body makes no schema change. A device already holding an older file
     * keeps its tables and columns as they were. A table or column added only in onCreate appears
     * only in newly created files.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
