package adapters;

/**
 * The screen a document row's tap reports to (MainActivity): DocumentListAdapter holds it as its
 * listener and ClickHandler opens the tapped document for it.
 */
public interface ViewCallbacks {
}
