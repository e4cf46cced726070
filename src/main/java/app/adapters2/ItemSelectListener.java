/*
 * Callback that receives the id of the item the user selected.
 */
package app.adapters2;

public interface ItemSelectListener {

    void onItemSelected(String id);
}
