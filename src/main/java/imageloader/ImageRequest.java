/*
 * Each request keeps a mutable Request.Builder in spec, so settings such as prepare() must be
 * applied before into(), which builds the request only when it is called. into() enqueues without
 * blocking, and its outcomes are posted to the main looper.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One image download: into(listener) fetches the URL on OkHttp's threads, decodes the body and
 * reports to the listener on the main thread.
 */
public final class ImageRequest {
    public final OkHttpClient client;
    public final Spec spec;

    public ImageRequest(OkHttpClient client, String url) {
        this.client = client;
        this.spec = new Spec(url);
    }

    /** What is fetched: prepare() asks for the server's copy rather than a cached one. */
    public static final class Spec {
        public final Request.Builder request;

        public Spec(String url) {
            request = new Request.Builder().url(url);
        }

        public void prepare() {
            request.cacheControl(CacheControl.FORCE_NETWORK);
        }
    }

    public void into(final ImageResultListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Called directly on the caller's thread before the request is sent, unlike the other two
        // callbacks, which are posted.
        listener.onLoadStarted();
        client.newCall(spec.request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(listener::onError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                // Try-with-resources closes the response, and with it the body stream, whether
                // decoding succeeds or throws.
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        // decodeStream returns null for data it cannot decode, which then takes
                        // the onError path like a failed status or a missing body.
                        bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                    }
                } catch (RuntimeException e) {
                    bitmap = null;
                }
                // Copied to a final local because the posted lambda can capture only effectively
                // final variables.
                final Bitmap result = bitmap;
                main.post(() -> {
                    if (result != null) {
                        listener.onImageReady(result);
                    } else {
                        listener.onError();
                    }
                });
            }
        });
    }
}
