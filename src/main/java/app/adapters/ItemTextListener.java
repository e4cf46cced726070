/*
 * Callback contract that receives a row position together with the string value for that row.
 */
package app.adapters;

public interface ItemTextListener {

    void onItemText(int rowPosition, String value);
}
