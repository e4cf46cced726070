/*
 * Routes the outcome of several Retrofit calls to the screen or worker that started them, using
 * the single StatusLine class for every call site. The constructor picks classId and loads three
 * loosely typed slots (protocol, code, message) whose meaning depends on that id. Retrofit then
 * calls onResponse or onFailure, and each repeats the same when over classId, casting the slots
 * back to the types that caller stored. Most branches first dismiss the caller's progress dialog,
 * then react to the server's response code: 200 applies the result, 205 asks the user to log in,
 * 302 asks for an update, and anything else shows the server message or a generic error.
 */
package app.hubs

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button

import app.dialogs.TypedHolder

import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.`NotificationAdapter$ViewHolder`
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
import app.adapters.CallbackDispatcher
import app.adapters.ClickHandler3
import com.ap.schoolattendance.workmanager.StudentAttendanceSubmissionWorker

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared state of several Retrofit callbacks, chosen by [classId].
 */
class StatusLine : Callback<Any?> {

  /**
   * classId selects the role and what protocol, code and message hold. 9 to 12 are response
   * callbacks, and any other id takes the attendance-submission branch.
   */
  @JvmField
  val classId: Int

  /**
   * Per classId: 9 holds the NotificationAdapter$ViewHolder, 10 the
   * CalriNexQuestionsPreviewAdapter, 11 the MappedClass being unmapped, 12 the TabletQRScan
   * activity, and any other id the list of StudentsDatumSub rows being submitted. A mismatched
   * type makes the cast in the branch throw.
   */
  @JvmField
  var protocol: Any? = null

  /**
   * A position whose meaning depends on classId. For 9 it indexes the adapter's students list, for
   * 11 the activity's filtered list, for 12 it goes to the click handler, and for any other id it
   * indexes worker.classSections. For 10 it is passed through unchanged to the adapter's response
   * helper.
   */
  @JvmField
  var code = 0

  /**
   * Per classId: 9 holds the TabletQRAdapter, 10 and 12 a String that is passed on, 11 the
   * ClassTeacherMappingActivity, and any other id the StudentAttendanceSubmissionWorker.
   */
  @JvmField
  var message: Any? = null

  /**
   * Base constructor used by the others. It fixes classId and leaves protocol and message null and
   * code 0 until the caller or a secondary constructor fills them.
   */
  constructor(classId: Int) {
    this.classId = classId
  }

  /**
   * Takes the same three slots as the next constructor but in a different parameter order. A
   * caller must match its arguments to this order, because protocol and message are both Any? and
   * the compiler will not catch a swap.
   */
  constructor(message: Any?, code: Int, classId: Int, protocol: Any?) : this(classId) {
    this.message = message
    this.code = code
    this.protocol = protocol
  }

  /**
   * Same effect as the previous constructor, except message is typed String? here, which lets the
   * String-based branches (10 and 12) be built without a cast.
   */
  constructor(protocol: Any?, message: String?, code: Int, classId: Int) : this(classId) {
    this.protocol = protocol
    this.message = message
    this.code = code
  }

  /**
   * Fixes classId to 13, which no case matches, so both callbacks take their else branch, the
   * attendance-submission path that reads the worker from message and the student rows from
   * protocol.
   */
  constructor(message: StudentAttendanceSubmissionWorker?, protocol: ArrayList<*>?, code: Int) : this(13) {
    this.message = message
    this.protocol = protocol
    this.code = code
  }

