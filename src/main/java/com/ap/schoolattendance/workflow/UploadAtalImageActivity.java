/*
 * Lets the user pick one gallery image, re-encodes it as JPEG, previews it and uploads it in a
 * multipart request to submitDynamicLibData. onCreate restores the login values from encrypted
 * preferences into GlobalDeclarations, and upload reads them for the JSON body and the file name.
 * onImageChosen fills imageBytes; upload refuses to run without those bytes or a network.
 * UploadCallback reports the outcome through Utils.showDialogWithCallback, passing true only for
 * response code "200".
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ATAL lab photo of the school, started from AtalActivity's submit button: a photo chosen from
 * the gallery is shown and uploaded (module "SubmitATALLABImages") as an image part of the
 * LightHouse file submission, with the school, the user and the time in its name.
 */
public class UploadAtalImageActivity extends AppCompatActivity {
    /**
     * Used three times per upload: in the JSON request, as the Module part and as the prefix of
     * the FolderName part.
     */
    public static final String MODULE = "SubmitATALLABImages";

    public ImageView backArrow, homeButton, atalImage;
    public Button chooseImageButton, uploadButton;
    public TextView noteText;
    public ProgressDialog progressDialog;
    /** The chosen photo as JPEG, or null until one is chosen. */
    public byte[] imageBytes;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImageChosen);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_atal_image);

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // Each value is stored encrypted; a missing key is passed to Decrypt as "".
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        atalImage = findViewById(R.id.atalImage);
        chooseImageButton = findViewById(R.id.chooseImageBtn);
        uploadButton = findViewById(R.id.uploadBtn);
        noteText = findViewById(R.id.noteTv);

        backArrow.setOnClickListener(view -> finish());
        homeButton.setOnClickListener(view -> {
            // FLAG_ACTIVITY_CLEAR_TOP removes any screens above an existing landing screen, and
            // finish closes this one too.
            startActivity(new Intent(this, LandingActivityNew.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        chooseImageButton.setOnClickListener(view -> imagePicker.launch("image/*"));
        uploadButton.setOnClickListener(view -> upload());
    }

    /** The gallery's answer: the photo is shown and kept as JPEG; no choice keeps the earlier one. */
    public final void onImageChosen(Uri uri) {
        // The picker returns null when the user backs out, so the earlier choice is kept.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream; openInputStream can throw FileNotFoundException,
        // which is an IOException and lands in the catch below.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null when the data is not a decodable image.
            if (bitmap == null) {
                Utils.showAlertDialog(this, "The chosen file is not an image");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Re-encoding at quality 90 makes the upload a JPEG whatever the source format, e.g. a
            // PNG loses its transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // A new choice replaces the earlier bytes.
            imageBytes = out.toByteArray();
            atalImage.setImageBitmap(bitmap);
            noteText.setText(R.string.atal_image_chosen);
        } catch (IOException e) {
            Utils.showAlertDialog(this, getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /** Sends the chosen photo; without one the user is asked to choose it first. */
    public final void upload() {
        if (imageBytes == null) {
            Utils.showAlertDialog(this, getString(R.string.atal_choose_image_first));
            return;
        }
        if (!Utils.isNetworkConnected(this)) {
            Utils.showAlertDialog(this, getString(R.string.please_connect_to_internet));
            return;
        }
        CommonRequest request = new CommonRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule(MODULE);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolId(GlobalDeclarations.schoolId);
        // One stamp names both the file and the folder, e.g. school "S1" gives file
        // "S1_<stamp>_AtalLabImage.jpg" in folder "SubmitATALLABImages<stamp>".
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // The endpoint takes an array of image parts; this upload sends one.
        MultipartBody.Part[] images = {MultipartBody.Part.createFormData("AtalLabImage",
                GlobalDeclarations.schoolId + "_" + stamp + "_AtalLabImage.jpg",
                RequestBody.create(imageBytes, MediaType.parse("image/jpeg")))};
        MultipartBody.Part schoolId = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
        MultipartBody.Part module = MultipartBody.Part.createFormData("Module", MODULE);
        MultipartBody.Part folder = MultipartBody.Part.createFormData("FolderName", MODULE + stamp);
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        // The dialog is shown only after both checks pass, so the early returns never leave it
        // open.
        progressDialog.show();
        // The call runs asynchronously; UploadCallback dismisses the dialog in both outcomes.
        ApiClient.getInstance().getApi().submitDynamicLibData(images, schoolId, module, folder, data)
                .enqueue(new UploadCallback(this));
    }

    /** The upload's answer: "200" shows the server's message and closes the screen. */
    public static final class UploadCallback implements Callback<CommonResponse> {
        public final UploadAtalImageActivity activity;

        public UploadCallback(UploadAtalImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            // Retrofit gives a null body for non-2xx responses, which falls into the unknown-error
            // branch.
            CommonResponse body = response.body();
            if (body == null || body.getResponseCode() == null) {
                Utils.showDialogWithCallback(activity, activity.getString(R.string.unknown_error_occurred), false);
            } else if (body.getResponseCode().equalsIgnoreCase("200")) {
                Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
            } else {
                // A failing response without a message falls back to the unknown-error text.
                Utils.showDialogWithCallback(activity, body.getResponseMessage() != null ? body.getResponseMessage()
                        : activity.getString(R.string.unknown_error_occurred), false);
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            // The timeout is tested first because SocketTimeoutException is itself an IOException;
            // any other IOException is treated as no connection, and anything else as a temporary
            // server problem.
            int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                    : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
            Utils.showDialogWithCallback(activity, activity.getString(message), false);
        }
    }
}
