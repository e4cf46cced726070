package app.listeners2;

import android.app.Dialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.videoDetailsPTM;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

/**
 * Retrofit callback for both the video details request and the upload request of VideoCapturePTM.
 * callbackType picks the branch in onResponse and in onFailure.
 */
public final class VideoUploadCallback implements Callback {
    // 0: video details request, any other value: video upload request
    public final int callbackType;
    public final VideoCapturePTM activity;

    public VideoUploadCallback(VideoCapturePTM videoCapturePTM, int i) {
        this.callbackType = i;
        this.activity = videoCapturePTM;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.callbackType;
        VideoCapturePTM videoCapturePTM = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = videoCapturePTM.asyncDialog;
                // Dismissing a dialog whose activity is finishing can throw, so the dismiss only
                // happens while the activity is still alive.
                if (dialog.isShowing() && !this.activity.isFinishing()) {
                    Dialog dialog2 = this.activity.asyncDialog;
                    dialog2.dismiss();
                }
                try {
                    videoDetailsPTM videodetailsptm = (videoDetailsPTM) response.body();
                    // A null body or a null response code skips the code checks and shows the
                    // unknown-error dialog below.
                    if ((videodetailsptm != null ? videodetailsptm.getResponseCode() : null) != null) {
                        // Codes are compared as strings, ignoring case.
                        if (StringsKt.equals(videodetailsptm.getResponseCode(), "200", true)) {
                            // Each limit overwrites the activity's value only when the server sent
                            // it, so a missing field keeps the current value. For example, maxSize
                            // "25.5" gives sizeLimitMb = 25.5. A value that is not a number throws
                            // and ends in the catch below.
                            String maxSize = videodetailsptm.getMaxSize();
                            if (maxSize != null) {
                                this.activity.sizeLimitMb = Double.parseDouble(maxSize);
                            }
                            String maxDuration = videodetailsptm.getMaxDuration();
                            if (maxDuration != null) {
                                this.activity.maxDurationSeconds = Integer.parseInt(maxDuration);
                            }
                            String minDuration = videodetailsptm.getMinDuration();
                            if (minDuration != null) {
                                this.activity.minDurationSeconds = Integer.parseInt(minDuration);
                            }
                            // The global flag and URL are only ever set here, never cleared, so a
                            // later "n" leaves an earlier true in place.
                            if (StringsKt.equals(videodetailsptm.isVideoCatpured(), "y", true)) {
                                GlobalDeclarations.isPTMVideoUploaded = true;
                                GlobalDeclarations.PTMVideoURL = videodetailsptm.getVideoURL();
                            }
                            // restoreVideoState receives whether the server reports a captured
                            // video, using the same case-insensitive "y" test.
                            this.activity.restoreVideoState(StringsKt.equals(videodetailsptm.isVideoCatpured(), "y", true));
                            return;
                        }
                        String responseCode = videodetailsptm.getResponseCode();
                        // Codes other than 200 map as follows: 205 shows a dismiss dialog, 302
                        // shows a retry dialog, 305 shows a callback dialog with false, and any
                        // other code shows it with true.
                        if (StringsKt.equals(responseCode, "205", true)) {
                            Utils.showDialogDismiss(this.activity, videodetailsptm.getResponseMessage());
                            return;
                        } else if (StringsKt.equals(responseCode, "302", true)) {
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(this.activity, videodetailsptm.getResponseMessage());
                            return;
                        } else if (StringsKt.equals(responseCode, "305", true)) {
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, videodetailsptm.getResponseMessage(), false);
                            return;
                        } else {
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, videodetailsptm.getResponseMessage(), true);
                            return;
                        }
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                Dialog dialog3 = videoCapturePTM.asyncDialog;
                if (dialog3.isShowing() && !this.activity.isFinishing()) {
                    Dialog dialog4 = this.activity.asyncDialog;
                    dialog4.dismiss();
                }
                try {
                    videoDetailsPTM videodetailsptm7 = (videoDetailsPTM) response.body();
                    // In the upload branch, "200" only sets the flag and then falls through. It
                    // shows the server's message in the same dialog as unlisted codes.
                    if ((videodetailsptm7 != null ? videodetailsptm7.getResponseCode() : null) != null) {
                        if (StringsKt.equals(videodetailsptm7.getResponseCode(), "200", true)) {
                            GlobalDeclarations.isPTMVideoUploaded = true;
                        } else {
                            String responseCode2 = videodetailsptm7.getResponseCode();
                            if (StringsKt.equals(responseCode2, "205", true)) {
                                Utils.showDialogDismiss(this.activity, videodetailsptm7.getResponseMessage());
                                return;
                            } else if (StringsKt.equals(responseCode2, "302", true)) {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogRetry(this.activity, videodetailsptm7.getResponseMessage());
                                return;
                            } else if (StringsKt.equals(responseCode2, "305", true)) {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(this.activity, videodetailsptm7.getResponseMessage(), false);
                                return;
                            }
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, videodetailsptm7.getResponseMessage(), true);
                        return;
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e2) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i = this.callbackType;
        VideoCapturePTM videoCapturePTM = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = videoCapturePTM.asyncDialog;
                if (dialog.isShowing() && !this.activity.isFinishing()) {
                    Dialog dialog2 = this.activity.asyncDialog;
                    dialog2.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // Otherwise timeouts would show the no-internet message.
                if (th instanceof SocketTimeoutException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
            default:
                // Upload failures are reported exactly like details failures.
                Dialog dialog3 = videoCapturePTM.asyncDialog;
                if (dialog3.isShowing() && !this.activity.isFinishing()) {
                    Dialog dialog4 = this.activity.asyncDialog;
                    dialog4.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
        }
    }
}
