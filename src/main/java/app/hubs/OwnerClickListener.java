/*
 * Serves many unrelated screens, adapters and dialogs through one switch on the mode fixed at
 * construction. Each branch casts the owner to the type that its mode expects, so the owner and
 * mode must be created as a matching pair. Some branches only dismiss a dialog or go back. Others
 * open yes/no confirmations for deleting a tagged device or submitting an exam, or show or
 * download a leave attachment. Others pass a row's position to an item or media listener, switch
 * the camera lens, navigate home or to login, or validate the single sign-on login online or
 * against the local database.
 */
package app.hubs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.core.CameraSelector;
import app.dialogs.TypedHolder;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import app.adapters.DeviceTaggingViewHolder;
import com.ap.schoolattendance.adapters.LeaveSanctionAdapter;
import com.ap.schoolattendance.adapters.RowPayloadClickListener;
import com.ap.schoolattendance.adapters.TabletQRAdapter;
import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.adapters.academicmonitoring.LessonApprovalAdapterNew;
import com.ap.schoolattendance.adapters.academicmonitoring.TeamFormationAdapter$ItemClickListener;
import com.ap.schoolattendance.adapters.academicmonitoring.TeamFormationAdapter$ViewHolder;
import com.ap.schoolattendance.adapters.ptm.PTMMediaAdapter$MediaView;
import com.ap.schoolattendance.adapters.ptm.PTMMediaAdapter$ViewHolder;
import com.ap.schoolattendance.beans.SuperAppLoginRequest;
import com.ap.schoolattendance.beans.ptm.PTMMedia;
import com.ap.schoolattendance.utils.RowPositionClickListener;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.utils.SearchableDialog;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.QuestionFaqClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.ListRowClickListener;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.NotAuthorisedActivtiy;
import com.ap.schoolattendance.workflow.ScannedBarcodeActivity;
import com.ap.schoolattendance.workflow.StudentMarksEntryActivity;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.SuperAppLoginActivity;
import com.ap.schoolattendance.workflow.ResponseAndFrameHandler;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Credentials;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;

/**
 * Click listener shared by several screens; the mode selects which behaviour runs
 * for the wrapped owner object.
 */
