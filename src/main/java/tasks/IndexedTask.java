package tasks;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Work run once a future completes (R8's name for it): index picks it. Index 29: the camera
 * provider of the PTM video screen is ready, so its preview and video capture are bound to the
 * screen's back camera.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final Object future;
    public final Object owner;

    public IndexedTask(int index, Object future, Object owner) {
        this.index = index;
        this.future = future;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 29: {
                VideoCapturePTM activity = (VideoCapturePTM) owner;
                try {
                    ProcessCameraProvider provider = ((ListenableFuture<ProcessCameraProvider>) future).get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(activity.previewView.getSurfaceProvider());
                    Recorder recorder = new Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.SD)).build();
                    activity.videoCapture = VideoCapture.withOutput(recorder);
                    provider.unbindAll();
                    provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, activity.videoCapture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
