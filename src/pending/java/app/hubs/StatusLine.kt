package app.hubs

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.SparseArray
import android.view.View
import android.widget.Button

import androidx.camera.video.`Recorder$5`
import androidx.collection.MutableObjectIntMap
import androidx.collection.EmptyObjectIntMap
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.internal.throwIndexOutOfBoundsException
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.layout.DefaultLazyKey
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.binarySearch
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.platform.ViewConfiguration
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.`SampleQueue$$ExternalSyntheticLambda0`
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorInput

import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.NotificationAdapter
import com.ap.schoolattendance.adapters.TabletQRAdapter
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexQuestionsPreviewAdapter
import com.ap.schoolattendance.beans.AttDataSubResponse
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.FCMStatusResponse
import com.ap.schoolattendance.beans.MappedClass
import com.ap.schoolattendance.beans.NotificationList
import com.ap.schoolattendance.beans.ServiceResponse
import com.ap.schoolattendance.beans.StudentsDatumSub
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity
import com.ap.schoolattendance.workflow.TabletQRScan
import com.ap.schoolattendance.workflow.`TabletQRScan$9$$ExternalSyntheticLambda0`
import com.ap.schoolattendance.workmanager.StudentAttendanceSubmissionWorker
import app.hubs.GlideExperiments
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.bumptech.glide.util.pool.FactoryPools

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Arrays
import java.util.Collections

import kotlin.ResultKt
import kotlin.math.max
import kotlin.math.min

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.internal.JsonPath

import okhttp3.Protocol

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared state of several implementations, chosen by [classId]. With classId 0 it is an HTTP
 * status line like "HTTP/1.1 200 OK".
 */
class StatusLine : BinarySearchSeeker.TimestampSeeker, Callback<Any?> {

  /**
   * classId selects the role and what protocol, code and message hold. 0 is a status line, 1 an
   * interval list, 2 a key-to-index map, 6 a keyed cursor, 7 a timestamp seeker, 14 a pool holder
   * and 15 a JSON path. 9 to 12 are response callbacks, and any other id takes the
   * attendance-submission branch.
   */
  @JvmField
  val classId: Int

  @JvmField
  var protocol: Any? = null

  @JvmField
  var code = 0

  @JvmField
  var message: Any? = null

  constructor(classId: Int) {
    this.classId = classId
  }

  constructor(message: Any?, code: Int, classId: Int, protocol: Any?) : this(classId) {
    this.message = message
    this.code = code
    this.protocol = protocol
  }

  constructor(protocol: Any?, message: String?, code: Int, classId: Int) : this(classId) {
    this.protocol = protocol
    this.message = message
    this.code = code
  }

  constructor(protocol: Protocol?, code: Int, message: String?) : this(0) {
    this.protocol = protocol
    this.code = code
    this.message = message
  }

  constructor(range: IntRange, content: LazyListIntervalContent) : this(2) {
    val intervals = content.intervals
    val first = range.first
    if (first < 0) {
      throwIllegalStateException("negative nearestRange.first")
    }
    // intervals.code is the total item count, so the range is clamped to the last item. For
    // example, range 5..9 over 7 items keeps 5..6, which gives 2 keys stored at message[0] and
    // message[1], with code 5 as the offset.
    val last = min(range.last, intervals.code - 1)
    // A range lying wholly past the end yields an empty map and array with offset 0.
    if (last < first) {
      this.protocol = EmptyObjectIntMap
      this.message = arrayOfNulls<Any>(0)
      this.code = 0
    } else {
      val size = last - first + 1
      this.message = arrayOfNulls<Any>(size)
      this.code = first
      val res = MutableObjectIntMap<Any>(size)
      val vector = intervals.protocol as MutableVector<IntervalList.Interval>
      if (first < 0 || first >= intervals.code) {
        throwIndexOutOfBoundsException("Index $first, size ${intervals.code}")
      }
      if (last < 0 || last >= intervals.code) {
        throwIndexOutOfBoundsException("Index $last, size ${intervals.code}")
      }
      if (last < first) {
        throwIllegalArgumentException("toIndex ($last) should be not smaller than fromIndex ($first)")
      }
      // The walk starts at the interval holding first and moves forward until an interval begins
      // past last.
      var intervalIndex = binarySearch(first, vector)
      var startIndex = (vector.content[intervalIndex] as IntervalList.Interval).startIndex
      while (startIndex <= last) {
        val interval = vector.content[intervalIndex] as IntervalList.Interval
        val itemsKey = interval.value.`val$completer` as Function1<Int, Any?>?
        val start = interval.startIndex
        // Keys are produced only where this interval overlaps first..last. itemsKey is given the
        // position within the interval, not the global index.
        var keyIndex = max(first, start)
        val keyEndIndex = min(last, interval.size + start - 1)
        if (keyIndex <= keyEndIndex) {
          while (true) {
            // no key from the interval means the index itself is used as a key
            val key = itemsKey?.invoke(keyIndex - start) ?: DefaultLazyKey(keyIndex)
            // If two positions produce the same key, the map keeps the later position while the
            // array still holds both.
            res[key] = keyIndex // storing (key to position) mapping
            (this.message as Array<Any?>)[keyIndex - code] = key
            if (keyIndex == keyEndIndex) {
              break
            }
            keyIndex++
          }
        }
        startIndex += interval.size
        intervalIndex++
      }
      this.protocol = res
    }
  }

