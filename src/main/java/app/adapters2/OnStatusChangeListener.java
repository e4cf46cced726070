/*
 * Callback that reports a status string with an enable flag.
 */
package app.adapters2;

public interface OnStatusChangeListener {

    void onStatusChanged(String status, boolean enable);
}
