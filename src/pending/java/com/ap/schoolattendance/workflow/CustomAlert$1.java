/*
 * Runs image-loading callbacks for one of two owners, chosen by the integer id given at
 * construction, and casts the held object to match. For id 0, onPrepareLoad, onBitmapLoaded and
 * onBitmapFailed switch a progress bar, a text view and an image view between the loading, loaded
 * and failed states. For any other id, the owner is a LoginActivity: a failed download shows an
 * alert, while each loaded bitmap goes through a TensorFlow Lite face model. The "reg1", "reg2"
 * and "reg3" steps chain through the activity's registered image list. After the third, the three
 * output arrays are encrypted into shared preferences and the next screen is started.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.video.Recorder$5;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import org.tensorflow.lite.InterpreterImpl;
import org.tensorflow.lite.support.model.GpuDelegateProxy;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.model.Model$Options;
import org.tensorflow.lite.support.tensorbuffer.TensorBufferFloat;

/**
 * The id and the held object must match, because each branch casts this$0 to the type it expects
 * and a wrong pairing throws ClassCastException.
 */
public final class CustomAlert$1 {
    public final int $r8$classId;
    public final Object this$0;

    public CustomAlert$1(Object outer, int classId) {
        this.$r8$classId = classId;
        this.this$0 = outer;
    }

    private final void onPrepareLoad$com$ap$schoolattendance$workflow$LoginActivity$18() {}

