package app.adapters;

/**
 * Marks the screen that a teacher list reports the chosen teacher to.
 */
public interface TeacherSelectionCallback {
}
