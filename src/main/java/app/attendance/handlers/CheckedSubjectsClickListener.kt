/*
 * Commits one multi-select dialog on the marks comparison screen and, once years and exams are
 * both chosen, asks the server for subject percentages. The char given at construction decides
 * whether the map becomes the shared year selection ('Y') or exam selection ('E'). The matching
 * text view then shows the map's values. These selections live in MarksSelection, so a year dialog
 * and an exam dialog confirmed at different times combine. Both text views being non-empty gates
 * the request, which sends the keys of both maps and hands the response to MarksComparisonCallback
 * with code 1. Otherwise the line chart is hidden, and the dialog held in the shared reference is
 * always dismissed at the end.
 */
package app.attendance.handlers

import android.view.View
import app.network.ApiClient
import com.ap.schoolattendance.beans.studentmarksandattendance.CalculatePercentageRequest
import com.ap.schoolattendance.beans.studentmarksandattendance.GetMarksPercent
import com.ap.schoolattendance.workflow.DialogUtils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonActivity
import com.ap.schoolattendance.R
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog
import retrofit2.Callback

class CheckedSubjectsClickListener : View.OnClickListener {

    /**
     * Only 'Y' and 'E' store a selection; any other value just runs the request check with the
     * selections already stored.
     */
    private var checkedItems: Char = ' '
    /**
     * The keys are sent to the server and the values are shown to the user.
     */
    private var checkedHashMap = LinkedHashMap<String, String>()
    private var activity: MarksComparisonActivity? = null

    // The dialog is read through a shared reference at click time
    private var alertDialog: Ref.ObjectRef<AlertDialog>? = null

    constructor(checkedItems: Char, checkedHashMap: LinkedHashMap<String, String>, activity: MarksComparisonActivity, alertDialog: Ref.ObjectRef<AlertDialog>) {
        this.checkedItems = checkedItems
        this.checkedHashMap = checkedHashMap
        this.activity = activity
        this.alertDialog = alertDialog
    }

    override fun onClick(v: View) {
        var academicYear: String
        var exams: String
        if (checkedItems == 'Y') {
            // This stores the caller's map object itself, so later changes to that map show
            // through MarksSelection.
            MarksSelection.checkedYears = checkedHashMap
            var checkedValues = ""
            for (key in checkedHashMap.keys) {
                checkedValues += "${MarksSelection.checkedYears.get(key)} ,"
            }
            // The values "A" and "B" join to "A ,B ,", and dropping two characters leaves "A ,B".
            // An empty map gives "", which empties the text view and so skips the request.
            checkedValues = checkedValues.dropLast(2)
            activity?.yearTv?.text = checkedValues
        } else if (checkedItems == 'E') {
            MarksSelection.checkedExams = checkedHashMap
            var checkedValues = ""
            for (key in checkedHashMap.keys) {
                checkedValues += "${MarksSelection.checkedExams.get(key)} ,"
            }
            checkedValues = checkedValues.dropLast(2)
            activity?.examTv?.text = checkedValues
        }

        // The other text view can already hold text from an earlier confirm of the other dialog,
        // which is what lets the two selections pair up.
        if ((activity?.yearTv!!.text.length) > 0) {
            if ((activity?.examTv!!.text.length) > 0) {
                activity?.progressDialog?.setMessage("Please wait.")
                activity?.progressDialog?.show()

                academicYear = ""
                // Keys are joined by commas with no spaces: the keys "1" and "3" give "1,3".
                for (key in MarksSelection.checkedYears.keys) {
                    academicYear += "$key,"
                }
                academicYear = academicYear.dropLast(1)

                exams = ""
                for (key in MarksSelection.checkedExams.keys) {
                    exams += "$key,"
                }
                exams = exams.dropLast(1)

                val recentMarksRequest = CalculatePercentageRequest(
                        GlobalDeclarations.userid,
                        GlobalDeclarations.sessionId,
                        GlobalDeclarations.version,
                        "CalculatePercentageSubjects",
                        academicYear,
                        exams)

                // Without a network, the call is never made, the progress dialog is closed and the
                // user sees a message.
                if (DialogUtils.isNetworkAvailable(activity!!)) {
                    try {
                        // The call is asynchronous, and on this path the method itself does not
                        // close the progress dialog it just showed.
                        val call = ApiClient.getInstance().service.calculateMarks(recentMarksRequest)
                        @Suppress("UNCHECKED_CAST")
                        call.enqueue(MarksComparisonCallback(activity!!, 1) as Callback<GetMarksPercent>)
                    } catch (e: Exception) {
                        // The dismiss runs only when the dialog is showing and the activity is not
                        // finishing.
                        if (activity?.progressDialog != null && activity?.progressDialog!!.isShowing && !activity!!.isFinishing)
                            activity?.progressDialog!!.dismiss()
                        activity!!.getString(R.string.app_name)
                        DialogUtils.showDialog(activity!!, "Something went wrong. Please try again", true)
                    }
                } else {
                    if (activity?.progressDialog != null && activity?.progressDialog!!.isShowing && !activity!!.isFinishing)
                        activity?.progressDialog!!.dismiss()
                    activity!!.getString(R.string.app_name)
                    DialogUtils.showDialog(activity!!, "Please connect to internet to get the data", false)
                }
            } else
                activity?.lineChart?.setVisibility(View.GONE)
        } else
            activity?.lineChart?.setVisibility(View.GONE)
        // This dismiss runs on every path, including after a request has been queued.
        alertDialog!!.element.dismiss()
    }

}
