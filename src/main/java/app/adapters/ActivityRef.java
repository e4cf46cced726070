package app.adapters;

/**
 * Marks the screen a list hands its row clicks to; it declares nothing, as the row casts it to its
 * screen (CalriNexVideosModule).
 */
public interface ActivityRef {
}
