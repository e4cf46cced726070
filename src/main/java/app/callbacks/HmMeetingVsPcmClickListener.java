/*
 * Handles every button on the HM meeting versus PC meeting screen through one listener class,
 * where the action number given at construction picks the branch run on click. Action 0 checks
 * storage, prepares an image file on the activity and offers camera or gallery through
 * HMMeetingDialogListener. Action 1 goes back, 2 returns to the home screen, and any other value
 * validates the form and submits it. The listener reads and writes the activity's fields directly
 * (imageFile, imageFileName, rowsList, entryText, the edit texts and progressDialog), so those
 * must be set up before a click arrives. The submit path shows the progress dialog first, and
 * within this class it is dismissed only when the request cannot be enqueued.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.AgendaItem;
import com.ap.schoolattendance.beans.academicmonitoring.HMVsPcmRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import helpers.ViewInflater;
import app.network.ApiClient;

public final class HmMeetingVsPcmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value runs
     * the validate-and-submit path.
     */
    public final int action;
    /**
     * Screen whose views and fields each branch reads and writes; the listener keeps no state of
     * its own.
     */
    public final HMMeetingVsPCMActivity activity;

    public HmMeetingVsPcmClickListener(HMMeetingVsPCMActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long availableBlocks;
        Intent intent;
        int numberOfPCMemebers;
        boolean isAgendaSelected;
        boolean isValid;

        int action = this.action;
        HMMeetingVsPCMActivity hMMeetingVsPCMActivity = this.activity;
        switch (action) {
            case 0:
                // Also used as the prefix for the temporary file created below, so the real name
                // becomes SIMS_MA.jpg followed by a generated part and a .jpg suffix.
                hMMeetingVsPCMActivity.imageFileName = "SIMS_MA.jpg";
                // Stops before any file work when external storage is not in the mounted state;
                // this alert's button uses HMMeetingDialogListener action 2.
                if (!ViewInflater.isStorageState("mounted")) {
                    new AlertDialog.Builder(hMMeetingVsPCMActivity).setMessage("Not enough space").setTitle(hMMeetingVsPCMActivity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new HMMeetingDialogListener(hMMeetingVsPCMActivity, 2)).setCancelable(false).show();
                    return;
                }
                // Stays 0 when the external storage path is unavailable, which makes the space
                // check below fail and show the alert.
                availableBlocks = 0;
                if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    // 1048576 is the number of bytes in a mebibyte, passed together with the block
                    // size to work out the free space figure.
                    availableBlocks = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
                }
                // A result of 5 or lower counts as not enough space. For example, 5 is refused and
                // 6 proceeds.
                if (5 >= availableBlocks) {
                    new AlertDialog.Builder(hMMeetingVsPCMActivity).setMessage("Not enough space,delete some items and try again..").setTitle(hMMeetingVsPCMActivity.getResources().getString(R.string.alert)).setPositiveButton("Ok", new HMMeetingDialogListener(hMMeetingVsPCMActivity, 3)).setCancelable(false).show();
                    return;
                }
                // This DCIM path is only a fallback: it is replaced by the temporary file below
                // unless createTempFile throws.
                hMMeetingVsPCMActivity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), hMMeetingVsPCMActivity.imageFileName);
                new SimpleDateFormat("HHmmss").format(new Date());
                File externalFilesDir = hMMeetingVsPCMActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    // Creates an empty, uniquely named file in the app's external Pictures files
                    // directory; on IOException imageFile keeps the DCIM path set above.
                    hMMeetingVsPCMActivity.imageFile = File.createTempFile(hMMeetingVsPCMActivity.imageFileName, ".jpg", externalFilesDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Makes sure a file exists at whichever path imageFile kept; a failed creation is
                // only logged and the chooser dialog still shows.
                if (!hMMeetingVsPCMActivity.imageFile.exists()) {
                    try {
                        hMMeetingVsPCMActivity.imageFile.createNewFile();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                FileProvider.getUriForFile(hMMeetingVsPCMActivity, "com.ap.schoolattendance.provider", hMMeetingVsPCMActivity.imageFile);
                // Capture a photo maps to HMMeetingDialogListener action 1 and Choose from gallery
                // to action 0.
                new AlertDialog.Builder(hMMeetingVsPCMActivity).setTitle("Select an action").setPositiveButton("Capture a photo", new HMMeetingDialogListener(hMMeetingVsPCMActivity, 1)).setNegativeButton("Choose from gallery", new HMMeetingDialogListener(hMMeetingVsPCMActivity, 0)).show();
                return;
            case 1:
                hMMeetingVsPCMActivity.onBackPressed();
                return;
            case 2:
                // When decryptedPreferenceEquals reports SuperAppFlag as Y, home is MainActivity;
                // otherwise it is LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(hMMeetingVsPCMActivity, MainActivity.class);
                } else {
                    intent = new Intent(hMMeetingVsPCMActivity, LandingActivityNew.class);
                }
                // Activities above the target in the task are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                hMMeetingVsPCMActivity.startActivity(intent);
                return;
            default:
                // Existing PC member count taken from the global string; an empty or unparseable
                // value leaves it at 0.
                numberOfPCMemebers = 0;
                try {
                    numberOfPCMemebers = Integer.parseInt(GlobalDeclarations.existingPCMembersCount);
                } catch (Exception e3) {
                }
                // Set only after every check passes; each failing check shows its own error and
                // leaves this false, so nothing is sent.
                isValid = false;
                // Checks on the attended count run in order and stop at the first failure: empty,
                // zero, below 18, then above the existing count.
                if (hMMeetingVsPCMActivity.pcMembersAttendedEdit.getText().toString().trim().equalsIgnoreCase("")) {
                    hMMeetingVsPCMActivity.pcMembersAttendedEdit.setError("PC members count should not be empty");
                } else if (Integer.parseInt(hMMeetingVsPCMActivity.pcMembersAttendedEdit.getText().toString().trim()) == 0) {
                    hMMeetingVsPCMActivity.pcMembersAttendedEdit.setError("PC members count should not be zero");
                } else if (Integer.parseInt(hMMeetingVsPCMActivity.pcMembersAttendedEdit.getText().toString().trim()) < 18) {
                    hMMeetingVsPCMActivity.pcMembersAttendedEdit.setError("PC members count should not be less than 18");
                } else if ((GlobalDeclarations.existingPCMembersCount.equalsIgnoreCase("")
                        || Integer.parseInt(hMMeetingVsPCMActivity.pcMembersAttendedEdit.getText().toString().trim()) <= numberOfPCMemebers)
                        && (GlobalDeclarations.existingPCMembersCount.equalsIgnoreCase("")
                        || Integer.parseInt(hMMeetingVsPCMActivity.pcMembersAttendedEdit.getText().toString().trim()) <= numberOfPCMemebers)) {
                    isAgendaSelected = true;
                    // Every agenda point needs a Yes/No choice before submitting
                    for (int i2 = 0; i2 < hMMeetingVsPCMActivity.rowsList.size(); i2++) {
                        if (hMMeetingVsPCMActivity.rowsList.get(i2).get(1).equalsIgnoreCase("")) {
                            Utils.showDialogForContext(hMMeetingVsPCMActivity, "Please select Yes/No option for " + hMMeetingVsPCMActivity.rowsList.get(i2).get(0));
                            isAgendaSelected = false;
                            break;
                        }
                    }
                    if (isAgendaSelected) {
                        // Discussion text is checked before the image; entryText must be non-empty
                        // because it is sent as the request's image.
                        if (hMMeetingVsPCMActivity.entryEdit.getText().toString().trim().equalsIgnoreCase("")) {
                            hMMeetingVsPCMActivity.entryEdit.setError("Discussion should not be empty");
                        } else if (hMMeetingVsPCMActivity.entryText.length() != 0) {
                            isValid = true;
                        } else {
                            Utils.showDialogForContext(hMMeetingVsPCMActivity, "Please capture an Image of Parent Teacher meeting");
                        }
                    }
                } else {
                    hMMeetingVsPCMActivity.pcMembersAttendedEdit.setError("PC members count should not be greater than existing PC member count");
                }
                if (isValid) {
                    // The progress dialog is shown before the request is built; in this method
                    // only the two failure branches dismiss it.
                    hMMeetingVsPCMActivity.progressDialog.setMessage("Please wait...");
                    hMMeetingVsPCMActivity.progressDialog.show();
                    HMVsPcmRequest hMVsPcmRequest = new HMVsPcmRequest();
                    hMVsPcmRequest.setUserId(GlobalDeclarations.user_name);
                    hMVsPcmRequest.setSessionId(GlobalDeclarations.sessionId);
                    hMVsPcmRequest.setUdiseCode(GlobalDeclarations.schoolId);
                    hMVsPcmRequest.setVersion(GlobalDeclarations.version);
                    hMVsPcmRequest.setModule("HM MEETING Vs PCM MEETING SUBMISSION");
                    hMVsPcmRequest.setSchoolType(GlobalDeclarations.schoolType);
                    hMVsPcmRequest.setDate(hMMeetingVsPCMActivity.startDateText.getText().toString().trim());
                    hMVsPcmRequest.setNoOfPcMemCount(hMMeetingVsPCMActivity.pcMembersAttendedEdit.getText().toString().trim());
                    hMVsPcmRequest.setImage(hMMeetingVsPCMActivity.entryText);
                    hMVsPcmRequest.setOtherDiscussion(hMMeetingVsPCMActivity.entryEdit.getText().toString().trim());
                    // Agenda items are numbered from 1 in row order, so the third row is sent with
                    // id 3 along with its text and choice.
                    ArrayList<AgendaItem> agendaItems = new ArrayList<>();
                    if (hMMeetingVsPCMActivity.rowsList != null) {
                        int i2 = 0;
                        while (i2 < hMMeetingVsPCMActivity.rowsList.size()) {
                            AgendaItem agendaItem = new AgendaItem();
                            agendaItem.setAgendaItemId(String.valueOf(i2 + 1));
                            agendaItem.setAgendaItem(hMMeetingVsPCMActivity.rowsList.get(i2).get(0));
                            agendaItem.setChoice(hMMeetingVsPCMActivity.rowsList.get(i2).get(1));
                            agendaItems.add(agendaItem);
                            i2++;
                        }
                    }
                    hMVsPcmRequest.setAgendaItems(agendaItems);
                    new Gson().toJson(hMVsPcmRequest);
                    // When connected, the call is enqueued asynchronously with
                    // ScreenResponseCallback using code 20, and the response is handled there
                    // rather than in this method.
                    if (Utils.isNetworkConnected(hMMeetingVsPCMActivity)) {
                        try {
                            ApiClient.getInstance().getApiService().hmVsPcmResponseCall(hMVsPcmRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(hMMeetingVsPCMActivity, 20));
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            Dialog dialog = hMMeetingVsPCMActivity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !hMMeetingVsPCMActivity.isFinishing()) {
                                hMMeetingVsPCMActivity.progressDialog.dismiss();
                            }
                            hMMeetingVsPCMActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(hMMeetingVsPCMActivity, hMMeetingVsPCMActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        // When offline nothing is sent; the progress dialog is closed under the
                        // same guard and the user is asked to connect.
                        Dialog dialog2 = hMMeetingVsPCMActivity.progressDialog;
                        if (dialog2 != null && dialog2.isShowing() && !hMMeetingVsPCMActivity.isFinishing()) {
                            hMMeetingVsPCMActivity.progressDialog.dismiss();
                        }
                        hMMeetingVsPCMActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(hMMeetingVsPCMActivity, hMMeetingVsPCMActivity.getResources().getString(R.string.please_connect_to_internet), false);
                    }
                }
                return;
        }
    }
}
