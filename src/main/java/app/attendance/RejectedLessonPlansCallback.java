package app.attendance;

/** Marks the screen that lists the rejected lesson plans; the list's row clicks are handed to it. */
public interface RejectedLessonPlansCallback {
}
