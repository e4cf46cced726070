package app.adapters;

/**
 * Marks the screen that a mandal row of the infra transfer pickers reports to: InfraTransferSubmissionActivity.
 */
public interface InfraTransferListener {
}