  constructor(listener: `SampleQueue$$ExternalSyntheticLambda0`?) : this(6) {
    this.protocol = SparseArray<Any?>()
    this.message = listener
    // -1 marks the cursor used by get as unset.
    this.code = -1
  }

  constructor(code: Int, protocol: TimestampAdjuster?) : this(7) {
    this.code = code
    this.protocol = protocol
    // code is kept for readPcrFromPacket. The buffer starts empty and is resized by each search.
    this.message = ParsableByteArray()
  }

  constructor() : this(1) {
    // Starts with room for 16 intervals, and code, the item count, starts at 0.
    this.protocol = MutableVector(arrayOfNulls<IntervalList.Interval>(16))
  }

  constructor(type: Int, name: String?, code: Int, list: ArrayList<*>?, message: ByteArray?) : this(8) {
    this.code = code
    // Null becomes the shared empty list. Otherwise this is an unmodifiable view, so later changes
    // to list still show through.
    this.protocol = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
    this.message = message
  }

  constructor(message: StudentAttendanceSubmissionWorker?, protocol: ArrayList<*>?, code: Int) : this(13) {
    this.message = message
    this.protocol = protocol
    this.code = code
  }

  constructor(protocol: ViewConfiguration?) : this(3) {
    this.protocol = protocol
  }

  constructor(protocol: `GlideSuppliers$1`?) : this(14) {
    // The pool holds up to 150 instances created by the given factory.
    this.message = FactoryPools.threadSafe(150, GlideExperiments(this, 18))
    this.protocol = protocol
  }

  /**
   * code is a cursor into the SparseArray that persists between calls, so lookups with nearby keys
   * move only a few steps. -1 means no position yet, and the walk then starts at 0. The result is
   * the value at the largest key not above key; a key below every stored key stops at index 0 and
   * returns that first value. With keys 0, 100 and 250, get(180) returns the value at 100.
   */
  operator fun get(key: Int): Any? {
    val values = protocol as SparseArray<*>
    if (code == -1) {
      code = 0
    }
    while (code > 0 && key < values.keyAt(code)) {
      code--
    }
    while (code < values.size() - 1 && key >= values.keyAt(code + 1)) {
      code++
    }
    return values.valueAt(code)
  }

  fun getIndex(key: Any?): Int {
    val map = protocol as MutableObjectIntMap<Any?>
    val index = map.findKeyIndex(key)
    // -1 when the key is absent.
    return if (index >= 0) map.values[index] else -1
  }

  fun getPath(): String {
    val res = StringBuilder("\$")
    for (i in 0..code) {
      // Entries 0 through code inclusive are read, so code is the index of the deepest entry, and
      // message must be an IntArray of at least code + 1.
      when (val state = (protocol as Array<Any?>)[i]) {
        is SerialDescriptor -> {
          // Non-map descriptors add ".name" for a non-negative element index, and maps add
          // "[index]" unless the index is -1. Any other entry is added quoted, so a path may read
          // $.items[2]['id'].
          if (state.kind != StructureKind.MAP) {
            val index = (message as IntArray)[i]
            if (index >= 0) {
              res.append(".").append(state.getElementName(index))
            }
          } else {
            val index = (message as IntArray)[i]
            if (index != -1) {
              res.append("[").append(index).append("]")
            }
          }
        }
        JsonPath.Tombstone -> {
          // tombstone entries are skipped
        }
        else -> {
          res.append("['").append(state).append("']")
        }
      }
    }
    return res.toString()
  }

  val roleFlags: Int
    get() = when (code) {
      2 -> 2048
      3 -> 512
      else -> 0
    }

