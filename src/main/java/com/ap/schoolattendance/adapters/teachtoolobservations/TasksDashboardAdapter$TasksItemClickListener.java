/*
 * Declares a task-row click callback that carries no row data.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

public interface TasksDashboardAdapter$TasksItemClickListener {
    void onTaskItemClick();
}
