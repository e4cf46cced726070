/*
 * Holds one GET request for a URL until start() hands it to the shared OkHttp client. The reply's
 * text is read on OkHttp's thread, and only the hand-off to the listener runs on the main looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One text request: start() sends it, and the listener set before the answer arrives gets it on
 * the main thread.
 */
public final class ImageRequest {
    public final OkHttpClient client;
    public final String url;
    public final Request.Builder request;
    public ImageLoader.Callback listener;

    public ImageRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
        this.request = new Request.Builder().url(url);
    }

    /**
     * Changes only the builder, so it has an effect only when called before start(), which builds
     * the request.
     */
    public void disableCache() {
        request.cacheControl(CacheControl.FORCE_NETWORK);
    }

    public void setListener(ImageLoader.Callback listener) {
        this.listener = listener;
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (listener != null) listener.onError();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text;
                // Try-with-resources closes the response, and its body with it, once the text is
                // read or the read throws.
                try (Response r = response) {
                    // A non-2xx code or a missing body leaves text null, which the main-thread
                    // step turns into onError.
                    text = r.isSuccessful() && r.body() != null ? r.body().string() : null;
                }
                main.post(() -> {
                    if (listener == null) return;
                    if (text != null) listener.onSuccess(url, text);
                    else listener.onError();
                });
            }
        });
    }
}
