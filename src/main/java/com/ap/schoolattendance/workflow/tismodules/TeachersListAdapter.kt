/*
 * One adapter serves four list screens, and which one is picked by the constructor called. Each
 * constructor sets classId, and getItemCount, onCreateViewHolder and onBindViewHolder all branch
 * on it to choose the layout, holder class and binding. Items sit untyped in teachersList and are
 * cast per mode: DataItems for the plain and disability modes, lists whose first element is a
 * label for month mode, and VtAttendanceData for the VT mode. mClickListener and context are also
 * untyped and are cast to the expected activity or listener at bind or click time.
 */
package com.ap.schoolattendance.workflow.tismodules

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.AttendanceCapturedData
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.VtAttendanceData
import com.ap.schoolattendance.workflow.attendance.DisabilityTeacherAttendanceActivity
import com.ap.schoolattendance.workflow.attendance.DisabilityTeacherAttendanceAdapter
import com.ap.schoolattendance.workflow.elp_emdp_actizen.CustomMonthAdapter
import com.ap.schoolattendance.workflow.lighthouse.VtAttendanceDataAdapter

import java.util.Locale

class TeachersListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be assigned before getItemCount or binding runs. Only the three constructors that take
     * a list assign it.
     */
    lateinit var teachersList:ArrayList<Any?>
    /**
     * Untyped so that one field can hold each mode's listener. Month mode stores a copy of its
     * item list here instead.
     */
    var mClickListener: Any? = null
    var context: Any? = null
    /**
     * These are the mode codes compared with classId. The VT mode (3) is reached through the else
     * branches.
     */
    private val FROM_ADAPTER =0
    private val FROM_DISABILITY_ADAPTER =1
    private val FROM_MONTH_ADAPTER =2
    private val FROM_VT_ATTENDANCE_ADAPTER =3

    constructor() : super() {
        classId= FROM_ADAPTER
    }

    /**
     * teachersList shares the caller's list. The copy kept in mClickListener is a separate
     * ArrayList, so later changes to the caller's list are not seen in it.
     */
    constructor( list:ArrayList<Any?>) : super() {
        classId= FROM_MONTH_ADAPTER
        teachersList=list
        // Keeps a separate copy of the items in mClickListener
        val copy = ArrayList<Any?>()
        mClickListener = copy
        copy.addAll(list)
    }

    /**
     * Both activity parameters hold the same screen, which acts as the click listener and as the
     * source of colours. The list cast only checks that the argument is an ArrayList; each element
     * is cast to DataItems later, at bind time.
     */
    constructor(
         context: DisabilityTeacherAttendanceActivity,
         recyclerViewClickListener: DisabilityTeacherAttendanceActivity,
        teachersList:ArrayList<*>?
    ) : super() {
        classId= FROM_DISABILITY_ADAPTER
        this.context =context
        this.mClickListener = recyclerViewClickListener
        // The screen hands in its reply's DataItems list as it is.
        @Suppress("UNCHECKED_CAST")
        this.teachersList = teachersList as ArrayList<Any?>
    }

    constructor(context: Context, data: ArrayList<Any?>, recyclerViewClickListener: VtAttendanceDataAdapter.ItemClickListener)
        {
        classId= FROM_VT_ATTENDANCE_ADAPTER
        this.context =context
        this.mClickListener = recyclerViewClickListener
        this.teachersList = data
    }
    interface ItemClickListener {
    }

    /**
     * Every mode returns the list size. The isNotEmpty checks give the same 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return when (classId) {
            FROM_ADAPTER -> {
                if (teachersList.isNotEmpty()) teachersList.size else 0
            }

            FROM_DISABILITY_ADAPTER -> {
                if (teachersList.isNotEmpty()) teachersList.size else 0
            }

            FROM_MONTH_ADAPTER -> {
                teachersList.size
            }

            else -> if (teachersList.isNotEmpty()) teachersList.size else 0
        }    }
   /**
    * Assigned once in each constructor, so the mode stays fixed for the adapter's lifetime.
    */
   val classId:Int

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (classId) {
            FROM_ADAPTER -> {
                val ic = holder as MyViewHolder
                // Reads the item at the holder's adapter position rather than the position
                // argument.
                ic.vtName.setText((teachersList[ic.getAdapterPosition()] as DataItems).itemName)
                ic.edit.setVisibility(View.GONE)
                val delete = ic.delete
                delete.setImageDrawable(
                    ContextCompat.getDrawable(
                        context as Context,
                        R.drawable.ic_baseline_keyboard_double_arrow_right_24
                    )
                )
                // A tap sends the arrow icon and the shown name to the listener, cast to
                // VtAttendanceDataAdapter.ItemClickListener.
                delete.setOnClickListener(View.OnClickListener { v: View? ->
                    (mClickListener as VtAttendanceDataAdapter.ItemClickListener).onItemClick(
                        delete,
                        ic.vtName.getText().toString()
                    )
                })
            }

                FROM_DISABILITY_ADAPTER -> {
                    val mainVH = holder as DisabilityTeacherAttendanceAdapter.MyViewHolder
                    // This local shadows the context field. It is the activity held in
                    // mClickListener and is used here for colour lookups.
                    val context: DisabilityTeacherAttendanceActivity = mClickListener as DisabilityTeacherAttendanceActivity



                    val status = mainVH.status



                    val nameTv = mainVH.nameTv
                    nameTv.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        12f
                    )
                    // Shows the name followed by the id in brackets. For example, itemName X with
                    // itemId 12 shows "X (12)".
                    nameTv.setText(
                        "" +
                                (teachersList.get(position) as DataItems).itemName + " (" + (teachersList.get(position) as DataItems)
                            .itemId + ")"
                    )

                    // These start as null and stay null when no matching entry is found.
                    // setText(null) then shows empty text.
                    var inText: String? = null
                    var outText: String? = null

                    (teachersList.get(position) as DataItems).attendanceCapturedData.forEach { data: AttendanceCapturedData ->
                        val type = data.attendanceType?.trim()?.lowercase(Locale.ROOT).orEmpty()

                        // A type counts as in-time when, after trimming and lowercasing, it
                        // contains both "in" and "time", so "In Time " qualifies. That test runs
                        // first, so a type matching both cases counts as in-time. Later entries
                        // with a non-blank time overwrite earlier ones, so the last such time
                        // wins.
                        val capturedTime = data.capturedTime?.trim().orEmpty()
                        val validTime = capturedTime.takeUnless { it.isBlank() }

                        // A blank time keeps the value found earlier
                        if (type.contains("in") && type.contains("time")) {
                            if (validTime != null) inText = validTime
                        } else if (type.contains("out") && type.contains("time")) {
                            if (validTime != null) outText = validTime
                        }
                    }




                        mainVH.inTime.setText(inText)
                    mainVH.outTime.setText(outText)





                    // A status of exactly "Y" gives green and "S" gives pending red. Any other
                    // value gives red, and the comparison is case-sensitive.
                    if ((teachersList.get(mainVH.getAdapterPosition()) as DataItems)
                            .status.equals("Y")
                    ) status.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_success
                        )
                    )
                    else if ((teachersList.get(mainVH.getAdapterPosition()) as DataItems)
                            .status.equals("S")
                    ) status.setBackgroundColor(ContextCompat.getColor(context, R.color.pending_red)) else status.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )

                    // Handling item click event
                    mainVH.dataLL.setOnClickListener { v ->
                        (mClickListener as DisabilityTeacherAttendanceActivity).onItemClicked(
                            mainVH.status,
                            mainVH.nameTv.getText().toString()
                        )
                    }

                }

                FROM_MONTH_ADAPTER->
                {
                    // This holder's textView was assigned in onCreateViewHolder for this mode.
                    val adapter = holder as CustomMonthAdapter.MyViewHolder
                    Log.i("MyTag", "CustomMonthAdapter: "+teachersList.size)
                    // Each item is a list whose element 0 must be a CharSequence, because it is
                    // shown as the row text.
                    adapter.textView.text = (teachersList.get(position) as ArrayList<*>).get(0) as CharSequence
                    // The tap goes to the object held in context, cast to
                    // VtAttendanceDataAdapter.ItemClickListener, with the row's label.
                    adapter.textView.setOnClickListener { v->
                        (context as VtAttendanceDataAdapter.ItemClickListener).onItemClick(
                            adapter.textView,
                            (teachersList.get(position) as ArrayList<*>).get(0).toString()
                        )
                      }
                }

                else -> {
                    // The VT attendance mode shows a down-arrow icon and hides the edit icon.
                    val ic = holder as VtAttendanceDataAdapter.MyViewHolder
                    val delete = ic.delete
                    delete.setVisibility(View.VISIBLE)
                    delete.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.ic__arrow_down
                        )
                    )
                    ic.edit.setVisibility(View.GONE)
                    if (teachersList.isNotEmpty()) {
                        // If fieldsArray is empty, no text or listener is set, so a recycled
                        // holder keeps what an earlier bind gave it.
                        val fieldsArray = (teachersList[ic.getAdapterPosition()] as VtAttendanceData).fieldsArray
                        if (fieldsArray.isNotEmpty()) {
                            // The first field's value is used as the row label.
                            ic.vtName.setText(fieldsArray.get(0).value)
                            delete.setOnClickListener(View.OnClickListener { v: View? ->

                                (mClickListener as VtAttendanceDataAdapter.ItemClickListener).onItemClick(
                                    delete,
                                    ic.vtName.getText().toString()
                                )
                            })
                        }
                    }
                }
            }
    }

    /**
     * The plain and VT modes both inflate add_infra_item but wrap it in different holder classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        when (classId) {
            FROM_ADAPTER -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                .inflate(R.layout.add_infra_item, parent, false)
            return MyViewHolder(itemView)
            }

            FROM_DISABILITY_ADAPTER -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.disability_teacher_attendance_item, parent, false)
                return DisabilityTeacherAttendanceAdapter.MyViewHolder(itemView)
            }

            FROM_MONTH_ADAPTER->{
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_districts, parent, false)
                val rcv: CustomMonthAdapter.MyViewHolder =
                    CustomMonthAdapter.MyViewHolder(itemView)
                // The month holder's textView is filled in here, after the holder is constructed.
                rcv.textView = itemView.findViewById(R.id.name)
                return rcv
            }
            else->{
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.add_infra_item, parent, false)
                return VtAttendanceDataAdapter.MyViewHolder(itemView)
            }
        }
    }

    /**
     * Holds the views of add_infra_item. It is used only in the plain mode.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var vtName: TextView

        var delete: ImageView
        var edit: ImageView
        init {
            vtName = view.findViewById(R.id.infraName)
            delete = view.findViewById(R.id.deleteDevice)
            edit = view.findViewById(R.id.edit)
        }

    }
}
