package app.image;

import android.graphics.Bitmap;
import android.net.Uri;


import imageloader.d_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;


public final class LocalUriChecker implements UriChecker {
    public final int type;

    public LocalUriChecker(int type) {
        super();
        this.type = type;
    }

    public final boolean canHandle(Uri uri) {
        switch (type) {
            // Accepts android.resource URIs with a non-null authority that is not blank, and
            // exactly two path segments.
            default:
                return Intrinsics.areEqual(uri.getScheme(), "android.resource")
                        && uri.getAuthority() != null && !StringsKt.isBlank(uri.getAuthority()) && uri.getPathSegments().size() == 2;

            // Type 1 accepts schemeless or file: URIs whose path starts with '/'. File URIs whose
            // first segment is android_asset are rejected.
            case 1:
                Bitmap.Config[] configs = d_2.a;
                // A null path becomes empty and fails the length check instead of throwing.
                String path = uri.getPath() != null ? uri.getPath() : "";
                return !(Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset"))
                        && (uri.getScheme() == null || Intrinsics.areEqual(uri.getScheme(), "file"))
                        && path.length() > 0
                        && kotlin.text.CharsKt.equals(path.charAt(0), '/', false)
                        && (String) CollectionsKt.firstOrNull(uri.getPathSegments()) != null;
        }
    }
}
