/*
 * Empty interface that IFSStudentAdapter$IFSStudentViewHolder casts the adapter's listener to
 * before reacting to a click.
 */
package com.ap.schoolattendance.adapters;

public interface IFSStudentAdapter$ItemClickListener {
}
