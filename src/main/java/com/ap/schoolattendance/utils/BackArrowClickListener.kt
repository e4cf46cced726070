package com.ap.schoolattendance.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The screens whose back arrow BackArrowClickListener serves. */
enum class ScreenID { GENERIC_WEBVIEW }

/** The back arrow of a screen: it goes back as the system back does. */
class BackArrowClickListener(private val activity: AppCompatActivity, val screenId: ScreenID) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
