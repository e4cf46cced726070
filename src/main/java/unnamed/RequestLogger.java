package unnamed;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Writes a request the screen is about to send to the log, as JSON.
 */
public final class RequestLogger {
    public void log(Object request) {
        Log.d("RequestLogger", new Gson().toJson(request));
    }
}
