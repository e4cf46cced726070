/*
 * Runs a camera screen for bulk student attendance. It loads the class's students and their stored
 * face embeddings from the SQLCipher database, copies each embedding onto the matching student,
 * and streams back- or front-camera frames to the frame handler. Camera setup runs in this order:
 * onResume, then the provider future's listener, then bindPreview, then startCamera, which binds
 * preview, analysis and capture to the chosen lens. The present count survives rotation through an
 * encrypted preference value and the saved-instance bundle. Proceed stores the attended list as
 * encrypted JSON in preferences and closes the screen.
 */
package com.ap.schoolattendance.workflow.student;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SSCResultsAdapter;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.FaceBoundsOverlay;
import com.ap.schoolattendance.workflow.CameraOrientationListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResponseAndFrameHandler;
import com.google.gson.Gson;
import com.google.common.util.concurrent.ListenableFuture;

import app.camera.TaggedHolder;
import args.ModuleArgs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BulkStudentCameraActivity extends AppCompatActivity {
    public  CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public FaceBoundsOverlay faceOverlay;
    /**
     * Empty or "back" both select the back lens in onResume; only "front" selects the front one.
     */
    public String cameraFacing = "";
    public  final String fromWhichModule = "";
    public PreviewView previewView;
    public SSCResultsAdapter adapter;
    public ImageView camera_switch_btn,orientation_IV;
    public ProcessCameraProvider cameraProvider;
    public TaggedHolder detector;
    public Preview preview;
    public ImageAnalysis imageAnalysis;
    public ImageCapture imageCapture;
    public ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture;
    public int rotation = 0;
    public TextView statusMsg,presentCount,totalCount;
    public boolean imageFlipped=false;
    /**
     * All students of the class from MasterDB; after onCreate each one also carries its registered
     * embedding and image when an embedding row with the same id was loaded.
     */
    public ArrayList<StudentsDatumSub> childsData = new ArrayList<>();
    public  ArrayList<StudentsDatumSub> childsEmbeddingData =new ArrayList<>();
    /**
     * Serialized to JSON by the proceed button and counted by onSaveInstanceState, where only
     * entries flagged Y count as present.
     */
    public final ArrayList<StudentsDatumSub> attendedList = new ArrayList<>();
    public  RecyclerView attendedRv;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    /**
     * Recomputed only in onSaveInstanceState and written to preferences by the orientation button,
     * so it holds the count from the last save.
     */
    public  int attendedCount=0;
    public  Button proceed_btn;
    public CameraOrientationListener mOrientationListener;
    public LinearLayout llNoData;
    /**
     * Starts true, so the first tap on the orientation icon asks for portrait.
     */
    public  boolean screenRotation = true;
    /** The frames' analyser, one for the screen: its detection model serves every resume and is closed at destroy. */
    public final ResponseAndFrameHandler frameHandler = new ResponseAndFrameHandler(this, 26);


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The button is detached from whichever layout holds it, because a view that already has a
        // parent cannot be added to another; without the removal addView throws
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) proceed_btn.getParent();
        final RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.camera_container);
        int margin = getResources().getDimensionPixelSize(R.dimen._8sdp);

            if (parent != null) {
                parent.removeView(proceed_btn);
            }
            // Landscape puts the button at the bottom centre of the camera container with the
            // status text just above it; portrait moves the button into the logo row at full width
            // and pins the status text to the bottom.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Set the bottom margin to add space
                params.bottomMargin = margin;
                parentLayout.addView(((Button) proceed_btn), params);
                RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) statusMsg.getLayoutParams();
                // Passing 0 removes the rule, so the bottom pin left from portrait does not
                // conflict with the new ABOVE rule.
                par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0);
                par.addRule(RelativeLayout.ABOVE, R.id.proceed_btn);
                par.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                statusMsg.setLayoutParams(par);

            } else {
                LinearLayout parentLinearLayout = (LinearLayout) findViewById(R.id.logoLL);
                ViewGroup.MarginLayoutParams  marginParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                marginParams.setMargins(margin,margin,margin,margin);
                parentLinearLayout.addView(((Button) proceed_btn), marginParams);
                RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) statusMsg.getLayoutParams();
                par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // ABOVE is cleared because the button has moved out of this RelativeLayout into
                // the logo row.
                par.addRule(RelativeLayout.ABOVE,0);
                par.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                statusMsg.setLayoutParams(par);
            }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_student_camera);
        sharedPreferences=getSharedPreferences("DisplayApps", Context.MODE_PRIVATE);
        sharedPreferencesEditor=sharedPreferences.edit();

        previewView =  findViewById(R.id.previewView);
        camera_switch_btn=findViewById(R.id.camera_switch_btn);
        orientation_IV=findViewById(R.id.orientation_IV);
        statusMsg=findViewById(R.id.statusMsg);
        faceOverlay=findViewById(R.id.faceOverlay);
        attendedRv=findViewById(R.id.attended_list);
        llNoData=findViewById(R.id.ll_no_data);
        presentCount=findViewById(R.id.attendedCountTv);
        totalCount=findViewById(R.id.totalCountTv);
        proceed_btn=findViewById(R.id.proceed_btn);
        // The count stored by the orientation button is decrypted here, so it carries across the
        // recreate that a requested orientation change can cause.
        presentCount.setText("Present : "+ Decrypt.decrypt(sharedPreferences.getString("AttendedCount", "2345678")));

        MasterDB masterDB = new MasterDB(this);
        childsData = masterDB.getStudents2();

        // Load the registered face embeddings of the selected class and section
        ArrayList<StudentsDatumSub> embeddingsList = new ArrayList<>();
        // The writable handle is opened with the helper's pass and kept on masterDB, whose cursor
        // field the query below fills and the finally block closes.
        masterDB.db = SQLCipherDatabaseHandler.getInstance(masterDB.myContext).getWritableDatabase(masterDB.pass);
        try {
            String[] columns = {"StudentId", "Image", "FaceEmbeddings"};
            // clas_val holds the class number followed by the section name
            String[] classSection = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
            // For example "10A" splits between the 0 and the A into "10" and "A". A value with no
            // digit-to-letter boundary yields a single element, so classSection[1] throws, the
            // catch logs it and no embeddings are loaded.
            String[] selectionArgs = {GlobalDeclarations.user_name, classSection[0], classSection[1]};
            masterDB.cursor = masterDB.db.query("STUDENT_EMBEDDINGS_DETAILS", columns,
                    "UserId=? AND Class=? AND SectionName =?", selectionArgs, null, null, null);
            if (masterDB.cursor.moveToFirst()) {
                do {
                    StudentsDatumSub embedding = new StudentsDatumSub();
                    embedding.setChildId(masterDB.cursor.getString(0));
                    embedding.setRegisteredImage(masterDB.cursor.getString(1) != null ? masterDB.cursor.getString(1) : "");
                    if (masterDB.cursor.getString(2) != null) {
                        List<String> values = Arrays.asList(masterDB.cursor.getString(2).split(","));
                        float[] faceEmbedding = new float[values.size()];
                        for (int i = 0; i < values.size(); i++) {
                            // The column holds comma-separated floats, e.g. "0.12, -0.5" becomes
                            // {0.12f, -0.5f}. A value that is not a number throws, ending the loop
                            // with the earlier rows kept in the list.
                            faceEmbedding[i] = Float.parseFloat(values.get(i).trim());
                        }
                        embedding.setRegisteredFaceEmbedding(faceEmbedding);
                    } else {
                        embedding.setRegisteredFaceEmbedding(new float[0]);
                    }
                    embeddingsList.add(embedding);
                } while (masterDB.cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (masterDB.cursor != null) {
                masterDB.cursor.close();
            }
        }
        // Rows loaded before any failure are kept, so this list may be empty or partial.
        childsEmbeddingData = embeddingsList;

        if (childsData != null){
            totalCount.setText("Total: "+childsData.size());
            // Every student is compared with every embedding row by case-insensitive id, and a
            // match copies the embedding and image onto the student; a later row with the same id
            // overwrites an earlier one. The N flag is set inside the inner loop, so it is set
            // only when at least one embedding row was loaded.
            for (StudentsDatumSub main:childsData) {
                for (StudentsDatumSub sub:childsEmbeddingData) {
                    main.setAttendanceFlag("N");
                    if (sub.getChildId().equalsIgnoreCase("1606089178")) {
                        Log.i("MyTag", "childsData Bulk: " + childsData.toString());
                    }
                    if (main.getChildId().equalsIgnoreCase(sub.getChildId())) {
                        main.setRegisteredFaceEmbedding(sub.getRegisteredFaceEmbedding());
                        main.setRegisteredImage(sub.getRegisteredImage());
                    }
                }
            }
        }


        camera_switch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (cameraSelector != null){
                        // A selector whose facing is neither back nor front is left as it is.
                        // startCamera then rebinds all use cases to the selected lens, and any
                        // exception reaching this handler is swallowed.
                        if (cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_BACK) {
                            cameraSelector=CameraSelector.DEFAULT_FRONT_CAMERA;
                            imageFlipped=true;
                            cameraFacing="front";
                        } else if (cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_FRONT) {
                            cameraSelector=CameraSelector.DEFAULT_BACK_CAMERA;
                            imageFlipped=false;
                            cameraFacing="back";
                        }
                    }

                    startCamera();
                }catch (Exception e){

                }
            }
        });
        orientation_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count is saved before the orientation request because the request can
                // recreate the activity, and onCreate reads the count back from preferences.
                // commit writes synchronously, so the value is stored before the switch.
                screenRotation=!screenRotation;
                sharedPreferencesEditor.putString("AttendedCount", Encrypt.encrypt(String.valueOf(attendedCount)));
                sharedPreferencesEditor.commit();
                if(screenRotation) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
         mOrientationListener = new CameraOrientationListener(this, getApplicationContext(), 3);



        proceed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done flag and the encrypted JSON of whatever attendedList holds at the tap
                // are committed synchronously, so both are stored before the activity closes.
                GlobalDeclarations.studentBulkCaptureDone="Y";
                GlobalDeclarations.editor.putString("BulkAttendance", Encrypt.encrypt(new Gson().toJson(attendedList)));
                GlobalDeclarations.editor.commit();
                finish();
            }
        });



    }


    @SuppressLint("WrongConstant")
    public void bindPreview()
    {
        // Preview and analysis both request 600 by 840; CameraX picks the closest size the camera
        // supports.
        int width = 600;
        int height = 840;
        preview = new Preview.Builder().setTargetResolution(new Size(width,height)).build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Builds the additional use cases
        imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();
        // KEEP_ONLY_LATEST drops frames that arrive while the handler is still busy, so analysis
        // never queues behind the camera.
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(width,height))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        // The handler runs on the main thread, the same thread that runs the click listeners and
        // the provider listener.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), frameHandler);
        startCamera();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate and before onResume, so setting cameraFacing here makes
        // onResume choose the front lens for a screen that was saved while flipped. The restored
        // count replaces the one just read from preferences.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            presentCount.setText("Present : "+ savedInstanceState.getString("PresentCountSaved", "5"));
            if (savedInstanceState.getBoolean("ImageFlipped",false)) {
                cameraFacing ="front";
            }

            Log.i("TAG", "onRestoreInstanceState: "+savedInstanceState.getString("PresentCountSaved", "5"));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The selector is rebuilt from cameraFacing on every resume; the switch button keeps
        // cameraFacing in step with the lens it chose, and imageFlipped follows the selector.
        if (cameraFacing.equalsIgnoreCase("front")) {
            cameraSelector=CameraSelector.DEFAULT_FRONT_CAMERA;
            imageFlipped=true;
        } else {
            cameraSelector=CameraSelector.DEFAULT_BACK_CAMERA;
            imageFlipped=false;
        }

        if (fromWhichModule.equalsIgnoreCase("StudentAtt")){
            throw new NullPointerException();
        }

        // The frames' recognition: its subscriptions and the face checks bound to this screen
        detector = new TaggedHolder(new ModuleArgs(this, new CompositeDisposable()));

           // The future may complete later. Its listener runs on the main thread and only then
           // builds and binds the use cases, so cameraProvider stays null until the first
           // completion, which is why startCamera returns early on null.
           cameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);
           cameraProviderListenableFuture.addListener(() -> {

               try {
                   cameraProvider = (ProcessCameraProvider) cameraProviderListenableFuture.get();
                   bindPreview();

               } catch (ExecutionException | InterruptedException e) {
                   // No errors need to be handled for this Future.
               }
           }, ContextCompat.getMainExecutor(this));


        // The listener is enabled only when the sensor can report orientation; onPause disables it
        // again, so it runs only while the screen is resumed.
        if (mOrientationListener != null && mOrientationListener.canDetectOrientation()){
            mOrientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        frameHandler.close();
        super.onDestroy();
    }




    /**
     * 使用场景：activity被常住内存机制回收前，保存界面数据
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Counts attendedList entries flagged Y, case-insensitively; for example, flags Y, N, y
        // give 2. A null flag would throw here. The result also updates the attendedCount field
        // that the orientation button stores.
        attendedCount=0;
        for (int i=0;i<attendedList.size();i++){
            if (attendedList.get(i).getAttendanceFlag().equalsIgnoreCase("Y")){
                attendedCount++;
            }
        }
        Log.i("TAG", "onSaveInstanceState: "+attendedCount);
        //将数据保存到bundle中
        outState.putString("PresentCountSaved", String.valueOf(attendedCount));
        // imageFlipped is saved instead of cameraFacing, and onRestoreInstanceState turns true
        // back into "front".
        outState.putBoolean("ImageFlipped", this.imageFlipped);

        super.onSaveInstanceState(outState);
    }
    /*
     *Method for displaying the given message on screen, or hiding it when the message is empty.
     */
    public void setMessage(String message){
        // An empty message hides the view without clearing its old text, and a null message throws
        // on isEmpty.
        if(message.isEmpty()){
            statusMsg.setVisibility(View.GONE);
        }else{
            statusMsg.setVisibility(View.VISIBLE);
            statusMsg.setText(message);
        }
    }


    @SuppressLint("WrongConstant")
    public void startCamera() {
        if (cameraProvider == null) {
            return;
        }
        try {
            // The use cases are unbound first so they can be bound again to a different lens. Any
            // failure ends the activity with RESULT_CANCELED. A switch tap before the provider
            // future has completed, when cameraProvider is still null, does nothing.
            cameraProvider.unbindAll();
            // Applying the preview's viewport to the whole group gives analysis and capture frames
            // the same crop as the preview.
            @SuppressLint("RestrictedApi") ViewPort viewPort = previewView.getViewPort();
            UseCaseGroup useCaseGroup = new UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(imageAnalysis)
                    .addUseCase(imageCapture)
                    .setViewPort(viewPort)
                    .build();
            // Binding to this activity lets CameraX open and close the camera with the activity's
            // lifecycle, so no explicit release is needed in onPause.
            cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup);

        }
        catch (Exception e) {
            setResult(Activity.RESULT_CANCELED,new Intent());
            finish();
        }

    }

}
