package adapters;

/**
 * Marks the screen that an infra transfer school row reports to: InfraTransferSchoolsActivity.
 */
public interface SchoolsListener {
}
