package app.image.request;

/**
 * An image request that can be started, paused and cleared.
 */
public interface Request {

    /**
     * Starts this request.
     */
    void begin();

    /**
     * Clears this request.
     */
    void clear();

    /**
     * ThumbnailRequestCoordinator reports a resource as set if either of its two requests does.
     */
    boolean isResourceSet();

    /**
     * Returns true if the given request is equivalent to this one.
     */
    boolean isEquivalentTo(Request request);

    boolean isCleared();

    boolean isComplete();

    boolean isRunning();

    /**
     * Pauses this request.
     */
    void pause();
}
