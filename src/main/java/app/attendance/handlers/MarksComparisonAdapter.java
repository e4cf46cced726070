/*
 * Lists id/name pairs as checkbox rows for picking years or exams to compare. The item type
 * selects which static MarksSelection map sets each row's starting check, while toggles go through
 * ItemCheckedListener into the holder's map. onCreateViewHolder inflates the row whose views
 * MarksViewHolder finds, and onBindViewHolder fills them and wires both listeners.
 */
package app.attendance.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import java.util.List;

import app.adapters.ClickActionHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class MarksComparisonAdapter extends RecyclerView.Adapter {
    public final List items;
    public final char itemType;
    public final MarksMapHolder selection;

    public MarksComparisonAdapter(List list, char c, MarksMapHolder marksMapHolder) {
        this.items = list;
        this.itemType = c;
        this.selection = marksMapHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MarksViewHolder marksViewHolder = (MarksViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(marksViewHolder, "holder");
        List list = this.items;
        marksViewHolder.nameView.setText((CharSequence) ((Pair) list.get(i)).getSecond());
        CompoundButton checkBox = marksViewHolder.checkBox;
        char c = this.itemType;
        // The old listener is removed first, so setting the recycled checkbox's state below does
        // not fire a write into the selection map.
        checkBox.setOnCheckedChangeListener(null);
        // 'Y' rows are years, 'E' rows are exams
        if (c == 'Y' ? MarksSelection.checkedYears.containsKey(((Pair) list.get(i)).getFirst()) : c == 'E' && MarksSelection.checkedExams.containsKey(((Pair) list.get(i)).getFirst())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A new listener is made on each bind so that it carries this row's current position.
        checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, i));
        marksViewHolder.nameView.setOnClickListener(new ClickActionHandler(marksViewHolder, this, i, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marks_comparison_layout, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new MarksViewHolder(inflate);
    }
}
