/*
 * Closes both the media Image and the CameraX ImageProxy it holds when the Task finishes, whether
 * the task succeeded, failed or was cancelled. This releases the analysed camera frame.
 */
package com.ap.schoolattendance.workflow;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.camera.core.ImageProxy;

public final class ImageCloseOnCompleteListener implements OnCompleteListener
{
    public final Image image;
    public final ImageProxy resource;

    public ImageCloseOnCompleteListener(Image mediaImage, ImageProxy imageProxy)
    {
        image = mediaImage;
        resource = imageProxy;
    }

    @Override
    public final void onComplete(Task task)
    {
        image.close();
        resource.close();
    }
}
