package app.adapters;

/**
 * Receives a position when it changes.
 */
public interface PositionListener {
    void onPositionChanged(int position);
}
