/*
 * Builds cache keys for Uri data, adding the night-mode bits to android.resource URIs so that
 * light and dark variants of one resource are cached apart.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import g7.n_2;

import imageloader.d_2;
import kotlin.jvm.internal.Intrinsics;


public final class UriKeyGenerator implements CacheKeyFactory {

    @Override
    public String createKey(Object data, n_2 context) {
        Uri uri = (Uri) data;

        if (Intrinsics.areEqual(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            String uriString = String.valueOf(uri);
            int uiMode = context.a.getResources().getConfiguration().uiMode;
            Bitmap.Config[] configs = d_2.a;
            return uriString + '-' + (uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            return uri.toString();
        }
    }
}
