package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.Strings;

/** Holds the component name of the system job service for the application. */
public final class JobServiceComponent {
    public static final String TAG = Strings.tag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public JobServiceComponent(Context context) {
        // ComponentName takes only the package name from this context; SystemJobService is the
        // class that scheduled jobs are handed to.
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