    public final void onBitmapFailed() {
        switch (this.$r8$classId) {
            case 0: {
                // Id 0: hides the progress bar (8 is View.GONE) and shows the message text (0 is
                // View.VISIBLE).
                Recorder$5 recorder = (Recorder$5) this.this$0;
                ((ProgressBar) recorder.val$audioErrorConsumer).setVisibility(8);
                ((TextView) recorder.val$recordingToStart).setVisibility(0);
                return;
            }
            default: {
                new Recorder$5(29);
                LoginActivity activity = (LoginActivity) this.this$0;
                // Any other id: shows a failure alert, hides its "no" button so only "yes"
                // remains, and then dismisses the activity's progress dialog.
                Dialog dialog = Recorder$5.showAlertDialog(activity, "Failed to download data. Please try again");
                View yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(0, dialog.getWindow(), dialog, R.id.yes);
                ((Button) dialog.findViewById(R.id.no)).setVisibility(8);
                yesButton.setOnClickListener(new LoginActivity$18$$ExternalSyntheticLambda0(this, dialog, 0));
                activity.Asyncdialog.dismiss();
                return;
            }
        }
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (this.$r8$classId) {
            case 0: {
                // Id 0: hides both loading indicators and shows the downloaded bitmap.
                Recorder$5 recorder = (Recorder$5) this.this$0;
                ((TextView) recorder.val$recordingToStart).setVisibility(8);
                ((ProgressBar) recorder.val$audioErrorConsumer).setVisibility(8);
                ((ImageView) recorder.val$completer).setImageBitmap(bitmap);
                return;
            }
            default: {
                // The input tensor shape is [1, imageSize, imageSize, 3], meaning one square image
                // with three colour channels; with an imageSize of 112 that is 37632 floats.
                int[] inputShape = new int[4];
                inputShape[0] = 1;
                LoginActivity activity = (LoginActivity) this.this$0;
                ArrayList registeredImagesList = activity.registeredImagesList;
                int imageSize = activity.imageSize;
                inputShape[1] = imageSize;
                inputShape[2] = imageSize;
                inputShape[3] = 3;
                // Only IOException is caught, and it ends this branch with no navigation and no
                // change to the dialog.
                try {
                    Context applicationContext = activity.getApplicationContext();
                    Model$Options options = new Model$Options();
                    // The model is loaded again from this asset for every bitmap, and its
                    // interpreter and GPU delegate are closed once the result has been handled.
                    Model model = Model.createModel(applicationContext, "face_recognition.tflite", new Model$Options(options));
                    new Model((MappedByteBuffer) model.byteModel);
                    TensorBufferFloat inputBuffer = TensorBufferFloat.createFixedSize(1, inputShape);
                    // The size is imageSize * imageSize * 3 channels * 4 bytes per float, so an
                    // imageSize of 112 gives 150528 bytes; native order matches how the floats are
                    // read back into the tensor buffer.
                    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(imageSize * 4 * imageSize * 3);
                    byteBuffer.order(ByteOrder.nativeOrder());
                    // The bitmap has to be exactly imageSize on each side, because the array holds
                    // only imageSize squared ints and getPixels throws if the bitmap has more
                    // pixels than that.
                    int[] pixels = new int[imageSize * imageSize];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    int pixelIndex = 0;
                    for (int row = 0; row < imageSize; row++) {
                        for (int col = 0; col < imageSize; col++) {
                            // Red comes from bits 16 to 23, green from 8 to 15 and blue from 0 to
                            // 7, and alpha is dropped; a channel value of 255 becomes 1.0 and 128
                            // becomes about 0.502.
                            int pixel = pixels[pixelIndex];
                            // Scale each RGB channel to the range [0, 1]
                            byteBuffer.putFloat((((pixel >> 16) & 255) * 0.003921569f));
                            byteBuffer.putFloat((((pixel >> 8) & 255) * 0.003921569f));
                            byteBuffer.putFloat(((pixel & 255) * 0.003921569f));
                            pixelIndex++;
                        }
                    }
                    inputBuffer.loadBuffer(inputBuffer.shape, byteBuffer);
                    // The output buffer takes its size from the model's first output tensor, so
                    // the length of the float array depends on the model file.
                    TensorBufferFloat outputBuffer = TensorBufferFloat.createFixedSize(1, model.getOutputTensorShape(0));
                    Object[] inputs = {inputBuffer.buffer};
                    HashMap outputs = new HashMap<>();
                    outputs.put(0, outputBuffer.buffer);
                    // The single input and the single output are both bound at index 0.
                    model.run(inputs, outputs);
                    float[] floatArray = outputBuffer.getFloatArray();
                    // whichImage drives a three-step chain, in which each step stores its array
                    // and then requests the next entry of registeredImagesList under the next tag.
                    // The list needs at least three entries, otherwise get throws
                    // IndexOutOfBoundsException.
                    if (activity.whichImage.equalsIgnoreCase("reg1")) {
                        activity.regArr1 = floatArray;
                        activity.whichImage = "reg2";
                        activity.getImage$1((String) registeredImagesList.get(1), "reg2");
                    } else if (activity.whichImage.equalsIgnoreCase("reg2")) {
                        activity.regArr2 = floatArray;
                        activity.whichImage = "reg3";
                        activity.getImage$1((String) registeredImagesList.get(2), "reg3");
                    } else if (activity.whichImage.equalsIgnoreCase("reg3")) {
                        activity.regArr3 = floatArray;
                        // After the third array, saving and navigation happen only while the
                        // progress dialog is still showing; otherwise the arrays stay on the
                        // activity and nothing more happens.
                        if (activity.Asyncdialog.isShowing()) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            // Each array is turned into a string by getFloatArrayString,
                            // encrypted, and stored under its own key, and commit writes
                            // synchronously before navigation.
                            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encryptString(activity.getFloatArrayString(activity.regArr1)));
                            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encryptString(activity.getFloatArrayString(activity.regArr2)));
                            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encryptString(activity.getFloatArrayString(activity.regArr3)));
                            GlobalDeclarations.editor.commit();
                            activity.Asyncdialog.dismiss();
                            // Routing order: a "READ" notification status goes to the notification
                            // list, a "Student" flow goes to the dashboard marked as coming from
                            // login, a decrypted SuperAppFlag of "Y" goes to MainActivity, and
                            // everything else goes to the not-authorised screen.
                            if (activity.notifStatus != null && activity.notifStatus.equalsIgnoreCase("READ")) {
                                activity.startActivity(new Intent(activity, NotificationListActivity.class));
                            } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                                Intent intent = new Intent(activity, StudentDashboardActivity.class);
                                intent.putExtra("fromLogin", "Y");
                                activity.startActivity(intent);
                            } else if (Decrypt.decryptString(GlobalDeclarations.preferences.getString("SuperAppFlag", "")).equalsIgnoreCase("Y")) {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, NotAuthorisedActivtiy.class));
                            }
                        }
                    } else {
                        // Any other tag: dismisses the dialog first, then saves whatever three
                        // arrays the activity holds and routes in the same order, without checking
                        // whether the dialog was showing.
                        activity.Asyncdialog.dismiss();
                        GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encryptString(activity.getFloatArrayString(activity.regArr1)));
                        GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encryptString(activity.getFloatArrayString(activity.regArr2)));
                        GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encryptString(activity.getFloatArrayString(activity.regArr3)));
                        GlobalDeclarations.editor.commit();
                        if (activity.notifStatus != null && activity.notifStatus.equalsIgnoreCase("READ")) {
                            activity.startActivity(new Intent(activity, NotificationListActivity.class));
                        } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                            Intent intent2 = new Intent(activity, StudentDashboardActivity.class);
                            intent2.putExtra("fromLogin", "Y");
                            activity.startActivity(intent2);
                        } else if (Decrypt.decryptString(GlobalDeclarations.preferences.getString("SuperAppFlag", "")).equalsIgnoreCase("Y")) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, NotAuthorisedActivtiy.class));
                        }
                    }
                    ((InterpreterImpl) model.interpreter).close();
                    GpuDelegateProxy gpuDelegateProxy = (GpuDelegateProxy) model.gpuDelegateProxy;
                    if (gpuDelegateProxy != null) {
                        gpuDelegateProxy.close();
                    }
                } catch (IOException e) {
                }
                return;
            }
        }
    }

    /**
     * Id 0 shows the progress bar and hides the message text while loading starts, and other ids
     * do nothing here.
     */
    public final void onPrepareLoad() {
        switch (this.$r8$classId) {
            case 0: {
                Recorder$5 recorder = (Recorder$5) this.this$0;
                ((ProgressBar) recorder.val$audioErrorConsumer).setVisibility(0);
                ((TextView) recorder.val$recordingToStart).setVisibility(8);
                return;
            }
            default:
                return;
        }
    }
}
