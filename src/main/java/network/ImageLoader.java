package network;

import okhttp3.OkHttpClient;

/** Starts text requests on one client; their results go to a Callback on the main thread. */
public final class ImageLoader {
    public final OkHttpClient client;

    /** onSuccess gets the requested URL and the response's text; onError a failed or refused request. */
    public interface Callback {
        void onError();

        void onSuccess(String action, String response);
    }

    public ImageLoader(OkHttpClient client) {
        this.client = client;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(client, url);
    }
}
