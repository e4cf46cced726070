/*
 * Loads class, section, subject or teacher records for SelectedClassesActivity from the SQLCipher
 * database behind MasterDB, then turns them into rows for the activity's RecyclerViews.
 * doInBackground runs queries filtered by the user, school, school type and medium held in
 * GlobalDeclarations, and stores each result list in a field of the activity. onPostExecute reads
 * that same field back, converts each record into a list of strings and attaches an adapter. Every
 * query reuses the database and cursor fields of the one shared MasterDB, so the queries run
 * strictly one after another. The default branch also computes counters and flags on the activity
 * that decide whether the submit button is shown.
 */
package app.callbacks;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DocumentListAdapter;
import app.adapters.MultiTypeAdapter;
import app.tasks.BackgroundTask;

import com.ap.schoolattendance.beans.academicmonitoring.ClassDetailsMaster;
import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectsData;
import com.ap.schoolattendance.beans.academicmonitoring.SectionDataMaster;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherDetails;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.AttendanceUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import java.util.ArrayList;

/**
 * Loads data for {@link SelectedClassesActivity} in the background and shows it afterwards.
 * kind 0 loads teachers, 1 sections, 2 subjects; any other value loads the classes.
 */
public final class ClassSelectionTask extends BackgroundTask {
    /**
     * Acts as the handoff between the two phases: doInBackground writes result lists and counters
     * into its fields, and onPostExecute reads them back from the same fields.
     */
    public final SelectedClassesActivity activity;
    /**
     * Final and fixed at construction, so both methods of one task take branches with the same
     * case value.
     */
    public final int kind;

    /**
     * The context is passed only to BackgroundTask. Every database and view access in this class
     * goes through the activity reference.
     */
    public ClassSelectionTask(SelectedClassesActivity activity, Activity context, int kind) {
        super(context);
        this.kind = kind;
        this.activity = activity;
    }


