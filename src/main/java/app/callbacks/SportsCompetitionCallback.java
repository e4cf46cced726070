/*
 * Sends image-picker results and Retrofit call results back into the sports competition activity,
 * and the mode fixed at construction decides what each callback does. For picked images, mode 0
 * rotates by the EXIF orientation, scales, and keeps only portrait results, while any other mode
 * only scales. Either way, the image is compressed to JPEG, Base64-encoded into emptyTextP or
 * emptyTextS, and shown on the first or second capture button, as imagePath selects. For network
 * calls, mode 0 expects a game list and fills gameSpinner, mode 1 expects a submission result and
 * shows its message, and any other mode expects competition names and fills the team or individual
 * spinner, as gameType selects. Every onResponse and onFailure path dismisses the activity's
 * progress dialog if it is showing. All input and output goes through public fields of the
 * activity, which are read when the callback fires.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.CompetitionNamesList;
import com.ap.schoolattendance.beans.academicmonitoring.GameNameResponse;
import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.beans.sports.GamesDataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.SportsCompetitionParticipationActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public final class SportsCompetitionCallback implements ActivityResultCallback, Callback {

    // Fixed for the instance. In onResponse, 0 means a GamesDataResponse body, 1 a
    // SubmissionResponse and any other value a GameNameResponse, and a body of another type fails
    // its cast and ends in that branch's catch. In onActivityResult only 0 is told apart from the
    // rest, and onFailure behaves the same for every value.
    public final int mode;

    // Every result is written here: bitmap, the encoded image strings, the item lists and the
    // spinner adapters. imagePath and gameType are read from it to pick the target slot or
    // spinner.
    public final SportsCompetitionParticipationActivity activity;

    public SportsCompetitionCallback(SportsCompetitionParticipationActivity sportsCompetitionParticipationActivity, int mode) {
        this.mode = mode;
        this.activity = sportsCompetitionParticipationActivity;
    }

    // Both branches make the same call, so mode does not change the dispatch here. If obj is not
    // an ActivityResult, the cast throws ClassCastException.
    @Override
    public void onActivityResult(Object obj) {
        switch (mode) {
            case 0:
                onActivityResult((ActivityResult) obj);
                return;
            default:
                onActivityResult((ActivityResult) obj);
                return;
        }
    }

    // Decodes the picked image, encodes it as Base64 JPEG text for the slot named by imagePath,
    // and shows it on the matching button. Any exception shows a non-cancelable "Please try again"
    // dialog. Its Ok handler is DialogClickListener2 built with this callback and code 8 in mode 0
    // or code 9 otherwise.
    public final void onActivityResult(ActivityResult activityResult) {
        int mode = this.mode;
        SportsCompetitionParticipationActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // Any other value falls through to the break without storing anything or
                    // showing a dialog.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        // A null result Intent makes this call throw, and the catch shows the
                        // retry dialog. A null Uri instead skips every step with no dialog.
                        Uri data = activityResult.getData().getData();
                        if (data != null) {
                            // The full-size decoded image is stored before rotation or scaling, so
                            // it stays on the activity even when a later step throws.
                            activity.bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data);
                            // A second stream is opened only to read the EXIF tags, since a
                            // decoded Bitmap carries none. The finally closes it even if building
                            // ExifInterface throws.
                            InputStream openInputStream = activity.getContentResolver().openInputStream(data);
                            ExifInterface ex;
                            try {
                                // If openInputStream returns null, ex stays null and reading the
                                // orientation throws, so the retry dialog appears. Only the 90,
                                // 180 and 270 degree tags select a rotateBitmap call with that
                                // angle. Flip and transpose tags, like an undefined tag, pass the
                                // bitmap to scaleBitmap unrotated.
                                ex = openInputStream != null ? new ExifInterface(openInputStream) : null;
                            } finally {
                                if (openInputStream != null) {
                                    openInputStream.close();
                                }
                            }
                            // A missing tag matches none of the rotation cases, so the photo is
                            // only scaled.
                            int intAttribute2 = ex.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                            // Undo the camera orientation stored in the EXIF data before scaling
                            Bitmap mutable = SportsCompetitionParticipationActivity.scaleBitmap(intAttribute2 != ExifInterface.ORIENTATION_ROTATE_180 ? intAttribute2 != ExifInterface.ORIENTATION_ROTATE_90 ? intAttribute2 != ExifInterface.ORIENTATION_ROTATE_270 ? activity.bitmap : SportsCompetitionParticipationActivity.rotateBitmap(activity.bitmap, 270.0f) : SportsCompetitionParticipationActivity.rotateBitmap(activity.bitmap, 90.0f) : SportsCompetitionParticipationActivity.rotateBitmap(activity.bitmap, 180.0f));
                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");
                            // Only a portrait result (width less than height) is encoded and
                            // stored. A square or landscape image leaves emptyTextP, emptyTextS
                            // and both buttons unchanged, even though bitmap was already replaced
                            // above.
                            if (mutable.getWidth() < mutable.getHeight()) {
                                // Reached only for a portrait result: for example, 720x1280 gets
                                // here, while 1280x720 or 1000x1000 returns to the break below.
                                Canvas canvas = new Canvas(mutable);
                                canvas.drawBitmap(mutable, 0.0f, 0.0f, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                Typeface create = Typeface.create("Arial", Typeface.NORMAL);
                                paint.setTypeface(create);
                                paint.setARGB(255, 255, 255, 255);
                                new Paint.FontMetrics();
                                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint2.setARGB(255, 255, 0, 0);
                                paint2.setTextAlign(Paint.Align.CENTER);
                                paint2.setTextSize(15.0f);
                                paint2.setTextSize(15.0f);
                                canvas.translate((mutable.getHeight() / 100.5f) - 2.0f, mutable.getHeight());
                                canvas.rotate(-90.0f);
                                // BitmapDrawable.getBitmap returns the bitmap the drawable was
                                // built with, so the scaled image is the one that is both
                                // compressed and put on the button.
                                Bitmap bitmap = new BitmapDrawable(activity.getResources(), mutable).getBitmap();
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // At quality 100 the JPEG is as large as it gets, and Base64 adds
                                // a third on top. For example, a 300,000-byte image becomes
                                // 400,000 characters. Base64.DEFAULT also inserts a newline every
                                // 76 characters.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] bArr2 = byteArrayOutputStream.toByteArray();
                                // imagePath is matched without regard to case. "First" fills
                                // emptyTextP and capture1Button, "Second" fills emptyTextS and
                                // capture2Button, and any other value returns with nothing encoded
                                // or shown. A null imagePath throws and brings up the retry
                                // dialog.
                                if (activity.imagePath.equalsIgnoreCase("First")) {
                                    activity.emptyTextP = Base64.encodeToString(bArr2, Base64.DEFAULT);
                                    activity.capture1Button.setImageBitmap(bitmap);
                                    return;
                                } else if (activity.imagePath.equalsIgnoreCase("Second")) {
                                    activity.emptyTextS = Base64.encodeToString(bArr2, Base64.DEFAULT);
                                    activity.capture2Button.setImageBitmap(bitmap);
                                    return;
                                } else {
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only mode 0 logs the stack trace. The default branch shows the same dialog
                    // without logging.
                    e.printStackTrace();
                    // setCancelable(false) keeps the dialog up until Ok is pressed.
                    new AlertDialog.Builder(activity).setMessage("Please try again").setTitle(activity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2(this, 8)).setCancelable(false).show();
                    return;
                }
                // Reached for a non-OK result code, a null Uri or a non-portrait image, and none
                // of these shows a dialog.
                break;
            default:
                try {
                    // Unlike mode 0, there is no null-Uri check, no EXIF rotation and no shape
                    // check, so every RESULT_OK result that decodes is scaled, stored and shown.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Uri data2 = activityResult.getData().getData();
                        activity.bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data2);
                        // activity.bitmap keeps the image as decoded, and only the scaleBitmap
                        // result is encoded and displayed.
                        Bitmap mutable2 = SportsCompetitionParticipationActivity.scaleBitmap(activity.bitmap);
                        Bitmap bitmap2 = new BitmapDrawable(activity.getResources(), mutable2).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        // Same encoding as mode 0: JPEG at quality 100, then Base64.DEFAULT with
                        // its line breaks.
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                        byte[] bArr3 = byteArrayOutputStream2.toByteArray();
                        // Same case-insensitive routing as mode 0, and an unmatched imagePath
                        // stores nothing.
                        if (activity.imagePath.equalsIgnoreCase("First")) {
                            activity.emptyTextP = Base64.encodeToString(bArr3, Base64.DEFAULT);
                            activity.capture1Button.setImageBitmap(bitmap2);
                            return;
                        } else if (activity.imagePath.equalsIgnoreCase("Second")) {
                            activity.emptyTextS = Base64.encodeToString(bArr3, Base64.DEFAULT);
                            activity.capture2Button.setImageBitmap(bitmap2);
                            return;
                        } else {
                            return;
                        }
                    }
                } catch (Exception e2) {
                    // Uses code 9 for the Ok handler instead of 8, and prints no stack trace.
                    new AlertDialog.Builder(activity).setMessage("Please try again").setTitle(activity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new DialogClickListener2(this, 9)).setCancelable(false).show();
                    return;
                }
                // Reached only when the result code is not RESULT_OK, with nothing changed or
                // shown.
                break;
        }
    }

    // Called by Retrofit when a call ends without a usable response. It maps the Throwable to one
    // of three string resources and shows it through showDialogWithCallback with true.
    @Override
    public void onFailure(Call call, Throwable th) {
        Resources resources;
        int mode = this.mode;
        // Default message, kept for an IOException that is not a timeout. For example,
        // UnknownHostException is an IOException, so it shows this text. A timeout or any non-IO
        // Throwable replaces it.
        int messageId = R.string.please_connect_to_internet;
        SportsCompetitionParticipationActivity activity = this.activity;
        // The three branches are identical, so mode has no effect on how failures are reported.
        switch (mode) {
            case 0:
                Dialog dialog = activity.progressDialog;
                // Dismissed only while showing and while the activity is not finishing, so a
                // dialog on an activity that is being closed is left alone. The same guard
                // precedes every dismiss in this class.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Checked before IOException because SocketTimeoutException is itself an
                // IOException. With the order reversed, timeouts would get the connect-to-internet
                // message.
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    if (th instanceof IOException) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                return;
            case 1:
                Dialog dialog2 = activity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    if (th instanceof IOException) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                return;
            default:
                Dialog dialog3 = activity.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    if (th instanceof IOException) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                return;
        }
    }

    // Response codes are strings compared without case. "200" is success, "202" goes to
    // showDialogSignOut with the server message, and "205" goes to showInfoDialog. Any other code
    // shows the server message, or unknown_error_occurred if that is null. Any exception,
    // including a body that fails its cast, shows Something_went_wrong_Please_Try_again.
    @Override
    public void onResponse(Call call, Response response) {
        int mode = this.mode;
        SportsCompetitionParticipationActivity activity = this.activity;
        switch (mode) {
            case 0: {
                try {
                    GamesDataResponse gamesDataResponse = (GamesDataResponse) response.body();
                    // Retrofit gives a null body for an unsuccessful HTTP status, so that case and
                    // an empty reply both end here with unknown_error_occurred and false.
                    if (gamesDataResponse == null) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    }
                    // A null code counts as not-success, matches neither 202 nor 205, and ends on
                    // the message-or-unknown path.
                    if (gamesDataResponse.getResponseCode() == null
                            || !gamesDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (gamesDataResponse.getResponseCode() != null
                                && gamesDataResponse.getResponseCode().equalsIgnoreCase("202")) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogSignOut(activity, gamesDataResponse.getResponseMessage());
                            return;
                        }
                        if (gamesDataResponse.getResponseCode() != null
                                && gamesDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showInfoDialog(activity, gamesDataResponse.getResponseMessage());
                            return;
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        if (gamesDataResponse.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, gamesDataResponse.getResponseMessage(), true);
                            return;
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    }
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    // A 200 reply without a game list still counts as an unknown error, and the
                    // spinner and items stay as they were.
                    if (gamesDataResponse.getGameData() == null) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    }
                    activity.items = gamesDataResponse.getGameData();
                    ArrayList<String> list = activity.fixedItems;
                    // fixedItems belongs to the activity and is reused across calls. Clearing it
                    // first stops each reload from appending the games after the previous ones.
                    list.clear();
                    // The placeholder at index 0 has no game, so spinner position p maps to items
                    // index p - 1. With three games the list holds four entries, and position 2 is
                    // items.get(1).
                    list.add("Select One");
                    if (activity.items != null) {
                        for (int i = 0; i < activity.items.size(); i++) {
                            list.add(((GameDataList) activity.items.get(i)).getGameName());
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Setting a non-empty adapter selects position 0, so the spinner returns to
                    // the placeholder after each load.
                    activity.gameSpinner.setAdapter(adapter);
                } catch (Exception e) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            }
            case 1:
                try {
                    SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
                    // getResponseCode is called here without a null check. A body with a null code
                    // throws and ends in the catch instead of the unknown-error path.
                    if (submissionResponse != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            // Success only dismisses here, and the message is shown after the if.
                            activity.progressDialog.dismiss();
                        }
                    } else {
                        if (submissionResponse != null && submissionResponse.getResponseCode() != null
                                && submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogSignOut(activity, submissionResponse.getResponseMessage());
                            return;
                        }
                        if (submissionResponse != null && submissionResponse.getResponseCode() != null
                                && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showInfoDialog(activity, submissionResponse.getResponseMessage());
                            return;
                        }
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A null body or null message gets unknown_error_occurred. A non-null
                        // message leaves the else and is shown below.
                        if (submissionResponse == null || submissionResponse.getResponseMessage() == null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                            return;
                        }
                    }
                    // Reached for "200" and for any other code that carries a message, so success
                    // and ordinary server errors both show the server's text with true.
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, submissionResponse.getResponseMessage(), true);
                } catch (Exception e) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            default:
                try {
                    GameNameResponse gameNameResponse = (GameNameResponse) response.body();
                    // As in mode 1, a body with a null response code throws on this line and lands
                    // in the catch.
                    if (gameNameResponse != null && gameNameResponse.getResponseCode().equalsIgnoreCase("200")) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Replaces the previous competition list even when the new one is null.
                        activity.competitionNames = gameNameResponse.getCompetitionNameList();
                        // A fresh list each call, unlike the reused fixedItems in mode 0, so
                        // earlier adapters keep their own entries. Position p again maps to
                        // competitionNames index p - 1.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("Select One");
                        if (activity.competitionNames != null) {
                            for (int i = 0; i < activity.competitionNames.size(); i++) {
                                list.add(((CompetitionNamesList) activity.competitionNames.get(i)).getName());
                            }
                        } else {
                            // A null list shows the error but does not stop. The adapter is then
                            // built with only "Select One", and the matching spinner is still
                            // enabled.
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // The list goes to the spinner matching the chosen competition type
                        Spinner competitionSpinner;
                        // The match is case-insensitive. Any gameType other than Team or
                        // Individual returns before either spinner gets the adapter. A null
                        // gameType throws into the catch.
                        if (activity.gameType.equalsIgnoreCase("Team")) {
                            activity.groupGameSpinner.setAdapter(adapter);
                            competitionSpinner = activity.groupGameSpinner;
                        } else {
                            if (!activity.gameType.equalsIgnoreCase("Individual")) {
                                return;
                            }
                            activity.singleGameSpinner.setAdapter(adapter);
                            competitionSpinner = activity.singleGameSpinner;
                        }
                        // Enabled only after its adapter is set. When gameType matches neither
                        // value, the return above leaves both spinners as they were.
                        competitionSpinner.setEnabled(true);
                    } else if (gameNameResponse != null && gameNameResponse.getResponseCode() != null
                            && gameNameResponse.getResponseCode().equalsIgnoreCase("202")) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // Unlike the 205 and generic paths, this one does not depend on the
                        // message being non-null before passing it on.
                        Utils.showDialogSignOut(activity, gameNameResponse.getResponseMessage());
                    } else if (gameNameResponse != null && gameNameResponse.getResponseCode() != null
                            && gameNameResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showInfoDialog(activity, gameNameResponse.getResponseMessage());
                    } else {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A null body always reaches this branch, because every earlier test
                        // requires a non-null response.
                        if (gameNameResponse != null && gameNameResponse.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, gameNameResponse.getResponseMessage(), true);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        }
                    }
                } catch (Exception e) {
                    // Besides failed casts, this catches a null response code, a null gameType,
                    // and a null spinner for the chosen type.
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
        }
    }
}
