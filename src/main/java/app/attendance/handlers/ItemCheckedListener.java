/*
 * Keeps the adapter's shared selection map in step with one row's checkbox: checking puts the
 * row's id and name, and unchecking removes that id.
 */
package app.attendance.handlers;

import android.widget.CompoundButton;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MarksComparisonAdapter adapter;
    public final int position;

    public ItemCheckedListener(MarksComparisonAdapter marksComparisonAdapter, int i) {
        this.adapter = marksComparisonAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MarksComparisonAdapter marksComparisonAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(marksComparisonAdapter, "this$0");
        compoundButton.setChecked(z);
        List list = marksComparisonAdapter.items;
        // The position is the one captured when the row was bound, and it indexes the adapter's
        // item list.
        int i = this.position;
        Object obj = ((Pair) list.get(i)).getFirst();
        Object obj2 = ((Pair) list.get(i)).getSecond();
        Map map = marksComparisonAdapter.selection.map;
        // Because the id is a map key, checking the same row twice only replaces its entry and
        // never adds a duplicate.
        if (z) {
            map.put(obj, obj2);
        } else {
            map.remove(obj);
        }
    }
}
