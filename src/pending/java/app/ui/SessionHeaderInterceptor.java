package app.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Credentials;

public final class SessionHeaderInterceptor implements Interceptor {

    public final String userId;
    public final String sessionId;

    public SessionHeaderInterceptor(String userId, String sessionId) {
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A token is built on every request. userId and sessionId are also sent as separate
        // headers.
        final String token = Credentials.basic(userId, sessionId);

        final Request original = chain.request();

        Request.Builder request = original.newBuilder();
        request.addHeader("Authorization", token);
        request.addHeader("UserId", userId);
        request.addHeader("SessionId", sessionId);
        return chain.proceed(request.build());
    }
}
