/*
 * An LruCache of bitmaps keyed by string and capped at 10 MB, where each entry weighs its bitmap's
 * byte count, so eviction follows memory use rather than the number of entries.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache<String, Bitmap> {
   public final int kind;

    public BitmapCache(int kind) {
        // 10 MB, measured in bitmap bytes
        super(10485760);
        this.kind = kind;

    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        int byteCount;
        switch (kind) {
            case 0:
                byteCount = value.getByteCount();
                break;
            default:
                byteCount = value.getByteCount();
        }

        return byteCount;
    }
}
