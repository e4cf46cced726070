package app.adapters;

/**
 * Implemented by the screen that handles clicks on teacher rows.
 */
public interface TeacherClickHandler {

}
