/*
 * Callback receiving a tapped calendar cell's position, date, day flag and selectability.
 */
package com.ap.schoolattendance.adapters;

import java.util.Date;

public interface LeaveCalenderAdapter$OnItemListener {
    void onItemClick(int position, Date date, String dayflag, boolean flag);
}
