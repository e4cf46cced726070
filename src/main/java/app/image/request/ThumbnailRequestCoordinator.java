/*
 * Pairs a full request with a thumbnail request and presents them to callers as one Request, while
 * also serving as the coordinator both children report back to. begin starts only the full
 * request. When any request other than the thumbnail reports success, the full state becomes 5 and
 * the thumbnail is begun; only the thumbnail's own success is passed up to the parent. fullState
 * and thumbState are read and written under the shared lock object. Both request fields must be
 * assigned before begin, clear, pause, isResourceSet or isEquivalentTo is called.
 */
package app.image.request;

/**
 * Coordinates a full request with a thumbnail request that is begun once the full request reports through
 * {@link #onRequestSuccess(Request)}.
 */
public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {
    public volatile Request fullRequest;
    // Request states: 1 running, 2 paused, 3 cleared, 4 complete, 5 reported through onRequestSuccess
    public int fullState = 3;
    /**
     * Supplied by the constructor's caller; every method that touches the two states synchronizes
     * on it, except isEquivalentTo.
     */
    public final Object lock;
    /**
     * May be null, in which case this coordinator is its own root and the parent side of each
     * permission check passes.
     */
    public final RequestCoordinator parent;
    public volatile Request thumbRequest;
    public int thumbState = 3;

    public ThumbnailRequestCoordinator(Object obj, RequestCoordinator requestCoordinator) {
        this.lock = obj;
        this.parent = requestCoordinator;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // The parent is asked about this coordinator, not about the child; a null parent
            // counts as permission, and the child must also pass isFullOrThumbnail.
            if (requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) {
                z = true;
            } else {
                z = false;
            }
            if (z && isFullOrThumbnail(request)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Same two-part rule as canNotifyCleared, applied to status changes.
            if (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) {
                z = true;
            } else {
                z = false;
            }
            if (z && isFullOrThumbnail(request)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.fullState = 3;
            // fullRequest is cleared every time, but the thumbnail only when its state is not
            // already 3, so a thumbnail that never began is not cleared.
            this.fullRequest.clear();
            if (this.thumbState != 3) {
                this.thumbState = 3;
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // The match uses equals. Any other request, not only fullRequest, falls through to the
            // full-success branch.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = 5;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    // Only the thumbnail's success goes upward, and it is reported with this
                    // coordinator as the request.
                    requestCoordinator.onRequestSuccess(this);
                }
                return;
            }
            this.fullState = 5;
            // Begin is skipped only while the thumbnail is running (state 1). From states 2, 3, 4
            // or 5 it is begun again.
            if (this.thumbState != 1) {
                this.thumbState = 1;
                this.thumbRequest.begin();
            }
        }
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Runs without the lock and compares the two child pairs, so both coordinators need both
        // request fields set.
        if (!(request instanceof ThumbnailRequestCoordinator)) {
            return false;
        }
        ThumbnailRequestCoordinator thumbnailRequestCoordinator = (ThumbnailRequestCoordinator) request;
        if (this.fullRequest.isEquivalentTo(thumbnailRequestCoordinator.fullRequest) && this.thumbRequest.isEquivalentTo(thumbnailRequestCoordinator.thumbRequest)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            if (request.equals(this.fullRequest)) {
                this.fullState = 4;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = 4;
            }
            // The parent hears of the failure even when the failing request matches neither child.
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    public final boolean isFullOrThumbnail(Request request) {
        // Example: while fullState is 1, the thumbnail gets false here, so the notify and
        // canSetImage checks refuse it. Once onRequestSuccess has set fullState to 5, it gets
        // true.
        return request.equals(this.fullRequest) || this.fullState == 5 && request.equals(this.thumbRequest);
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // A repeated call while the full request is at state 1 does nothing. From any other
            // state the full request is begun again.
            if (this.fullState != 1) {
                this.fullState = 1;
                this.fullRequest.begin();
            }
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Same two-part rule as canNotifyCleared, applied to setting the image.
            if (requestCoordinator == null || requestCoordinator.canSetImage(this)) {
                z = true;
            } else {
                z = false;
            }
            if (z && isFullOrThumbnail(request)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator requestCoordinator;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator2 = this.parent;
            if (requestCoordinator2 != null) {
                // Walks up the parent chain recursively, taking each coordinator's own lock in
                // turn.
                requestCoordinator = requestCoordinator2.getRoot();
            } else {
                requestCoordinator = this;
            }
        }
        return requestCoordinator;
    }

    @Override
    public final boolean isResourceSet() {
        boolean z;
        synchronized (this.lock) {
            // True when either child reports a resource.
            if (!this.fullRequest.isResourceSet() && !this.thumbRequest.isResourceSet()) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            // Both states start at 3, so a freshly built coordinator reports cleared.
            if (this.fullState == 3 && this.thumbState == 3) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            // True as soon as either state is 4, which onRequestFailed sets.
            if (this.fullState != 4 && this.thumbState != 4) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            if (this.fullState != 1 && this.thumbState != 1) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only children at state 1 are paused and moved to state 2; the others keep their
            // current state.
            if (this.fullState == 1) {
                this.fullState = 2;
                this.fullRequest.pause();
            }
            if (this.thumbState == 1) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
        }
    }
}
