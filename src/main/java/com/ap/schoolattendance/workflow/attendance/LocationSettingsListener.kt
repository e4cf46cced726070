/*
 * Handles the result of the location settings check for AiStudentRegistrationActivity. On success
 * it starts location updates with the activity's own request and callback. On failure it dismisses
 * the progress dialog, then either asks the user to change settings or shows a toast. It reads the
 * activity's public client, request, callback and request code, so these must already be set in
 * onCreate.
 */
package com.ap.schoolattendance.workflow.attendance

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.ap.schoolattendance.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class LocationSettingsListener(
    private var activity: AiStudentRegistrationActivity
) : OnSuccessListener<Any>, OnFailureListener {
    override fun onSuccess(o: Any) {
        // Success!
        val response = o as LocationSettingsResponse
        // Updates start only if fine or coarse permission is granted; otherwise this does nothing.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Updates are delivered on the calling thread's looper; the !! calls need the request
            // and callback that onCreate sets.
            activity.mFusedLocationClient?.requestLocationUpdates(
                activity.mLocationRequest!!, activity.mLocationCallback!!, Looper.myLooper()
            )
        }
    }

    override fun onFailure(e: Exception) {
        // The failure must be an ApiException; any other type throws ClassCastException here.
        val statusCode = (e as ApiException).statusCode
        if (activity.Asyncdialog.isShowing && !activity.isFinishing()) {
            activity.Asyncdialog.dismiss()
        }
        when (statusCode) {
            // The system settings dialog reports its outcome to the activity's onActivityResult
            // under REQUEST_CHECK_SETTINGS (100).
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try { // Show the dialog by calling startResolutionForResult().
                val rae = e as ResolvableApiException
                rae.startResolutionForResult(activity, activity.REQUEST_CHECK_SETTINGS)
            } catch (sie: IntentSender.SendIntentException) { // Ignore the error.
            }

            // Settings cannot be fixed from here, so only a toast is shown; any other status code
            // gets no action beyond dismissing the dialog.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage =
                    activity.getString(R.string.location_settings_are_inadequate)
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
