/*
 * Builds the click behaviour of the attendance screen, where the integer given at construction
 * picks the action: 0 builds and shows a month calendar dialog, 1 goes back, 2 returns to
 * MainActivity, and any other value dismisses the dialog. For 0, the dialog's views, a Calendar,
 * the day list and the dialog itself are written into the activity's fields. It lays out 42 day
 * cells from the Sunday on or before the 1st and flags each cell from the activity's month data by
 * exact date match. The result goes to a seven-column grid. The cancel button gets a listener with
 * code 3, which can only dismiss a dialog that a code-0 click has already stored in appDelegate.
 */
package app.attendance.handlers

import android.content.Intent
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.CalendarAndTasksAdapter
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.EachDate
import com.ap.schoolattendance.beans.studentmarksandattendance.MonthViewData
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.appcompat.app.AlertDialog

class CalendarClickListener : View.OnClickListener {

    private var activity: ViewStudentAttendanceActivity? = null
    private var param = 0

    constructor(activity: ViewStudentAttendanceActivity, param: Int) {
        this.activity = activity
        this.param = param
    }

    override fun onClick(v: View?) {
        when (param) {
            0 -> {
                // The content view is passed only so the inflated layout gets parent layout
                // params; with attachToRoot false, nothing is added to the screen.
                val viewGroup = activity?.findViewById<ViewGroup>(android.R.id.content)
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_calender_attendance, viewGroup, false)
                val builder = AlertDialog.Builder(activity!!)
                // These activity fields are overwritten on every code-0 click, so they always
                // refer to the dialog opened last.
                activity?.subtitleText = dialogView.findViewById(R.id.month_year_tv_report)
                activity?.recyclerView = dialogView.findViewById(R.id.calender_rv)
                activity?.iconImage = dialogView.findViewById(R.id.cancel_btn)
                activity?.calendar = Calendar.getInstance()

                builder.setView(dialogView)
                // The dialog is kept on the activity so that the code-3 listener set on the cancel
                // button can reach and dismiss it.
                activity?.appDelegate = builder.create()
                activity?.appDelegate?.setCancelable(true)
                val pickedDate = activity?.monthValue.toString()

                try {
                    val items = ArrayList<EachDate>()
                    // The list is attached to the activity before it is filled, so the activity
                    // sees the same list grow.
                    activity?.items = items
                    @Suppress("UNCHECKED_CAST")
                    val monthDays = activity!!.monthsTwo as ArrayList<MonthViewData>
                    val sdf = SimpleDateFormat("MMM-yyyy", Locale.ENGLISH)
                    // monthValue must match "MMM-yyyy" in English, for example "Mar-2024". A
                    // ParseException is caught and logged below, so the dialog still shows, but with no
                    // grid.
                    val date = sdf.parse(pickedDate)
                    if (date != null) {
                        activity?.calendar!!.time = date
                        // The clone walks forward through the grid while activity.calendar stays
                        // on the parsed month, which the title and the adapter use below.
                        val calendar = activity?.calendar!!.clone() as Calendar
                        calendar.set(Calendar.DAY_OF_MONTH, 1)

                        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this counts the cells
                        // before the 1st in a Sunday-first row; if the 1st is a Wednesday (4), the
                        // offset is 3 and the start moves back three days.
                        val monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1
                        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell)

                        // 42 is six weeks of seven days. The largest offset, 6, plus 31 days is
                        // 37, so every month fits, padded with days from the neighbouring months.
                        while (items.size < 42) {
                            val eachDate = EachDate()
                            // Formatting and reparsing through the activity's dateFormat keeps
                            // only the fields that pattern holds, so the equality test against the
                            // month data can match; a null parse falls back to the current time.
                            eachDate.date = activity!!.dateFormat.parse(activity!!.dateFormat.format(calendar.time)) ?: Date()
                            items.add(eachDate)
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                        }

                        // This uses the device locale, unlike the English parse above; for
                        // example, in English it reads "March 2024".
                        val formatedMonth = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(activity!!.calendar?.time)
                        activity!!.subtitleText?.text = formatedMonth

                        // Every cell starts as a default day
                        for (eachDt in items.indices) {
                            if (items[eachDt].date!!.compareTo(Date()) < 0 && !DateUtils.isToday(items[eachDt].date!!.time))
                                items[eachDt].flag = "D"
                            else
                                items[eachDt].flag = "D"
                        }

                        // Each month entry is compared with all 42 cells, so padding days from the
                        // next or previous month are flagged too if the data lists them. When two
                        // entries share a date, the later one overwrites the earlier.
                        for (eachDt2 in 0..(monthDays.size - 1)) {
                            for (eachDt in 0..items.size - 1) {
                                // The try around each comparison means one entry with a missing or
                                // unparseable date skips only that comparison, not the whole grid.
                                try {
                                    if (items[eachDt].date == null)
                                        continue
                                    if ((items[eachDt].date!!.compareTo(activity!!.dashDateFormat.parse(monthDays[eachDt2].date))) == 0) {
                                        // Types match case-insensitively; "LH" and "PH" both
                                        // become "H", and any unknown type sets the cell back to
                                        // "D".
                                        if ("PM".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "PM"
                                        else if ("N".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "N"
                                        else if ("P".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "P"
                                        else if ("S".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "S"
                                        else if ("SS".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "SS"
                                        else if ("LH".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "H"
                                        else if ("PH".equals(monthDays[eachDt2].type, true))
                                            items[eachDt].flag = "H"
                                        else
                                            items[eachDt].flag = "D"
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        if (items.size > 0) {
                            val gsonObj = Gson()
                            gsonObj.toJson(items)

                            val adapter = CalendarAndTasksAdapter(activity!!.applicationContext, items, activity!!.calendar!!)
                            // Seven columns give one row per week, in line with the Sunday-first
                            // start computed above.
                            val layoutManager = GridLayoutManager(activity!!.applicationContext, 7)
                            activity?.recyclerView?.layoutManager = layoutManager
                            activity?.recyclerView?.adapter = adapter
                        }
                    }

                } catch (e: Exception) {
                    Log.e("CalendarClickListener", "Failed to build calendar grid", e)
                }
                // A fresh listener with code 3 reaches the else branch, which dismisses the dialog
                // stored in appDelegate.
                activity?.iconImage?.setOnClickListener(CalendarClickListener(activity!!, 3))
                // The dialog is shown even when building the grid failed, with the title and grid
                // left unset.
                activity?.appDelegate?.show()
            }
            1 -> activity?.onBackPressed()
            2 -> {
                val startIntent = Intent(activity, MainActivity::class.java)
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished instead of a new copy being stacked.
                startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity!!.startActivity(startIntent)
            }
            else -> activity?.appDelegate?.dismiss()
        }
    }
}
