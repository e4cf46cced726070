package androidx.fragment.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shared server-reply and task-completion handler: a screen hands itself in as b with a
 * mode a, and the mode decides what the reply or completed task does to that screen. Each
 * screen's mode is handled here once that screen is in the build.
 */
public final class m_2 implements Callback, OnCompleteListener {
    public final int a;
    public final Object b;

    public m_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.a) {
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.a) {
            default:
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.a) {
            default:
                break;
        }
    }
}
