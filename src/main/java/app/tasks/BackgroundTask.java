package app.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background job, in AsyncTask's place: execute runs doInBackground on a worker thread,
 * then onPostExecute on the main thread. context is the screen the job works for. Jobs run one
 * after another, as AsyncTask.execute runs them (they share MasterDB's database and cursor).
 */
public abstract class BackgroundTask {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final Activity context;

    protected BackgroundTask(Activity context) {
        this.context = context;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public final void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            doInBackground();
            main.post(this::onPostExecute);
        });
    }
}
