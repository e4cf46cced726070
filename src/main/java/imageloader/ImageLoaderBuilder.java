package imageloader;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds an image loader on an OkHttp client with the given interceptors (the app's auth
 * headers); load(url) then starts a request from it.
 */
public final class ImageLoaderBuilder {
    public final Context context;
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    public OkHttpClient client;

    public ImageLoaderBuilder(Context context) {
        this.context = context;
    }

    public ImageLoaderBuilder addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        return this;
    }

    public ImageLoaderBuilder build() {
        client = clientBuilder.build();
        return this;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(client, url);
    }
}