  /**
   * Appends a rect as three longs: left|top, right|bottom, and a word holding the two flags in
   * bits 63 and 62, a marker in bit 61, the distance to the next sibling in bits 52-60, the
   * parent id in bits 26-51 and the id in bits 0-25.
   */
  fun insert(
    id: Int,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    parentId: Int,
    bit62: Boolean,
    bit63: Boolean
  ) {
    val rects = protocol as LongArray
    // code is the used length in longs. Each rect takes three consecutive longs starting at the
    // old code.
    val offset = code
    val newSize = offset + 3
    code = newSize
    val length = rects.size
    // Growth happens when the array would be exactly full, not only when overfull. message must be
    // a LongArray and is grown to the same capacity so the two arrays stay index-aligned.
    if (length <= newSize) {
      // grow
      val newCapacity = max(length * 2, newSize)
      protocol = Arrays.copyOf(rects, newCapacity)
      message = Arrays.copyOf(message as LongArray, newCapacity)
    }
    val mem = protocol as LongArray
    // top is masked to its low 32 bits so a negative value cannot sign-extend over left in the
    // high half. For example, left 10 and top -1 pack as 0x0000000AFFFFFFFF.
    mem[offset] = (left.toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL)
    mem[offset + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL)
    val parent = parentId and 0x3ffffff
    // The third word puts bit63 at bit 63, bit62 at bit 62 and an always-set marker at bit 61. The
    // sibling distance field in bits 52-60 starts at zero. The parent id, masked to 26 bits, sits
    // in bits 26-51, and the id, masked the same way, in bits 0-25. For example, id 5 with parent
    // 2 and no flags gives (1 shl 61) or (2 shl 26) or 5.
    mem[offset + 2] = ((if (bit63) 1L else 0L) shl 63) or
        ((if (bit62) 1L else 0L) shl 62) or
        (1L shl 61) or
        (parent.toLong() shl 26) or
        (id and 0x3ffffff).toLong()

    // find the previous element whose id is the parent id and store the distance to this one
    if (parentId >= 0) {
      // The scan runs from the element just before this one back to offset 0 in steps of 3. A
      // negative parentId never gets here, so such a rect is linked to nothing.
      var o = offset - 3
      while (o >= 0) {
        val meta = mem[o + 2]
        if ((meta.toInt() and 0x3ffffff) == parent) {
          // Bits 52-60 of the earlier element are cleared and replaced by the distance in longs to
          // this one, kept to 9 bits, so a distance above 511 wraps. For example, a parent at
          // offset 0 and this rect at offset 6 store 6. Only the nearest earlier match is linked,
          // because the scan walks backward and returns on the first hit.
          mem[o + 2] = (meta and 0x1ff0000000000000L.inv()) or (((offset - o) and 0x1ff).toLong() shl 52)
          return
        }
        o -= 3
      }
    }
  }

  fun getInterval(index: Int): IntervalList.Interval {
    // Here code is the total item count. message caches the last interval found, so repeated
    // lookups inside one interval skip the binary search.
    if (index < 0 || index >= code) {
      throwIndexOutOfBoundsException("Index $index, size $code")
    }
    val cachedInterval = message as IntervalList.Interval?
    if (cachedInterval != null &&
      index < cachedInterval.startIndex + cachedInterval.size &&
      cachedInterval.startIndex <= index
    ) {
      return cachedInterval
    }
    val intervals = protocol as MutableVector<IntervalList.Interval>
    val intervalIndex = binarySearch(index, intervals)
    val result = intervals.content[intervalIndex] as IntervalList.Interval
    message = result
    return result
  }

  override fun onSeekFinished() {
    val buffer = message as ParsableByteArray
    val empty = Util.EMPTY_BYTE_ARRAY
    // Swaps in the shared empty array so the search buffer, up to 112800 bytes, is released
    // between seeks.
    buffer.reset(empty.size, empty)
  }

