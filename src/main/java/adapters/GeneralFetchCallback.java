package adapters;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The home screen's in-memory cache of downloaded images (MainActivity.EMPTY_LISTENER, read by
 * HomeModuleAdapter), keyed by URL and sized by the bitmaps' bytes, at most 10 MB.
 */
public final class GeneralFetchCallback extends LruCache<String, Bitmap> {
    public final int kind;

    public GeneralFetchCallback(int kind) {
        super(10485760);
        this.kind = kind;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
