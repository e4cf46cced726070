package app.adapters;

/**
 * Marks the OMR capturing screen as the host of the student rows; the rows reach the screen
 * through the adapter's context, so the interface declares nothing.
 */
public interface StudentListListener {
}
