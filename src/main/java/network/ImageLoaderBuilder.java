package network;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the loader that SubModulesActivity fetches a page's text with: an OkHttp client whose
 * interceptor adds the session's headers.
 */
public final class ImageLoaderBuilder {
    public final Context context;
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    public ImageLoaderBuilder(Context context) {
        this.context = context;
    }

    public void setInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
    }

    public ImageLoader build() {
        return new ImageLoader(clientBuilder.build());
    }
}
