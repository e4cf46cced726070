package com.ap.schoolattendance.db

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shared step of the list screens: a vertical list layout for the given RecyclerView. */
object MasterDBSyntheticOutline {
    @JvmStatic
    fun applyLayoutManager(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
}