public final class OwnerClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Any value not listed, 0 to 2 included, takes the default branch
     * and needs a PerformanceAnalysisActivity owner.
     */
    public final int mode;
    /**
     * Its runtime type must suit the mode, for example a DeviceTaggingViewHolder for 3, a
     * LeaveSanctionAdapter for 4 or a SuperAppLoginActivity for 18.
     */
    public final Object owner;

    public OwnerClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        switch (this.mode) {
            case 3:
                DeviceTaggingViewHolder deviceTaggingViewHolder = (DeviceTaggingViewHolder) obj;
                // Here the adapter's userId field holds the DeviceTaggingActivity. When it is null
                // the tap does nothing.
                Object deleteItemClickListener = deviceTaggingViewHolder.adapter.userId;
                if (deleteItemClickListener != null) {
                    // The row position is read once, when the dialog opens, and captured for the
                    // yes button. It is not read again when yes is pressed.
                    final int adapterPosition = deviceTaggingViewHolder.getAdapterPosition();
                    final DeviceTaggingActivity deviceTaggingActivity = (DeviceTaggingActivity) deleteItemClickListener;
                    new TypedHolder(29);
                    final Dialog showAlertDialog = TypedHolder.showAlertDialog(deviceTaggingActivity, "Are you sure to delete the tagged device?");
                    // The yes button is fetched through AppHelpers.setBackgroundAndFindView with a
                    // transparent color and the dialog's window, the same call mode 19 uses.
                    Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showAlertDialog.getWindow(), showAlertDialog, R.id.yes);
                    Button button2 = (Button) showAlertDialog.findViewById(R.id.no);
                    button.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    // Yes passes the activity, the captured position and the dialog to
                    // RowPayloadClickListener in mode 6, and no goes to DialogButtonClickListener
                    // in mode 2.
                    button.setOnClickListener(new RowPayloadClickListener(deviceTaggingActivity, adapterPosition, 6, showAlertDialog));
                    button2.setOnClickListener(new DialogButtonClickListener(showAlertDialog, 2));
                    return;
                }
                return;
            case 4:
                LeaveSanctionAdapter leaveSanctionAdapter = (LeaveSanctionAdapter) obj;
                Context context = leaveSanctionAdapter.context;
                // The attachment kind comes from the text after the URL's last dot, compared
                // without case. So a name ending ".PDF" is downloaded, and one ending ".jpg" opens
                // in the image dialog.
                if (!leaveSanctionAdapter.data.getImageUrl().substring(leaveSanctionAdapter.data.getImageUrl().lastIndexOf(".")).equalsIgnoreCase(".pdf")) {
                    String str = com.ap.schoolattendance.workflow.GlobalDeclarations.PREFS_NAME;
                    Dialog dialog = new TypedHolder(29).showSubmittedImage(context, leaveSanctionAdapter.data.getImageUrl());
                    Button button3 = (Button) dialog.findViewById(R.id.yes);
                    ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    button3.setOnClickListener(new DialogButtonClickListener(dialog, 6));
                    return;
                }
                // Turns each escaped "&amp;" back into "&" so the query string is intact when the
                // download manager requests the URL.
                String replaceAll = leaveSanctionAdapter.data.getImageUrl().replaceAll("&amp;", "&");
                // Without a connection, nothing is queued and only the connect-to-internet alert
                // is shown.
                if (Utils.checkInternetConnection((Activity) context)) {
                    Uri parse = Uri.parse(replaceAll);
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
                    DownloadManager.Request request = new DownloadManager.Request(parse);
                    // The download manager makes its own HTTP request, so the session's basic-auth
                    // header, built from the user name and session id, and the UserId and
                    // SessionId headers are attached to it here.
                    String credentials = Credentials.basic(com.ap.schoolattendance.workflow.GlobalDeclarations.user_name, com.ap.schoolattendance.workflow.GlobalDeclarations.sessionId);
                    request.addRequestHeader("Authorization", credentials);
                    request.addRequestHeader("UserId", com.ap.schoolattendance.workflow.GlobalDeclarations.userid);
                    request.addRequestHeader("SessionId", com.ap.schoolattendance.workflow.GlobalDeclarations.sessionId);
                    // The download may use mobile data or Wi-Fi.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.setTitle(context.getResources().getString(R.string.app_name));
                    request.setDescription("Document Downloaded Successfully.");
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    // This call replaces the visibility set on the line above, so the notification
                    // shows during the download and stays once it completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Every PDF is saved under the same file name in the public Downloads folder.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sample.pdf");
                    request.setMimeType("*/*");
                    // enqueue returns at once, and the system download service performs the
                    // transfer.
                    downloadManager.enqueue(request);
                    return;
                }
                Utils.showAlertDialog(context, context.getResources().getString(R.string.please_connect_to_internet), false);
                return;
            case 5:
                final TabletQRAdapter tabletQRAdapter = (TabletQRAdapter) obj;
                // Here isQrScannerFlag holds the link text, and the chooser lets the user pick
                // which app opens it.
                Intent createChooser = Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse((String) tabletQRAdapter.isQrScannerFlag)), "Choose browser of your choice");
                ((Context) tabletQRAdapter.context).startActivity(createChooser);
                return;
            case 6:
                QuestionFaqClickListener faqClickListener = (QuestionFaqClickListener) obj;
                // Modes 6 and 7 reach the same adapter dialog through the owner of two different
                // listener types, and each dismisses the dialog only when it is showing.
                if (((CalriNexNestedRecyclerViewAdapter) faqClickListener.owner).alertDialog.isShowing()) {
                    ((CalriNexNestedRecyclerViewAdapter) faqClickListener.owner).alertDialog.dismiss();
                    return;
                }
                return;
            case 7:
                ListRowClickListener rowClickListener = (ListRowClickListener) obj;
                if (((CalriNexNestedRecyclerViewAdapter) rowClickListener.owner).alertDialog.isShowing()) {
                    ((CalriNexNestedRecyclerViewAdapter) rowClickListener.owner).alertDialog.dismiss();
                    return;
                }
                return;
            case 8:
                ((LessonApprovalAdapterNew) ((RowPositionClickListener) obj).owner).alertDialog.dismiss();
                return;
            case 9:
                TeamFormationAdapter$ViewHolder viewHolder = (TeamFormationAdapter$ViewHolder) obj;
                PojoAdapter teamFormationAdapter = viewHolder.adapter;
                // In this adapter, pojoList holds the item listener and filteredPojoList the
                // displayed rows. Each row is a list whose index 1 and index 0 strings follow the
                // position in onItemClick.
                TeamFormationAdapter$ItemClickListener itemClickListener = (TeamFormationAdapter$ItemClickListener) teamFormationAdapter.pojoList;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(viewHolder.getAdapterPosition(), (String) ((ArrayList) ((ArrayList) teamFormationAdapter.filteredPojoList).get(viewHolder.getAdapterPosition())).get(1), (String) ((ArrayList) ((ArrayList) teamFormationAdapter.filteredPojoList).get(viewHolder.getAdapterPosition())).get(0));
                    return;
                }
                return;
            case 10:
                PTMMediaAdapter$ViewHolder viewHolder2 = (PTMMediaAdapter$ViewHolder) obj;
                // With no media listener set, the tap does nothing.
                PTMMediaAdapter$MediaView mediaView = (PTMMediaAdapter$MediaView) viewHolder2.adapter.listener;
                if (mediaView != null) {
                    int adapterPosition2 = viewHolder2.getAdapterPosition();
                    // the screen shows the row's media (a video plays in a dialog)
                    ((AbstractDetailsOfParentAttActivity) mediaView).showMedia(adapterPosition2);
                }
                return;
            case 11:
                ((SearchableDialog) obj).dismiss();
                return;
            case 12:
                final CameraActivityWithAntiSpoofing cameraActivityWithAntiSpoofing = (CameraActivityWithAntiSpoofing) obj;
                try {
                    // A back lens becomes the default front camera and a front lens the default
                    // back one. A null selector stays null, and bindUseCases rebinds the camera in
                    // every case.
                    CameraSelector cameraSelector = cameraActivityWithAntiSpoofing.lensFacing;
                    if (cameraSelector != null) {
                        if (cameraSelector.getLensFacing().intValue() == CameraSelector.LENS_FACING_BACK) {
                            cameraActivityWithAntiSpoofing.lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
                        } else if (cameraActivityWithAntiSpoofing.lensFacing.getLensFacing().intValue() == CameraSelector.LENS_FACING_FRONT) {
                            cameraActivityWithAntiSpoofing.lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
                        }
                    }
                    cameraActivityWithAntiSpoofing.bindUseCases();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 13:
                ChildModulesActivity childModulesActivity = (ChildModulesActivity) obj;
                // Super-app users, whose decrypted "SuperAppFlag" equals "Y", go to MainActivity
                // and everyone else to LandingActivityNew, each with CLEAR_TOP so a screen already
                // in the task is reused.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(com.ap.schoolattendance.workflow.GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(childModulesActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    childModulesActivity.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(childModulesActivity, LandingActivityNew.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                childModulesActivity.startActivity(intent2);
                return;
            case 14:
                NotAuthorisedActivtiy notAuthorisedActivtiy = (NotAuthorisedActivtiy) obj;
                // CLEAR_TOP closes the screens above an existing login screen in the task.
                Intent intent3 = new Intent(notAuthorisedActivtiy, LoginActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notAuthorisedActivtiy.startActivity(intent3);
                return;
            case 15:
                ScannedBarcodeActivity scannedBarcodeActivity = (ScannedBarcodeActivity) obj;
                scannedBarcodeActivity.onBackPressed();
                return;
            case 16:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj;
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                    return;
                }
                return;
            case 17:
                // The shared moduleType is set to "MarksEntry" before StudentSelectionActivity
                // starts, and the marks entry screen is not finished.
                com.ap.schoolattendance.workflow.GlobalDeclarations.moduleType = "MarksEntry";
                StudentMarksEntryActivity studentMarksEntryActivity = (StudentMarksEntryActivity) obj;
                studentMarksEntryActivity.startActivity(new Intent(studentMarksEntryActivity, StudentSelectionActivity.class));
                return;
            case 18:
                SuperAppLoginActivity superAppLoginActivity = (SuperAppLoginActivity) obj;
                // The user name is checked first and then the password, each trimmed. Blank input
                // focuses that field, sets a red error and sends nothing.
                if (superAppLoginActivity.usernameInput.getText().toString().trim().length() == 0) {
                    TextInputEditText textInputEditText = superAppLoginActivity.usernameInput;
                    String string = superAppLoginActivity.getString(R.string.please_enter_username);
                    textInputEditText.requestFocus();
                    textInputEditText.setError(Html.fromHtml("<font color='red'>" + string + "</font>"));
                    return;
                } else if (superAppLoginActivity.passwordInput.getText().toString().trim().length() == 0) {
                    TextInputEditText textInputEditText2 = superAppLoginActivity.passwordInput;
                    String string2 = superAppLoginActivity.getString(R.string.please_enter_password);
                    textInputEditText2.requestFocus();
                    textInputEditText2.setError(Html.fromHtml("<font color='red'>" + string2 + "</font>"));
                    return;
                } else {
                    // The raw inputs are stored on the activity. The password passes through
                    // hashSha512 only when it goes into the request.
                    superAppLoginActivity.sessionKey = superAppLoginActivity.usernameInput.getText().toString();
                    superAppLoginActivity.passwordHash = superAppLoginActivity.passwordInput.getText().toString();
                    superAppLoginActivity.progressDialog.setMessage("Please wait.");
                    superAppLoginActivity.progressDialog.show();
                    SuperAppLoginRequest superAppLoginRequest = new SuperAppLoginRequest();
                    superAppLoginRequest.setDeviceId(superAppLoginActivity.androidId);
                    superAppLoginRequest.setVersion("3.3.6");
                    superAppLoginRequest.setUserId(superAppLoginActivity.sessionKey);
                    superAppLoginRequest.setPassword(superAppLoginActivity.hashSha512(superAppLoginActivity.passwordHash));
                    superAppLoginRequest.setModule("ValidateUserSingleSignOn");
                    new Gson().toJson(superAppLoginRequest);
                    // Online, the reply is handled by ResponseAndFrameHandler in mode 2, so the
                    // progress dialog stays up for it and the tap ends right after enqueue.
                    if (Utils.checkInternetConnection(superAppLoginActivity)) {
                        try {
                            ApiClient.getInstance().getApi().superAppLogin(superAppLoginRequest).enqueue(new ResponseAndFrameHandler(superAppLoginActivity, 2));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialog dialog3 = superAppLoginActivity.progressDialog;
                            if (dialog3 != null && dialog3.isShowing() && !superAppLoginActivity.isFinishing()) {
                                superAppLoginActivity.progressDialog.dismiss();
                            }
                            superAppLoginActivity.getString(R.string.app_name);
                            Utils.showAlert(superAppLoginActivity, superAppLoginActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    }
                    // Offline: validate against the locally stored credentials.
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(superAppLoginActivity.sessionKey);
                    arrayList2.add(superAppLoginActivity.hashSha512(superAppLoginActivity.passwordHash));
                    superAppLoginActivity.progressDialog.dismiss();
                    // The offline check passes only when validateUser returns a non-empty string
                    // that parses to a number above 0, so "1" passes while "0" or "" fails.
                    if (superAppLoginActivity.masterDb.validateUser(arrayList2) != null && !superAppLoginActivity.masterDb.validateUser(arrayList2).equalsIgnoreCase("") && Integer.parseInt(superAppLoginActivity.masterDb.validateUser(arrayList2)) > 0) {
                        // Offline login also requires the date stored for this user to equal
                        // today's date in dd-MM-yyyy form.
                        if (new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()).equalsIgnoreCase(superAppLoginActivity.masterDb.getUserDate(superAppLoginActivity.sessionKey))) {
                            Intent intent4 = new Intent(superAppLoginActivity, MainActivity.class);
                            com.ap.schoolattendance.workflow.GlobalDeclarations.isFromLogin = "Y";
                            intent4.putExtra("fromLogin", "Y");
                            intent4.putExtra("UserName", superAppLoginActivity.usernameInput.getText().toString().trim());
                            intent4.putExtra("Password", superAppLoginActivity.passwordInput.getText().toString().trim());
                            // No server session exists offline, so the session extra is null,
                            // while isFromLogin and the fromLogin extra mark the start as coming
                            // from login.
                            intent4.putExtra("SessionId", (String) null);
                            superAppLoginActivity.startActivity(intent4);
                            return;
                        }
                        // A known user whose stored date is not today is told to connect first,
                        // and the login form is shown again.
                        Utils.showAlertDialog(superAppLoginActivity, superAppLoginActivity.getString(R.string.connect_to_internet_first_time), false);
                        superAppLoginActivity.loginLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Credentials not found locally lead here, and the form is shown again as
                    // well.
                    Utils.showAlertDialog(superAppLoginActivity, superAppLoginActivity.getString(R.string.unable_to_validate_credentials_offline_please_connect_to_internet), false);
                    superAppLoginActivity.loginLayout.setVisibility(View.VISIBLE);
                    return;
                }
            case 19:
                ExamDashboardActivity examDashboardActivity = (ExamDashboardActivity) obj;
                new TypedHolder(29);
                // The exam is submitted only from the yes button, after the dialog has closed. No
                // goes to DialogButtonClickListener in mode 4.
                final Dialog showAlertDialog2 = TypedHolder.showAlertDialog(examDashboardActivity, "Once exam is submitted data cannot be modified,do you want to submit the exam?");
                AppCompatButton appCompatButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showAlertDialog2.getWindow(), showAlertDialog2, R.id.yes);
                AppCompatButton appCompatButton2 = (AppCompatButton) showAlertDialog2.findViewById(R.id.no);
                appCompatButton2.setVisibility(View.VISIBLE);
                appCompatButton.setOnClickListener(v -> {
                    showAlertDialog2.dismiss();
                    examDashboardActivity.submitExam();
                });
                appCompatButton2.setOnClickListener(new DialogButtonClickListener(showAlertDialog2, 4));
                return;
            case 20:
                ((ExamsListActivity) obj).onBackPressed();
                return;
            case 21:
                ((ViewStudentMarksActivity) obj).onBackPressed();
                return;
            case 22:
                ((DynamicLibraryDashboardActivity) obj).onBackPressed();
                return;
            case 23:
                ScorecardActivity scorecardActivity = (ScorecardActivity) obj;
                // Mode 23 and the default branch always open MainActivity, without the
                // "SuperAppFlag" check that mode 13 makes.
                Intent intent5 = new Intent(scorecardActivity, MainActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                scorecardActivity.startActivity(intent5);
                return;
            default:
                PerformanceAnalysisActivity performanceAnalysisActivity = (PerformanceAnalysisActivity) obj;
                Intent intent6 = new Intent(performanceAnalysisActivity, MainActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                performanceAnalysisActivity.startActivity(intent6);
                return;
        }
    }
}
