/*
 * Binds a RecyclerView in one of two modes chosen by the constructor. In mode 0 each row is an
 * EachDate day cell: it shows the day number, is coloured by its flag code, and is greyed out when
 * it falls outside the shown month. In mode 1 each row is an AuditOptions checkbox, checked when
 * its option ID is in a set built from the given ID list, with an AuditOptionCheckListener tied to
 * this adapter and option. Both modes share the Object fields, so every read casts them by type,
 * and onCreateViewHolder picks the matching layout and holder.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;

import app.adapters2.AuditOptionCheckListener;
import app.adapters2.CheckBoxViewHolder;
import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Type 0 shows the days of a calendar month, type 1 shows audit options as checkboxes. */
public final class DateAndOptionAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the calendar mode, 1 for the audit mode; set once by the constructor and checked by
     * every override.
     */
    public final int type;
    /**
     * Only the audit constructor takes an index; the calendar constructor sets 0.
     */
    public final int index;
    /**
     * The fields mean different things per type. For 0 they hold the shown month Calendar, the
     * Context and the DateSelectListener. For 1 they hold the AuditQuestionAdapter, the set of
     * checked option IDs and the original ID list.
     */
    public final Object calendar;
    public final Object context;
    public final Object selectListener;
    /**
     * Row list for both modes, with EachDate entries for type 0 and AuditOptions for type 1; its
     * size is the item count.
     */
    public final List<?> selectedDates;

    /**
     * Calendar mode: arrayList holds the EachDate cells, and calendar gives the month and year
     * that count as in-month.
     */
    public DateAndOptionAdapter(Context context, ArrayList arrayList, Calendar calendar, DateSelectListener dateSelectListener) {
        this.type = 0;
        this.index = 0;
        this.selectedDates = arrayList;
        this.selectListener = dateSelectListener;
        this.calendar = calendar;
        this.context = context;
    }

    /**
     * Audit mode: arrayList holds the AuditOptions rows and list holds the option IDs to show as
     * checked.
     */
    public DateAndOptionAdapter(ArrayList arrayList, int index, List list, AuditQuestionAdapter attendanceListAdapter) {
        this.type = 1;
        this.selectedDates = arrayList;
        this.index = index;
        this.selectListener = list;
        this.calendar = attendanceListAdapter;
        // Copying the IDs into a HashSet gives quick contains checks while binding and drops
        // duplicate IDs; later changes to list do not reach the set.
        this.context = new HashSet(list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both modes count rows the same way, from selectedDates.
        switch (this.type) {
            case 0:
                return this.selectedDates.size();
            default:
                return this.selectedDates.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                ArrayList dates = (ArrayList) this.selectedDates;
                Date date = ((EachDate) dates.get(position)).getDate();
                // A fresh Calendar reads the fields of this cell's date without changing the
                // shared shown calendar.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH counts from 0, so 1 is added on both sides and the comparison is
                // unchanged by it. A cell in MONTH 0 shown under a calendar at MONTH 1 gives month
                // 1 against shownMonth 2 and is greyed.
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                Calendar shownCalendar = (Calendar) this.calendar;
                int shownMonth = shownCalendar.get(Calendar.MONTH) + 1;
                int shownYear = shownCalendar.get(Calendar.YEAR);
                dateViewHolder.dateText.setText(String.valueOf(day));
                // White is set first, so a flag matching none of the codes below still leaves the
                // cell white instead of the colour from its last binding.
                dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.white));
                // Half-day shading starts clear so a recycled cell shows none.
                dateViewHolder.firstHalfView.setBackgroundColor(Color.TRANSPARENT);
                dateViewHolder.secondHalfView.setBackgroundColor(Color.TRANSPARENT);
                // Days outside the shown month are greyed out
                if (month != shownMonth || year != shownYear) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.grey2));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.grey50));
                    // Only this branch clears the foreground, and returning here means an
                    // out-of-month day's flag is never read.
                    dateViewHolder.dateLayout.setForeground(null);
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("S") || ((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("SS")) {
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_red));
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("FD")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_orange));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("L")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_blue));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("LP")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_yellow));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("SD")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_purple));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("SDP")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_pink));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("H")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_green1));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("OH")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.teal_100));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("FHP")) {
                    // FHP, SHP, FH and SH keep the whole cell white and colour one half view: FHP
                    // and FH colour the first half, SHP and SH the second, in light yellow or
                    // light blue.
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.white));
                    dateViewHolder.firstHalfView.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_yellow));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("SHP")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.white));
                    dateViewHolder.secondHalfView.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_yellow));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("FH")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.white));
                    dateViewHolder.firstHalfView.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_blue));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("SH")) {
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.white));
                    dateViewHolder.secondHalfView.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.light_blue));
                    return;
                } else if (((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("D")) {
                    // D uses the same grey text and background as an out-of-month day but leaves
                    // the foreground as it is.
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.grey2));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.grey50));
                    return;
                } else if (!((EachDate) dates.get(position)).getFlag().equalsIgnoreCase("N")) {
                    // Any other flag returns with the white background and clear half views set
                    // above.
                    return;
                } else {
                    // Only N reaches this branch, which uses grey1.
                    dateViewHolder.dateText.setTextColor(((Context) this.context).getResources().getColor(R.color.black));
                    dateViewHolder.dateLayout.setBackgroundColor(((Context) this.context).getResources().getColor(R.color.grey1));
                    return;
                }
            default:
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
                AuditOptions auditOptions = (AuditOptions) this.selectedDates.get(position);
                checkBoxViewHolder.checkBox.setText(auditOptions.getValue());
                // The box is checked from the ID set built in the audit constructor, matched on
                // the option's ID.
                checkBoxViewHolder.checkBox.setChecked(((Set) this.context).contains(auditOptions.getOptionID()));
                // A new listener is attached on each bind, so the box reports changes for the
                // option now shown in this row.
                checkBoxViewHolder.checkBox.setOnCheckedChangeListener(new AuditOptionCheckListener(this, auditOptions));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                // Calendar cells get a DateViewHolder that carries this adapter and the
                // DateSelectListener passed to the calendar constructor.
                View dateView = ViewInflater.inflate(viewGroup, R.layout.calendar_single_card_view, viewGroup, false);
                return new DateViewHolder(this, dateView, (DateSelectListener) this.selectListener);
            default:
                // Audit options use a plain CheckBoxViewHolder; its listener is attached in
                // onBindViewHolder.
                View optionView = ViewInflater.inflate(viewGroup, R.layout.checkbox_grid_item, viewGroup, false);
                return new CheckBoxViewHolder(optionView);
        }
    }
}
