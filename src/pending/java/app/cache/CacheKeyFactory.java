/*
 * Contract for turning a data object and an n_2 value into a string cache key.
 */
package app.cache;

import g7.n_2;

public interface CacheKeyFactory {

    String createKey(Object data, n_2 context);

}
