package app.attendance.handlers;

import android.widget.CompoundButton;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import nb.g_2;

/**
 * Mirrors one row's checkbox into the shared selection. Checking stores the item's key and text;
 * unchecking removes the key.
 */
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
        // Setting the same state again does not notify listeners, so this cannot recurse.
        compoundButton.setChecked(z);
        List list = marksComparisonAdapter.items;
        int i = this.position;
        Object obj = ((g_2) list.get(i)).a;
        Object obj2 = ((g_2) list.get(i)).b;
        Map map = marksComparisonAdapter.selection.map;
        if (z) {
            map.put(obj, obj2);
        } else {
            map.remove(obj);
        }
    }
}
