/*
 * Click handler for adapter rows that reports the clicked row's position and the first two strings
 * of that row's item list to the SelectionCallback kept in the adapter's extra field. The type
 * code chooses a switch branch, but branches 0, 1 and default all run the same steps.
 */
package app.attendance;

import android.view.View;

import java.util.ArrayList;

import app.adapters.MultiModeAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Adapter whose extra field supplies the callback and whose items list supplies the row data.
     */
    public final MultiModeAdapter adapter;
    /**
     * Row index fixed when the listener is built, so it names the row as it was at bind time.
     */
    public final int position;
    public final int type;

    public ActionClickListener(MultiModeAdapter multiModeAdapter, int i, int i2) {
        this.type = i2;
        this.adapter = multiModeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The extra field must hold a SelectionCallback or null; any other type throws
                // ClassCastException, and null makes the click do nothing.
                SelectionCallback selectionCallback = (SelectionCallback) this.adapter.extra;
                if (selectionCallback != null) {
                    ArrayList arrayList = this.adapter.items;
                    // Each item is itself an ArrayList with strings at index 0 and 1. For example,
                    // position 2 with item ["7", "VII"] calls onItemSelected(2, "7", "VII"). An
                    // item shorter than two entries throws IndexOutOfBoundsException.
                    selectionCallback.onItemSelected(this.position, (String) ((ArrayList) arrayList.get(this.position)).get(0), (String) ((ArrayList) arrayList.get(this.position)).get(1));
                    return;
                }
                return;
            }
            case 1: {
                SelectionCallback selectionCallback = (SelectionCallback) this.adapter.extra;
                if (selectionCallback != null) {
                    ArrayList arrayList = this.adapter.items;
                    selectionCallback.onItemSelected(this.position, (String) ((ArrayList) arrayList.get(this.position)).get(0), (String) ((ArrayList) arrayList.get(this.position)).get(1));
                    return;
                }
                return;
            }
            default: {
                SelectionCallback selectionCallback = (SelectionCallback) this.adapter.extra;
                if (selectionCallback != null) {
                    ArrayList arrayList = this.adapter.items;
                    selectionCallback.onItemSelected(this.position, (String) ((ArrayList) arrayList.get(this.position)).get(0), (String) ((ArrayList) arrayList.get(this.position)).get(1));
                    return;
                }
                return;
            }
        }
    }
}
