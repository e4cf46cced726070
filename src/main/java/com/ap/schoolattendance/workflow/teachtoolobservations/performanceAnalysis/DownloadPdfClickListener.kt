package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis

import androidx.recyclerview.widget.RecyclerView

/**
 * Receives the download click of a resources row: the row and the resource name it shows.
 */
interface DownloadPdfClickListener {
    fun onItemClicked(holder: RecyclerView.ViewHolder, resourceName: String)
}
