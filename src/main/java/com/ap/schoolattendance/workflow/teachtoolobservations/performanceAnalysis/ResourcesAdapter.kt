/*
 * Shows a list of resource names, each with one action icon, and reports taps on that icon to a
 * DownloadPdfClickListener. New lists arrive through submitList. AsyncListDiffer compares them
 * with the current list using DIFF_CALLBACK and then updates this adapter, so every read goes
 * through differ.currentList. The icon image depends only on the resourceType passed to the
 * constructor, so every row shows the same icon. The row layout is a shared item layout whose
 * extra views are hidden on bind.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R

import java.util.Locale

class ResourcesAdapter(
    private val resourceType:String?,
    private val context: Context,
    private val mClickListener: DownloadPdfClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The differ is typed Any, so each read casts back to ResourcesData. submitList only accepts
     * ResourcesData, which is why those casts hold.
     */
    private val differ: AsyncListDiffer<Any> = AsyncListDiffer<Any>(this, DIFF_CALLBACK)
    fun submitList(list: List<ResourcesData>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        // An empty current list gives 0, which is also its size.
        return if (differ.currentList.isNotEmpty()) differ.currentList.size else 0
    }


    /**
     * Looks up views by id in smc_designation_item. Here smcName, image and view are hidden on
     * bind, resourceName shows the item name, and downloadIv is the tappable icon.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val smcName: TextView = view.findViewById(R.id.child_name)
        val resourceName: TextView = view.findViewById(R.id.smcNameTv)
        val downloadIv: ImageView = view.findViewById(R.id.doubleArrowIv)
        val image: ImageView = view.findViewById(R.id.single_arrow_image)
        val view: View = view.findViewById(R.id.side_view)
        val linearLayout: LinearLayout = view.findViewById(R.id.studentDataLL)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.smc_designation_item, parent, false)
            return MyViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ic = holder as MyViewHolder
        // Set the icon programmatically
        val layoutParams = ic.downloadIv.layoutParams
        val iconSizeDp = 38
        val scale = context.resources.displayMetrics.density
        // For example, at a density of 2.0 this gives 76 px. Only the height is changed; the width
        // stays as the layout sets it.
        val iconSizePx = (iconSizeDp * scale).toInt() // Convert dp to pixels
        layoutParams.height = iconSizePx

        // Apply the updated LayoutParams
        ic.downloadIv.layoutParams = layoutParams


        val resourceItem = differ.currentList[position] as ResourcesData
        val clickListener = mClickListener

        // Holders are recycled, so these visibility and size settings are applied again on every
        // bind.
        ic.smcName.visibility = View.GONE
        ic.image.visibility = View.GONE
        ic.view.visibility = View.GONE
        ic.resourceName.visibility = View.VISIBLE
        ic.resourceName.setTextSize(13F)

        // Adjust padding
        val padding = 8
        // setPadding takes raw pixels, so unlike the icon height these 8 px are not scaled by
        // density.
        ic.linearLayout.setPadding(padding, padding, padding, padding)

        ic.resourceName.text = resourceItem.name
        var typeValue = resourceType
        if (typeValue != null) {
            // The match is a case-insensitive substring check, and pdf is tested first. "PDF
            // Notes" gets the pdf icon and "Videos" gets the video icon. A null type or any other
            // text leaves whatever drawable the holder already had.
            if (typeValue.lowercase(Locale.ROOT).contains("pdf")) {
                val drawable =
                    ContextCompat.getDrawable(context, R.drawable.pdf_download)
                ic.downloadIv.setImageDrawable(drawable)
            } else if (typeValue.lowercase(Locale.ROOT).contains("video")) {
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.baseline_smart_display
                )
                ic.downloadIv.setImageDrawable(drawable)
            }
        }
        ic.downloadIv.setOnClickListener {
            // The name is read from the TextView when the tap happens, so it is whatever this
            // holder shows at that moment.
            clickListener.onItemClicked( ic, resourceName = ic.resourceName.text.toString() )
        }
    }


    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> =
            object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    // Rows count as the same item when their id strings are equal.
                    return (oldItem as ResourcesData).id == (newItem as ResourcesData).id
                }

                // Only the name is compared, and case is ignored. A change to value alone, or only
                // to the case of the name, counts as unchanged, so that row is not rebound.
                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return (oldItem as ResourcesData).name.equals(
                        (newItem as ResourcesData).name,
                        ignoreCase = true
                    )
                }
            }
    }
}
