package app.attendance;

/** Marks the screen that takes a pick from the lesson-plan drill-down lists (LessonPlanCompletion). */
public interface ExamMarksSelection {
}
