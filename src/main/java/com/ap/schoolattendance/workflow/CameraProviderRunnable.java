/*
 * Runs one of two steps of CameraX start-up for a CameraActivity, chosen by mode. Mode 0 requests
 * the ProcessCameraProvider future and registers a second instance, with mode 1, as its listener
 * on the main thread. Mode 1 runs once that future has completed: it stores the provider in the
 * activity and calls the activity's setupCamera. The two steps share the activity's cameraProvider
 * field, so mode 0 has to run first.
 */
package com.ap.schoolattendance.workflow;

import java.util.concurrent.ExecutionException;
import android.widget.Toast;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

public final class CameraProviderRunnable implements Runnable
{
    public final int mode;
    public final CameraActivity activity;

    public CameraProviderRunnable(CameraActivity activity,int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    final void setupCamera()
    {
        activity.cameraProvider = ProcessCameraProvider.getInstance(activity);
        // The listener runs on the main executor, so the activity's camera setup and any Toast
        // shown in mode 1 happen on the UI thread.
        activity.cameraProvider.addListener(new CameraProviderRunnable(activity,1),ContextCompat.getMainExecutor(activity));
    }

    final void prepareCamera()
    {
        try
        {
            // get() does not block here because the listener fires only after the future
            // completes. On failure the error is logged, the user is told and setupCamera is skipped.
            activity.cameraManager = activity.cameraProvider.get();
            activity.setupCamera();
        }
        catch (ExecutionException | InterruptedException e)
        {
            // The interrupt flag is set again so that code further up the stack can still see the
            // interruption.
            if (e instanceof InterruptedException)
                Thread.currentThread().interrupt();
            e.printStackTrace();
            Toast.makeText(activity, "Camera could not be started", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                setupCamera();
                break;
            // Any mode other than 0 takes the mode-1 path.
            default:
                prepareCamera();
        }
    }
}
