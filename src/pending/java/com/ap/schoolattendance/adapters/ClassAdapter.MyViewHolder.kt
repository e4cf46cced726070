package com.ap.schoolattendance.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R

/**
 * Holds the views of one class row; views are looked up once per holder
 * rather than on every bind.
 */
class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val classNameTv = view.findViewById<TextView>(R.id.classValue)
        val classHeader = view.findViewById<TextView>(R.id.classTv)
        val classNameCl = view.findViewById<CardView>(R.id.classTvCl)
        val classImage = view.findViewById<ImageView>(R.id.classImage)
        val selectedIcon = view.findViewById<ImageView>(R.id.selectedTickImageView)
    }
