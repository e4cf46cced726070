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
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ap.schoolattendance.R;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;

import tasks.DelayedPageScroll;
import androidx.core.content.ContextCompat;

/**
 * Camera screen that scans either QR codes or linear barcodes. The mode is chosen by the "reqcode"
 * intent extra.
 */
public class ScannedBarcodeActivity
        extends AppCompatActivity {
    public static final int NO_REQUEST_CODE = 0;
    public final x.r_2 cameraFacing = x.r_2.c;
    public e0.c_2 cameraProviderFuture;
    public m0.d_2 cameraProvider;
    public PreviewView previewView;
    public FrameLayout framePreview;
    public BarcodeScannerOptions scannerOptions;
    public BarcodeScanner barcodeScanner;

    public x.h1_2 preview;
    public x.t0_2 imageAnalysis;
    public x.h0_2 cameraPreview;
    public int requestCode = 0;

    public CoordinatorLayout bottomSheetContainer;
    public ImageView closeButton;

    public float overlayScaleX = 1.0f;


    public float overlayScaleY = 1.0f;



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scanned_barcode);
        if (getIntent() != null) {
            // A missing extra gives 0, which matches neither mode below.
            requestCode = getIntent().getIntExtra("reqcode", 0);
        }
        previewView = findViewById(R.id.previewView);
        framePreview = findViewById(R.id.frame_preview);
        bottomSheetContainer = findViewById(R.id.bottom_sheet_container);
        // Looked up before any bottom sheet is inflated, so only a close_btn present in
        // activity_scanned_barcode is found.
        closeButton = findViewById(R.id.close_btn);

        // Both overlays are built, but at most one is added, depending on requestCode.
        CutoutOverlayLayout cutoutOverlayLayoutFace = new CutoutOverlayLayout(this, 0);
        CutoutOverlayLayout cutoutOverlayLayoutQR = new CutoutOverlayLayout(this, 1);

        // 100 means QR only, with the QR overlay and QR bottom sheet.
        if (requestCode == 100) {
            scannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            framePreview.addView(cutoutOverlayLayoutQR, params);
            LayoutInflater.from(this).inflate(R.layout.scanner_bottom_sheet, bottomSheetContainer, true);
        } else if (requestCode == 105) {
            scannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODABAR, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_128).build();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            framePreview.addView(cutoutOverlayLayoutFace, params);
            LayoutInflater.from(this).inflate(R.layout.scanner_bottom_sheet_barcode, bottomSheetContainer, true);
        }


        cameraProviderFuture = m0.d_2.d(this);



        cameraProviderFuture.addListener(new DelayedPageScroll(this, 3), ContextCompat.getMainExecutor(this));

        closeButton.setOnClickListener(v -> finish());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Null until a scanner exists. It is closed on every pause.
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

    public final void startCamera() {
        preview = new x.e0_2(2).d();
        preview.H(previewView.getSurfaceProvider());
        x.e0_2 captureBuilder = new x.e0_2(1);
        captureBuilder.b.o(z.w0_2.b, Integer.valueOf(1));
        imageAnalysis = captureBuilder.c();
        OrientationEventListener orientationListener = new CameraOrientationListener(this, getApplicationContext(), 2);
        // Enabled only when the device can report orientation changes.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        x.e0_2 imageAnalysisBuilder = new x.e0_2(0);
        Size size = new Size(600, 840);
        z.g1_2 options = imageAnalysisBuilder.b;
        options.o(z.z0_2.w0, size);
        options.o(z.v0_2.b, 0);
        z.v0_2 imageAnalysisConfig = new z.v0_2(z.l1_2.i(options));
        z.z0_2.j(imageAnalysisConfig);
        cameraPreview = new x.h0_2(imageAnalysisConfig);
        cameraPreview.H(ContextCompat.getMainExecutor(this), new ResultDispatcher(this, 0));
        cameraProvider.g();

        // All three use cases are passed together in one call, with cameraFacing.
        cameraProvider.c(this, cameraFacing, new x.w1_2[]{imageAnalysis, cameraPreview, preview});
    }
}
