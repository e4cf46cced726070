package adapters;

/**
 * Marks the screen that a class's student row reports to: ClassesStudentsActivity.
 */
public interface StudentsListener {
}
