package app.audit.ui;

/**
 * Marks the screen that owns the audit school rows; a tapped row casts it back to
 * AuditSchoolsListActivity to open that school.
 */
public interface OnSchoolClickListener {
}
