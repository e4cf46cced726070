/*
 * Receives the adapter position of a row clicked in TeacherViewHolder.
 */
package app.adapters;

public interface PositionClickListener {
    void onPositionClick(int position);
}
