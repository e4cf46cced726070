package adapters;

/**
 * Marks the screen that the tab tagging student rows report to: TabTaggingStudentListActivity.
 */
public interface StudentListCallback {
}
