/*
 * Maps options to chosen values and turns those choices into a disk cache key. updateDiskCacheKey
 * walks the map by index. For each entry it gives the option's encoded key bytes and the chosen
 * value to that option's own KeyUpdater. getValue returns the option's default when no value was
 * set. Equality, hashing and the string form all come from the map.
 */
package app.imagedecode;

import app.lambda.BulkClickListener;
import app.lambda.KeyedMap;
import app.maps.CachedMap;

import java.security.MessageDigest;

public final class Options2 implements CacheKey {
    public final CachedMap values = new CachedMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while(true) {
            BulkClickListener clickListener = values;
            // An empty map returns at once and adds nothing to the digest.
            if (i >= clickListener.size) {
                return;
            }
            Option option = (Option)clickListener.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater keyUpdater = option.updater;
            if (option.keyBytes == null) {
                // Encoded once per Option and kept on it, so later digests reuse the same bytes.
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            keyUpdater.updateDiskCacheKey(option.keyBytes, value, messageDigest);
            ++i;
        }
    }

    public final Object getValue(Option option) {
        KeyedMap int2ObjectArrayMap = this.values;
        // containsKey is tested instead of checking get for null, so an entry that is present is
        // returned even when its value is null; only a missing entry falls back to option.value.
        return int2ObjectArrayMap.containsKey(option) ? int2ObjectArrayMap.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options2) {
            Options2 that = (Options2)o;
            return this.values.equals(that.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
