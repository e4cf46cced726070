/*
 * Shows scheduled school management committee meeting dates in a RecyclerView, one row per date
 * with its start and end time. Tapping a row clears the stored agenda values and opens either the
 * meeting-conduct screen or the scheduling screen, depending on the activity's conductMeetingFlag.
 * The delete icon opens a remarks dialog, and its submit button calls cancelMeeting on the
 * activity. The adapter writes the dialog's controls and the dialog itself into fields of the
 * activity, so those fields are only set once a delete icon has been tapped.
 */
package com.ap.schoolattendance.adapters.smc

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.smc.ScheduledMeetingDate
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.smc.ConductSMCMeeting
import com.ap.schoolattendance.workflow.smc.ScheduleSMCMeetingActivity
import com.ap.schoolattendance.workflow.smc.ScheduledSMCMeetingDatesListActivity
import com.google.android.material.textfield.TextInputLayout

class ScheduledSMCMeetingDatesAdapter(
    context: Context, private val datesList: List<ScheduledMeetingDate>,
    private val itemClickListener: ScheduledSMCMeetingDatesListActivity,
    private val delItemClickListener: ScheduledSMCMeetingDatesListActivity,
    private val conductMeetingModule: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolves the row's views once per inflated row, so recycled rows reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var delIV: ImageView
        var dateName: TextView
        var startTimeTV: TextView
        var endTimeTv: TextView
        init {
            dateName = itemView.findViewById(R.id.smcMeetingDateTv)
            startTimeTV = itemView.findViewById(R.id.startTimeTv)
            endTimeTv = itemView.findViewById(R.id.endTimeTv)
            delIV = itemView.findViewById(R.id.deleteIV)
        }
    }

    /**
     * An empty list gives 0 rows, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return if (datesList.isNotEmpty()) {
            datesList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        holder as ViewHolder
        val delIV = holder.delIV
        val dateName = holder.dateName
        dateName.text = datesList[i].meetingDate
        // Start and end are joined into one label: for example "10:00" and "11:00" show as "10:00
        // - 11:00".
        holder.endTimeTv.text = datesList[i].startTime + " - " +datesList[i].endTime
        // conductMeetingModule is fixed for the whole adapter, so in that mode every row hides its
        // delete icon.
        if (conductMeetingModule){
            delIV.visibility = View.GONE
        }
        // The listener captures the position i from this bind and reads the date at that index
        // when tapped.
        holder.itemView.setOnClickListener{
            val date: ScheduledMeetingDate? = datesList[i]
            if (date != null && !date.equals("")) {
                // Clear agendas kept from a previously opened meeting
                GlobalDeclarations.editor.putString("previousMeeetingAgendas", "")
                GlobalDeclarations.editor.putString("previousMeeetingPendingAgendas", "")
                GlobalDeclarations.editor.putString("presentMeeetingAgendas", "")
                GlobalDeclarations.editor.putString("savedAgendas", "")
                // The cleared values are committed before the next activity is started.
                GlobalDeclarations.editor.commit()
                val intent: Intent
                // The activity's flag, not conductMeetingModule, picks the target screen, and only
                // the conduct screen gets an empty ResolutionCaptured extra.
                if (itemClickListener.conductMeetingFlag) {
                    intent = Intent(itemClickListener, ConductSMCMeeting::class.java)
                    intent.putExtra("ResolutionCaptured", "")
                } else {
                    intent = Intent(itemClickListener, ScheduleSMCMeetingActivity::class.java)
                }
                // Both target screens get the same date, id, times and editable flag, and
                // isScheduled is always true from this list.
                intent.putExtra("Date", date.meetingDate)
                intent.putExtra("DateId", date.meetingDateId)
                intent.putExtra("StartTime", date.startTime)
                intent.putExtra("EndTime", date.endTime)
                intent.putExtra("Editable", date.editable)
                intent.putExtra("isScheduled", true)
                itemClickListener.startActivity(intent)
            }
        }
        delIV.setOnClickListener {
            val date = datesList[i]
            val meetingDateId = date.meetingDateId
            // Ask for cancellation remarks before the meeting is cancelled
            val group = delItemClickListener.findViewById<ViewGroup>(android.R.id.content)
            val dialogView = LayoutInflater.from(delItemClickListener)
                .inflate(R.layout.cancel_meeting_remarks_alert, group, false)
            // The dialog's controls are stored in fields of the activity, and the listeners below
            // reach them through those fields.
            delItemClickListener.button = dialogView.findViewById(R.id.submitBtn)
            delItemClickListener.close_btn = dialogView.findViewById(R.id.close_btn)
            val layout: TextInputLayout = dialogView.findViewById(R.id.remarkslayout)
            delItemClickListener.remarksValue = dialogView.findViewById(R.id.remarks_et)
            delItemClickListener.button.setOnClickListener {
                // Submitting cancels the meeting whose id was read when the delete icon was
                // tapped.
                delItemClickListener.cancelMeeting(meetingDateId)
            }
            delItemClickListener.close_btn.setOnClickListener {
                delItemClickListener.alertDialog.dismiss()
            }
            val builder = AlertDialog.Builder(delItemClickListener)
            builder.setView(dialogView)
            val dialog = builder.create()
            // The dialog is stored in the activity before it is shown, because the close button
            // dismisses it through that field.
            delItemClickListener.alertDialog = dialog
            // Replaces the default dialog window background with a transparent one.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            delItemClickListener.alertDialog.setCancelable(true)
            delItemClickListener.alertDialog.show()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated with the parent's layout parameters but not attached, since
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.smc_meeting_date,parent,false)
        return ViewHolder(view)
    }

}
