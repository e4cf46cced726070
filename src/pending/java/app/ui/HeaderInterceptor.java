package app.ui;

import java.util.HashMap;
import java.util.Map;

import tc.e0_2;
import tc.f0_2;
import tc.l0_2;
import tc.w_2;

public final class HeaderInterceptor implements w_2 {

    public final Map headers;

    public HeaderInterceptor(HashMap headers) {
        this.headers = headers;
    }


    @Override
    public l0_2 a(yc.f_2 chain) {

        f0_2 original = chain.e;
        e0_2 request = new e0_2(original);

        // Every configured header is applied to a copy of the original request, so the map must
        // hold String keys and values.
        for (Map.Entry<String, String> entry : ((Map<String, String>) headers).entrySet()) {
            request.d(entry.getKey(), entry.getValue());
        }

        return chain.b(request.b());

    }

}