  /**
   * Runs when Retrofit has an HTTP response, and picks the handler by classId. Except for the
   * progress-dialog dismissals, every branch casts response.body() to the response bean that its
   * caller expects.
   */
  override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
    when (classId) {
      // Notification read-status update: mark the tapped notification as read and redraw its card.
      9 -> {
        // code is the adapter position of the tapped notification inside the students list.
        val currentPos = code
        val holder = protocol as `NotificationAdapter$ViewHolder`
        val notificationLists = message as TabletQRAdapter
        val studentsDatumList = notificationLists.students
        // context1 is cast to Activity further down for the alerts, so the adapter's context must
        // be an Activity.
        val context1 = notificationLists.context as Context
        (notificationLists.onClickListener as ProgressDialog).dismiss()
        if (response!!.body() != null) {
          // Only a "200" code, compared case-insensitively, changes the item. A null code falls
          // through to the final else and shows an exit alert.
          if ((response.body() as FCMStatusResponse).getResponseCode() != null &&
            (response.body() as FCMStatusResponse).getResponseCode().equals("200", ignoreCase = true)
          ) {
            val notificationMessage = (studentsDatumList[currentPos] as NotificationList).getNotificationMessage()
            (studentsDatumList[currentPos] as NotificationList).setStatus("READ")
            // "$^" separates display text from a link part. For "Exam tips$^page", index is 9, so
            // moduleType becomes "Exam tips" and isQrScannerFlag becomes "page", because the
            // substring starts 2 characters after the separator.
            val index = notificationMessage.indexOf("\$^")
            if (index != -1) {
              notificationLists.moduleType = notificationMessage.substring(0, index)
              notificationLists.isQrScannerFlag = notificationMessage.substring(index + 2)
              // Both parts are cached on the adapter. The values come from this call and are not
              // re-read from the item.
              holder.message.text = notificationLists.moduleType as String?
              val hyperlink =
                SpannableString(notificationLists.isQrScannerFlag as String?)
              // The span covers the whole string (0 to length) with flags 0, so the entire link
              // text is underlined.
              hyperlink.setSpan(UnderlineSpan(), 0, hyperlink.length, 0)
              holder.urlTV.text = hyperlink
              holder.urlTV.visibility = View.VISIBLE
              holder.viewEyeImg.visibility = View.VISIBLE
              holder.title.setTypeface(holder.title.typeface, Typeface.NORMAL)
              // The read colour replaces the unread background. The title is switched to a NORMAL
              // typeface on the line above.
              holder.notificationCard.setBackgroundColor(
                context1.resources.getColor(
                  R.color.after_read
                )
              )
            } else {
              // Without the separator the full message is shown, and the link view is hidden so
              // that a recycled row does not keep an old link.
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
            // "205" is shown with the server's message through the login alert.
            Utils.showAlertToLogin(context1 as Activity, (response.body() as FCMStatusResponse).getResponseMessage())
          } else {
            // Any other code shows the exit alert, using the server's message when it has one.
            if (response.body() != null && (response.body() as FCMStatusResponse).getResponseMessage() != null) {
              val activity = context1 as Activity
              context1.getString(R.string.app_name)
              Utils.showAlertToExitapp(
                activity,
                (response.body() as FCMStatusResponse).getResponseMessage()
              )
            } else {
              // No message from the server, so a generic unknown-error text is used.
              val activity = context1 as Activity
              context1.getString(R.string.app_name)
              Utils.showAlertToExitapp(activity, context1.getString(R.string.unknown_error_occurred))
            }
          }
        }
      }

      // Questions-preview submission: the adapter carries both the activity and its progress
      // dialog.
      10 -> {
        val adapter = protocol as CalriNexQuestionsPreviewAdapter
        val act = adapter.activity
        val progressDialog = adapter.progressDialog
        // The dialog is dismissed only if it exists, is showing and its activity is not finishing.
        // This avoids touching a window whose activity is going away.
        if (progressDialog != null && progressDialog.isShowing && !act.isFinishing) {
          progressDialog.dismiss()
        }
        // The try also catches a failed cast of the body, which leads to the "something went
        // wrong" alert in the catch.
        try {
          // A null body and a null code are treated the same way, as an unknown error.
          val commonResponse = response!!.body() as FeedbackFormOptionsResponse?
          if (commonResponse == null || commonResponse.getResponseCode() == null) {
            act.getString(R.string.app_name)
            Utils.showAlert(act, act.resources.getString(R.string.unknown_error_occurred), true)
          } else if (commonResponse.getResponseCode().equals("200", ignoreCase = true)) {
            // On "200" the adapter's processing helper receives the parsed response, message as a
            // String and code unchanged. This class does no further work on success.
            CalriNexQuestionsPreviewAdapter.`_$$Nest$mprocessDataResponse`(adapter, commonResponse, message as String?, code)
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

      // Class-teacher unmapping: on success the row is removed from both the filtered and the full
      // lists of the activity.
      11 -> {
        // code is the row's index in filteredMappedClasses and also in the adapter, so the two
        // must stay in step.
        val currentPosition = code
        val mappedClass = protocol as MappedClass
        val activity = message as ClassTeacherMappingActivity
        val asyncDialog = activity.progressDialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.progressDialog.dismiss()
        }

        try {
          val resp = response!!.body() as ServiceResponse?
          if (resp == null || resp.getResponseCode() == null) {
            activity.getString(R.string.app_name)
            Utils.showAlert(activity, activity.resources.getString(R.string.unknown_error_occurred), false)
          } else if (resp.getResponseCode().equals("200", ignoreCase = true)) {
            if (activity.filteredMappedClasses != null) {
              // Removal by index relies on the filtered list being unchanged since the request
              // began. For example, with [A, B, C] and code 1, B is removed.
              activity.filteredMappedClasses.removeAt(currentPosition)
            }
            if (activity.allMappedClasses != null) {
              // The full list may hold the entry at another index, so it is searched by value
              // instead.
              var position = -1
              for (i in activity.allMappedClasses.indices) {
                // A match needs class id, medium id and tagged teacher id all equal, ignoring
                // case. The !! means the MappedClass sent in must have all three set.
                if (mappedClass.getClassId()!!
                    .equals((activity.allMappedClasses[i] as MappedClass).getClassId(), ignoreCase = true) &&
                  mappedClass.getMediumId()!!
                    .equals((activity.allMappedClasses[i] as MappedClass).getMediumId(), ignoreCase = true) &&
                  mappedClass.getTaggedTeacherId()!!
                    .equals((activity.allMappedClasses[i] as MappedClass).getTaggedTeacherId(), ignoreCase = true)
                ) {
                  position = i
                  // Only the first match is removed, even if duplicates exist.
                  break
                }
              }
              if (position >= 0) {
                activity.allMappedClasses.removeAt(position)
              }
            }
            val adapter = activity.mappedClassAdapter
            if (adapter != null) {
              // The adapter is notified of the removal at the same index that was removed from the
              // filtered list.
              adapter.notifyItemRemoved(currentPosition)
              // When the last filtered row goes, the error layout replaces the recycler and the
              // adapter is detached and cleared. A later load therefore has to create a new
              // adapter.
              if (activity.filteredMappedClasses.size == 0) {
                activity.errorLayout.visibility = View.VISIBLE
                activity.mappedClassesRecycler.visibility = View.GONE
                activity.mappedClassesRecycler.adapter = null
                activity.mappedClassAdapter = null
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
          // Exceptions here use showAlertDialog, while the other outcomes use showAlert.
          Utils.showAlertDialog(
            activity,
            activity.resources.getString(R.string.Something_went_wrong_Please_Try_again),
            false
          )
        }
      }

      // Tablet QR tagging: the activity is passed in protocol, and message and code are carried on
      // to the confirmation click.
      12 -> {
        val activity = protocol as TabletQRScan
        val asyncDialog = activity.progressDialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.progressDialog.dismiss()
        }
        try {
          CommonResponse()
          // A null body skips every code check and shows the unknown-error alert at the end.
          val commonResponse1 = response!!.body() as CommonResponse?
          if (commonResponse1 != null) {
            if (commonResponse1.getResponseCode() != null && commonResponse1.getResponseCode()
                .equals("200", ignoreCase = true)
            ) {
              TypedHolder(29)
              // On "200" the server message is shown in a custom dialog that has yes and no
              // buttons.
              val alertDialog = TypedHolder.showAlertDialog(
                activity,
                commonResponse1.getResponseMessage()
              )
              // The transparent window background lets the dialog's own layout supply its visible
              // shape.
              alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
              // The !! on both lookups requires the dialog layout to contain R.id.yes and R.id.no.
              val yes = alertDialog.findViewById<Button>(R.id.yes)!!
              val no = alertDialog.findViewById<Button>(R.id.no)!!
              // Hiding no leaves yes as the only way forward, so the tagging is stored only
              // through that click.
              no.visibility = View.GONE
              // isPid and currentPos are captured now and passed into both the dispatcher and the
              // click handler built below.
              val isPid = message as String?
              val currentPos = code
              // The yes click stores the tagging as the QR submit's own answer does (CallbackDispatcher
              // mode 3 with the same value and position).
              yes.setOnClickListener(
                ClickHandler3(
                  CallbackDispatcher(activity, isPid, currentPos, 3),
                  isPid,
                  currentPos,
                  alertDialog,
                  3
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
              // A null response code and a non-null code with a null message both end in the
              // generic unknown-error alert.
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
          // This covers a failed body cast as well as a missing yes or no button, since both
          // throw.
          activity.getString(R.string.app_name)
          Utils.showAlert(
            activity,
            activity.resources.getString(R.string.Something_went_wrong_Please_Try_again),
            false
          )
        }
      }

      else -> {
        // Attendance-submission path, reached for any classId other than 9 to 12. The only code
        // that builds this state (the worker constructor) uses 13.
        val studentList = protocol as ArrayList<*>
        // code indexes worker.classSections. Each entry is a list whose element 0 and element 1
        // are strings used as class and section.
        val currentSubmitHitPos = code
        val worker = message as StudentAttendanceSubmissionWorker
        val context = worker.context
        // The outer try turns any failure, including a failed cast or an index error, into a
        // failure notification.
        try {
          AttDataSubResponse()
          if (response!!.body() != null) {
            val attDataSubResponse = response.body() as AttDataSubResponse
            // A success is trusted only if code, message and image URL are all non-null. If any is
            // missing, the "Server resources are fully loaded" notification is shown instead.
            if (attDataSubResponse.getResponseCode() != null &&
              attDataSubResponse.getResponseMessage() != null &&
              attDataSubResponse.getImageUrl() != null
            ) {
              if (attDataSubResponse.getResponseCode().equals("200", ignoreCase = true)) {
                // The inner try lets the local-database writes fail separately, so that the user
                // sees a failure notification instead of a success one.
                try {
                  // The class and section are taken from the first student, so the list must not
                  // be empty and all rows are taken to share that class.
                  worker.db.markStudentDetailsSubmitted(
                    (studentList[0] as StudentsDatumSub).getClass_(),
                    (studentList[0] as StudentsDatumSub).getSectionId()
                  )
                  // The egg, chikki and ragi java totals also come from the first row only.
                  @Suppress("UNCHECKED_CAST")
                  worker.db.updateStudentAttendance(
                    studentList as ArrayList<StudentsDatumSub>,
                    (worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?,
                    (worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?,
                    (studentList[0] as StudentsDatumSub).getTotalEggs(),
                    (studentList[0] as StudentsDatumSub).getTotalChikki(),
                    (studentList[0] as StudentsDatumSub).getTotalRagiJava()
                  )
                  val savedClasses = worker.classSections
                  // Every notification in this path is posted only when classSections is non-null
                  // and non-empty.
                  if (savedClasses != null && savedClasses.size > 0) {
                    // Class and section are joined with no separator. For classSections[2] = ["6",
                    // "A"] and code 2, the text ends in ":6A".
                    worker.showNotification(
                      context.resources.getString(R.string.app_name),
                      "Student Attendance successfully submitted for class :" +
                          ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                          ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?)
                    )
                  }
                } catch (e: Exception) {
                  val savedClasses = worker.classSections
                  if (savedClasses != null && savedClasses.size > 0) {
                    worker.showNotification(
                      context.resources.getString(R.string.app_name),
                      "Students Attendance Submission failed for class :" +
                          ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                          ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                          ". Please login and submit manually"
                    )
                  }
                }
              } else if (response.body() != null &&
                (response.body() as AttDataSubResponse)
                  .getResponseCode()
                  .equals("205", ignoreCase = true)
              ) {
                val savedClasses = worker.classSections
                if (savedClasses != null && savedClasses.size > 0) {
                  // The server's message goes before the failure text, so "205" tells the user to
                  // log in and submit by hand.
                  worker.showNotification(
                    context.resources.getString(R.string.app_name),
                    "${(response.body() as AttDataSubResponse).getResponseMessage()}" +
                        ". Students Attendance Submission failed for class :" +
                        ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                        ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                        ". Please login and submit manually"
                  )
                }
              } else if (response.body() != null &&
                (response.body() as AttDataSubResponse)
                  .getResponseCode()
                  .equals("302", ignoreCase = true)
              ) {
                val savedClasses = worker.classSections
                if (savedClasses != null && savedClasses.size > 0) {
                  // "302" uses the same format but asks the user to update the app.
                  worker.showNotification(
                    context.resources.getString(R.string.app_name),
                    "${(response.body() as AttDataSubResponse).getResponseMessage()}" +
                        ". Students Attendance Submission failed for class :" +
                        ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                        ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                        ". Please update the app submit manually"
                  )
                }
              } else {
                // Any other code that arrives with all three fields set uses the login wording.
                val savedClasses = worker.classSections
                if (savedClasses != null && savedClasses.size > 0) {
                  worker.showNotification(
                    context.resources.getString(R.string.app_name),
                    "${(response.body() as AttDataSubResponse).getResponseMessage()}" +
                        ". Students Attendance Submission failed for class :" +
                        ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                        ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                        ". Please login and submit manually"
                  )
                }
              }
            } else {
              val savedClasses = worker.classSections
              if (savedClasses != null && savedClasses.size > 0) {
                worker.showNotification(
                  context.resources.getString(R.string.app_name),
                  "Server resources are fully loaded. Students Attendance Submission failed for class :" +
                      ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                      ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                      ". Please login and submit manually"
                )
              }
            }
          } else {
            // A null body gets the same "fully loaded" text as a body with missing fields.
            val savedClasses = worker.classSections
            if (savedClasses != null && savedClasses.size > 0) {
              worker.showNotification(
                context.resources.getString(R.string.app_name),
                "Server resources are fully loaded. Students Attendance Submission failed for class :" +
                    ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                    ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                    ". Please login and submit manually"
              )
            }
          }
        } catch (e: Exception) {
          val savedClasses = worker.classSections
          if (savedClasses != null && savedClasses.size > 0) {
            worker.showNotification(
              context.resources.getString(R.string.app_name),
              "Students Attendance Submission failed for class :" +
                  ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                  ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                  ". Please login and submit manually"
            )
          }
        }
      }
    }
  }

  /**
   * Runs when the call fails with no HTTP response (network error, timeout or an error raised
   * while handling the response).
   */
  override fun onFailure(call: Call<Any?>?, t: Throwable?) {
    when (classId) {
      // The notification case only closes its dialog and shows nothing to the user.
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
        // SocketTimeoutException is itself an IOException, so it must be checked first or timeouts
        // would get the no-internet message.
        if (t is SocketTimeoutException) {
          act.getString(R.string.app_name)
          Utils.showAlert(
            act,
            act.resources.getString(R.string.connection_time_out),
            true
          )
        } else {
          // Any other IOException is treated as having no connection.
          if (t is IOException) {
            act.getString(R.string.app_name)
            Utils.showAlert(
              act,
              act.resources.getString(R.string.please_connect_to_internet),
              true
            )
          } else {
            // Non-IO throwables, or a null t, end up here.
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
        // Here the activity is read from message, not protocol, which matches the onResponse
        // branch for 11.
        val activity = message as ClassTeacherMappingActivity
        val asyncDialog = activity.progressDialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.progressDialog.dismiss()
        }
        // The timeout, IO and other checks follow the same order as in branch 10, but pass false
        // instead of true.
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

      // The same dismiss-and-classify sequence, with the activity taken from protocol.
      12 -> {
        val activity = protocol as TabletQRScan
        val asyncDialog = activity.progressDialog
        if (asyncDialog != null && asyncDialog.isShowing && !activity.isFinishing) {
          activity.progressDialog.dismiss()
        }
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
        // The worker path tells only timeouts apart. Every other failure, IO or not, gets the
        // wait-and-retry text.
        val currentSubmitHitPos = code
        val worker = message as StudentAttendanceSubmissionWorker
        if (t is SocketTimeoutException) {
          val savedClasses = worker.classSections
          if (savedClasses != null && savedClasses.size > 0) {
            // Like onResponse, this notifies only when classSections has at least one entry and
            // code is a valid index into it.
            worker.showNotification(
              worker.context.resources.getString(R.string.app_name),
              "Connection time out. Students Attendance Submission failed for class :" +
                  ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                  ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                  ". Please login and submit manually"
            )
          }
        } else {
          val savedClasses = worker.classSections
          if (savedClasses != null && savedClasses.size > 0) {
            // Unlike the other messages, this one ends with "." after the class and section
            // instead of a login instruction.
            worker.showNotification(
              worker.context.resources.getString(R.string.app_name),
              "Please wait for sometime and try submitting manually. Students Attendance Submission failed for class :" +
                  ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[0] as String?) +
                  ((worker.classSections[currentSubmitHitPos] as ArrayList<*>)[1] as String?) +
                  "."
            )
          }
        }
      }
    }
  }
}
