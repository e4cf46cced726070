/*
 * Callback that receives a picked row's position with two strings taken from that row.
 */
package app.attendance;

public interface SelectionCallback {
    void onItemSelected(int i, String str, String str2);
}
