package com.ap.schoolattendance.adapters;

/**
 * The screen that takes a tap on a row of ClassAdapter's district, mandal or school list
 * (DistrictListClickListener), by the row's position. Written from that caller.
 */
public interface CustomDistrictAdapter$ItemClickListener {
    void onItemClick(int position);
}
