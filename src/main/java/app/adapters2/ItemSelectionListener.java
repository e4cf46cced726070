package app.adapters2;

/**
 * Marks the screen that a behaviour row reports its tap to.
 */
public interface ItemSelectionListener {
}
