package com.ap.schoolattendance.workflow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared server-reply handler for requests that need one more value than the screen: type picks
 * what the reply does to target, using argument (an id, a category, the data sent). Each
 * screen's type is handled here once that screen is in the build.
 */
public final class ResponseCallback2 implements Callback {
    public final int type;
    public final Object target;
    public final Object argument;

    public ResponseCallback2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.type) {
            default:
                break;
        }
    }
}
