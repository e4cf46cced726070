/*
 * OkHttp interceptor that stamps every outgoing request with the fixed headers from the map it was
 * built with.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public final Map headers;

    public HeaderInterceptor(HashMap headers) {
        this.headers = headers;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request original = chain.request();
        Request.Builder request = original.newBuilder();

        // header() replaces any value the request already has under that name; keys and values
        // must be Strings, or this loop throws ClassCastException when a request is intercepted.
        for (Map.Entry<String, String> entry : ((Map<String, String>) headers).entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }

        return chain.proceed(request.build());

    }

}