  override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): BinarySearchSeeker.TimestampSearchResult {
    val startPos = input.getPosition()
    // Reads at most 112800 bytes, which is 600 transport stream packets of 188 bytes, and less
    // near the end of input.
    val bytesToSearch = min(112800L, input.getLength() - startPos).toInt()
    val buffer = message as ParsableByteArray
    buffer.reset(bytesToSearch)
    input.peekFully(0, buffer.data, bytesToSearch)

    val searchEndPosition = buffer.limit

    var lastPacketEndPosition: Long = -1
    var lastFrontPcrPacketStartPosition: Long = -1
    var lastFrontTimestampUs: Long = TIME_UNSET
    while (buffer.bytesLeft() >= 188) {
      val data: ByteArray = buffer.data
      var startOfPacket: Int = buffer.position
      // skip to the next sync byte
      while (startOfPacket < searchEndPosition && data[startOfPacket] != 71.toByte()) {
        startOfPacket++
      }
      val endOfPacket = startOfPacket + 188
      // A packet cut off by the end of the read window is never parsed.
      if (endOfPacket > searchEndPosition) {
        break
      }
      // code, set by the constructor, is passed as the third argument. TIME_UNSET back means this
      // packet carries no PCR.
      val pcrValue: Long = ResultKt.readPcrFromPacket(buffer, startOfPacket, code)
      if (pcrValue != TIME_UNSET) {
        val timestamp: Long = (protocol as TimestampAdjuster).adjustTsTimestamp(pcrValue)
        if (timestamp > targetTimestamp) {
          // If the first PCR in the window is already past the target, the target lies before
          // startPos, and the result is type -1 (position overestimated) with that timestamp.
          // Otherwise the target lies between the previous PCR packet and this one, and the
          // previous packet's position is returned as found.
          return if (lastFrontTimestampUs == TIME_UNSET) {
            BinarySearchSeeker.TimestampSearchResult(-1, timestamp, startPos)
          } else {
            BinarySearchSeeker.TimestampSearchResult(0, TIME_UNSET, startPos + lastFrontPcrPacketStartPosition)
          }
        }
        lastFrontTimestampUs = timestamp
        // A PCR at or up to 100000 µs (100 ms) below the target is close enough to stop at this
        // packet.
        if (100000L + lastFrontTimestampUs > targetTimestamp) {
          return BinarySearchSeeker.TimestampSearchResult(0, TIME_UNSET, startPos + startOfPacket)
        }
        lastFrontPcrPacketStartPosition = startOfPacket.toLong()
      }
      buffer.setPosition(endOfPacket)
      lastPacketEndPosition = endOfPacket.toLong()
    }
    // Every PCR seen was at least 100 ms before the target, so the target lies after the window.
    // The result is type -2 (position underestimated) with the last timestamp and the end of the
    // last full packet. A window with no PCR at all gives the no-timestamp result.
    if (lastFrontTimestampUs != TIME_UNSET) {
      return BinarySearchSeeker.TimestampSearchResult(-2, lastFrontTimestampUs, startPos + lastPacketEndPosition)
    }
    return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
  }

  override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
    when (classId) {
      9 -> {
        val currentPos = code
        val holder = protocol as NotificationAdapter.ViewHolder
        val notificationLists = message as TabletQRAdapter
        val studentsDatumList = notificationLists.students
        val context1 = notificationLists.context as Context
        (notificationLists.onClickListener as ProgressDialog).dismiss()
        if (response!!.body() != null) {
          if ((response.body() as FCMStatusResponse).getResponseCode() != null &&
            (response.body() as FCMStatusResponse).getResponseCode().equals("200", ignoreCase = true)
          ) {
            val notificationMessage = (studentsDatumList[currentPos] as NotificationList).getNotificationMessage()
            (studentsDatumList[currentPos] as NotificationList).setStatus("READ")
            // The message splits on the two characters "$^": "Title$^text" gives moduleType
            // "Title" and the underlined link text "text". Without the marker the whole message is
            // shown and the link view is hidden.
            val index = notificationMessage.indexOf("\$^")
            if (index != -1) {
              notificationLists.moduleType = notificationMessage.substring(0, index)
              notificationLists.isQrScannerFlag = notificationMessage.substring(index + 2)
              holder.message.text = notificationLists.moduleType as String?
              val hyperlink =
                SpannableString(notificationLists.isQrScannerFlag as String?)
              hyperlink.setSpan(UnderlineSpan(), 0, hyperlink.length, 0)
              holder.urlTV.text = hyperlink
              holder.urlTV.visibility = View.VISIBLE
              holder.viewEyeImg.visibility = View.VISIBLE
              holder.title.setTypeface(holder.title.typeface, Typeface.NORMAL)
              holder.notificationCard.setBackgroundColor(
                context1.resources.getColor(
                  R.color.after_read
                )
              )
            } else {
              holder.message.text = (studentsDatumList[currentPos] as NotificationList)
                .getNotificationMessage()
              holder.viewEyeImg.visibility = View.VISIBLE
              holder.title.setTypeface(holder.title.typeface, Typeface.NORMAL)
              holder.notificationCard.setBackgroundColor(context1.resources.getColor(R.color.after_read))
              holder.urlTV.visibility = View.GONE
            }
          } else if ((response.body() as FCMStatusResponse).getResponseCode() != null &&
            (response.body() as FCMStatusResponse).getResponseCode().equals("205", ignoreCase = true)
          ) {
            Utils.showAlertToLogin(context1 as Activity, (response.body() as FCMStatusResponse).getResponseMessage())
          } else {
            if (response.body() != null && (response.body() as FCMStatusResponse).getResponseMessage() != null) {
              val activity = context1 as Activity
              context1.getString(R.string.app_name)
              Utils.showAlertToExitapp(
                activity,
                (response.body() as FCMStatusResponse).getResponseMessage()
              )
            } else {
              val activity = context1 as Activity
              context1.getString(R.string.app_name)
              Utils.showAlertToExitapp(activity, context1.getString(R.string.unknown_error_occurred))
            }
          }
        }
      }

      10 -> {
        val adapter = protocol as CalriNexQuestionsPreviewAdapter
        val act = adapter.activity
        val progressDialog = adapter.progressDialog
        // The dialog is dismissed only while it is showing and the activity is not finishing.
        if (progressDialog != null && progressDialog.isShowing && !act.isFinishing) {
          progressDialog.dismiss()
        }
        // Any exception while handling the body, a null response included, ends in the generic
        // retry alert.
        try {
          val commonResponse = response!!.body() as FeedbackFormOptionsResponse?
          if (commonResponse == null || commonResponse.getResponseCode() == null) {
            act.getString(R.string.app_name)
            Utils.showAlert(act, act.resources.getString(R.string.unknown_error_occurred), true)
          } else if (commonResponse.getResponseCode().equals("200", ignoreCase = true)) {
            adapter.processDataResponse(commonResponse, message as String?, code)
          } else if (commonResponse.getResponseCode().equals("205", ignoreCase = true)) {
            Utils.showAlertToLogin(act, commonResponse.getResponseMessage())
          } else if (commonResponse.getResponseCode().equals("302", ignoreCase = true)) {
            act.getString(R.string.app_name)
            Utils.showAlertToUpdate(act, commonResponse.getResponseMessage())
          } else if (commonResponse.getResponseCode().equals("305", ignoreCase = true)) {
            act.getString(R.string.app_name)
            Utils.showAlert(act, commonResponse.getResponseMessage(), false)
          } else {
            if (commonResponse.getResponseMessage() != null) {
              act.getString(R.string.app_name)
              Utils.showAlert(act, commonResponse.getResponseMessage(), true)
            } else {
              act.getString(R.string.app_name)
              Utils.showAlert(act, act.resources.getString(R.string.unknown_error_occurred), true)
            }
          }
        } catch (e: Exception) {
          act.getString(R.string.app_name)
          Utils.showAlert(act, act.resources.getString(R.string.Something_went_wrong_Please_Try_again), true)
        }
      }

      11 -> {
        val currentPosition = code
        val mappedClass = protocol as MappedClass
        val activity = message as ClassTeacherMappingActivity
        val asyncDialog = activity.Asyncdialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.Asyncdialog.dismiss()
        }

        try {
          val resp = response!!.body() as ServiceResponse?
          if (resp == null || resp.getResponseCode() == null) {
            activity.getString(R.string.app_name)
            Utils.showAlert(activity, activity.resources.getString(R.string.unknown_error_occurred), false)
          } else if (resp.getResponseCode().equals("200", ignoreCase = true)) {
            if (activity.selectedMappedClasses != null) {
              // The row is removed at the position this request was sent for. Then the first entry
              // in mappedClasses matching class, medium and tagged teacher ids, ignoring case, is
              // removed too. A null id on mappedClass throws and ends in the catch alert.
              activity.selectedMappedClasses.removeAt(currentPosition)
            }
            if (activity.mappedClasses != null) {
              var position = -1
              for (i in activity.mappedClasses.indices) {
                if (mappedClass.getClassId()!!
                    .equals((activity.mappedClasses[i] as MappedClass).getClassId(), ignoreCase = true) &&
                  mappedClass.getMediumId()!!
                    .equals((activity.mappedClasses[i] as MappedClass).getMediumId(), ignoreCase = true) &&
                  mappedClass.getTaggedTeacherId()!!
                    .equals((activity.mappedClasses[i] as MappedClass).getTaggedTeacherId(), ignoreCase = true)
                ) {
                  position = i
                  break
                }
              }
              if (position >= 0) {
                activity.mappedClasses.removeAt(position)
              }
            }
            val adapter = activity.adapter
            if (adapter != null) {
              adapter.notifyItemRemoved(currentPosition)
              // When the last selected row goes, the list is swapped for the error layout and the
              // adapter is dropped, so later responses skip the notify step.
              if (activity.selectedMappedClasses.size == 0) {
                activity.errorLayout.visibility = View.VISIBLE
                activity.mapped_classes_rv.visibility = View.GONE
                activity.mapped_classes_rv.adapter = null
                activity.adapter = null
              }
            }
          } else if (resp.getResponseCode().equals("205", ignoreCase = true)) {
            Utils.showAlertToLogin(activity, resp.getResponseMessage())
          } else if (resp.getResponseCode().equals("302", ignoreCase = true)) {
            activity.getString(R.string.app_name)
            Utils.showAlertToUpdate(activity, resp.getResponseMessage())
          } else {
            if (resp.getResponseMessage() != null) {
              activity.getString(R.string.app_name)
              Utils.showAlert(activity, resp.getResponseMessage(), false)
            } else {
              activity.getString(R.string.app_name)
              Utils.showAlert(
                activity,
                activity.resources.getString(R.string.unknown_error_occurred),
                false
              )
            }
          }
        } catch (e: Exception) {
          Utils.showAlertDialog(
            activity,
            activity.resources.getString(R.string.Something_went_wrong_Please_Try_again)
          )
        }
      }

      12 -> {
        val activity = protocol as TabletQRScan
        val asyncDialog = activity.Asyncdialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.Asyncdialog.dismiss()
        }
        try {
          CommonResponse()
          val commonResponse1 = response!!.body() as CommonResponse?
          if (commonResponse1 != null) {
            if (commonResponse1.getResponseCode() != null && commonResponse1.getResponseCode()
                .equals("200", ignoreCase = true)
            ) {
              `Recorder$5`(29)
              val alertDialog = `Recorder$5`.showAlertDialog(
                activity,
                commonResponse1.getResponseMessage()
              )
              alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
              val yes = alertDialog.findViewById<Button>(R.id.yes)
              val no = alertDialog.findViewById<Button>(R.id.no)
              no.visibility = View.GONE
              // message and code are handed to the yes-button listener; no is hidden, so yes is
              // the only button shown.
              val isPid = message as String?
              val currentPos = code
              yes.setOnClickListener(
                `TabletQRScan$9$$ExternalSyntheticLambda0`(
                  this,
                  isPid,
                  currentPos,
                  alertDialog,
                  0
                )
              )
            } else if (commonResponse1.getResponseCode() != null && commonResponse1.getResponseCode()
                .equals("205", ignoreCase = true)
            ) {
              Utils.showAlertToLogin(activity, commonResponse1.getResponseMessage())
            } else if (commonResponse1.getResponseCode() != null && commonResponse1.getResponseCode()
                .equals("302", ignoreCase = true)
            ) {
              activity.getString(R.string.app_name)
              Utils.showAlertToUpdate(activity, commonResponse1.getResponseMessage())
            } else {
              if (commonResponse1.getResponseCode() != null) {
                if (commonResponse1.getResponseMessage() != null) {
                  activity.getString(R.string.app_name)
                  Utils.showAlert(activity, commonResponse1.getResponseMessage(), false)
                } else {
                  activity.getString(R.string.app_name)
                  Utils.showAlert(
                    activity,
                    activity.resources.getString(R.string.unknown_error_occurred),
                    false
                  )
                }
              } else {
                activity.getString(R.string.app_name)
                Utils.showAlert(
                  activity,
                  activity.resources.getString(R.string.unknown_error_occurred),
                  false
                )
              }
            }
          } else {
            activity.getString(R.string.app_name)
            Utils.showAlert(
              activity,
              activity.resources.getString(R.string.unknown_error_occurred),
              false
            )
          }
        } catch (e: Exception) {
          activity.getString(R.string.app_name)
          Utils.showAlert(
            activity,
            activity.resources.getString(R.string.Something_went_wrong_Please_Try_again),
            false
          )
        }
      }

      else -> {
        val studentList = protocol as ArrayList<*>
        val currentSubmitHitPos = code
        val worker = message as StudentAttendanceSubmissionWorker
        val context = worker.context
        try {
          AttDataSubResponse()
          if (response!!.body() != null) {
            val attDataSubResponse = response.body() as AttDataSubResponse
            // A body missing its code, message or image URL counts as the server-overload failure,
            // the same as an empty body.
            if (attDataSubResponse.getResponseCode() != null &&
              attDataSubResponse.getResponseMessage() != null &&
              attDataSubResponse.getImageUrl() != null
            ) {
              if (attDataSubResponse.getResponseCode().equals("200", ignoreCase = true)) {
                try {
                  // studentList[0] supplies class, section and totals for the whole list. An empty
                  // list throws here, and like a database failure it becomes the failure
                  // notification.
                  worker.masterDB.updateSubmitFlagSavedForSubmittedClass(
                    (studentList[0] as StudentsDatumSub).getClass_(),
                    (studentList[0] as StudentsDatumSub).getSectionId()
                  )
                  worker.masterDB.updateStudentDetails(
                    (worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?,
                    (worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?,
                    (studentList[0] as StudentsDatumSub).getTotalEggs(),
                    (studentList[0] as StudentsDatumSub).getTotalChikki(),
                    (studentList[0] as StudentsDatumSub).getTotalRagiJava(),
                    studentList
                  )
                  val savedClasses = worker.savedClasses
                  if (savedClasses != null && savedClasses.size > 0) {
                    // A notification is shown only when savedClasses is non-empty. The class label
                    // is entries 0 and 1 of the entry at code, joined with no separator.
                    worker.displayNotification(
                      context.resources.getString(R.string.app_name),
                      "Student Attendance successfully submitted for class :" +
                          ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                          ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?)
                    )
                  }
                } catch (e: Exception) {
                  val savedClasses = worker.savedClasses
                  if (savedClasses != null && savedClasses.size > 0) {
                    worker.displayNotification(
                      context.resources.getString(R.string.app_name),
                      "Students Attendance Submission failed for class :" +
                          ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                          ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                          ". Please login and submit manually"
                    )
                  }
                }
              } else if (response.body() != null &&
                (response.body() as AttDataSubResponse)
                  .getResponseCode()
                  .equals("205", ignoreCase = true)
              ) {
                val savedClasses = worker.savedClasses
                if (savedClasses != null && savedClasses.size > 0) {
                  worker.displayNotification(
                    context.resources.getString(R.string.app_name),
                    "${(response.body() as AttDataSubResponse).getResponseMessage()}" +
                        ". Students Attendance Submission failed for class :" +
                        ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                        ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                        ". Please login and submit manually"
                  )
                }
              } else if (response.body() != null &&
                (response.body() as AttDataSubResponse)
                  .getResponseCode()
                  .equals("302", ignoreCase = true)
              ) {
                val savedClasses = worker.savedClasses
                if (savedClasses != null && savedClasses.size > 0) {
                  worker.displayNotification(
                    context.resources.getString(R.string.app_name),
                    "${(response.body() as AttDataSubResponse).getResponseMessage()}" +
                        ". Students Attendance Submission failed for class :" +
                        ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                        ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                        ". Please update the app submit manually"
                  )
                }
              } else {
                val savedClasses = worker.savedClasses
                if (savedClasses != null && savedClasses.size > 0) {
                  worker.displayNotification(
                    context.resources.getString(R.string.app_name),
                    "${(response.body() as AttDataSubResponse).getResponseMessage()}" +
                        ". Students Attendance Submission failed for class :" +
                        ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                        ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                        ". Please login and submit manually"
                  )
                }
              }
            } else {
              val savedClasses = worker.savedClasses
              if (savedClasses != null && savedClasses.size > 0) {
                worker.displayNotification(
                  context.resources.getString(R.string.app_name),
                  "Server resources are fully loaded. Students Attendance Submission failed for class :" +
                      ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                      ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                      ". Please login and submit manually"
                )
              }
            }
          } else {
            val savedClasses = worker.savedClasses
            if (savedClasses != null && savedClasses.size > 0) {
              worker.displayNotification(
                context.resources.getString(R.string.app_name),
                "Server resources are fully loaded. Students Attendance Submission failed for class :" +
                    ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                    ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                    ". Please login and submit manually"
              )
            }
          }
        } catch (e: Exception) {
          val savedClasses = worker.savedClasses
          if (savedClasses != null && savedClasses.size > 0) {
            worker.displayNotification(
              context.resources.getString(R.string.app_name),
              "Students Attendance Submission failed for class :" +
                  ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                  ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                  ". Please login and submit manually"
            )
          }
        }
      }
    }
  }

  override fun onFailure(call: Call<Any?>?, t: Throwable?) {
    when (classId) {
      9 -> {
        val notificationLists = message as TabletQRAdapter
        (notificationLists.onClickListener as ProgressDialog).dismiss()
      }

      10 -> {
        val adapter = protocol as CalriNexQuestionsPreviewAdapter
        val act = adapter.activity
        val progressDialog = adapter.progressDialog
        if (progressDialog != null && progressDialog.isShowing && !act.isFinishing) {
          progressDialog.dismiss()
        }
        // SocketTimeoutException is a subclass of IOException, so it must be tested first or the
        // timeout message would never show.
        if (t is SocketTimeoutException) {
          act.getString(R.string.app_name)
          Utils.showAlert(
            act,
            act.resources.getString(R.string.connection_time_out),
            true
          )
        } else {
          if (t is IOException) {
            act.getString(R.string.app_name)
            Utils.showAlert(
              act,
              act.resources.getString(R.string.please_connect_to_internet),
              true
            )
          } else {
            act.getString(R.string.app_name)
            Utils.showAlert(
              act,
              act.resources.getString(R.string.please_wait_for_some_time),
              true
            )
          }
        }
      }

      11 -> {
        val activity = message as ClassTeacherMappingActivity
        val asyncDialog = activity.Asyncdialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.Asyncdialog.dismiss()
        }
        // Timeout is tested before IOException for the same subclass reason.
        if (t is SocketTimeoutException) {
          activity.getString(R.string.app_name)
          Utils.showAlert(activity, activity.resources.getString(R.string.connection_time_out), false)
        } else {
          if (t is IOException) {
            activity.getString(R.string.app_name)
            Utils.showAlert(
              activity,
              activity.resources.getString(R.string.please_connect_to_internet),
              false
            )
          } else {
            activity.getString(R.string.app_name)
            Utils.showAlert(
              activity,
              activity.resources.getString(R.string.please_wait_for_some_time),
              false
            )
          }
        }
      }

      12 -> {
        val activity = protocol as TabletQRScan
        val asyncDialog = activity.Asyncdialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.Asyncdialog.dismiss()
        }
        // Timeout is tested before IOException for the same subclass reason.
        if (t is SocketTimeoutException) {
          activity.getString(R.string.app_name)
          Utils.showAlert(
            activity,
            activity.resources.getString(R.string.connection_time_out),
            false
          )
        } else {
          if (t is IOException) {
            activity.getString(R.string.app_name)
            Utils.showAlert(
              activity,
              activity.resources.getString(R.string.please_connect_to_internet),
              false
            )
          } else {
            activity.getString(R.string.app_name)
            Utils.showAlert(
              activity,
              activity.resources.getString(R.string.please_wait_for_some_time),
              false
            )
          }
        }
      }

      else -> {
        val currentSubmitHitPos = code
        val worker = message as StudentAttendanceSubmissionWorker
        // A timeout gets its own notification; every other failure, IOException included, gets the
        // retry text.
        if (t is SocketTimeoutException) {
          val savedClasses = worker.savedClasses
          if (savedClasses != null && savedClasses.size > 0) {
            worker.displayNotification(
              worker.context.resources.getString(R.string.app_name),
              "Connection time out. Students Attendance Submission failed for class :" +
                  ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                  ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                  ". Please login and submit manually"
            )
          }
        } else {
          val savedClasses = worker.savedClasses
          if (savedClasses != null && savedClasses.size > 0) {
            worker.displayNotification(
              worker.context.resources.getString(R.string.app_name),
              "Please wait for sometime and try submitting manually. Students Attendance Submission failed for class :" +
                  ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                  ((worker.savedClasses[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                  "."
            )
          }
        }
      }
    }
  }

  override fun toString(): String {
    return when (classId) {
      0 -> {
        val result = StringBuilder()
        // Only the HTTP_1_0 constant prints as HTTP/1.0; every other protocol, null included,
        // prints HTTP/1.1. For example, HTTP_2 with 404 and "Not Found" gives "HTTP/1.1 404 Not
        // Found".
        if (protocol === Protocol.HTTP_1_0) {
          result.append("HTTP/1.0")
        } else {
          result.append("HTTP/1.1")
        }

        result.append(' ').append(code).append(' ').append(message as String?).toString()
      }
      15 -> {
        getPath()
      }
      else -> super.toString()
    }
  }

  fun withRect(id: Int, action: (left: Int, top: Int, right: Int, bottom: Int) -> Unit) {
    val rectId = id and 0x3ffffff
    val keys = protocol as LongArray
    val size = code
    var x = 0
    // x < keys.size - 2 keeps x + 2 inside the array. The first rect whose low 26 id bits match
    // wins; when none matches, action is never called.
    while (x < keys.size - 2 && x < size) {
      if ((keys[x + 2].toInt() and 0x3ffffff) == rectId) {
        val c1 = keys[x]
        val c3 = keys[x + 1]
        // c1.toInt() takes the low 32 bits, undoing the mask applied in insert, so a negative top
        // comes back negative.
        action(
          (c1 shr 32).toInt(),
          c1.toInt(),
          (c3 shr 32).toInt(),
          c3.toInt()
        )
        return
      }
      x += 3
    }
  }

  private companion object {
    /**
     * Equals Long.MIN_VALUE + 1, the value media3 uses for an unset time.
     */
    const val TIME_UNSET = -9223372036854775807L
  }
}
