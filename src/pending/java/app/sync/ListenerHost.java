/*
 * Extends LoadListener and offers one shared ResponseCallback as EMPTY_LISTENER.
 */
package app.sync;

import app.loading.LoadListener;

public interface ListenerHost extends LoadListener {
    ResponseCallback EMPTY_LISTENER = new ResponseCallback();
}
