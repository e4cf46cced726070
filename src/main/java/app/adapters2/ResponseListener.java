package app.adapters2;

/**
 * Marks the score card as the screen its behavior rows report to; it declares nothing.
 */
public interface ResponseListener {
}
