/*
 * Receives the results of an image download and applies them to the screen chosen by the type
 * code, casting the target to the class that code expects. Type 0 switches a holder's progress
 * bar, message and image views; type 1 and any type other than 0, 1 or 2 scale the bitmap square
 * and pass it to a helper of LandingActivityNew or SubModulesActivity. Type 2 turns each
 * registered login image into a face embedding, stores it on LoginActivity and requests the next
 * image, so three callbacks in a row fill three embeddings before they are saved encrypted and the
 * next screen opens.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;

import detection.FaceDetector;
import app.dialogs.TypedHolder;
import listeners.DialogClickListener;
import compat.MultiWrapper;
import imageloader.ImageResultListener;
import inference.ModelInterpreter;
import options.InterpreterOptions;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoadTask implements ImageResultListener {

    /**
     * Selects the branch in every callback: 0 expects a TypedHolder target, 1 a
     * LandingActivityNew, 2 a LoginActivity and any other value a SubModulesActivity, and a target
     * of the wrong class fails with ClassCastException at the cast.
     */
    public final int type;
    public final Object target;

    public ImageLoadTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onError() {

        // The default label sits between cases but still matches only values other than 0, 1 and
        // 2, because Java picks a case label regardless of where it appears.
        switch (type) {

            case 1: {
                LandingActivityNew activity = (LandingActivityNew) target;
                Toast.makeText(activity.getApplicationContext(), "Employee Registered Images fetching failed. Please try again.", Toast.LENGTH_SHORT).show();
                Dialog dialog = activity.progressDialog;
                // The null and isShowing checks let this run whether or not a progress dialog was
                // ever shown, and the isFinishing check leaves the dialog alone once the activity
                // is closing.
                if (dialog != null && dialog.isShowing()) {
                    if (!activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                }
                break;
            }
            default: {
                SubModulesActivity activity = (SubModulesActivity) target;
                Toast.makeText(activity.getApplicationContext(), "Employee Registered Images fetching failed. Please try again.", Toast.LENGTH_SHORT).show();
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    if (!activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                }
                break;
            }
            case 2: {
                new TypedHolder(11);
                LoginActivity activity = (LoginActivity) target;

                Dialog customDialog = TypedHolder.showCustomAlert(activity, "Failed to download data. Please try again");
                // The alert offers a single button: the yes button gets a transparent window
                // background and sends its clicks to DialogClickListener with this task and the
                // dialog, while the no button is hidden.
                final Button currentBooks = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, customDialog.getWindow(), customDialog, R.id.yes);
                final Button loadAnyWay = customDialog.findViewById(R.id.no);
                loadAnyWay.setVisibility(View.GONE);
                currentBooks.setOnClickListener(new DialogClickListener(27, this, customDialog));
                // This dismissal has no null check, so LoginActivity must have created
                // progressDialog before the download started.
                activity.progressDialog.dismiss();
                break;
            }
            case 0: {
                // In the error state the spinner is hidden and the message view shown, while the
                // image view keeps whatever it held before.
                TypedHolder holder = (TypedHolder) target;
                ((ProgressBar) holder.second).setVisibility(View.GONE);
                ((TextView) holder.third).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onImageReady(Bitmap bitmap) {

        switch (type) {

            case 0: {
                // The holder's first view is the ImageView, its second the ProgressBar and its
                // third the message TextView, matching the casts in onLoadStarted and onError.
                TypedHolder holder = (TypedHolder) target;
                ((TextView) holder.third).setVisibility(View.GONE);
                ((ProgressBar) holder.second).setVisibility(View.GONE);
                ((ImageView) holder.first).setImageBitmap(bitmap);
                break;
            }
            case 2: {
                String b = "";

                LoginActivity loginActivity = (LoginActivity) target;

                // The bitmap is scaled to minimumWidth pixels square; the pixel array and the
                // loops below are sized from this value alone.
                int minimumWidth = loginActivity.imageSize;

                try {
                    // A detector and its interpreter are created for each image and closed at the
                    // end of this try block, so each of the three callbacks loads the model
                    // afresh.
                    FaceDetector detector = new FaceDetector(loginActivity.getApplicationContext(), new InterpreterOptions(new InterpreterOptions()), 0);
                    ModelInterpreter model = detector.interpreter;
                    // The input tensor has shape 1 x side x side x 3 in FLOAT32, and the direct
                    // buffer is sized to match at 4 bytes per float; for example, an imageSize of
                    // 112 gives 112 x 112 x 3 x 4 = 150528 bytes.
                    TensorBuffer inputA = TensorBuffer.createFixedSize(new int[]{1, minimumWidth, minimumWidth, 3}, org.tensorflow.lite.DataType.FLOAT32);
                    ByteBuffer inputBuf = ByteBuffer.allocateDirect(1 * minimumWidth * minimumWidth * 3 * 4);
                    inputBuf.order(ByteOrder.nativeOrder());

                    // Scale each RGB channel of the pixels to a float in [0, 1] for the model input
                    int[] intValues = new int[minimumWidth * minimumWidth];
                    // Scale to minimumWidth squared so the pixels fill intValues exactly.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, minimumWidth, minimumWidth, true);
                    scaledBitmap.getPixels(intValues, 0, minimumWidth, 0, 0, minimumWidth, minimumWidth);
                    int pixel = 0;
                    for (int i = 0; i < minimumWidth; ++i) {
                        for (int j = 0; j < minimumWidth; ++j) {
                            // Each pixel is a packed ARGB int: alpha is dropped, and red, green
                            // and blue are written in that order. For example, 0xFF8040C0 yields
                            // 128/255 ≈ 0.502, 64/255 ≈ 0.251 and 192/255 ≈ 0.753.
                            final int val = intValues[pixel++];
                            inputBuf.putFloat((((val >> 16) & 0xFF)) * (1.f / 255.f));
                            inputBuf.putFloat((((val >> 8) & 0xFF)) * (1.f / 255.f));
                            inputBuf.putFloat(((val & 0xFF)) * (1.f / 255.f));
                        }
                    }

                    // The loop fills the buffer exactly to its capacity, which equals the byte
                    // size of the shape passed here.
                    inputA.loadBuffer(inputBuf, inputA.getShape());

                    // runnable.delegate serves as the output TensorBuffer: its backing buffer is
                    // registered as output 0, model.run writes the result into it, and
                    // getFloatArray reads the embedding back from it.
                    AuthInterceptor runnable = new AuthInterceptor(detector, model, 0);
                    Object[] inputArray = {inputA.getBuffer()};
                    Map<Integer, Object> outputMap = new HashMap<>();

                    outputMap.put(0, ((TensorBuffer) runnable.delegate).getBuffer());
                    model.run(inputArray, outputMap);
                    float[] faceEmbedding = ((TensorBuffer) runnable.delegate).getFloatArray();
                    // Three registered images are processed in a chain: each step stores its
                    // embedding, sets the next payload and downloads the next image, which calls
                    // back here. pendingPayloadTwo must be non-null and tempList must hold at least
                    // three entries.
                    if (loginActivity.pendingPayloadTwo.equalsIgnoreCase("reg1")) {
                        b = "reg2";
                        loginActivity.firstValues = faceEmbedding;
                        loginActivity.pendingPayloadTwo = b;
                        // pendingPayloadTwo is advanced before the next tempList entry is
                        // requested, so the callback for that download takes the following branch.
                        loginActivity.startDownload(loginActivity.tempList.get(1), b);
                    } else if (loginActivity.pendingPayloadTwo.equalsIgnoreCase("reg2")) {
                        b = "reg3";
                        loginActivity.secondValues = faceEmbedding;
                        loginActivity.pendingPayloadTwo = b;
                        loginActivity.startDownload(loginActivity.tempList.get(2), b);

                    } else if (loginActivity.pendingPayloadTwo.equalsIgnoreCase("reg3")) {
                        loginActivity.thirdValues = faceEmbedding;
                        // With no embedding, the stored values are saved and the user goes to
                        // notifications when notificationStatus is READ, otherwise to
                        // MainActivity, skipping the Student and SuperAppFlag checks used below.
                        if (faceEmbedding == null) {
                            loginActivity.progressDialog.dismiss();
                            // The shared static preferences and editor in GlobalDeclarations are
                            // reassigned here. Each embedding is turned into a string, encrypted
                            // and put under RegisteredImage1 to RegisteredImage3, and commit
                            // writes them synchronously before startActivity is called.
                            GlobalDeclarations.preferences = loginActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.firstValues)));
                            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.secondValues)));
                            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.thirdValues)));
                            GlobalDeclarations.editor.commit();
                            Intent intent;
                            if (loginActivity.notificationStatus != null && loginActivity.notificationStatus.equalsIgnoreCase("READ")) {
                                intent = new Intent(loginActivity, NotificationListActivity.class);
                            } else {
                                intent = new Intent(loginActivity, MainActivity.class);
                            }
                            loginActivity.startActivity(intent);
                        } else {
                            // When there is an embedding, saving and navigation happen only while
                            // the progress dialog is still showing; if the dialog was already
                            // dismissed, this callback only stores thirdValues.
                            if (loginActivity.progressDialog.isShowing()) {

                                GlobalDeclarations.preferences = loginActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                                GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.firstValues)));
                                GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.secondValues)));
                                GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.thirdValues)));
                                GlobalDeclarations.editor.commit();

                                loginActivity.progressDialog.dismiss();
                                Intent intent;
                                // Routing order: a notificationStatus of READ, in any case, wins;
                                // otherwise a Student flowType opens the student dashboard marked
                                // fromLogin=Y; otherwise the decrypted SuperAppFlag from these
                                // same preferences chooses MainActivity or NotAuthorisedActivtiy.
                                // flowType must be non-null here.
                                if (loginActivity.notificationStatus != null && loginActivity.notificationStatus.equalsIgnoreCase("READ")) {
                                    intent = new Intent(loginActivity, NotificationListActivity.class);
                                } else {
                                    if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                                        intent = new Intent(loginActivity, StudentDashboardActivity.class);
                                        intent.putExtra("fromLogin", "Y");
                                    } else {
                                        if (Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")).equalsIgnoreCase("Y")) {
                                            intent = new Intent(loginActivity, MainActivity.class);
                                        } else {
                                            intent = new Intent(loginActivity, NotAuthorisedActivtiy.class);
                                        }
                                    }

                                }

                                loginActivity.startActivity(intent);
                            }
                        }
                    } else {
                        // This branch is reached when pendingPayloadTwo is none of reg1 to reg3.
                        // Whichever embeddings are already stored get saved, the dialog is
                        // dismissed without an isShowing check, and the same routing opens the
                        // next screen.
                        loginActivity.progressDialog.dismiss();
                        GlobalDeclarations.preferences = loginActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.firstValues)));
                        GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.secondValues)));
                        GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(loginActivity.floatArrayToString(loginActivity.thirdValues)));
                        GlobalDeclarations.editor.commit();
                        Intent intent;
                        if (loginActivity.notificationStatus != null && loginActivity.notificationStatus.equalsIgnoreCase("READ")) {
                            intent = new Intent(loginActivity, NotificationListActivity.class);
                        } else {
                            if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                                intent = new Intent(loginActivity, StudentDashboardActivity.class);
                                intent.putExtra("fromLogin", "Y");
                            } else {
                                if (Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")).equalsIgnoreCase("Y")) {
                                    intent = new Intent(loginActivity, MainActivity.class);
                                } else {
                                    intent = new Intent(loginActivity, NotAuthorisedActivtiy.class);
                                }
                            }
                        }
                        loginActivity.startActivity(intent);
                    }
                    // Both arms close the interpreter, so it is released whatever modelType holds,
                    // after any next download has already been requested.
                    switch (detector.modelType) {
                        case 0:
                            model.close();
                            break;
                        default:
                            model.close();
                            break;
                    }
                } catch (IOException ex) {
                    // An IOException from anywhere in the block, including creation of the
                    // detector, goes to onError, which for this type shows the LoginActivity
                    // alert.
                    onError();

                }


                break;
            }
            case 1: {
                LandingActivityNew activity = (LandingActivityNew) target;
                int default_dpi = activity.defaultDensity;
                // The bitmap is scaled to a defaultDensity square, for example 200 x 200 when that
                // value is 200, before dialogHelper processes it.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, default_dpi, default_dpi, true);
                activity.dialogHelper.processBitmap(resizedBitmap, new MultiWrapper(activity, 26));
                break;
            }
            default: {
                SubModulesActivity activity = (SubModulesActivity) target;
                int default_dpi = activity.defaultDpi;
                // As with type 1, but for SubModulesActivity, using its defaultDpi and a
                // ResultDispatcher over the activity.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, default_dpi, default_dpi, true);
                activity.activityHelper.processBitmap(resizedBitmap, new ResultDispatcher(activity, 1));
                break;
            }
        }
    }

    @Override
    public void onLoadStarted() {
        // Only type 0 reacts when a load starts: it shows the spinner and hides the message, so an
        // item that showed the error state earlier shows progress again.
        switch (type){
            case 0:
                TypedHolder holder = (TypedHolder) target;
                ((ProgressBar) holder.second).setVisibility(View.VISIBLE);
                ((TextView) holder.third).setVisibility(View.GONE);
                break;
        }
    }
}
