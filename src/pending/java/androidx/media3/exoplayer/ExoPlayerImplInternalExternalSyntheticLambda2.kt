/*
 * Implements many single-method callback interfaces in one class: each instance keeps a selector
 * number and one captured target object, and every method casts that target to the type it needs.
 * The callbacks cover player listener events, codec scoring, FLAC seek-time conversion, SQLite
 * helper creation, volume-state changes and image track info, plus app screens that handle picked
 * images, videos and PDFs, set up tabs, take list clicks and open the next screen. The methods
 * invoke, onActivityResult, onConfigureTab and consume branch on the selector; the rest ignore it
 * and rely on the target alone. onStateChanged builds a new instance with selector 5 so that
 * invoke later delivers the new DeviceInfo to each listener.
 */
package androidx.media3.exoplayer

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.node.RulerTrackingMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.datastore.core.`SimpleActor$1`
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.AacUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.ts.SeiReader
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import coil.ComponentRegistry

import com.ap.schoolattendance.CaptureOMRActivity
import com.ap.schoolattendance.`CaptureOMRActivity$$ExternalSyntheticLambda6`
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.DashboardModulesAdapter
import com.ap.schoolattendance.adapters.academicmonitoring.SchoolGamesListAdapter
import com.ap.schoolattendance.beans.Questions
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData
import com.ap.schoolattendance.workflow.MyGreenPointsActivity
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity
import com.ap.schoolattendance.workflow.exams_module.`ViewStudentMarksActivity$2`
import com.ap.schoolattendance.workflow.ptm.PtmDashboardActivity
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM
import com.ap.schoolattendance.workflow.ptm.`VideoCapturePTM$$ExternalSyntheticLambda1`
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateActivity
import com.ap.schoolattendance.workflow.socialaudit.AuditQuestionsActivity
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList

import io.reactivex.rxjava3.functions.Action

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.DeferredCoroutine
import kotlinx.coroutines.JobSupport

import okhttp3.internal.connection.Exchange

class `ExoPlayerImplInternal$$ExternalSyntheticLambda2` : ListenerSet.Event<Any?>, BackgroundThreadStateHandler.StateChangeListener<Any?>, MediaCodecUtil.ScoreProvider<Any?>, DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.ImageTrackInfo>, BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, SupportSQLiteOpenHelper.Factory, ActivityResultCallback<Any?>, SchoolGamesListAdapter.ItemClickListener, TabLayoutMediator.TabConfigurationStrategy, DashboardModulesAdapter.ItemClickListener, Action {

    // Selects which of the merged callbacks this instance performs.
    @JvmField
    val `$r8$classId`: Int
    /**
     * The captured object each callback works on. Its expected type differs per method, and a
     * target of the wrong type makes the cast throw ClassCastException.
     */
    @JvmField
    val `f$0`: Any?

    constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = target
    }

    /**
     * The selector is fixed at 9 and value is dropped. invoke has no branch for 9, so an instance
     * built this way does nothing when invoke runs.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, value: Long) {
        this.`$r8$classId` = 9
        this.`f$0` = target
    }

    /**
     * onStateChanged uses this constructor with selector 5 so that invoke later calls
     * onDeviceInfoChanged with the captured DeviceInfo.
     */
    constructor(target: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = target
    }

    /**
     * Runs one Player or metrics listener callback for the selector, passing f$0 cast to that
     * callback's argument type. Selectors without a branch, such as 6 or 9, fall into the empty
     * else and change nothing.
     */
    override fun invoke(listener: Any?) {
                when (`$r8$classId`) {
        1 -> (listener as Player.Listener).onTrackSelectionParametersChanged(`f$0` as TrackSelectionParameters)
        2 -> (listener as Player.Listener).onCues(`f$0` as CueGroup)
        // The metadata is read through the component listener at dispatch time, so each listener
        // receives the value current when the event runs, not when the instance was built.
        3 -> (listener as Player.Listener).onMediaMetadataChanged((`f$0` as ExoPlayerImpl.ComponentListener).`this$0`.mediaMetadata)
        4 -> (listener as Player.Listener).onMetadata(`f$0` as Metadata)
        5 -> (listener as Player.Listener).onDeviceInfoChanged(`f$0` as DeviceInfo)
        // Selector 7 stores the error on the listener instead of calling a method.
        7 -> (listener as MediaMetricsListener).pendingPlayerError = `f$0` as PlaybackException
        8 -> {
            val counters = `f$0` as DecoderCounters
            val metricsListener = listener as MediaMetricsListener
            // Counts are added, not replaced, so repeated events accumulate: 3 dropped buffers and
            // then 2 more leave droppedFrames 5 higher.
            metricsListener.droppedFrames += counters.droppedBufferCount
            metricsListener.playedFrames += counters.renderedOutputBufferCount
        }
        else -> {
        }
    }
    }

    /**
     * Appends each cue batch to the builder held in f$0, keeping arrival order; building the list
     * is left to the owner of the builder.
     */
    override fun accept(value: Any?) {
        (`f$0` as ImmutableList.Builder<CuesWithTiming>).add(value as CuesWithTiming)
    }

    /**
     * Resolves the completer from a completion handler on the deferred. The returned string is
     * only the label that CallbackToFutureAdapter attaches to the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val support: JobSupport = `f$0` as DeferredCoroutine<*>
        support.invokeOnCompletion(`SimpleActor$1`(19, completer, support))
        return "Deferred.asListenableFuture"
    }


    /**
     * Gives a codec a score of 1 when it can decode the captured format and 0 otherwise, so
     * callers can prefer supporting codecs.
     */
    override fun getScore(mediaCodecInfo: Any?): Int {
        val format = `f$0` as Format
        val info = mediaCodecInfo as MediaCodecInfo
        val mimeType = info.mimeType
        // A codec whose MIME type matches neither the format's sample MIME type nor its
        // alternative MIME type scores 0 before any capability check.
        if (mimeType != format.sampleMimeType && mimeType != MediaCodecUtil.getAlternativeCodecMimeType(format)) {
            return 0
        }
        // Both checks must pass. A matching codec that fails the profile/level check or the audio
        // bit-depth check still scores 0.
        return if (info.isCodecProfileAndLevelSupported(format, false) && info.isCompressedAudioBitDepthSupported(format)) {
            1
        } else 0
        }

    /**
     * Converts microseconds to a sample index. At 44,100 Hz, 2,000,000 µs gives 88,200; if
     * totalSamples is 50,000 this clamps to 49,999, and negative times clamp to 0.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = `f$0` as FlacStreamMetadata
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Selector 22 handles a picked image, 27 a picked video, and any other selector a picked PDF.
     */
    override fun onActivityResult(result: Any?) {
                when (`$r8$classId`) {
        22 -> {
            val omrActivity: CaptureOMRActivity = `f$0` as CaptureOMRActivity
            val activityResult = result as ActivityResult
            try {
                // Any result code other than -1 returns early and leaves the activity's image
                // fields untouched.
                if (activityResult.resultCode != -1) {
                    return
                }
                // A result with no intent or no data Uri also returns quietly.
                val selectedImage = activityResult.data?.data ?: return
                val contentResolver = omrActivity.contentResolver
                // The Uri is opened twice because decoding consumes the stream; EXIF is read from
                // a fresh one. A null bitmap later fails at the !! and lands in the catch below.
                var bitmap: Bitmap? = contentResolver.openInputStream(selectedImage)?.use { inputStream ->
                    BitmapFactory.decodeStream(
                        inputStream
                    )
                }
                val exif: ExifInterface? = contentResolver.openInputStream(selectedImage)?.use { stream ->
                    ExifInterface(stream)
                }
                // A missing Orientation tag or unreadable EXIF yields 0, which takes the else
                // branch and leaves the bitmap unrotated.
                val exifOrientation = exif?.getAttributeInt("Orientation", 0) ?: 0
                when (exifOrientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = MyGreenPointsActivity.rotateImage(
                        (bitmap)!!, 180f
                    )

                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = MyGreenPointsActivity.rotateImage(
                        (bitmap)!!, 90f
                    )

                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = MyGreenPointsActivity.rotateImage(
                        (bitmap)!!, 270f
                    )

                    else -> { // Ignore other orientations
                    }
                }
                // From here on only the scaled copy is used for the preview and the stored bytes.
                val mBitmap = MyGreenPointsActivity.scaleBitmap((bitmap)!!)
                val width = mBitmap.width
                val height = mBitmap.height
                // Only portrait results, with width less than height, update the stored bytes and
                // the preview. Square or landscape images leave them unchanged and show no
                // message.
                if (width < height) {
                    val canvas = Canvas(mBitmap)
                    canvas.drawBitmap((mBitmap), 0f, 0f, null)
                    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
                    paint.typeface = Typeface.create("Arial", Typeface.NORMAL)
                    paint.setARGB(0xff, 0xff, 0x00, 0x00)
                    paint.textAlign = Paint.Align.CENTER
                    paint.textSize = 15f
                    val textX = mBitmap.getHeight() / 100.5f
                    val textY = mBitmap.getHeight()

                    // For a 1005 px tall bitmap, textX is 10.0, so the canvas origin moves to (8,
                    // 1005) before the -90° rotation.
                    canvas.translate(textX - 2, textY.toFloat())
                    canvas.rotate(-90f)
                    // BitmapDrawable.getBitmap returns the bitmap it wraps, so the preview and the
                    // JPEG both come from mBitmap.
                    val myBitmap = (BitmapDrawable(omrActivity.resources, (mBitmap)).getBitmap())
                    val stream = ByteArrayOutputStream()
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    // The raw JPEG bytes and their Base64 form are set together, so both always
                    // describe the same image.
                    omrActivity.imageWorkSiteInByte = stream.toByteArray()
                    omrActivity.imageBase64One = Base64.encodeToString(
                        omrActivity.imageWorkSiteInByte, Base64.DEFAULT
                    )
                    omrActivity.omrPhoto.setImageBitmap(myBitmap)
                }
            } catch (e: Exception) {
                // Any failure in decoding, rotating, scaling or compressing ends here. The user
                // gets a dialog they must dismiss with the button, because it is not cancelable.
                e.printStackTrace()
                AlertDialog.Builder(omrActivity)
                    .setTitle(omrActivity.resources.getString(R.string.alert))
                    .setMessage("Please try again")
                    .setPositiveButton("Ok", `CaptureOMRActivity$$ExternalSyntheticLambda6`(2))
                    .setCancelable(false).show()
            }
            return
        }
        27 -> {
            val videoCapture: VideoCapturePTM = `f$0` as VideoCapturePTM
            // A null Uri means no video was picked, so nothing changes.
            val uri = result as Uri?
            if (uri != null) {
                // Copies the content into a new uniquely named temp file in the cache directory.
                // If no stream opens, the file stays empty and its size is 0.
                val inputStream: InputStream? =
                    videoCapture.contentResolver.openInputStream(uri)
                val file = File.createTempFile(
                    "temp_video", ".mp4", videoCapture.cacheDir
                )
                inputStream?.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
                videoCapture.videoFile = file
                val sizeFile = videoCapture.videoFile.length()
                // For example, 25,165,824 bytes is 24.0 MB, which is rejected. Exactly 20 MB
                // passes, because the check below is strictly greater than.
                val sizeMB = sizeFile.toDouble() / (1024 * 1024) // Convert bytes to MB

                if (sizeMB > 20) {
                    Toast.makeText(
                        videoCapture,
                        "Size of Video should be less than 20MB",
                        Toast.LENGTH_SHORT
                    ).show()
                    videoCapture.uploadButton.visibility = View.GONE
                } else {
                    val path = videoCapture.videoFile.absolutePath
                    videoCapture.playVideo(path)
                    videoCapture.uploadButton.visibility = View.VISIBLE
                }


                // The click listener is set in both branches, but when the video is too large the
                // button stays hidden.
                videoCapture.uploadButton.setOnClickListener(
                    `VideoCapturePTM$$ExternalSyntheticLambda1`(
                        videoCapture,
                        2
                    )
                )
            }
            return
        }
        else -> {
            // Any selector other than 22 and 27 treats the target as the donate screen and the
            // result as a picked PDF Uri.
            val donateActivity: SchoolDonateActivity = `f$0` as SchoolDonateActivity
            val pdfUri = result as Uri?
            if (pdfUri != null) {
                donateActivity.pdfUri = pdfUri

                // A null projection asks the provider for all columns, including the display name
                // when the provider has one.
                val cursor = donateActivity.contentResolver.query(
                    donateActivity.pdfUri!!, null, null, null
                )


                cursor?.let {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // getColumnIndex returns -1 when the provider lacks DISPLAY_NAME; fileName
                        // then keeps its earlier value.
                        if (columnIndex >= 0) {
                            val fileName = it.getString(columnIndex)
                            donateActivity.fileName = fileName
                        }
                    }
                    // The cursor is closed whether or not a row was read.
                    it.close()
                }

                // The label and submit button are shown even if no name was read, so the label may
                // show an old name or nothing.
                donateActivity.fileNameTv.visibility = View.VISIBLE
                donateActivity.fileNameTv.text = donateActivity.fileName
                donateActivity.submitBtn.visibility = View.VISIBLE
            }
        }
    }
    }

    /**
     * Selector 24 builds the exam question tabs; any other selector builds the marks tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                when (`$r8$classId`) {
        24 -> {
                            val activity = `f$0` as ExamQuestionsActivity
                            tab.setCustomView(R.layout.tabs_layout)
                            val textView = tab.customView!!.findViewById<TextView>(R.id.textView)
                            // Labels are 1-based, so position 0 shows "Question - 1".
                            textView.text = "Question - " + (position + 1)
                            // questionsList must have an entry for every tab position. A question
                            // marked "S" (any case) is enabled and turns green; for the others
                            // only the first tab is enabled.
                            if ((activity.questionsList.get(position) as Questions).submissionFlag.equals("S", ignoreCase = true)) {
                                tab.view.isEnabled = true
                                textView.setTextColor(activity.resources.getColor(R.color.green1))
                            } else {
                                if (position == 0) tab.view.isEnabled = true else tab.view.isEnabled = false
                            }
                        }
        else -> {
            // Badge counts are read from the outer activity when the tab is configured. Positions
            // other than 0 and 1 get no text, icon or badge.
            val activity = (`f$0` as `ViewStudentMarksActivity$2`).`this$0`
            if (position == 0) {
                tab.text = ("Attended")

                tab.setIcon(R.drawable.baseline_add_task_24)
                val badgeDrawable = tab.orCreateBadge
                badgeDrawable.backgroundColor = ContextCompat.getColor(
                    activity.getApplicationContext(),
                    R.color.saved_color
                )
                badgeDrawable.setVisible(true)
                badgeDrawable.number = activity.attendedCount
                // The 4-character limit is set only on the Attended badge.
                badgeDrawable.setMaxCharacterCount(4)
            } else if (position == 1) {
                tab.text = ("Absent")
                tab.setIcon(R.drawable.ic_no_marks)
                val badgeDrawable = tab.orCreateBadge
                badgeDrawable.backgroundColor = ContextCompat.getColor(
                    activity.getApplicationContext(),
                    R.color.red
                )
                badgeDrawable.setVisible(true)
                badgeDrawable.number = activity.notAttendedCount
            }
        }
    }
    }

    /**
     * Forwards the click unchanged to the dashboard activity.
     */
    override fun onItemClick(position: Int) {
        (`f$0` as PtmDashboardActivity).onItemClick(position)
    }
    /**
     * Each entry of lists must be an ArrayList whose first element is a CharSequence; that element
     * becomes the shown subcategory before the picker dialog closes.
     */
    override fun onItemClick(position: Int, selectedSubcatId: String?) {
            val dashboardActivity: SchoolGamesModuleActivity = `f$0` as SchoolGamesModuleActivity
            dashboardActivity.selectedSubcatId = selectedSubcatId
            dashboardActivity.tv_eventSubcat_SG.text = (dashboardActivity.lists.get(position) as ArrayList<*>)[0] as CharSequence
            dashboardActivity.alertDialog.dismiss()
    }

    /**
     * Dismisses the progress dialog only when it is showing and the activity is not finishing,
     * then opens the questions screen for the selected school. itemPosition must be a valid index
     * into schoolsList.
     */
    override fun run() {
            val activity: AuditSchoolsListActivity = `f$0` as AuditSchoolsListActivity
            val dialog = activity.Asyncdialog
            if (dialog != null && dialog.isShowing && !activity.isFinishing) {
                activity.Asyncdialog.dismiss()
            }
            val i = Intent(activity, AuditQuestionsActivity::class.java)
            i.putExtra(
                "Rating",
                (activity.schoolsList[activity.itemPosition] as AuditSchoolsData).rating
            )
            i.putExtra(
                "Weightage",
                (activity.schoolsList[activity.itemPosition] as AuditSchoolsData).average
            )
            activity.startActivity(i)
    }

    /**
     * Selector 15 feeds the fragmented MP4 extractor's caption outputs and 18 the SEI reader's
     * outputs through consume; any other selector uses consumeCcData with the SEI reader's
     * outputs.
     */
    fun consume(pts: Long, buffer: ParsableByteArray) {
                when (`$r8$classId`) {
        15 -> AacUtil.consume(pts, buffer, (`f$0` as FragmentedMp4Extractor).ceaTrackOutputs)
        18 -> AacUtil.consume(pts, buffer, (`f$0` as SeiReader).outputs)
        else -> AacUtil.consumeCcData(pts, buffer, (`f$0` as SeiReader).outputs)
    }
    }

    /**
     * The database name comes from exchange.finder and the open callback from exchange.codec. A
     * null or empty name throws before any helper is created.
     */
    override fun create(exchange: Exchange): SupportSQLiteOpenHelper {
        val context = `f$0` as Context
        val name = exchange.finder as String?
        val callback = exchange.codec as RoomOpenHelper
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkSQLiteOpenHelper(context, name, callback, true, true)
    }

    /**
     * Compares the old and new volume states. A change in volume or mute sends one listener event,
     * and a change in stream type or volume range rebuilds the device info.
     */
    override fun onStateChanged(oldState: Any?, newState: Any?) {
        val builder = `f$0` as ComponentRegistry.Builder
        val oldVolumeState = oldState as StreamVolumeManager.StreamVolumeState
        val newVolumeState = newState as StreamVolumeManager.StreamVolumeState
        val componentListener = builder.mappers as ExoPlayerImpl.ComponentListener
        val muted = oldVolumeState.muted
        val volume = oldVolumeState.volume
        val newVolume = newVolumeState.volume
        val newMuted = newVolumeState.muted
        if (volume != newVolume || muted != newMuted) {
            componentListener.`this$0`.listeners.sendEvent(
                30,
                `ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda6`(newVolume, newMuted)
            )
        }
        if (oldVolumeState.streamType != newVolumeState.streamType || oldVolumeState.minVolume != newVolumeState.minVolume
            || oldVolumeState.maxVolume != newVolumeState.maxVolume) {
            val impl = componentListener.`this$0`
            // Without a stream volume manager, both bounds become 0, giving a range of 0 to 0.
            val streamVolumeManager: ComponentRegistry.Builder? = impl.streamVolumeManager
            val deviceInfoBuilder = DeviceInfo.Builder()
            deviceInfoBuilder.minVolume = if (streamVolumeManager != null)
                ((streamVolumeManager.keyers as RulerTrackingMap).get() as StreamVolumeManager.StreamVolumeState).minVolume
            else 0
            val maxVolume = if (streamVolumeManager != null)
                ((streamVolumeManager.keyers as RulerTrackingMap).get() as StreamVolumeManager.StreamVolumeState).maxVolume
            else 0
            deviceInfoBuilder.maxVolume = maxVolume
            // Throws if the minimum volume exceeds the maximum, so no DeviceInfo is built with an
            // inverted range.
            Log.checkArgument(deviceInfoBuilder.minVolume <= maxVolume)
            val info = DeviceInfo(deviceInfoBuilder)
            // Listeners are notified only when the new info differs, so an unchanged range sends
            // no duplicate event.
            if (info != impl.deviceInfo) {
                impl.deviceInfo = info
                impl.listeners.sendEvent(29, `ExoPlayerImplInternal$$ExternalSyntheticLambda2`(info, 5))
            }
        }
    }

    /**
     * Builds one ImageTrackInfo per track in the group, paired with that track's support flags.
     * formatSupports needs at least trackGroup.length entries, and an empty group yields an empty
     * list.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableList<DefaultTrackSelector.ImageTrackInfo> {
        val parameters = `f$0` as DefaultTrackSelector.Parameters
        val builder = ImmutableList.builder<DefaultTrackSelector.ImageTrackInfo>()
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(DefaultTrackSelector.ImageTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupports[trackIndex]))
        }
        return builder.build()
    }

}
