package app.exams.ui;

import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;

/** The marks screen whose Attended / Absent tabs CallbackDispatcher kind 4 labels. */
public final class StudentMarksTabs {
    public final ViewStudentMarksActivity activity;

    public StudentMarksTabs(ViewStudentMarksActivity activity) {
        this.activity = activity;
    }
}
