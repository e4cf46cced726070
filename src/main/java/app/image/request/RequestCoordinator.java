package app.image.request;

/**
 * A coordinator that the requests it contains report back to.
 */
public interface RequestCoordinator {

    boolean isResourceSet();

    /**
     * ThumbnailRequestCoordinator answers the can* checks only after first asking its own parent,
     * passing itself.
     */
    boolean canNotifyCleared(Request request);

    boolean canNotifyStatusChanged(Request request);

    void onRequestSuccess(Request request);

    void onRequestFailed(Request request);

    /**
     * Returns the topmost coordinator, or this one if it has no parent.
     */
    RequestCoordinator getRoot();

    boolean canSetImage(Request request);
}
