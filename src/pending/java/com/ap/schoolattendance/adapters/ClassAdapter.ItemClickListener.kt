/*
 * Callback receiving a clicked row's position and an optional string value.
 */
package com.ap.schoolattendance.adapters

interface ItemClickListener {
        fun onItemClick(position: Int, value: String?)
    }
