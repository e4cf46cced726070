package app.ui;

import tc.e0_2;
import tc.f0_2;
import tc.l0_2;
import tc.w_2;

import app.auth.AuthTokenBuilder;

public final class SessionHeaderInterceptor implements w_2 {

    public final String userId;
    public final String sessionId;

    public SessionHeaderInterceptor(String userId, String sessionId) {
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public l0_2 a(yc.f_2 chain) {
        // A token is built on every request. userId and sessionId are also sent as separate
        // headers.
        final String token = AuthTokenBuilder.build(userId, sessionId);

        final f0_2 original = chain.e;

        e0_2 request = new e0_2(original);
        request.a("Authorization", token);
        request.a("UserId", userId);
        request.a("SessionId", sessionId);
        return chain.b(request.b());
    }
}
