package app.adapters;

import android.view.View;

/**
 * Receives a named action for the list item at a given position, along with a related view.
 */
public interface ItemActionListener {
    void onItemAction(int position, String action, View dialog);
}
