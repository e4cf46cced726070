package tasks;

import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.ScannedBarcodeActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;
import com.ap.schoolattendance.R;

import pager.PageChangeListener;

/**
 * A task a screen posts or runs when something it waits for is ready; mode picks the screen: 2 the
 * anti-spoofing camera and 3 the barcode scanner, once the camera provider is ready; 5 the observation
 * questions, once the edit's jump is drawn.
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
            case 5: {
                // TeachToolsQuestionActivity: the edit's jump to the heading's question is drawn; the
                // counter and the buttons follow that page (its page callback came after the jump).
                TeachToolsQuestionActivity activity = (TeachToolsQuestionActivity) target;
                int page = activity.questionPager.getCurrentItem();
                new PageChangeListener(activity, 6).onPageSelected(page);
                if (page > 0) activity.prevButtonTv.setText(R.string.previous);
                if (page == activity.questions.size() - 1) activity.nextButtonTv.setText(R.string.proceed);
                return;
            }
            default:
                return;
        }
    }
}