    /**
     * Fills topicList for kind 0, subjectList for kind 1 and classList for kind 2. Any other kind
     * fills selectedClasses, together with the counters and flags set in loadClassDetails.
     */
    @Override
    public final void doInBackground() {
        // kind selects the matching branch both here and in onPostExecute, so the two switches must
        // keep the same case values.
        switch (this.kind) {
            // Writing default first does not change the matching: Java still selects cases 0, 1
            // and 2 by value, and only unmatched kinds reach this branch.
            default: {
                this.loadClassDetails();
                return;
            }
            case 0: {
                MasterDB res = activity.masterDb;
                String schoolLevelId = GlobalDeclarations.selectedSchoolTypeId;
                String mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
                String classId = GlobalDeclarations.selectedClassId;
                // The class id comes from GlobalDeclarations, while the subject id comes from the
                // activity's own selectedSubjectId field.
                String subjectId = activity.selectedSubjectId;
                ArrayList<TeacherDetails> teacherDetailsList = AttendanceUtils.createEmptyList(res);
                // Each query fetches the database again through SQLCipherDatabaseHandler.getInstance
                // and keeps its cursor in the shared MasterDB field. The cursor is closed in
                // finally so that a query that throws still releases it. Exceptions are only
                // printed, and the list keeps whatever rows were read before the failure.
                res.database = SQLCipherDatabaseHandler.getInstance(res.context).getWritableDatabase(res.cipherPass);
                try {
                    String table = "hm_teacher_details";
                    String[] columns = {"classId", "subjectId", "teacherId", "teacherName", "teacherFlag"};
                    // GROUP BY and ORDER BY are written inside the selection, because the query
                    // call passes null for its own groupBy and orderBy arguments. GROUP BY keeps
                    // one row per teacher even if a teacher has several rows. The CAST sorts ids
                    // as numbers, so "9" comes before "10"; a plain text sort would put "10"
                    // first.
                    String selection = "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=? AND subjectId=? GROUP BY teacherId ORDER BY CAST(teacherId AS int)";
                    // The six arguments fill the six placeholders in order, so they must stay
                    // aligned with the selection string.
                    String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolLevelId, mediumTypeId, classId, subjectId};
                    res.cursor = res.database.query(table, columns, selection, selectionArgs, null, null, null);
                    // On an empty result moveToFirst returns false and the list stays empty, which
                    // triggers the fallback query below.
                    if (res.cursor.moveToFirst()) {
                        do {
                            TeacherDetails list = new TeacherDetails();
                            // The indexes 0 to 4 follow the order of the columns array, so any
                            // change to that array must be matched here.
                            list.setClassId(res.cursor.getString(0));
                            list.setSubjectId(res.cursor.getString(1));
                            list.setTeacherId(res.cursor.getString(2));
                            list.setTeacherName(res.cursor.getString(3));
                            list.setTeacherFlag(res.cursor.getString(4));
                            teacherDetailsList.add(list);
                        } while (res.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (res.cursor != null) {
                        res.cursor.close();
                    }
                }

                // This is assigned before the emptiness check, so when no rows were read the
                // fallback list below replaces it.
                activity.topicList = teacherDetailsList;
                // No teachers assigned yet: fall back to all teachers of the school
                if (teacherDetailsList.size() == 0) {
                    res = activity.masterDb;
                    teacherDetailsList = AttendanceUtils.createEmptyList(res);
                    res.database = SQLCipherDatabaseHandler.getInstance(res.context).getWritableDatabase(res.cipherPass);
                    try {
                        String table = "master_teacher_details";
                        // Fallback rows fill only the teacher id and name; teacherFlag is not set,
                        // yet onPostExecute still adds it as the third column.
                        String[] columns = {"teacherId", "teacherName"};
                        // The fallback is narrowed only by user and school, so it lists teachers
                        // regardless of class, subject, school type or medium.
                        String selection = "userId=? AND schoolId=? GROUP BY teacherId ORDER BY CAST(teacherId AS int)";
                        String[] selectionArgs = {GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
                        res.cursor = res.database.query(table, columns, selection, selectionArgs, null, null, null);
                        if (res.cursor.moveToFirst()) {
                            do {
                                TeacherDetails list = new TeacherDetails();
                                list.setTeacherId(res.cursor.getString(0));
                                list.setTeacherName(res.cursor.getString(1));
                                teacherDetailsList.add(list);
                            } while (res.cursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (res.cursor != null) {
                            res.cursor.close();
                        }
                    }

                    // If the fallback also reads nothing, topicList ends up holding an empty list
                    // rather than null.
                    activity.topicList = teacherDetailsList;
                }

                return;
            }
            case 2: {
                // Subjects are stored in activity.classList, which onPostExecute reads for kind 2.
                activity.classList = activity.masterDb.getSubjects(GlobalDeclarations.selectedClassId, GlobalDeclarations.selectedSchoolTypeId, GlobalDeclarations.selectedMediumTypeId);

                // Each subject gets its own COUNT query, and its flag is set from the result of
                // that query.
                for (int i = 0; i < activity.classList.size(); i++) {
                    MasterDB db = activity.masterDb;
                    String schoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
                    String mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
                    String classId = GlobalDeclarations.selectedClassId;
                    String subjectId = activity.classList.get(i).getSubjectId();
                    // Starting at 0 means a failed query, or a query that returns no row, marks
                    // the subject "N".
                    int result = 0;
                    db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
                    try {
                        String tableName = "hm_teacher_details";
                        String[] columns = {"COUNT(*)"};
                        String selection = "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=? AND subjectId=?";
                        String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolTypeId, mediumTypeId, classId, subjectId};
                        db.cursor = db.database.query(tableName, columns, selection, selectionArgs, null, null, null);
                        if (db.cursor.moveToFirst()) {
                            // COUNT is read as a string and parsed to an int.
                            result = Integer.parseInt(db.cursor.getString(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (db.cursor != null) {
                            db.cursor.close();
                        }
                    }

                    // For example, two matching teacher rows give 2, which is greater than 0, so
                    // the subject is marked "Y". A count of 0 marks it "N".
                    if (result > 0) {
                        activity.classList.get(i).setSubjectFlag("Y");
                    } else {
                        activity.classList.get(i).setSubjectFlag("N");
                    }
                }

                return;
            }
            case 1: {
                MasterDB db = activity.masterDb;
                // Unlike the other branches, the class id here is taken from the activity's
                // selectedClassId field, not from GlobalDeclarations.selectedClassId.
                String classId = activity.selectedClassId;
                String schoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
                String mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
                ArrayList<SectionDataMaster> sectionDataList = AttendanceUtils.createEmptyList(db);
                db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
                try {
                    String tableName = "hm_section_details";
                    String[] columns = {"classId", "sectionId", "sectionName", "sectionFlag"};
                    // In this selection classId comes before schoolType, and the arguments below
                    // follow that same order.
                    String selection = "userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=? GROUP BY sectionId ORDER BY CAST(sectionId AS int)";
                    String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, classId, schoolTypeId, mediumTypeId};
                    db.cursor = db.database.query(tableName, columns, selection, selectionArgs, null, null, null);
                    if (db.cursor.moveToFirst()) {
                        do {
                            SectionDataMaster sectionData = new SectionDataMaster();
                            sectionData.setClassId(db.cursor.getString(0));
                            sectionData.setSectionId(db.cursor.getString(1));
                            sectionData.setSectionName(db.cursor.getString(2));
                            // The flag is copied from the table. The fallback query below reads no
                            // flag column.
                            sectionData.setSectionFlag(db.cursor.getString(3));
                            sectionDataList.add(sectionData);
                        } while (db.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db.cursor != null) {
                        db.cursor.close();
                    }
                }

                // Sections are stored in activity.subjectList, which onPostExecute reads for kind
                // 1.
                activity.subjectList = sectionDataList;

                // No sections configured yet: fall back to all sections of the school
                if (sectionDataList.size() == 0) {
                    db = activity.masterDb;
                    sectionDataList = AttendanceUtils.createEmptyList(db);
                    db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
                    try {
                        String tableName = "master_section_details";
                        String[] columns = {"sectionId", "sectionName"};
                        // The fallback query lists every section of the school, ordered
                        // numerically by section id in the same way as the teacher query.
                        String selection = "userId=? AND schoolId=? GROUP BY sectionId ORDER BY CAST(sectionId AS int)";
                        String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId};
                        db.cursor = db.database.query(tableName, columns, selection, selectionArgs, null, null, null);
                        if (db.cursor.moveToFirst()) {
                            do {
                                SectionDataMaster sectionData = new SectionDataMaster();
                                sectionData.setSectionId(db.cursor.getString(0));
                                sectionData.setSectionName(db.cursor.getString(1));
                                sectionDataList.add(sectionData);
                            } while (db.cursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (db.cursor != null) {
                            db.cursor.close();
                        }
                    }

                    // This replaces the empty list assigned above. If the fallback also finds
                    // nothing, the list stays empty.
                    activity.subjectList = sectionDataList;
                }
            }

        }
    }

    /**
     * Each branch converts the list that doInBackground stored into rows of strings, installs an
     * adapter on one of two RecyclerViews, and then dismisses the progress dialog.
     */
    @Override
    public final void onPostExecute() {
        int i;
        ArrayList<ArrayList<String>> nameList = null;
        switch (kind) {
            default: {
                RecyclerView recyclerView;
                // Both flags are set in loadClassDetails. For example, loading true with finished
                // false hides the button.
                if (activity.finished && activity.loading) {
                    activity.submitButton.setVisibility(View.VISIBLE);
                } else {
                    activity.submitButton.setVisibility(View.GONE);
                }
                ArrayList<ClassDetailsMaster> classes = activity.selectedClasses;
                // Rows are appended to whatever activity.loadedItems already holds. No new list is
                // created.
                ArrayList<ArrayList<String>> nl = activity.loadedItems;
                if (classes != null) {
                    for (i = 0; i < classes.size(); ++i) {
                        // Each class row holds four strings: the school type name, the medium
                        // name, the class name and the color flag. The color flag is set to "Y"
                        // only in loadClassDetails; otherwise it keeps the value the bean started
                        // with.
                        ArrayList<String> row = new ArrayList<>();
                        row.add(GlobalDeclarations.selectedSchoolTypeName);
                        row.add(GlobalDeclarations.selectedMediumTypeName);
                        row.add(classes.get(i).getClassName());
                        row.add(classes.get(i).getColorFlag());
                        nl.add(row);
                    }
                }
                // The subject branch (kind 2) builds the same adapter type with the same
                // arguments, so classes and subjects both appear in classesRecyclerView.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(nl, activity, 18);
                recyclerView = activity.classesRecyclerView;
                android.support.v4.media.session.AppHelpers.setVerticalLayout(recyclerView);
                activity.classesRecyclerView.setAdapter(multiTypeAdapter);
                // The activity is given to the adapter through extras after the adapter has been
                // attached.
                multiTypeAdapter.extras = activity;
                activity.progressDialog.dismiss();
                return;
            }
            case 0: {
                RecyclerView rv;
                ArrayList<TeacherDetails> teachers = activity.topicList;
                // Teacher rows are appended to the existing activity.resultList.
                ArrayList<ArrayList<String>> nameList1 = activity.resultList;
                if (teachers != null) {
                    i = 0;
                    while (i < activity.topicList.size()) {
                        ArrayList<String> nameList2 = new ArrayList<>();
                        nameList2.add(activity.topicList.get(i).getTeacherId());
                        nameList2.add(activity.topicList.get(i).getTeacherName());
                        nameList2.add(activity.topicList.get(i).getTeacherFlag());
                        nameList1.add(nameList2);
                        ++i;
                    }
                }
                // Teacher rows and section rows both go into secondaryRecyclerView, so the task
                // that runs last replaces the adapter set by the other.
                DocumentListAdapter ts = new DocumentListAdapter(nameList1, activity, 1);
                rv = activity.secondaryRecyclerView;
                // This branch sets a LinearLayoutManager directly, while the class and subject
                // branches go through AppHelpers.setVerticalLayout.
                rv.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                activity.secondaryRecyclerView.setAdapter(ts);
                activity.progressDialog.dismiss();
                return;
            }
            case 1: {
                RecyclerView recyclerView;
                ArrayList<SectionDataMaster> nl1 = activity.subjectList;
                // Section rows are appended to activity.tempList, which is the only use of
                // nameList in this method.
                nameList = activity.tempList;
                if (nl1 != null) {
                    for (i = 0; i < activity.subjectList.size(); ++i) {
                        ArrayList<String> nl2 = new ArrayList<>();
                        nl2.add(activity.subjectList.get(i).getSectionId());
                        nl2.add(activity.subjectList.get(i).getSectionName());
                        // Sections read by the fallback query never had a flag set, so their third
                        // column is whatever the bean holds without one.
                        nl2.add(activity.subjectList.get(i).getSectionFlag());
                        nameList.add(nl2);
                    }
                }
                DocumentListAdapter ts2 = new DocumentListAdapter(nameList, activity, 1);
                recyclerView = activity.secondaryRecyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                activity.secondaryRecyclerView.setAdapter(ts2);
                activity.progressDialog.dismiss();
                return;
            }
            case 2: {
                RecyclerView rv;
                ArrayList<HMSubjectsData> subjects = activity.classList;
                // Subject rows are appended to loadedItems, the same list the default branch fills
                // with class rows.
                ArrayList<ArrayList<String>> allDetails = activity.loadedItems;
                if (subjects != null) {
                    for (i = 0; i < activity.classList.size(); ++i) {
                        ArrayList<String> details = new ArrayList<>();
                        details.add(activity.classList.get(i).getSubjectId());
                        details.add(activity.classList.get(i).getSubjectName());
                        // The third column is the "Y" or "N" flag that doInBackground set from the
                        // teacher count.
                        details.add(activity.classList.get(i).getSubjectFlag());
                        allDetails.add(details);
                    }
                }

                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(allDetails, activity, 18);
                rv = activity.classesRecyclerView;
                android.support.v4.media.session.AppHelpers.setVerticalLayout(rv);
                activity.classesRecyclerView.setAdapter(multiTypeAdapter);
                multiTypeAdapter.extras = activity;
                activity.progressDialog.dismiss();
            }

        }
    }

    /**
     * Runs for the default kind. It reads the classes flagged "Y", then sets sectionCount,
     * loading, subjectCount, lessonCount, finished and each class's colorFlag on the activity.
     */
    private void loadClassDetails() {
        MasterDB res = activity.masterDb;
        String schoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
        String mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
        ArrayList<ClassDetailsMaster> classDetailsList = AttendanceUtils.createEmptyList(res);
        res.database = SQLCipherDatabaseHandler.getInstance(res.context).getWritableDatabase(res.cipherPass);
        try {
            String table = "hm_class_details";
            String[] columns = {"schoolType", "medium", "classId", "className"};
            String selection = "userId=? AND schoolId=? AND classFlag=? AND schoolType=? AND medium=? GROUP BY classId ORDER BY CAST(classId AS int)";
            // The literal "Y" for classFlag means only classes flagged "Y" are listed.
            String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, "Y", schoolTypeId, mediumTypeId};
            res.cursor = res.database.query(table, columns, selection, selectionArgs, null, null, null);
            if (res.cursor.moveToFirst()) {
                do {
                    ClassDetailsMaster clo = new ClassDetailsMaster();
                    clo.setSchoolTypeId(res.cursor.getString(0));
                    clo.setMedium(res.cursor.getString(1));
                    clo.setClassId(res.cursor.getString(2));
                    clo.setClassName(res.cursor.getString(3));
                    classDetailsList.add(clo);
                } while (res.cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (res.cursor != null) {
                res.cursor.close();
            }
        }

        // This list is what the loops below iterate over and what onPostExecute turns into class
        // rows.
        activity.selectedClasses = classDetailsList;
        res = activity.masterDb;
        schoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
        mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
        int result = 0;
        res.database = SQLCipherDatabaseHandler.getInstance(res.context).getWritableDatabase(res.cipherPass);
        try {
            String table = "hm_section_details";
            // This counts the classes that have at least one section row, not the number of
            // section rows.
            String[] columns = {"COUNT(DISTINCT classId)"};
            String selection = "userId=? AND schoolId=? AND schoolType=? AND medium=?";
            String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolTypeId, mediumTypeId};
            res.cursor = res.database.query(table, columns, selection, selectionArgs, null, null, null);
            if (res.cursor.moveToFirst()) {
                result = Integer.parseInt(res.cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (res.cursor != null) {
                res.cursor.close();
            }
        }


        // Zero here means either no section rows or a failed query, because result started at 0.
        activity.sectionCount = result;
        if (activity.selectedClasses != null) {
            // Every class has sections
            if (activity.sectionCount == activity.selectedClasses.size()) {
                // This method only ever sets loading to true, so a true value left from an earlier
                // run is kept. Example: if classes 6, 7 and 8 are listed but only 6 and 7 have
                // sections, the count is 2, which is not equal to 3, so loading is not set here.
                activity.loading = true;
            }

            if (activity.loading) {
                for (int i = 0; i < activity.selectedClasses.size(); ++i) {
                    // subjectCount is added to and never reset here, so it accumulates on top of
                    // its previous value. For example, three classes needing 4, 5 and 6 subjects
                    // add 15.
                    int len = activity.masterDb.getSubjectCount(GlobalDeclarations.selectedSchoolTypeId, GlobalDeclarations.selectedMediumTypeId, activity.selectedClasses.get(i).getClassId());
                    activity.subjectCount += len;
                }

                res = activity.masterDb;
                schoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
                mediumTypeId = GlobalDeclarations.selectedMediumTypeId;
                result = 0;
                res.database = SQLCipherDatabaseHandler.getInstance(res.context).getWritableDatabase(res.cipherPass);
                try {
                    // This counts the subject rows for the school type and medium across all
                    // classes at once.
                    String table = "hm_subject_details";
                    String[] columns = {"COUNT(*)"};
                    String selection = "userId=? AND schoolId=? AND schoolType=? AND medium=?";
                    String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, schoolTypeId, mediumTypeId};
                    res.cursor = res.database.query(table, columns, selection, selectionArgs, null, null, null);
                    if (res.cursor.moveToFirst()) {
                        result = Integer.parseInt(res.cursor.getString(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (res.cursor != null) {
                        res.cursor.close();
                    }
                }

                activity.lessonCount = result;
                // Example: 15 expected and 15 stored sets finished. This branch never sets
                // finished back to false.
                if (activity.subjectCount == activity.lessonCount) {
                    activity.finished = true;
                }
            } else {
                // onPostExecute shows the submit button only when both loading and finished are
                // true, so clearing finished here keeps it hidden.
                activity.finished = false;
            }

            // Mark classes whose sections have all their subjects configured
            for (int i = 0; i < activity.selectedClasses.size(); ++i) {
                MasterDB sectionDb = activity.masterDb;
                String classSchoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
                String classMediumTypeId = GlobalDeclarations.selectedMediumTypeId;
                String classId = activity.selectedClasses.get(i).getClassId();
                // classCount first holds the section count for this class, and is later reused for
                // its subject count.
                int classCount = 0;
                sectionDb.database = SQLCipherDatabaseHandler.getInstance(sectionDb.context).getWritableDatabase(sectionDb.cipherPass);
                try {
                    String tableName = "hm_section_details";
                    String[] columns = {"COUNT(*)"};
                    String selection = "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=?";
                    String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, classSchoolTypeId, classMediumTypeId, classId};
                    sectionDb.cursor = sectionDb.database.query(tableName, columns, selection, selectionArgs, null, null, null);
                    if (sectionDb.cursor.moveToFirst()) {
                        classCount = Integer.parseInt(sectionDb.cursor.getString(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (sectionDb.cursor != null) {
                        sectionDb.cursor.close();
                    }
                }

                // Only classes with at least one section row go on to the subject check.
                if (classCount > 0) {
                    MasterDB subjectDb = activity.masterDb;
                    String subjectSchoolTypeId = GlobalDeclarations.selectedSchoolTypeId;
                    String subjectMediumTypeId = GlobalDeclarations.selectedMediumTypeId;
                    String subjectClassId = activity.selectedClasses.get(i).getClassId();
                    // It is reset before reuse so that a failed subject query counts as 0 instead
                    // of keeping the section count.
                    classCount = 0;
                    subjectDb.database = SQLCipherDatabaseHandler.getInstance(subjectDb.context).getWritableDatabase(subjectDb.cipherPass);
                    try {
                        String tableName = "hm_subject_details";
                        String[] columns = {"COUNT(*)"};
                        String selection = "userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=?";
                        String[] selectionArgs = new String[]{GlobalDeclarations.user_name, GlobalDeclarations.schoolId, subjectSchoolTypeId, subjectMediumTypeId, subjectClassId};
                        subjectDb.cursor = subjectDb.database.query(tableName, columns, selection, selectionArgs, null, null, null);
                        if (subjectDb.cursor.moveToFirst()) {
                            classCount = Integer.parseInt(subjectDb.cursor.getString(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (subjectDb.cursor != null) {
                            subjectDb.cursor.close();
                        }
                    }

                    // Example: 4 stored subject rows against 4 expected marks the class "Y". A
                    // class that does not match keeps its existing colorFlag.
                    if (classCount == activity.masterDb.getSubjectCount(GlobalDeclarations.selectedSchoolTypeId, GlobalDeclarations.selectedMediumTypeId, activity.selectedClasses.get(i).getClassId())) {
                        activity.selectedClasses.get(i).setColorFlag("Y");
                    }
                }
            }
        }

    }
}
