package app.attendance;

/**
 * The screen that a hierarchy of selectable items (medium, class, section ...) reports a choice
 * to: LessonPlanCompletion, which HierarchyClickListener updates.
 */
public interface ExamMarksSelection {
}
