package adapters;

/**
 * Marks the screen that the infra transfer school picker reports to: InfraTransferSubmissionActivity.
 */
public interface SelectionListener {
}
