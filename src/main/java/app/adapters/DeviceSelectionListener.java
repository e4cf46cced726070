package app.adapters;

/**
 * Marks the screen that device tagging rows and their details sheet report to:
 * DeviceTaggingActivity.
 */
public interface DeviceSelectionListener {
}
