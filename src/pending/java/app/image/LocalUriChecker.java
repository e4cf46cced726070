package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

import regex.n_2;

import imageloader.d_2;

import ob.q_2;
import kotlin.jvm.internal.Intrinsics;


public final class LocalUriChecker implements UriChecker {
    public final int type;

    public LocalUriChecker(int type) {
        super();
        this.type = type;
    }

    public final boolean canHandle(Uri uri) {
        switch (type) {
            // Accepts android.resource URIs with a non-null authority that passes n_2.R1, and
            // exactly two path segments.
            default:
                return Intrinsics.areEqual(uri.getScheme(), "android.resource")
                        && uri.getAuthority() != null && !n_2.R1(uri.getAuthority()) && uri.getPathSegments().size() == 2;

            // Type 1 accepts schemeless or file: URIs whose path starts with '/'. File URIs whose
            // segment selected by q_2.M0 is android_asset are rejected.
            case 1:
                Bitmap.Config[] configs = d_2.a;
                // A null path becomes empty and fails the length check instead of throwing.
                String path = uri.getPath() != null ? uri.getPath() : "";
                return !(Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) q_2.M0(uri.getPathSegments()), "android_asset"))
                        && (uri.getScheme() == null || Intrinsics.areEqual(uri.getScheme(), "file"))
                        && path.length() > 0
                        && kotlin.text.CharsKt.equals(path.charAt(0), '/', false)
                        && (String) q_2.M0(uri.getPathSegments()) != null;
        }
    }
}
