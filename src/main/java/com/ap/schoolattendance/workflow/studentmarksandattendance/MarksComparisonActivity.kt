/*
 * Lets the user pick years and exams for a marks comparison. onCreate shows a progress dialog and
 * requests the available years, subjects and exams; the response goes to MarksComparisonCallback,
 * which is given this activity. yearsMap and examsMap hold the choices that showSelectionDialog
 * lists as a checklist, ticked from the selections held in MarksSelection. onPause clears those
 * selections and both text fields, so choices do not outlive a visit to the screen.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.studentmarksandattendance.GetYearsSubjExamsReq
import com.ap.schoolattendance.workflow.DialogUtils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.smc.ActionClickListener
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import handlers.AttendanceDataSource
import app.attendance.handlers.CheckedSubjectsClickListener
import app.attendance.handlers.MarksComparisonAdapter
import app.attendance.handlers.MarksComparisonButtonListener
import app.attendance.handlers.MarksComparisonCallback
import app.attendance.handlers.MarksMapHolder
import app.attendance.handlers.MarksSelection
import app.network.ApiClient
import kotlin.jvm.internal.Ref

class MarksComparisonActivity : AppCompatActivity() {

    lateinit var lineChart: LineChart
    lateinit var yearTv: TextView
    lateinit var examTv: TextView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var homeBtn: AppCompatImageView
    var progressDialog: ProgressDialog? = null
    /**
     * Both maps keep insertion order, and showSelectionDialog lists their pairs in that order; the
     * dialog shows whatever they hold when it opens.
     */
    val yearsMap = mutableMapOf<String, String>()
    val examsMap = mutableMapOf<String, String>()

    companion object {
        // Passed as the second argument to MarksComparisonCallback for the years request.
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars; the insets listener set on the root view right
        // after handles the resulting insets.
        enableEdgeToEdge()

        setContentView(R.layout.activity_marks_comparison)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            AttendanceDataSource(23)
        )
        // Left at ProgressDialog's default, which is cancelable, so the user can close it with
        // back.
        progressDialog = ProgressDialog(this)
        lineChart = findViewById(R.id.lineChart)
        yearTv = findViewById(R.id.yearSpinner)
        examTv = findViewById(R.id.examSpinner)
        backBtn = findViewById(R.id.back_arrow_button_exam)
        homeBtn = findViewById(R.id.home_button_exam)
        yearTv.setHintTextColor(ContextCompat.getColor(yearTv.context, R.color.dark_grey))
        examTv.setHintTextColor(ContextCompat.getColor(yearTv.context, R.color.dark_grey))
        progressDialog?.setMessage("Please wait.")
        progressDialog?.show()

        // Arguments are positional and come from GlobalDeclarations, so those values must be set
        // before this activity starts.
        val objects = GetYearsSubjExamsReq(
            GlobalDeclarations.userid,
            GlobalDeclarations.sessionId,
            GlobalDeclarations.version,
            "GetYearsSubjectsExams"
        )

        if (DialogUtils.isNetworkAvailable(this)) {
            try {
                val call = ApiClient.getInstance().getApiService().getYearDetails(objects)
                // The request runs asynchronously, so the progress dialog stays up after onCreate
                // returns.
                call.enqueue(MarksComparisonCallback(this, MarksComparisonActivity.Companion.ZERO) as retrofit2.Callback<com.ap.schoolattendance.beans.studentmarksandattendance.GetYearsSubjExamsResponse>)

            } catch (e: Exception) {
                // Dismisses only when the dialog is showing and the activity is not finishing.
                if (progressDialog?.isShowing == true && !isFinishing) {
                    progressDialog?.dismiss()
                }

                getString(R.string.app_name)
                DialogUtils.showDialog(
                    this,
                    "Something went wrong. Please try again",
                    true
                )
            }
        } else {
            if (progressDialog?.isShowing == true && !isFinishing) {
                progressDialog?.dismiss()
            }

            getString(R.string.app_name)
            DialogUtils.showDialog(
                this,
                "Please connect to internet to get the data",
                false
            )
        }
        // One listener class handles all four views, told apart by index: 0 is back, 1 is home, 2
        // is the year field and 3 is the exam field.
        backBtn.setOnClickListener(MarksComparisonButtonListener(this, 0))
        homeBtn.setOnClickListener(MarksComparisonButtonListener(this, 1))
        yearTv.setOnClickListener(MarksComparisonButtonListener(this, 2))
        examTv.setOnClickListener(MarksComparisonButtonListener(this, 3))
    }

    /**
     * Clears the shared selections and both fields, so reopening the pickers later starts with
     * nothing ticked.
     */
    override fun onPause() {
        super.onPause()

        MarksSelection.checkedYears.clear()
        MarksSelection.checkedExams.clear()
        yearTv.setText("")
        examTv.setText("")
    }

    /**
     * selectionType must be 'Y' or 'E'. Any other character leaves map unassigned, and reading it
     * at map.toList() throws.
     */
    fun showSelectionDialog(selectionType: Char) {
        val builder = AlertDialog.Builder(this)
        val view: View = layoutInflater.inflate(R.layout.marks_comparison_layout_list, null)
        builder.setView(view)
        // The holder is created empty and gets the dialog before show, so the button listeners
        // built before the dialog exists can reach it when clicked.
        val dialogRef = Ref.ObjectRef<AlertDialog>()

        val recyclerView: RecyclerView =
            view.findViewById(R.id.rvDetails)
        val doneButton: MaterialButton =
            view.findViewById(R.id.btnDone)
        val cancelButton: MaterialButton =
            view.findViewById(R.id.btnCancel)
        val titleTextView: MaterialTextView =
            view.findViewById(R.id.tvHeading)

        recyclerView.setLayoutManager(LinearLayoutManager(this))
        // A working copy seeded from the current global selection. The adapter edits it through
        // MarksMapHolder and the Done listener receives it. The Cancel listener is never given it,
        // so cancelling cannot pass these edits on.
        val checkedMap = linkedMapOf<String, String>()
        lateinit var map: Map<String, String>
        when (selectionType) {
            'Y' -> {
                titleTextView.setText("Select Years")
                map = yearsMap
                checkedMap.putAll(MarksSelection.checkedYears as Map<String, String>)
            }

            'E' -> {
                titleTextView.setText("Select Exams")
                map = examsMap
                checkedMap.putAll(MarksSelection.checkedExams as Map<String, String>)
            }
        }
        recyclerView.setAdapter(
            MarksComparisonAdapter(
                map.toList(),
                selectionType,
                MarksMapHolder(checkedMap)
            )
        )
        doneButton.setOnClickListener(
            CheckedSubjectsClickListener(
                selectionType,
                checkedMap,
                this,
                dialogRef
            )
        )
        cancelButton.setOnClickListener(
            ActionClickListener(
                6,
                this,
                dialogRef
            )
        )

        // An outside touch cannot close the dialog, so it closes only through its buttons or back.
        val alertDialog = builder.create()
        dialogRef.element = alertDialog
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }
}
