/*
 * Holds fixed loader defaults: memory cache, disk cache and crossfade all on, maxParallelRequests
 * of 4, and the RESPECT_PERFORMANCE policy stored under precision.
 */
package imageloader;

import decode.OrientationPolicy;

public final class ImageLoaderOptions
{
    public final boolean memoryCacheEnabled;
    public final boolean diskCacheEnabled;
    public final boolean crossfadeEnabled;
    public final int maxParallelRequests;
    public final OrientationPolicy precision;

    public ImageLoaderOptions() {
        this.precision = OrientationPolicy.RESPECT_PERFORMANCE;
        this.memoryCacheEnabled = true;
        this.diskCacheEnabled = true;
        this.crossfadeEnabled = true;
        this.maxParallelRequests = 4;
    }
}
