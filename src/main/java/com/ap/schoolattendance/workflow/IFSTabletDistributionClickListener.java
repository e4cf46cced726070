/*
 * Drives the IFA tablet distribution screen's buttons: action 0 goes back, action 1 returns to a
 * home screen chosen by SuperAppFlag, and any other action submits a distribution. Submission
 * first records the total tablet count while GlobalDeclarations.totalIFSCount is still -1, saving
 * it as both the total and the remaining count in encrypted preferences. It then compares the
 * selected count with the remaining count before offering a Yes/No confirmation dialog.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;

import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import listeners.DialogClickListener;
import helpers.ViewInflater;

public final class IFSTabletDistributionClickListener implements View.OnClickListener {
    public final int action;
    public final IFSTabletDistributionActivity activity;

    public IFSTabletDistributionClickListener(IFSTabletDistributionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent i2;
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    i2 = new Intent(activity, MainActivity.class);
                } else {
                    i2 = new Intent(activity, LandingActivityNew.class);
                }
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                break;
            default:
                // -1 marks that no total has been recorded; once it is set, later clicks skip this
                // block and go straight to the remaining-count check.
                if (GlobalDeclarations.totalIFSCount == -1) {
                    boolean isValid = true;
                    if (ViewInflater.textEquals(activity.totalIfsInput, "")) {
                        Utils.showDialogForContext(activity, "Please enter total IFA count");
                        isValid = false;
                    } else if (GlobalDeclarations.selected_cls_ifs.equalsIgnoreCase("")) {
                        // The class is checked before the total is saved, so a refused click
                        // leaves the total unset and the next click checks again.
                        Utils.showDialogForContext(activity, "Please select a class");
                        isValid = false;
                    }

                    if (!isValid) {
                        break;
                    }

                    // parseInt needs digits only after trimming, and text such as "12a" throws
                    // NumberFormatException. Remaining starts equal to the total, so entering 40
                    // stores 40 for both.
                    GlobalDeclarations.totalIFSCount = Integer.parseInt(activity.totalIfsInput.getText().toString().trim());
                    GlobalDeclarations.remainingIFSCount = GlobalDeclarations.totalIFSCount;
                    GlobalDeclarations.editor.putString("TotalIFSCount", Encrypt.encrypt(String.valueOf(GlobalDeclarations.totalIFSCount)));
                    GlobalDeclarations.editor.putString("RemainingIFSCount", Encrypt.encrypt(String.valueOf(GlobalDeclarations.totalIFSCount)));
                    // apply writes the preferences asynchronously; the static fields above already
                    // hold the new values for this session.
                    GlobalDeclarations.editor.apply();
                }

                int selectedIFSCount = IFSTabletDistributionActivity.DEFAULT_COUNT;
                // With 10 remaining, for example, selecting 12 shows the warning and no dialog,
                // while selecting 10 proceeds to confirmation.
                if (GlobalDeclarations.selectedIFSCount > GlobalDeclarations.remainingIFSCount) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, "IFA tablets distributed shouldn't exceed the no.of available tablets", false);
                } else {
                    new TypedHolder(11);
                    Dialog dialog = TypedHolder.showCustomAlert(activity, "Do you want to Submit?");
                    // The window background is made transparent so only the custom alert layout is
                    // drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button btnYes = (Button) dialog.findViewById(R.id.yes);
                    Button btnNo = (Button) dialog.findViewById(R.id.no);
                    // The No button is made visible here; each button gets a listener holding the
                    // dialog, and the Yes listener also holds the activity.
                    btnNo.setVisibility(View.VISIBLE);

                    btnNo.setOnClickListener(new DialogActionListener(dialog, 29));

                    btnYes.setOnClickListener(new DialogClickListener(24, activity, dialog));
                }
                break;
        }
    }
}
