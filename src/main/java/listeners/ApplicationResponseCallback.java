package listeners;

/**
 * A tap on a row of a list, by its position: MarksActivity takes the taps of the marks rows
 * (MarksAdapter's listener).
 */
public interface ApplicationResponseCallback {
    void onItemClick(int i);
}
