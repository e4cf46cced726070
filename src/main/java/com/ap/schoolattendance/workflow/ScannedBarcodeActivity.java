/*
 * Scans a code with the back camera and ML Kit, choosing QR-only or linear barcode formats from
 * the "reqcode" intent extra. The same extra decides which cutout overlay and bottom sheet are
 * attached. The camera provider arrives asynchronously, and DelayedPageScroll kind 3 runs on the
 * main thread when it is ready. startCamera binds preview, capture and analysis to the back camera
 * and sends analysis frames to ResultDispatcher kind 0. The scanner is closed on pause, and the
 * orientation listener is disabled on destroy.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ap.schoolattendance.R;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.common.util.concurrent.ListenableFuture;

import tasks.DelayedPageScroll;
import androidx.core.content.ContextCompat;

public class ScannedBarcodeActivity
        extends AppCompatActivity {
    public static final int NO_REQUEST_CODE = 0;
    public final CameraSelector cameraFacing = CameraSelector.DEFAULT_BACK_CAMERA;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ProcessCameraProvider cameraProvider;
    public PreviewView previewView;
    public FrameLayout framePreview;
    public BarcodeScannerOptions scannerOptions;
    public BarcodeScanner barcodeScanner;

    public Preview preview;
    /**
     * imageAnalysis holds the ImageCapture use case and cameraPreview holds the ImageAnalysis use
     * case; startCamera binds both.
     */
    public ImageCapture imageAnalysis;
    public ImageAnalysis cameraPreview;
    /**
     * Set from the "reqcode" extra. 100 selects QR codes and 105 selects linear barcodes.
     */
    public int requestCode = 0;

    public CoordinatorLayout bottomSheetContainer;
    public ImageView closeButton;

    public float overlayScaleX = 1.0f;


    public float overlayScaleY = 1.0f;

    /**
     * Replaced on each startCamera call and disabled in onDestroy.
     */
    private OrientationEventListener orientationListener;



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scanned_barcode);
        if (getIntent() != null) {
            // A missing extra leaves 0, which matches neither branch below, so no options, overlay
            // or bottom sheet are set up.
            requestCode = getIntent().getIntExtra("reqcode", 0);
        }
        previewView = findViewById(R.id.previewView);
        framePreview = findViewById(R.id.frame_preview);
        bottomSheetContainer = findViewById(R.id.bottom_sheet_container);
        closeButton = findViewById(R.id.close_btn);

        // Both overlays are built but only one is attached: kind 1 for QR and kind 0 for barcodes.
        CutoutOverlayLayout cutoutOverlayLayoutFace = new CutoutOverlayLayout(this, 0);
        CutoutOverlayLayout cutoutOverlayLayoutQR = new CutoutOverlayLayout(this, 1);

        if (requestCode == 100) {
            scannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            framePreview.addView(cutoutOverlayLayoutQR, params);
            // attachToRoot is true, so the sheet is added straight into bottomSheetContainer.
            LayoutInflater.from(this).inflate(R.layout.scanner_bottom_sheet, bottomSheetContainer, true);
        } else if (requestCode == 105) {
            // Codabar, Code 39, Code 93 and Code 128 are the linear formats accepted.
            scannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODABAR, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_128).build();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            framePreview.addView(cutoutOverlayLayoutFace, params);
            LayoutInflater.from(this).inflate(R.layout.scanner_bottom_sheet_barcode, bottomSheetContainer, true);
        }


        cameraProviderFuture = ProcessCameraProvider.getInstance(this);



        // The main executor makes the readiness callback run on the UI thread.
        cameraProviderFuture.addListener(new DelayedPageScroll(this, 3), ContextCompat.getMainExecutor(this));

        closeButton.setOnClickListener(v -> finish());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The scanner is closed only when one has been assigned.
        BarcodeScanner scanner = barcodeScanner;
        if (scanner != null) {
            scanner.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    protected void onDestroy() {
        // Stops orientation callbacks before the activity goes away.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDestroy();
    }

    /**
     * cameraProvider must already be set, because it is used without a null check below.
     */
    public final void startCamera() {
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
        captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        imageAnalysis = captureBuilder.build();
        // The previous listener is disabled before a new one is made, so repeated calls don't
        // leave two listeners running.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = new CameraOrientationListener(this, getApplicationContext(), 2);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        ImageAnalysis.Builder imageAnalysisBuilder = new ImageAnalysis.Builder();
        // Frames target 600×840. KEEP_ONLY_LATEST drops older frames while the analyzer is busy
        // instead of queueing them.
        Size size = new Size(600, 840);
        imageAnalysisBuilder.setTargetResolution(size);
        imageAnalysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        cameraPreview = imageAnalysisBuilder.build();
        // The analyzer runs on the main thread.
        cameraPreview.setAnalyzer(ContextCompat.getMainExecutor(this), new ResultDispatcher(this, 0));
        // Unbinding first lets repeated calls rebind cleanly instead of adding use cases to an
        // existing binding.
        cameraProvider.unbindAll();

        cameraProvider.bindToLifecycle(this, cameraFacing, new UseCase[]{imageAnalysis, cameraPreview, preview});
    }
}
