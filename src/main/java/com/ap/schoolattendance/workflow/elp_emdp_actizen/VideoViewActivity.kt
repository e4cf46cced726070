/*
 * Shows a training video and its companion PDF for one class and reports the viewer on to the next
 * screen. onCreate binds the views, fixes the year to the current year and the month to the
 * current month, and joins them into selectedMonth, which both server requests send. onResume
 * calls loadGrades whenever no player exists. That request either fills the class dropdown, where
 * a pick calls loadData, or calls loadData directly when the server returns no classes. loadData
 * gets the video and PDF links and the saved position, then builds the ExoPlayer, seeks to that
 * position, and reveals the PDF and proceed buttons once playback ends. One non-cancelable
 * progress dialog, the exoPlayer reference and videoProgress are shared by the requests, the
 * player listener and the lifecycle callbacks, while fullscreen moves playerView between
 * playerContainer and a full-screen dialog.
 */
package com.ap.schoolattendance.workflow.elp_emdp_actizen

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo
import com.ap.schoolattendance.utils.SearchableDropdown
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workflow.tismodules.TeachersListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.IOException
import java.net.SocketTimeoutException
import java.time.LocalDate
import java.util.Calendar
import java.util.regex.Pattern

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoViewActivity : AppCompatActivity() {
    lateinit var headerText: TextView
    lateinit var gradesDropdown: SearchableDropdown
    var gradesList: ArrayList<DataItems>? = null
    lateinit var backArrowBtn: ImageView
    lateinit var homeBtn: ImageView
    lateinit var downloadPdf: TextView
    /**
     * Copied from the player in onPause and releasePlayer and written to the saved state under the
     * key PWR.
     */
    var playWhenReady: Boolean = true
    var exoPlayer: ExoPlayer? = null
    lateinit var playPauseButton: ImageView
    /**
     * Playback position in milliseconds. loadData sets it from the server value, the progress job
     * refreshes it while the video plays, onPause and releasePlayer capture it, and loadData seeks
     * to it when it is above zero.
     */
    var videoProgress: Long = 0
    /**
     * Captured only in onPause and saved under the key IDX. The player holds a single media item,
     * so it is normally 0.
     */
    var mediaItemIndex = 0
    /**
     * Body of the latest loadData response. It is forwarded whole as the ServiceResponse extra
     * when the user proceeds.
     */
    var serviceResponse: CommonDynamicQuestionsResponse? = null
    /**
     * Empty until loadData fills it from the response. The download button opens this link.
     */
    var pdfUrl: String = ""
    lateinit var playerView: PlayerView
    /**
     * The single progress dialog shown by loadGrades and loadData. Each response, failure or error
     * path dismisses it, always under the isShowing and not-finishing guard.
     */
    lateinit var Asyncdialog: ProgressDialog
    /**
     * Full-screen host for playerView. enterFullscreen moves the view into it and exitFullscreen
     * moves it back to playerContainer.
     */
    var fullScreenDialog: Dialog? = null
    var isFullscreen = false
    lateinit var playerContainer: FrameLayout
    lateinit var proceedBtn: MaterialButton
    lateinit var fullscreenBtn: ImageView
    lateinit var volumeMuteBtn: ImageView
    lateinit var yearTv : TextInputEditText
    lateinit var monthTv : TextInputEditText
    /**
     * Index 0 holds the placeholder text Select and index 1 holds the current year. Only index 1
     * is ever shown.
     */
    lateinit var yearsList: ArrayList<String>
    /**
     * Twelve inner lists that each hold one English month name, January at index 0. This is the
     * row shape passed to TeachersListAdapter.
     */
    lateinit var monthsList: ArrayList<ArrayList<String>>
    /**
     * The year text, a hyphen and the month name, sent by loadGrades and loadData and passed on
     * with the proceed button. It is assigned only in onCreate.
     */
    var selectedMonth: String = ""
    var selectedYear: String = ""
    /**
     * The ModuleName extra with all whitespace removed. loadData sends it as is, and loadGrades
     * adds the suffix Classes.
     */
    var moduleName: String = ""
    var videoId: String = ""
    var videoURL: String = ""
    /**
     * Set to Y only when loadData reports isSubmitted as Y. A new class pick clears it, and the
     * proceed button forwards it.
     */
    var isSubmit: String = ""
    /**
     * Id of the picked class, kept in step with GlobalDeclarations.gradeId. loadData and proceed
     * send an empty string while it is null.
     */
    var gradeId: String? = null

    lateinit var adapter: TeachersListAdapter
    var customRV: RecyclerView? = null
    var header_label: TextView? = null
    var alertDialog: AlertDialog? = null

    var lastVolume: Float = 1.0f // Stores last non-zero volume

    /**
     * Only sets up views, pickers, dialogs and click handlers. The first network request starts in
     * onResume, because the player is still null there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)

        headerText = findViewById(R.id.header_text_lr)
        gradesDropdown = findViewById(R.id.gradesDropdown)
        backArrowBtn = findViewById(R.id.back_arrow_button)
        homeBtn = findViewById(R.id.home_button)
        downloadPdf = findViewById(R.id.downloadFB)
        playPauseButton = findViewById(R.id.exo_play_pause)
        playerView = findViewById(R.id.playerView)
        playerContainer = findViewById(R.id.playerContainer)
        proceedBtn = findViewById(R.id.proceedBtn)
        val actiYearLayout: TextInputLayout = findViewById(R.id.yearLayout)
        val actiMonthLayout: TextInputLayout = findViewById(R.id.monthLayout)
        yearTv = findViewById(R.id.yearEt)
        monthTv = findViewById(R.id.monthEt)
        // These two buttons belong to the PlayerView controller layout, so they are looked up
        // inside playerView rather than in the activity layout.
        fullscreenBtn = playerView.findViewById(R.id.exo_fullscreen)
        volumeMuteBtn = playerView.findViewById(R.id.exo_audio_track)

        // The string template turns a missing extra into the text null rather than a Kotlin null.
        val moduleName = "${intent.getStringExtra("ModuleName")}"
        // The pattern \s matches each single whitespace character, so the module name "Word Two"
        // becomes "WordTwo". That stripped form is used as the header text and as the module key
        // in both requests.
        val pattern = Pattern.compile("\\s")
        val moduleNameWithoutSpaces = pattern.matcher(moduleName).replaceAll("")
        this.moduleName = moduleNameWithoutSpaces
        headerText.text = moduleNameWithoutSpaces

        // The field shows index 1 and is then disabled, so selectedYear is always the year when
        // the activity was created.
        yearsList = ArrayList()
        yearsList.add("Select")
        val currentYear = Calendar.getInstance()
        yearsList.add(currentYear.get(Calendar.YEAR).toString())
        yearTv.setText(yearsList[1])
        selectedYear = yearTv.text.toString()
        yearTv.isEnabled = false

        monthsList = ArrayList()
        for (i in 0..11){
            monthsList.add(ArrayList())
        }
        monthsList[0].add("January")
        monthsList[1].add("February")
        monthsList[2].add("March")
        monthsList[3].add("April")
        monthsList[4].add("May")
        monthsList[5].add("June")
        monthsList[6].add("July")
        monthsList[7].add("August")
        monthsList[8].add("September")
        monthsList[9].add("October")
        monthsList[10].add("November")
        monthsList[11].add("December")
        // monthValue runs from 1 to 12, so subtracting 1 gives the list index. For example,
        // monthValue 3 gives index 2, which is March.
        val currentMonth = LocalDate.now().monthValue
        monthTv.setText(monthsList[currentMonth - 1][0])

        // For a year field holding Y and March as the month text, this gives Y-March. The month
        // dialog below does not rebuild it.
        selectedMonth = selectedYear + "-" + monthTv.text
        // Each tap builds a fresh dialog from the shared custom spinner layout. It lists the
        // twelve single-name rows through TeachersListAdapter.
        monthTv.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val dialogView: View = layoutInflater.inflate(R.layout.custom_spinner_common_alert, null)
            builder.setView(dialogView)

            customRV = dialogView.findViewById<View>(R.id.custom_district) as RecyclerView
            header_label = dialogView.findViewById<View>(R.id.header_label) as TextView?
            val search_spinner = dialogView.findViewById<View>(R.id.searchView) as EditText

            customRV!!.layoutManager = LinearLayoutManager(applicationContext)
            customRV!!.setHasFixedSize(true)

            header_label?.text = "Select month"
            search_spinner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // The adapter accepts an ArrayList<Any?>, so the month lists are cast to that type.
            // Each row is one single-element list.
            adapter = TeachersListAdapter(monthsList as ArrayList<Any?>)

            customRV!!.adapter = adapter
            // The adapter's context property receives a Retrofit callback. Its onResponse
            // dismisses the shared progress dialog under the same guard used by the real requests.
            adapter.context = object : Callback<CommonDynamicQuestionsResponse> {
                override fun onFailure(call: Call<CommonDynamicQuestionsResponse>, throwable: Throwable) {

                }

                override fun onResponse(call: Call<CommonDynamicQuestionsResponse>, response: Response<CommonDynamicQuestionsResponse>) {
                    // The guard skips dismissing when the dialog is hidden or the activity is
                    // finishing. In those cases there is no live window to remove it from.
                    if (Asyncdialog.isShowing && !isFinishing) {
                        Asyncdialog.dismiss()
                    }
                    try {
                        val resObj = response.body()
                        if (resObj != null && resObj.responseCode != null) {
                            resObj.responseCode.equals("200", true)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
            // A transparent window background lets the custom layout's own shape and margins show
            // instead of the default dialog frame.
            alertDialog = builder.create()
            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog?.show()
        }

        fullscreenBtn.visibility = View.VISIBLE
        // Back presses and outside touches are both blocked, so the dialog stays until a request
        // callback or an error path dismisses it.
        Asyncdialog = ProgressDialog(this)

        with(Asyncdialog) {
            setMessage("Please wait...")
        }

        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)

        // When the user lets go of the time bar, startProgressJob launches a progress-saving
        // coroutine, so the new position can be recorded.
        val progressBar = findViewById<DefaultTimeBar>(R.id.exo_progress)
        progressBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                startProgressJob()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }
        })

        // Volume 0 is treated as muted. For example, a volume of 0.6 is stored and set to 0, and
        // the next tap restores 0.6 and switches the icon back. Taps do nothing while no player
        // exists.
        volumeMuteBtn.setOnClickListener {
            exoPlayer?.let { player ->
                if (player.volume == 0f) {
                    // Unmute to last known volume
                    player.volume = if (lastVolume > 0) lastVolume else 1f
                    volumeMuteBtn.setImageResource(R.drawable.volume_up_icon)
                } else {
                    // Mute and store last volume
                    lastVolume = player.volume
                    player.volume = 0f
                    volumeMuteBtn.setImageResource(R.drawable.audio_mute_icon)
                }
            }
        }

        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above MainActivity when it is already in
        // the task. This screen is not finished explicitly.
        homeBtn.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        })

        backArrowBtn.setOnClickListener(View.OnClickListener {
            finish()
        })

        // This is the same view as fullscreenBtn. It gets a white icon, and it gets a 26 dp square
        // size only when it has no layout params yet.
        val fullscreenImg = playerView.findViewById<ImageView>(R.id.exo_fullscreen)
        fullscreenImg?.apply {
            setImageResource(R.drawable.fullscreen_icon)
            imageTintList = ColorStateList.valueOf(Color.WHITE)
            visibility = View.VISIBLE
            layoutParams = layoutParams ?: ViewGroup.LayoutParams(
                (26 * resources.displayMetrics.density).toInt(),
                (26 * resources.displayMetrics.density).toInt()
            )
        }

        // The controller appears by itself, hides after 3000 ms without interaction, and also
        // toggles on touch.
        playerView.controllerAutoShow = true
        playerView.controllerShowTimeoutMs = 3000
        playerView.controllerHideOnTouch = true

        // The dialog uses a full-screen theme. While fullscreen is active, back restores the
        // inline player instead of closing the dialog.
        fullScreenDialog = object : Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (isFullscreen) exitFullscreen() else super.onBackPressed()
            }
        }

        // PlayerView gets an empty fullscreen listener. The actual toggle is the click listener
        // set on fullscreenBtn below.
        playerView.setFullscreenButtonClickListener { }

        // An activity created in landscape, for example after a rotation, opens straight into
        // fullscreen mode.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen) {
            enterFullscreen()
        }

        // enterFullscreen works as a toggle, so the same button both enters and leaves fullscreen.
        fullscreenBtn.setOnClickListener { enterFullscreen() }

        // The link is handed to any app that handles ACTION_VIEW for it. The button is revealed
        // only after loadData has set pdfUrl, either on a submitted response or at the end of
        // playback.
        downloadPdf.setOnClickListener {
            val pdfURL = pdfUrl
            val pdfUri = Uri.parse(pdfURL)
            val intent = Intent(Intent.ACTION_VIEW, pdfUri)
            startActivity(intent)
        }

        // Hands the next screen the module key, the full response, the submit flag, the month
        // string and the class id, with an empty string when no class is picked.
        proceedBtn.setOnClickListener {
            val intent = Intent(this, DynamicLibraryDashboardActivity::class.java)
            intent.putExtra("ModuleName", moduleName)
            intent.putExtra("ServiceResponse", serviceResponse)
            intent.putExtra("isSubmit", isSubmit)
            intent.putExtra("SelectedMonth", selectedMonth)
            intent.putExtra("ClassId", gradeId ?: "")
            startActivity(intent)
        }
    }

    /**
     * A resume without a player hides the player and clears the class selection. onStop always
     * nulls exoPlayer, so coming back from the background always reloads the grades.
     */
    override fun onResume() {
        super.onResume()
        if (exoPlayer == null) {
            gradesDropdown.resetSelection()
            playerView.visibility = View.GONE
            loadGrades()
        }
    }

    /**
     * releasePlayer nulls exoPlayer here. When the user returns, onResume reloads everything, and
     * loadData replaces the captured videoProgress with the server value.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Does nothing when a player already exists, so the class pick releases the old player before
     * loadData calls this. Seek back and forward move 10000 ms, and playback starts as soon as the
     * media is ready.
     */
    private fun initializePlayer(videoLink: String) {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this)
                .setSeekForwardIncrementMs(10000)
                .setDeviceVolumeControlEnabled(true)
                .setSeekBackIncrementMs(10000)
                .build()
            playerView.player = exoPlayer

            val mediaItem = MediaItem.fromUri(videoLink)
            exoPlayer!!.setMediaItem(mediaItem)
            exoPlayer!!.prepare()
            exoPlayer!!.playWhenReady = true
        }
    }

    /**
     * Captures the position and play flag before release, because the player cannot be queried
     * afterwards. Without a player it only clears the view's player reference.
     */
    fun releasePlayer() {
        exoPlayer?.let { player ->
            videoProgress = player.currentPosition
            playWhenReady = player.playWhenReady
            player.release()
        }
        exoPlayer = null
        playerView.player = null
    }

    /**
     * Takes a snapshot without releasing anything. The player keeps running until onStop releases
     * it.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.let {
            videoProgress = it.currentPosition
            playWhenReady = it.playWhenReady
            mediaItemIndex = it.currentMediaItemIndex
        }
    }

    /**
     * Writes the last captured snapshot under the keys POS, IDX, PWR and URL before the superclass
     * saves its own state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putLong("POS", videoProgress)
        outState.putInt("IDX", mediaItemIndex)
        outState.putBoolean("PWR", playWhenReady)
        outState.putString("URL", videoURL)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Normally onStop has already released the player by now, so this only clears the view
     * reference again.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    /**
     * Acts as a toggle: when already fullscreen it switches the icon back and leaves. Otherwise it
     * hides the header and footer, locks the screen to sensor landscape, hides the system bars,
     * and moves playerView into the full-screen dialog.
     */
    fun enterFullscreen() {
        if (isFullscreen) {
            updateFullscreenIcon(false)
            exitFullscreen()
            return
        }
        updateFullscreenIcon(true)
        val headerView = findViewById<View>(R.id.header_text_ll)
        headerView?.visibility = View.GONE
        val footerView = findViewById<View>(R.id.footer)
        footerView?.visibility = View.GONE
        isFullscreen = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        WindowCompat.setDecorFitsSystemWindows(window, false) // Edge-to-edge
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // With the bars hidden, a swipe from the edge shows them only for a short time, and they
        // do not reflow the layout.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars()) // Hide both status and nav
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        fullScreenDialog?.addContentView(
            playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        fullScreenDialog?.show()
    }

    /**
     * Reverses enterFullscreen. It restores portrait, system bars and window insets, moves
     * playerView back into playerContainer, shows the header and footer again, and resets the
     * icon.
     */
    fun exitFullscreen() {
        isFullscreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        // Inline player height comes from the _250sdp dimension, and the width matches the
        // container.
        val heightPx = resources.getDimensionPixelSize(R.dimen._250sdp)
        playerContainer.addView(
            playerView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                heightPx
            )
        )
        val headerView = findViewById<View>(R.id.header_text_ll)
        headerView?.visibility = View.VISIBLE
        val footerView = findViewById<View>(R.id.footer)
        footerView?.visibility = View.VISIBLE
        playerView.findViewById<ImageView>(R.id.exo_fullscreen)
            ?.setImageResource(R.drawable.fullscreen_icon)

        // Dismissed only after playerView has been moved out, so the player view is not torn down
        // with the dialog.
        fullScreenDialog?.dismiss()
    }

    fun updateFullscreenIcon(isFullscreenActive: Boolean) {
        val iconRes = if (isFullscreenActive) R.drawable.fullscreen_exit else R.drawable.fullscreen_icon
        playerView.findViewById<ImageView>(R.id.exo_fullscreen)?.setImageResource(iconRes)
    }

    // Every 10 seconds, records the playback position while the video is playing
    private suspend fun periodicallySaveProgress() {
        // Loops until its coroutine is cancelled, which repeatOnLifecycle does when the activity
        // stops. A position is recorded only when the player is ready, set to play and has a
        // positive duration. A paused video, or one whose duration is still unknown and reported
        // as negative, is skipped.
        while (coroutineContext.isActive) {
            val isPlayerActive = exoPlayer?.playbackState == Player.STATE_READY && exoPlayer?.playWhenReady == true
            val currentPos = exoPlayer?.currentPosition
            if (exoPlayer != null && isPlayerActive && (exoPlayer?.duration
                    ?: 0) > 0
            ) {
                // The position is read on the main thread before this switch, and only the field
                // write happens on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    if (currentPos != null) {
                        videoProgress = currentPos
                    }
                }
            }
            delay(10000)
        }
    }

    /**
     * Each call launches another coroutine in the lifecycle scope. repeatOnLifecycle runs the save
     * loop while the activity is at least started, cancels it on stop and restarts it on the next
     * start. Scrub stop, STATE_READY and STATE_ENDED all call it.
     */
    private fun startProgressJob() {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                periodicallySaveProgress()
            }
        }
    }

    /**
     * Asks the server for the classes of this module under the key moduleName plus Classes. A
     * non-empty list fills the dropdown and waits for a pick. An empty or missing list goes
     * straight to loadData with the current gradeId.
     */
    fun loadGrades(){
        Asyncdialog.show()
        val request = CommonRequest()
        request.setUserId(GlobalDeclarations.user_name)
        request.setModule(moduleName + "Classes")
        request.setVersion(GlobalDeclarations.version)
        request.setSessionId(GlobalDeclarations.sessionId)
        request.setApplicationType(GlobalDeclarations.applicationType)
        request.setSelectedMonth(selectedMonth)
        // Without a connection no request is made. The dialog is dismissed and an internet alert
        // is shown instead.
        if (Utils.checkInternetConnection(this)) {
            try {
                val call: Call<CommonResponse> =
                    ApiClient.getInstance().getApi().loadGrades(request)
                call.enqueue(object : Callback<CommonResponse?> {
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // checked first to get its own timeout message.
                        if (t is SocketTimeoutException) {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.connection_time_out),
                                true
                            )
                        } else if (t is IOException) {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.please_connect_to_internet),
                                true
                            )
                        } else {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.please_wait_for_some_time),
                                true
                            )
                        }
                    }

                    override fun onResponse(
                        call: Call<CommonResponse?>, response: Response<CommonResponse?>
                    ) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        try {
                            val resObj = response.body()
                            if (resObj != null && resObj.responseCode != null) {
                                if (resObj.responseCode.equals("200", ignoreCase = true)) {
                                    // A successful reply rebuilds the class list from scratch and
                                    // hides the PDF and proceed buttons until the next video
                                    // result reveals them again.
                                    gradesList = ArrayList<DataItems>()
                                    downloadPdf.visibility = View.GONE
                                    proceedBtn.visibility = View.GONE
                                    val vtList = resObj.vtNamesList
                                    if (vtList != null) {
                                        gradesList?.addAll(vtList)
                                    }
                                    val districtItems = gradesList
                                    // Each class becomes a dropdown item of its id and name. The
                                    // null-check and empty-check route classless modules straight
                                    // to loadData.
                                    if (districtItems != null && !districtItems.isEmpty()) {
                                        gradesDropdown.visibility = View.VISIBLE
                                        val dropdownItems = ArrayList<SearchableDropdownItemPojo>()

                                        for (item in districtItems) {
                                            dropdownItems.add(
                                                SearchableDropdownItemPojo(
                                                    item.itemId,
                                                    item.itemName
                                                )
                                            )
                                        }

                                        var hintText = getString(R.string.select_class)
                                        gradesDropdown.items = dropdownItems
                                        gradesDropdown.placeholder = hintText

                                        // A null selection is ignored. A real pick releases the
                                        // current player, clears the submit flag and video link,
                                        // records the class id globally and locally, shows its
                                        // name, and fetches that class's video.
                                        gradesDropdown.setOnItemSelectListener { pojo ->
                                            pojo?.let {
                                                releasePlayer()
                                                isSubmit = ""
                                                videoURL = ""
                                                GlobalDeclarations.gradeId = it.id
                                                gradeId = GlobalDeclarations.gradeId

                                                gradesDropdown.setDropdownText(it.name)

                                                loadData()
                                            }
                                        }

                                    } else {
                                        loadData()
                                    }

                                } else if (resObj.responseCode.equals("205", ignoreCase = true)) {
                                    // Response code 205 goes to Utils.showAlertToLogin, and 302
                                    // goes to Utils.showAlertToUpdate. Any other code shows the
                                    // server message, or a generic error when there is none.
                                    Utils.showAlertToLogin(this@VideoViewActivity, resObj.responseMessage)
                                } else if (resObj.responseCode.equals("302", ignoreCase = true)) {
                                    Utils.showAlertToUpdate(this@VideoViewActivity, resObj.responseMessage)
                                } else if (resObj.responseMessage != null) {
                                    Utils.showAlert(
                                        this@VideoViewActivity, resObj.responseMessage, true
                                    )
                                } else {
                                    Utils.showAlert(
                                        this@VideoViewActivity,
                                        resources.getString(R.string.unknown_error_occurred),
                                        true
                                    )
                                }
                            } else {
                                Utils.showAlert(
                                    this@VideoViewActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    true
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                true
                            )
                        }
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                if (Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                Utils.showAlert(
                    this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    true
                )
            }
        } else {
            if (Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            Utils.showAlert(this, resources.getString(R.string.please_connect_to_internet), true)
        }
    }

    /**
     * Same request shape as loadGrades, but it uses the bare module key and adds the class id,
     * with an empty string when none is picked. A successful reply sets up the player. The
     * progress dialog stays up until the player reaches STATE_READY, or it is dismissed at the end
     * of onResponse when no player exists.
     */
    private fun loadData(){
        Asyncdialog.show()
        val request = CommonRequest()
        request.setUserId(GlobalDeclarations.user_name)
        request.setModule(moduleName)
        request.setVersion(GlobalDeclarations.version)
        request.setSessionId(GlobalDeclarations.sessionId)
        request.setClassId(gradeId ?: "")
        request.setApplicationType(GlobalDeclarations.applicationType)
        request.setSelectedMonth(selectedMonth)
        if (Utils.checkInternetConnection(this)) {
            try {
                val call: Call<CommonDynamicQuestionsResponse> =
                    ApiClient.getInstance().getApi().fetchData(request)
                call.enqueue(object : Callback<CommonDynamicQuestionsResponse?> {
                    override fun onFailure(
                        call: Call<CommonDynamicQuestionsResponse?>,
                        throwable: Throwable,
                    ) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        if (throwable is SocketTimeoutException) {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.connection_time_out),
                                true
                            )
                        } else if (throwable is IOException) {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.please_connect_to_internet),
                                true
                            )
                        } else {
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.please_wait_for_some_time),
                                true
                            )
                        }
                    }

                    override fun onResponse(
                        call: Call<CommonDynamicQuestionsResponse?>,
                        response: Response<CommonDynamicQuestionsResponse?>,
                    ) {
                        // Unlike loadGrades, the dialog is not dismissed at the start here. For a
                        // playable video it stays until the player listener sees STATE_READY.
                        try {

                            serviceResponse = response.body()

                            if (serviceResponse != null && serviceResponse!!.responseCode != null) {
                                if (serviceResponse!!.responseCode.equals("200", ignoreCase = true)) {

                                    // equals on a nullable String gives false for null, and it is
                                    // case-sensitive, so only exactly Y reveals the player and
                                    // both buttons at once. Other values wait for STATE_ENDED.
                                    if(serviceResponse?.isSubmitted.equals("Y")) {
                                        isSubmit = serviceResponse?.isSubmitted ?: ""
                                        playerView.visibility = View.VISIBLE
                                        downloadPdf.visibility = View.VISIBLE
                                        proceedBtn.visibility = View.VISIBLE
                                    }

                                    videoId = serviceResponse?.videoId ?: ""

                                    // The server position is parsed as milliseconds. A missing or
                                    // non-numeric value becomes 0. For example, 45000 makes the
                                    // player seek to 45 seconds below.
                                    videoProgress = serviceResponse?.videoProgress?.toLongOrNull() ?: 0L
                                    pdfUrl = serviceResponse?.pdfURL ?: ""
                                    // The player is set up only when a PDF link and a video link
                                    // are present. Without them, an error dialog is shown instead.
                                    if(pdfUrl.isNotEmpty() && !serviceResponse?.videoURL.isNullOrEmpty()) {
                                        playerView.visibility = View.VISIBLE
                                        videoURL = serviceResponse?.videoURL ?: ""
                                        initializePlayer(videoURL)

                                        // The seek stays within the current media item, which is
                                        // index 0 for this single-item player. A position of 0
                                        // leaves playback at the start.
                                        if (videoProgress > 0L) {
                                            exoPlayer?.seekTo(exoPlayer!!.currentMediaItemIndex, videoProgress)
                                        }

                                        // A new listener is added to each new player, since every
                                        // class pick builds a fresh one.
                                        exoPlayer?.addListener(object : Player.Listener {
                                            override fun onPlaybackStateChanged(state: Int) {
                                                when (state) {
                                                    // Reaching READY dismisses the progress dialog and
                                                    // starts a save loop. READY can return after each
                                                    // seek or buffering, and each return calls
                                                    // startProgressJob again.
                                                    Player.STATE_READY -> {
                                                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                                        startProgressJob()
                                                    }

                                                    // Only at the end of playback do the PDF and proceed
                                                    // buttons appear for users whose video was not
                                                    // already marked submitted.
                                                    Player.STATE_ENDED -> {
                                                        startProgressJob()
                                                        downloadPdf.visibility = View.VISIBLE
                                                        proceedBtn.visibility = View.VISIBLE
                                                    }
                                                }
                                            }

                                            // The selected state drives the play or pause icon of
                                            // the controller button.
                                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                                playPauseButton.isSelected = isPlaying
                                            }

                                            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                                            }
                                        })

                                    }
                                    else {
                                        // Missing links show an error dialog, and no player is
                                        // created, so the dialog is dismissed after the try.
                                        Utils.showAlertDialog(this@VideoViewActivity, resources.getString(R.string.Something_went_wrong_Please_Try_again))
                                    }
                                } else if (serviceResponse!!.responseCode.equals(
                                            "205", ignoreCase = true
                                        )
                                ) {
                                    Utils.showAlertToLogin(
                                        this@VideoViewActivity, serviceResponse!!.responseMessage
                                    )
                                } else if (serviceResponse!!.responseCode.equals(
                                            "302", ignoreCase = true
                                        )
                                ) {
                                    Utils.showAlertToUpdate(
                                        this@VideoViewActivity,
                                        serviceResponse!!.responseMessage
                                    )
                                } else if (serviceResponse!!.responseMessage != null) {
                                    Utils.showAlert(
                                        this@VideoViewActivity,
                                        serviceResponse!!.responseMessage,
                                        true
                                    )
                                } else {
                                    Utils.showAlert(
                                        this@VideoViewActivity,
                                        resources.getString(R.string.unknown_error_occurred),
                                        true
                                    )
                                }
                            } else {
                                Utils.showAlert(
                                    this@VideoViewActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    true
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            // Any exception in the branches above lands here, and the dialog is
                            // dismissed before the alert.
                            if (Asyncdialog.isShowing && !isFinishing) {
                                Asyncdialog.dismiss()
                            }
                            Utils.showAlert(
                                this@VideoViewActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                true
                            )
                        }
                        // Covers every branch that ended without a player. It closes the dialog
                        // those branches did not, for example an error response code or missing
                        // links.
                        if (exoPlayer == null && Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                if (Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                Utils.showAlert(
                    this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    true
                )
            }
        } else {
            // Without a connection no call is made. The dialog is dismissed and the internet alert
            // is shown.
            if (Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            Utils.showAlert(this, resources.getString(R.string.please_connect_to_internet), true)
        }
    }
}
