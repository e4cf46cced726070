package app.adapters2;

/**
 * Marks the monthly score card as the screen its priority rows report to; it declares nothing.
 */
public interface ItemSelectionListener {
}
