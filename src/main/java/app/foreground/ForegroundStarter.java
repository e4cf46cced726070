/*
 * Wraps a call to SystemForegroundService.startForeground in a Runnable, so the call can run
 * wherever a Runnable is accepted. The notification id, notification and foreground service type
 * are captured at construction and passed unchanged when run is called.
 */
package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {

    public final int foregroundServiceType;
    public final int notificationId;
    public final Notification notification;
    public final SystemForegroundService service;

    public ForegroundStarter(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        service.startForeground(notificationId, notification, foregroundServiceType);
    }
}
