package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;

import helpers.ViewInflater;

import java.util.ArrayList;

/**
 * One adapter used by two ViewPager2 carousels: the employee summary
 * carousel (mode 0) and the leave-balance carousel (mode 1).
 */
public final class PagerListAdapter
        extends RecyclerView.Adapter {

    /** Adapter flavor: 0 = employee summary, 1 = leave balance. */
    public final int mode;

    public final Context context;
    public ArrayList items;
    public final ViewPager2 viewPager;
    /** Posted to the pager when the second-to-last row is bound. */
    public final androidx.appcompat.app.SharedDelayedTask scrollTask;

    /**
     * Build a summary ViewPager adapter.
     * Each item row is {iconRes, text, heading, bgColorRes}.
     *
     * @param context    context used to resolve resources.
     * @param colorList  summary rows ({iconRes, text, heading, bgColorRes}).
     * @param viewPager  ViewPager2 carousel the scroll task is posted to.
     */
    public PagerListAdapter(Context context, ArrayList colorList, ViewPager2 viewPager) {
        super();
        // The argument order picks the mode. Context first gives mode 0, and the list first gives
        // mode 1.
        this.mode = 0;
        this.items = new ArrayList();
        // The scroll task is built once per adapter and reused for every post.
        this.scrollTask = new androidx.appcompat.app.SharedDelayedTask(this, 17);
        this.context = context;
        this.items = colorList;
        this.viewPager = viewPager;
    }

    /**
     * Build a leave-balance ViewPager adapter.
     *
     * @param leaveBalanceList leave balances bound to the carousel.
     * @param context          context used to resolve resources.
     * @param viewPager        ViewPager2 carousel the scroll task is posted to.
     */
    public PagerListAdapter(ArrayList leaveBalanceList, Context context, ViewPager2 viewPager) {
        super();
        this.mode = 1;
        this.scrollTask = new androidx.appcompat.app.SharedDelayedTask(this, 18);
        this.items = leaveBalanceList;
        this.context = context;
        this.viewPager = viewPager;
    }

    /**
     * Row count for the active carousel mode.
     *
     * @return number of items bound to this adapter.
     */
    @Override
    public int getItemCount() {
        // Both modes count rows the same way, and a null or empty list gives 0 rows.
        switch (mode) {
            case 0: {
                if (items == null || items.size() == 0) return 0;
                return items.size();
            }
            default: {
                if (items == null || items.size() == 0) return 0;
                return items.size();
            }
        }
    }

    /**
     * Inflate the row layout for the active carousel mode.
     *
     * @param parent   RecyclerView used as the inflation container.
     * @param viewType unused; the mode flag selects the layout.
     * @return new {@link StatusViewHolder} or {@link LeaveTypeViewHolder}.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter uses the same layout.
        switch (mode) {
            case 0: {
                View rowView = ViewInflater.inflate(parent, R.layout.rows_employees_vp, parent, false);
                return new StatusViewHolder(rowView);
            }
            default: {
                View leaveView = ViewInflater.inflate(parent, R.layout.leave_type_item_layout, parent, false);
                return new LeaveTypeViewHolder(leaveView);
            }
        }
    }

    /**
     * Bind a row for the active carousel mode and post the scroll task
     * when the second-to-last position is bound.
     *
     * @param holder        row view holder for mode 0 or mode 1.
     * @param currentItem   zero-based row index being bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int currentItem) {
        switch (mode) {
            case 0: {
                StatusViewHolder statusHolder = (StatusViewHolder) holder;
                if (items != null) {
                    // Elements 0 and 3 are resource ids stored as decimal Strings. An Integer
                    // there throws ClassCastException, and a non-numeric String throws
                    // NumberFormatException.
                    Drawable drawable = context.getResources().getDrawable(Integer.parseInt((String) ((ArrayList) items.get(currentItem)).get(0)));
                    statusHolder.icon.setImageDrawable(drawable);
                    // Despite the variable names, element 1 fills the value text and element 2
                    // fills the heading.
                    CharSequence leaveName = (CharSequence) ((ArrayList) items.get(currentItem)).get(1);
                    statusHolder.valueTv.setText(leaveName);
                    CharSequence leaveIcon = (CharSequence) ((ArrayList) items.get(currentItem)).get(2);
                    statusHolder.headingTv.setText(leaveIcon);
                    int color = context.getResources().getColor(Integer.parseInt((String) ((ArrayList) items.get(currentItem)).get(3)));
                    statusHolder.employeeLayout.setBackgroundColor(color);
                }
                // The task is posted each time the second-to-last row is bound, not only once.
                // With 5 rows that is position 3. With a single row the index is -1, so nothing is
                // posted.
                if (currentItem == items.size() - 2) {
                    viewPager.post(scrollTask);
                }
                return;
            }
            default: {
                LeaveTypeViewHolder leaveHolder = (LeaveTypeViewHolder) holder;
                if (items != null) {
                    leaveHolder.typeText.setText(((LeaveOrSpecialDutyBalanceData) items.get(currentItem)).getLeaveName());
                    String leaveCount = ((LeaveOrSpecialDutyBalanceData) items.get(currentItem)).getLeaveBalance();
                    leaveHolder.countText.setText(leaveCount);
                    int bgColor = context.getResources().getColor(R.color.white);
                    leaveHolder.cardView.setCardBackgroundColor(bgColor);
                    int textColor = context.getResources().getColor(android.R.color.black);
                    leaveHolder.typeText.setTextColor(textColor);
                    // 0 means this id has no icon, and the image view is then left untouched.
                    int iconRes = getLeaveIconRes(((LeaveOrSpecialDutyBalanceData) items.get(currentItem)).getLeaveId());
                    if (iconRes != 0) {
                        Drawable drawable2 = context.getResources().getDrawable(iconRes);
                        leaveHolder.iconView.setImageDrawable(drawable2);
                    }
                }
                if (currentItem == items.size() - 2) {
                    viewPager.post(scrollTask);
                }
                return;
            }
        }
    }

    /**
     * Resolve the leave-type icon resource id for a given leave-id key.
     *
     * @param leaveId backend leave-type identifier.
     * @return drawable resource id, or 0 when the id has no icon.
     */
    private int getLeaveIconRes(String leaveId) {
        // Matching ignores case, and compound ids such as "006$001" are compared as whole strings,
        // so a bare "006" returns 0. Several ids map to the same drawable.
        if (leaveId.equalsIgnoreCase("001")) return 2131232786;
        if (leaveId.equalsIgnoreCase("003")) return 2131232802;
        if (leaveId.equalsIgnoreCase("004$001")) return 2131232746;
        if (leaveId.equalsIgnoreCase("004$002")) return 2131233103;
        if (leaveId.equalsIgnoreCase("005")) return 2131232830;
        if (leaveId.equalsIgnoreCase("006$001")) return 2131233209;
        if (leaveId.equalsIgnoreCase("006$002")) return 2131233185;
        if (leaveId.equalsIgnoreCase("006$003")) return 2131233195;
        if (leaveId.equalsIgnoreCase("006$004")) return 2131233282;
        if (leaveId.equalsIgnoreCase("006$005")) return 2131233289;
        if (leaveId.equalsIgnoreCase("006$006")) return 2131233289;
        if (leaveId.equalsIgnoreCase("006$007")) return 2131233289;
        if (leaveId.equalsIgnoreCase("007")) return 2131232698;
        if (leaveId.equalsIgnoreCase("008")) return 2131233229;
        if (leaveId.equalsIgnoreCase("009") || leaveId.equalsIgnoreCase("010") || leaveId.equalsIgnoreCase("011")) return 2131233092;
        if (leaveId.equalsIgnoreCase("012")) return 2131233289;
        if (leaveId.equalsIgnoreCase("013")) return 2131233186;
        if (leaveId.equalsIgnoreCase("014")) return 2131233290;
        return 0;
    }
}
