/*
 * Receives Dexter's report for the permissions PermissionCheckRunnable requested. When all are
 * granted it shows a dialog with Capture and Upload Image buttons. classId 0 wires the buttons to
 * PickerOptionListener and any other id to PickerOptionListenerAlt, passing id 1 for capture and 0
 * for upload. When any permission is permanently denied it opens the app's settings page instead,
 * since the request can no longer reach the user.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations

import androidx.appcompat.app.AlertDialog
import com.ap.schoolattendance.R
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionsListener(
    val runnable: PermissionCheckRunnable,
    private val classId: Int
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        when (classId) {
            0 -> {
                val obj = runnable
                val fragment = obj.fragment
                if (report.areAllPermissionsGranted()) {
                    AlertDialog.Builder(
                        fragment.requireContext()
                    ).setTitle(
                        fragment.getString(R.string.app_name)
                    ).setMessage("Please select an option")
                        .setPositiveButton("Capture", PickerOptionListener(this, 1))
                        .setNegativeButton("Upload Image", PickerOptionListener(this, 0))
                        .setCancelable(true).show()
                }

                // Checked separately from the grant test. A report cannot be fully granted and
                // hold a permanent denial at once, so at most one of the two actions runs.
                if (report.isAnyPermissionPermanentlyDenied) {
                    fragment.openSettings()
                }
            }

            else -> {
                val obj = runnable
                val fragment = obj.fragment
                if (report.areAllPermissionsGranted()) {
                    AlertDialog.Builder(
                        fragment.requireContext()
                    ).setTitle(
                        fragment.getString(R.string.app_name)
                    ).setMessage("Please select an option")
                        .setPositiveButton("Capture", PickerOptionListenerAlt(this, 1))
                        .setNegativeButton("Upload Image", PickerOptionListenerAlt(this, 0))
                        .setCancelable(true).show()
                }

                if (report.isAnyPermissionPermanentlyDenied) {
                    fragment.openSettings()
                }
            }
        }
    }

    /**
     * Both ids continue the request at once, so the system dialog appears with no explanation
     * shown first.
     */
    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        when (classId) {
            0 -> token.continuePermissionRequest()
            else -> token.continuePermissionRequest()
        }
    }
}
