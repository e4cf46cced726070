/*
 * Adapter that shows one of two lists, chosen by which constructor built it. With a career
 * dashboard it counts, inflates and binds the dashboard's module list, showing a status icon per
 * module and passing taps to the dashboard's module opener. Otherwise it shows the given item list
 * and forwards row taps, with the item and its position, to the approval activity. A non-null
 * dashboard selects the module branch in every callback, so creation and binding always agree on
 * the holder type.
 */
package com.ap.schoolattendance.workflow.lighthouse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DevicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Context because it serves both as the Glide context and, through a safe cast, as
     * the activity that receives row clicks.
     */
    private var mClickListener: Context? = null
    /**
     * Set only by the activity constructor; in dashboard mode it stays uninitialised, which is
     * safe only because every dashboard branch returns before reading it.
     */
    private lateinit var itemsList: ArrayList<DataItems>

    // Set only when the adapter shows the career module list
    private var dashboard: CareerAndMentalHealthDashboard? = null

    // Constructor for Dashboard integration
    constructor(dashboard: CareerAndMentalHealthDashboard, context: Context) {
        this.dashboard = dashboard
        this.mClickListener = context
    }

    // Constructor for VocationalTrainerProfileApprovalActivity integration
    constructor(
        mClickListener: VocationalTrainerProfileApprovalActivity?,
        activity: VocationalTrainerProfileApprovalActivity?,
        itemsList: ArrayList<DataItems>
    ) {
        this.mClickListener = mClickListener
        this.itemsList = itemsList
    }

    override fun getItemCount(): Int {
        // Local copy so the mutable field can be smart-cast to non-null.
        val dashboard = dashboard
        if (dashboard != null) {
            return dashboard.modulesList.size
        }
        return if (itemsList.isNotEmpty()) {
            itemsList.size

        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dashboard = dashboard
        if (dashboard != null) {
            // Only valid because onCreateViewHolder built this holder type under the same
            // dashboard check.
            val moduleHolder = holder as CareerAndMentalHealthDashboard.CareerModulesAdapter.MyViewHolder
            moduleHolder.moduleName.text = dashboard.modulesList[position].moduleName
            // Flag "Y" (any case) shows the complete drawable and "N" the in-progress one; any
            // other value loads nothing into the icon.
            if (dashboard.modulesList[position].isEditable.equals("Y", ignoreCase = true)) {
                Glide.with(mClickListener!!).load(R.drawable.complete)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(moduleHolder.status)
            } else if (dashboard.modulesList[position].isEditable.equals("N", ignoreCase = true)) {
                Glide.with(mClickListener!!).load(R.drawable.inprogress)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(moduleHolder.status)
            }
            // Captures the position at bind time, so the dashboard receives the index the row was
            // bound with.
            moduleHolder.layout.setOnClickListener {
                dashboard.openModule(position)
            }
            return
        }

        (holder as MyViewHolder).nameTv.text = itemsList[holder.getAdapterPosition()].itemName
        // The position is read at tap time, so it reflects the row's current place in the adapter.
        holder.dataLL.setOnClickListener {
            (mClickListener as? VocationalTrainerProfileApprovalActivity)?.onItemClick(it, itemsList[holder.getAdapterPosition()], holder.getAdapterPosition())
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (dashboard != null) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.career_module_list_item, parent, false)
            // This holder's view fields are assigned here after construction rather than inside
            // its own constructor.
            val holder = CareerAndMentalHealthDashboard.CareerModulesAdapter.MyViewHolder(view)
            holder.status = view.findViewById(R.id.status_icon) as ImageView
            holder.moduleName = view.findViewById(R.id.moduleName) as TextView
            holder.layout = view.findViewById(R.id.ll_app) as RelativeLayout
            return holder
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.smc_designation_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Row holder for the item list; the cast lookups throw if the inflated layout lacks these ids,
     * except the side view, which may be null.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val assessIcn = view.findViewById(R.id.doubleArrowIv) as ImageView
        val nameTv = view.findViewById(R.id.child_name) as TextView
        val status = view.findViewById(R.id.side_view) as View?
        val dataLL = view.findViewById(R.id.studentDataLL) as LinearLayout
    }
}
