/*
 * Declares a callback that feeds key bytes and a value into a digest.
 */
package app.imagedecode;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateDiskCacheKey(byte[] keyBytes, Object id, MessageDigest messageDigest);
}
