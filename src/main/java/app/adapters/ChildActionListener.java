package app.adapters;

/**
 * Marks the screen that a student row of the IFS tablet distribution list reports to:
 * IFSTabletDistributionActivity.
 */
public interface ChildActionListener {
}
