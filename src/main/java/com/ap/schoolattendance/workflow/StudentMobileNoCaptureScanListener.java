/*
 * Receives scan results and student search text for StudentMobileNoCaptureActivity, with the
 * action code choosing the role. For results, code 0 stores a scanned QR value in tabQrCode and
 * marks the confirm-mobile input. Any non-zero code stores a barcode in tabSerialNumber and shows
 * it in the student id input. Code 2 also filters the mobile adapter as the search text changes.
 * Each result reads the "Data" extra of a RESULT_OK intent.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;

public final class StudentMobileNoCaptureScanListener implements ActivityResultCallback, SearchView.OnQueryTextListener {
    public final int action;
    public final StudentMobileNoCaptureActivity activity;

    public StudentMobileNoCaptureScanListener(StudentMobileNoCaptureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Action 0 handles a QR scan result, any other a barcode scan result
    public final void onScanResult(ActivityResult result) {
        StudentMobileNoCaptureActivity activity = this.activity;
        switch (action) {
            case 0:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra = data.getStringExtra("Data");
                            // If the "Data" extra is missing, the stored value is cleared without
                            // any message. Any result other than RESULT_OK leaves the previous
                            // value as it was.
                            if (stringExtra != null) {
                                Toast.makeText(activity, "QR scanned successfully", Toast.LENGTH_SHORT).show();
                                // The QR value is kept on the activity, and an end drawable is set
                                // on confirmMobileInput, leaving the start, top and bottom
                                // drawables empty.
                                activity.tabQrCode = stringExtra;
                                activity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_recorded_not_sub, 0);
                            } else {
                                activity.tabQrCode = "";
                            }
                        } else {
                            // A RESULT_OK with no data intent only shows a toast and keeps the
                            // stored value.
                            Toast.makeText(activity, "QR scanning failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the result ends in the generic error dialog.
                    Utils.showDialogForContext(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            default:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra = data.getStringExtra("Data");
                            if (stringExtra != null) {
                                Toast.makeText(activity, "Barcode scanned successfully", Toast.LENGTH_SHORT).show();
                                activity.tabSerialNumber = stringExtra;
                                // The barcode also fills studentIdInput, replacing any id typed
                                // there.
                                activity.studentIdInput.setText(stringExtra);
                            } else {
                                activity.tabSerialNumber = "";
                            }
                        } else {
                            Toast.makeText(activity, "Barcode scanning failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Utils.showDialogForContext(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
        }
    }

    /**
     * Both cases forward to onScanResult, which branches on the same action code; the cast assumes
     * the registered contract delivers an ActivityResult.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (action) {
            case 0:
                onScanResult((ActivityResult) result);
                return;
            default:
                onScanResult((ActivityResult) result);
                return;
        }
    }

    // Action 2: the student search. Each change of the query filters the student list (an empty
    // query restores it); submitting changes nothing more.
    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Filtering runs only for code 2 and once the adapter exists; earlier text changes are
        // ignored.
        if (action == 2 && activity.mobileAdapter != null) {
            activity.mobileAdapter.filter(newText);
        }
        return false;
    }
}
