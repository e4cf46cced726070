package adapters;

/**
 * Marks the screen that an infra transfer mandal row reports to: InfraTransferMandalActivity.
 */
public interface MandalSelectionListener {
}
