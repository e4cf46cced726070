package tasks;

import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.ScannedBarcodeActivity;

/**
 * A task a screen posts or runs when something it waits for is ready; mode picks the screen: 2 the
 * anti-spoofing camera and 3 the barcode scanner, once the camera provider is ready.
 */
public final class DelayedPageScroll implements Runnable {
    public final Object target;
    public final int mode;

    public DelayedPageScroll(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2: {
                CameraActivityWithAntiSpoofing activity = (CameraActivityWithAntiSpoofing) target;
                try {
                    activity.cameraManager = activity.cameraProvider.get();
                    activity.setupUseCases();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                ScannedBarcodeActivity activity = (ScannedBarcodeActivity) target;
                try {
                    activity.cameraProvider = activity.cameraProviderFuture.get();
                    activity.startCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                return;
        }
    }
}
