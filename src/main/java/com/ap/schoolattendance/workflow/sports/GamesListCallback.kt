/*
 * Handles the games-list reply for three sports screens. It first closes the caller's progress
 * dialog, then turns error codes into alerts, and on a "200" reply with games hands the list to
 * whichever screen it was given. The host is held as Any and matched by type, so an activity of
 * any other type gets only the dismiss and the error alerts. The gameId passed in decides whether
 * the result fills the top-level game spinner or the sub-category one.
 */
package com.ap.schoolattendance.workflow.sports

import android.view.View
import android.widget.ArrayAdapter
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.sports.GamesDataResponse
import com.ap.schoolattendance.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The games list (GET GAMES) of the sports screens. For StudentGamesRegistrationActivity an empty
 * gameId fills the game spinner and a game's id fills its sub-category spinner; for
 * ProvisionalSelectionActivity the games go into the game picker; StudentRegistration keeps the games
 * in subCatGameList and a game's sub-categories in ageCatList. mode and the last flag are the
 * callers' (25 or 12, false).
 */
class GamesListCallback(
    val activity: Any,
    val mode: Int,
    val gameId: String?,
    val flag: Boolean
) : Callback<GamesDataResponse> {

    override fun onResponse(call: Call<GamesDataResponse>, response: Response<GamesDataResponse>) {
        val host = activity as android.app.Activity
        // dismiss runs before any branch so the progress dialog closes on every outcome, including
        // the error alerts.
        dismiss()
        val data = response.body()
        // Retrofit gives a null body for non-2xx replies, so those also land on the generic error
        // alert.
        if (data == null || data.responseCode == null) {
            Utils.showAlert(host, host.getString(R.string.unknown_error_occurred), false)
        } else if (data.responseCode.equals("205", ignoreCase = true)) {
            Utils.showAlertToLogin(host, data.responseMessage)
        } else if (data.responseCode.equals("302", ignoreCase = true)) {
            Utils.showAlertToUpdate(host, data.responseMessage)
        } else if (!data.responseCode.equals("200", ignoreCase = true) || data.gameData == null) {
            Utils.showAlert(host, data.responseMessage ?: host.getString(R.string.unknown_error_occurred), false)
        } else if (activity is ProvisionalSelectionActivity) {
            activity.gameDataList = data.gameData
            activity.showCustomAlert()
        } else if (activity is StudentRegistration) {
            val labels = ArrayList<String>()
            // "Select" at index 0 shifts every game by one, so spinner position p matches
            // gameData[p - 1]; for example, position 1 is the first game.
            labels.add("Select")
            for (game in data.gameData) labels.add(game.gameName)
            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, labels)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // A null or empty gameId means top-level games. Otherwise the list holds the chosen
            // game's sub-categories, and the hidden sub-category row is shown.
            if (gameId.isNullOrEmpty()) {
                activity.subCatGameList = data.gameData
                activity.gameSpinner.adapter = adapter
            } else {
                activity.ageCatList = data.gameData
                activity.subCatGameSpinner.adapter = adapter
                activity.subCatGameLayout.visibility = View.VISIBLE
            }
        } else if (activity is StudentGamesRegistrationActivity) {
            val labels = ArrayList<String>()
            labels.add("Select")
            for (game in data.gameData) labels.add(game.gameName)
            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, labels)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            if (gameId.isNullOrEmpty()) {
                activity.gamesData = data.gameData
                // This screen also keeps the label list, so it has the spinner text as well as the
                // game objects.
                activity.gameSpinnerData = labels
                activity.gameSpinner.adapter = adapter
            } else {
                activity.subCatGamesData = data.gameData
                activity.subCatGameSpinnerData = labels
                activity.subCatGameSpinner.adapter = adapter
                activity.subCatGameLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onFailure(call: Call<GamesDataResponse>, t: Throwable) {
        val host = activity as android.app.Activity
        dismiss()
        // Every transport failure gets the same connection message, whatever the cause.
        Utils.showAlert(host, host.getString(R.string.please_connect_to_internet), false)
    }

    private fun dismiss() {
        // Each screen keeps its dialog in a differently named field, so the field is picked by
        // type. Any other host has no dialog, and nothing is dismissed.
        val dialog = when (activity) {
            is ProvisionalSelectionActivity -> activity.Asyncdialog
            is StudentGamesRegistrationActivity -> activity.Asyncdialog
            is StudentRegistration -> activity.progressDialog
            else -> null
        }
        if (dialog != null && dialog.isShowing && !(activity as android.app.Activity).isFinishing) dialog.dismiss()
    }
}
