package app.network;

import android.os.Handler;
import android.os.Looper;

import com.ap.schoolattendance.APICall.ApiInterface;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.WebServicePatterns;

import java.util.HashMap;
import java.util.Objects;

import app.ui.HeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client for its server: ApiInterface on the web-pattern base URL, and on the
 * student base URL for the student calls. Each request carries the session headers of the login
 * it was built for; a new login (another session id) gets a new client.
 */
public final class ApiClient {
    private static ApiClient instance;

    private final String sessionId;
    private final ApiInterface api;
    private final ApiInterface studentApi;

    private ApiClient() {
        sessionId = GlobalDeclarations.sessionId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("SessionId", String.valueOf(GlobalDeclarations.sessionId));
        headers.put("UserId", String.valueOf(GlobalDeclarations.userid));
        headers.put("JWTToken", String.valueOf(GlobalDeclarations.jwtToken));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor(headers)).build();
        api = create(WebServicePatterns.webPatternUrl, client);
        studentApi = create(WebServicePatterns.studentUrl, client);
    }

    private static ApiInterface create(String baseUrl, OkHttpClient client) {
        // Replies are handled on the main thread, as Retrofit does by default on Android.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null || !Objects.equals(instance.sessionId, GlobalDeclarations.sessionId)) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient getClient() {
        return getInstance();
    }

    public static ApiClient client() {
        return getInstance();
    }

    public ApiInterface getApiService() {
        return api;
    }

    public ApiInterface getApi() {
        return api;
    }

    public ApiInterface api() {
        return api;
    }

    public ApiInterface getService() {
        return api;
    }

    public ApiInterface getApiClient() {
        return api;
    }

    public ApiInterface getCaptchaService() {
        return api;
    }

    public ApiInterface getBasicService() {
        return api;
    }

    public ApiInterface getSubmitService() {
        return api;
    }

    public ApiInterface getAttendanceService() {
        return api;
    }

    public ApiInterface getPlantApiService() {
        return api;
    }

    public ApiInterface getStudentApi() {
        return studentApi;
    }

    public ApiInterface getSecondaryApiService() {
        return studentApi;
    }
}
