/*
 * Shows a camera preview inside a circular border, runs face detection on each analysed frame, and
 * binds still capture alongside it. onCreate reads the target file, preferred lens and calling
 * module from the intent, then registers a BindRunnable to run on the main executor once the
 * camera provider future completes. setupCamera builds the preview, capture and analysis use
 * cases, keeps the capture rotation in step with the device's orientation, and ends by calling
 * rebindCamera; the lens switch button also calls rebindCamera. Detection results go to
 * SuccessListener, FailureListener and CompleteListener objects that receive this activity, and
 * the shared detector client is released in onPause.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.media.Image;
import android.os.Bundle;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.ap.schoolattendance.R;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.BaseActivity;
import unnamed.BindRunnable;
import unnamed.CompleteListener;
import unnamed.ConfigKeys;
import unnamed.CameraProvider;
import unnamed.Face;
import unnamed.FaceDetection;
import unnamed.FaceDetector;
import unnamed.FaceDetectorOptions;
import unnamed.FailureListener;
import unnamed.FutureProvider;
import unnamed.ImageAnalysis;
import unnamed.ImageCapture;
import unnamed.ImageProxy;
import unnamed.InputImage;
import unnamed.LensFacing;
import unnamed.ListenableFuture;
import unnamed.MainExecutors;
import unnamed.DirectExecutors;
import unnamed.PendingTask;
import unnamed.Preconditions;
import unnamed.Preview;
import unnamed.ResolutionMode;
import unnamed.SuccessListener;
import unnamed.Task;
import unnamed.UseCase;
import unnamed.ViewPort;

public class FaceCaptureActivity extends BaseActivity {
  public ListenableFuture<unnamed.CameraProvider> cameraProviderFuture;
  public unnamed.CameraProvider cameraProvider;
  public unnamed.Preview preview;
  public unnamed.ImageCapture imageCapture;
  public PreviewView previewView;
  public ImageView cameraSwitchButton;
  public unnamed.FaceDetectorOptions detectorOptions;
  public TextView statusMessage;
  public File file;
  public View previewBorderView;
  public unnamed.FaceDetector faceDetector;
  public unnamed.ImageAnalysis imageAnalysis;
  private OrientationEventListener orientationEventListener;
  /**
   * The lens to start with; onCreate sets it from the CameraFacing extra and the switch button
   * toggles it.
   */
  public unnamed.LensFacing lensFacing=unnamed.LensFacing.BACK;
  public String cameraFacing="";
  public String whichModule="";
  public float lastFaceLeft=-1.0f,lastFaceTop=-1.0f;
  public boolean isCapturing=false;
  public boolean isFaceDetected=false;
  public boolean isProcessing=false;
  public float faceScore=0.0f;
  public ArrayList<Face> detectedFaces=new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_face_capture);

    if (getIntent() != null) {
      // CameraFacing and WhichModule are read as strings, and later code calls equalsIgnoreCase on
      // both, so callers are expected to supply them.
      file = (File) getIntent().getExtras().get("file");
      cameraFacing = getIntent().getStringExtra("CameraFacing");
      whichModule = getIntent().getStringExtra("WhichModule");
    }

    previewView = findViewById(R.id.previewView);
    cameraSwitchButton = findViewById(R.id.camera_switch_btn);
    statusMessage = findViewById(R.id.statusMsg);
    previewBorderView = findViewById(R.id.preview_border_view);
    ImageView temp = findViewById(R.id.temp_img);
    previewBorderView.setBackground(getResources().getDrawable(R.drawable.preview_circle));

    // Only the text "front", in any letter case, selects the front lens; any other value keeps the
    // back lens.
    if(cameraFacing.equalsIgnoreCase("front")) {
      lensFacing=unnamed.LensFacing.FRONT;
    }
    else{
      lensFacing=unnamed.LensFacing.BACK;
    }

    // These settings are kept and reused each time analyze creates a new detector client.
    detectorOptions = new unnamed.FaceDetectorOptions(2,1,2 , 2,false,(float) 0.1, null);

    // The future's listener is a BindRunnable given this activity, run on the main executor once
    // the provider is ready.
    cameraProviderFuture = unnamed.CameraProvider.getInstance(this);
    ((FutureProvider) cameraProviderFuture).addListener(new BindRunnable(this), unnamed.MainExecutors.getMainExecutor(this));

    cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SuppressLint("RestrictedApi")
      public void onClick(View view) {
        // A lens value of 1 switches to the front lens and 0 switches to the back lens, then the
        // camera is rebound so the change takes effect; any exception is ignored.
        try {
          if (lensFacing != null) {
            if (lensFacing.getValue() == 1) {
              lensFacing = unnamed.LensFacing.FRONT;
            } else if (lensFacing.getValue() == 0) {
              lensFacing = unnamed.LensFacing.BACK;
            }
          }

          rebindCamera();

        } catch (Exception e) {
        }
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // The detector client is shared across frames; a new one is created on the next frame.
    if (faceDetector != null) {
      faceDetector.close();
      faceDetector = null;
    }
    // Orientation updates stop while the activity is paused; onResume re-enables the listener only
    // if setupCamera has already created it.
    if (orientationEventListener != null) {
      orientationEventListener.disable();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
      orientationEventListener.enable();
    }
  }

  /**
   * Must run only after cameraProvider is set, because it ends by binding the new use cases.
   */
  public void setupCamera() {
    preview = new unnamed.Preview.Builder()
        .build();

    preview.setSurfaceProvider(previewView.getSurfaceProvider());
    unnamed.ImageCapture.Builder imageCaptureBuilder = new unnamed.ImageCapture.Builder();
    imageCaptureBuilder.setCaptureMode(1);
    imageCapture = imageCaptureBuilder.build();

    orientationEventListener = new OrientationEventListener(this.getApplicationContext()) {
      @Override
      public void onOrientationChanged(int orientation) {
        int rotation;

        // Monitors orientation values to determine the target rotation value
        if (orientation >= 45 && orientation < 135) {
          rotation = Surface.ROTATION_270;
        } else if (orientation >= 135 && orientation < 225) {
          rotation = Surface.ROTATION_180;
        } else if (orientation >= 225 && orientation < 315) {
          rotation = Surface.ROTATION_90;
        } else {
          rotation = Surface.ROTATION_0;
        }

        // Only the capture use case follows the device: for example, a reading of 100 degrees
        // gives ROTATION_270, and a reading of 350 gives ROTATION_0.
        imageCapture.setTargetRotation(rotation);
      }
    };

    if (orientationEventListener.canDetectOrientation()) {
      orientationEventListener.enable();

    }

    unnamed.ImageAnalysis.Builder analysisBuilder = new unnamed.ImageAnalysis.Builder();
    // Analysis requests 600 by 840 frames through the target resolution option, set with OPTIONAL
    // mode.
    Size mPreviewSize = new Size(600, 840);
    analysisBuilder.config.setOption(unnamed.ConfigKeys.TARGET_RESOLUTION, unnamed.ResolutionMode.OPTIONAL, mPreviewSize);
    analysisBuilder.setBackpressureMode(0);
    imageAnalysis = analysisBuilder.build();

    // Frames are analysed on the executor from MainExecutors.getMainExecutor, the same kind of
    // executor that runs the provider listener.
    imageAnalysis.setAnalyzer(unnamed.MainExecutors.getMainExecutor(this), new unnamed.ImageAnalysis.Analyzer() {
      @Override
      public void analyze(unnamed.ImageProxy imageProxy) {

        Image image = imageProxy.getImage();
        if (image != null) {
          InputImage processImage =
              InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());

          // A client is created on the first frame, and again after onPause has cleared it.
          if (faceDetector == null) {
            faceDetector = FaceDetection.getClient(detectorOptions);
          }
          // The client is cast to FaceDetectorImpl, so FaceDetection.getClient has to return that
          // type or the cast throws.
          Task<List<Face>> result =
              ((FaceDetectorImpl) faceDetector).t(processImage);

          SuccessListener successListener = new unnamed.SuccessListener(this);
          PendingTask<List<Face>> pendingTask = (PendingTask<List<Face>>) result;
          Executor mainThreadExecutor = DirectExecutors.MAIN_THREAD;
          pendingTask.addOnSuccessListener(mainThreadExecutor, successListener);
          pendingTask.addOnFailureListener(mainThreadExecutor, new unnamed.FailureListener(this));
          // Of the three listeners, only the complete listener receives the frame's image and
          // proxy.
          pendingTask.addOnCompleteListener(new unnamed.CompleteListener(this, image, imageProxy));
        }
      }
    });

    rebindCamera();
  }

  /**
   * This method is to turn the camera off and bind it again so that any settings change will
   * reload
   */
  public final void rebindCamera() {
    // Unbinding everything first lets the same use case objects be bound again under the new lens.
    cameraProvider.unbindAll();
    ViewPort viewPort = previewView.getViewPort();
    List <unnamed.UseCase> useCases = new ArrayList<>();
    useCases.add(preview);
    useCases.add(imageAnalysis);
    useCases.add(imageCapture);
    Preconditions.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.");
    // For the "StudentAtt" module only capture and preview are bound, with no analysis and no view
    // port, so no face detection runs. Every other module binds all three use cases to the
    // preview's view port.
    if(whichModule.equalsIgnoreCase("StudentAtt")) {
      cameraProvider.bindToLifecycle(this, lensFacing,null, imageCapture, preview);
    }
    else{

      cameraProvider.bindToLifecycle(this, lensFacing, viewPort,useCases.toArray(new unnamed.UseCase[0]));
    }
  }
}
