/*
 * Shows one student's marks for one exam. onCreate reads encrypted session values from private
 * shared preferences into GlobalDeclarations, then loadMarks sends a marks request for the exam
 * named in the intent. The response goes to ResponseCallback, which is given this activity. Taps
 * on the subject list arrive through onItemClick, which needs subjects and subjectMarks to be
 * filled already. A tap keeps only that subject's rows and passes them to showMarksChart, which
 * draws one coloured bar per exam on a fixed 0 to 100 scale.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.Subjects
import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectWiseMarks
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.BaseApp
import com.ap.schoolattendance.workflow.GlobalDeclarations
import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.ap.schoolattendance.utils.Utils as ChartUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import app.callbacks2.ActionClickListener
import app.callbacks2.ResponseCallback
import app.ui.ExamNameAxisFormatter
import listeners.ApplicationResponseCallback
import app.attendance.handlers.MarksAppBarListener
import app.network.ApiClient
import android.content.Context

class MarksActivity : AppCompatActivity(), ApplicationResponseCallback {
    @JvmField var appBarLayout: AppBarLayout? = null
    var dialog: ProgressDialog? = null
    var loadingDialog: ProgressDialog? = null
    lateinit var clmain: CoordinatorLayout
    lateinit var rcv: RecyclerView
    /**
     * Read from the "Exam_ID" intent extra in onCreate and sent as the request's examId; it is
     * null if the extra is absent.
     */
    var examId: String? = null
    /**
     * Set by onItemClick before the filter reads it, so the non-null assertion in that filter
     * holds.
     */
    var selectedSubjectId: String? = null
    /**
     * Marks rows for every subject and exam; onItemClick filters them by subjectId, so this must
     * be non-null before the first tap.
     */
    var subjectMarks: java.util.ArrayList<SubjectWiseMarks>? = null
    /**
     * Indexed by the list position passed to onItemClick, so its order must match the order of the
     * subject list.
     */
    var subjects: java.util.ArrayList<Subjects>? = null
    @JvmField var toolbar: View? = null
    lateinit var barChart: BarChart
    var percentIndicator: CircularProgressIndicator? = null
    var percentIndicatorToolbar: CircularProgressIndicator? = null
    var graphText: TextView? = null
    var progressText: TextView? = null
    var progressText1: TextView? = null
    var gradeText: TextView? = null
    var gradeTv1Text: TextView? = null
    var totalMarksSecured: TextView? = null
    var totalMarksSecured1: TextView? = null
    var totalMarks: TextView? = null
    var totalMarks1: TextView? = null
    var examName: TextView? = null
    var examName1: TextView? = null

    companion object {
        const val ZERO: Int = 0
    }

    /**
     * Position i must be a valid index into subjects, or the lookup throws.
     */
    override fun onItemClick(i: Int) {
        val subject = subjects!![i]
        selectedSubjectId = subject.subject_ID

        graphText?.text = "${subject.subject_Name} Marks in all Exams"
        val name = subject.subject_Name
        // equals with ignoreCase = false is case-sensitive, so a subject named "telugu" or
        // "ENGLISH" still shows the hint; only the exact names "Telugu", "Hindi" and "English"
        // skip it.
        if (
            !name.equals("Telugu", ignoreCase = false) &&
            !name.equals("Hindi", ignoreCase = false) &&
            !name.equals("English", ignoreCase = false)
        ) {
            // The chart sits above the list, so this hint points the user back to it; the chart
            // below is redrawn whether or not the hint appears.
            val snackbar = Snackbar.make(
                clmain,
                "Scroll up to see updated graph",
                Snackbar.LENGTH_LONG
            ).setAction("Scroll Up", ActionClickListener(this, 11))
            snackbar.setBackgroundTint(resources.getColor(R.color.ocean_blue))
            snackbar.setActionTextColor(resources.getColor(R.color.bright_yellow))
            snackbar.show()
        }

        // Example: subjectMarks holds three rows for subject S1 and two for S2; tapping S1 keeps
        // the three S1 rows in their original order and gives three bars.
        val filtered = subjectMarks!!.filter { it.subjectId == selectedSubjectId!! }
        showMarksChart(filtered as ArrayList<SubjectWiseMarks>)
    }

    /**
     * The order matters: views are found first, session values are restored into
     * GlobalDeclarations next, and loadMarks runs last because it builds its request from those
     * values.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_marks)
        supportActionBar?.hide()
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // which is why the flag is added first.
        window.statusBarColor = resources.getColor(R.color.black)

        progressText = findViewById(R.id.progress_text)
        progressText1 = findViewById(R.id.progress_text1)
        appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        findViewById<LinearLayout>(R.id.tooltextLL)
        graphText = findViewById(R.id.graphText)
        toolbar = findViewById(R.id.toolbar)
        // The listener is given this activity, so it can reach the public toolbar and indicator
        // fields as the app bar collapses or expands.
        appBarLayout!!.addOnOffsetChangedListener(
            MarksAppBarListener(
                this
            )
        )

        rcv = findViewById(R.id.subjects_rcv)
        clmain = findViewById<CoordinatorLayout>(R.id.main)
        percentIndicator = findViewById(R.id.percentIndicator)
        percentIndicatorToolbar = findViewById(R.id.percentIndicatorToolbar)
        // The preferences and the editor are stored in GlobalDeclarations, so code reading those
        // statics afterwards shares these same objects.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE)

        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit()

        // Each value is stored encrypted and goes through Decrypt.decrypt. A missing key hands the
        // "" default to decrypt rather than null.
        GlobalDeclarations.schoolId =
            Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "schoolId",
                    ""
                )
            )
        GlobalDeclarations.user_name =
            Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "userlogin",
                    ""
                )
            )

        GlobalDeclarations.version =
            Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "version",
                    ""
                )
            )
        GlobalDeclarations.sessionId =
            Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "sessionId",
                    ""
                )
            )
        GlobalDeclarations.childid =
            Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "childid",
                    ""
                )
            )
        GlobalDeclarations.childname =
            Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "childname",
                    ""
                )
            )
        gradeText = findViewById(R.id.gradeTv)
        gradeTv1Text = findViewById(R.id.gradeTv1)
        totalMarksSecured = findViewById(R.id.totalMarksSecured)
        totalMarksSecured1 = findViewById(R.id.totalMarksSecured1)
        totalMarks = findViewById(R.id.totalMarks)
        totalMarks1 = findViewById(R.id.totalMarks1)
        examName = findViewById(R.id.examName)
        examName1 = findViewById(R.id.examName1)

        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full re-layout on updates.
        rcv.setHasFixedSize(true)
        rcv.setLayoutManager(LinearLayoutManager(this))
        dialog = ProgressDialog(this)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)

        intent.getStringExtra("Exam_Name")
        examId = intent.getStringExtra("Exam_ID")

        // Neither back nor an outside touch closes this dialog, so the user waits while loadMarks
        // runs.
        loadingDialog = ProgressDialog(this)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setCanceledOnTouchOutside(false)


        // Errors raised while building or enqueueing the call are caught inside loadMarks itself.
        // This outer catch only sees exceptions thrown outside that inner try, and it reports them
        // as a short toast.
        try {
            loadMarks()
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "Exception : " + e.message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()

        val message: String?
        val app = BaseApp.instance
        // The device status checked here is always empty, so none of these dialogs is shown
        if ("".equals("Rooted", ignoreCase = true)) {
            applicationContext
            message = "The device has been rooted. The application won't run on rooted devices."
            Utils.showDialogExit(
                this,
                message
            )
        } else if ("".equals("Tampered", ignoreCase = true)) {
            applicationContext
            message = "This app has been tampered. The application will not run"
            Utils.showDialogExit(
                this,
                message
            )
        } else if ("".equals("DeveloperOptions", ignoreCase = true)) {
            applicationContext
            message = "Please disable Developer Option to use the app."
            Utils.showDialogExit(
                this,
                message
            )
        }
    }

    /**
     * Replaces the toolbar reference found in onCreate; it is public so other classes holding this
     * activity can set it.
     */
    fun setToolbar(view: View) {
        this.toolbar = view
    }

    /**
     * Finds and configures the chart again on every call, then replaces its data, so repeated taps
     * redraw over the previous subject. An empty list gives a chart with no bars.
     */
    fun showMarksChart(subjectWiseMarks: java.util.ArrayList<SubjectWiseMarks>) {
        barChart = findViewById(R.id.idBarChart)

        barChart.getDescription().setEnabled(false)
        barChart.getDescription().setText("Exams")
        barChart.getLegend().setEnabled(false)
        // Dragging and all scaling are off, so the view stays fixed on the full set of bars and
        // the 0 to 100 range.
        barChart.setDragEnabled(false)
        barChart.setScaleEnabled(false)
        barChart.setScaleXEnabled(false)
        barChart.setScaleYEnabled(false)

        val data = java.util.ArrayList<BarEntry?>()

        // The x value is the row's index and the y value is its marks, so rows [55, 82] become
        // bars at x = 0 and x = 1 with heights 55 and 82.
        for (i in subjectWiseMarks.indices) {
            val score = subjectWiseMarks[i]

            data.add(BarEntry(i.toFloat(), score.marks))
        }
        val barDataSet = BarDataSet(data, "Marks Data")
        val colors = java.util.ArrayList<Int?>()

        // Colours are added in the same order as the entries, so the nth colour paints the nth
        // bar. For example, 39.5 is red, 40 is orange, 79.9 is ocean blue and 80 is green.
        for (score in subjectWiseMarks) {
            val colorRes = when {
                score.marks < 40f -> R.color.red
                score.marks < 60f -> R.color.orange
                score.marks < 80f -> R.color.ocean_blue
                else -> R.color.green_success
            }
            colors.add(resources.getColor(colorRes))
        }

        barDataSet.setColors(colors)
        val barData = BarData(barDataSet)
        barChart.setData(barData)
        // Applies the value label size to each data set; this chart has only the one built above.
        for (dataSet in barData.dataSets) {
            dataSet.setValueTextSize(10.toFloat())
        }

        barData.setValueTextColor(this.getColor(R.color.white))
        // The x values are one unit apart, so a width of 0.5 leaves a half-unit gap between bars.
        barData.setBarWidth(0.5f)
        val xAxis = barChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // A granularity of 1 keeps x labels on whole indices, one per bar. The formatter gets the
        // same list, so it can label each index from the matching row.
        xAxis.setGranularity(1.0f)
        xAxis.setTextColor(Color.WHITE)
        xAxis.setDrawGridLines(false)
        xAxis.setTextSize(11.0f)
        xAxis.setValueFormatter(ExamNameAxisFormatter(subjectWiseMarks))
        val axisLeft = barChart.getAxisLeft()
        // Both axes are pinned to 0 to 100, so bar heights can be compared across subjects. The
        // right axis repeats the scale without grid lines.
        axisLeft.setAxisMinimum(0.0f)
        axisLeft.setAxisMaximum(100.0f)
        axisLeft.setGranularity(1.0f)
        axisLeft.setTextColor(Color.WHITE)
        axisLeft.setDrawGridLines(true)
        axisLeft.setGridColor(resources.getColor(R.color.grey))
        axisLeft.setGridLineWidth(1.toFloat())
        axisLeft.setTextSize(11.0f)
        val axisRight = barChart.getAxisRight()
        axisRight.setEnabled(true)
        axisRight.setAxisMinimum(0.0f)
        axisRight.setAxisMaximum(100.0f)
        axisRight.setTextColor(Color.WHITE)
        axisRight.setDrawGridLines(false)
        // Refresh the chart
        barChart.invalidate()
    }

    /**
     * Sends the marks request asynchronously. On success the loading dialog is left showing,
     * because this method never dismisses it on that path. A missing network or an exception
     * instead dismisses the dialog and shows an error dialog.
     */
    fun loadMarks() {
        loadingDialog!!.setMessage("Please wait...")
        loadingDialog!!.show()
        // Every field except examId comes from GlobalDeclarations as filled in onCreate; module
        // names the server operation to run.
        val commonRequest = CommonRequest()
        commonRequest.userId = GlobalDeclarations.user_name
        commonRequest.childId = GlobalDeclarations.childid
        commonRequest.module = "GetStudentMarks"
        commonRequest.version = GlobalDeclarations.version
        commonRequest.sessionId = GlobalDeclarations.sessionId
        commonRequest.schoolId = GlobalDeclarations.schoolId
        commonRequest.examId = examId
        val message: Int
        if (Utils.isNetworkConnected(this)) {

            try {
                val apiService =
                    ApiClient.getInstance().getApiService()

                val call =
                    apiService.fetchSubjectMarksData(commonRequest)
                // enqueue returns at once and the response arrives later on the callback, which is
                // given this activity.
                call.enqueue(
                    ResponseCallback(
                        this,
                        13
                    ) as retrofit2.Callback<com.ap.schoolattendance.beans.studentmarksandattendance.ViewStudentMarksResponse>
                )
                // Returning here skips the error dialog below; this is also why message can stay
                // unassigned on the success path.
                return
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Dismisses only if the dialog is showing and the activity is not finishing, since
                // dismissing a dialog whose window is going away can throw.
                if (loadingDialog?.isShowing == true && !isFinishing) {
                    loadingDialog!!.dismiss()
                }
                getString(R.string.app_name)
                message = R.string.Something_went_wrong_Please_Try_again
            }
        } else {
            if (loadingDialog?.isShowing == true && !isFinishing) {
                loadingDialog!!.dismiss()
            }
            getString(R.string.app_name)
            message = R.string.please_connect_to_internet
        }
        // Both failure branches reach this call with a string resource id held in message.
        Utils.showDialogWithCallback(
            this,
            resources.getString(message),
            true
        )
    }
}
