package app.adapters;

/**
 * The exams list screen as the host of its exam rows: a row reads it back from the adapter's
 * extras and opens the tapped exam's marks; the interface declares nothing.
 */
public interface ExamsListCallback {
}
