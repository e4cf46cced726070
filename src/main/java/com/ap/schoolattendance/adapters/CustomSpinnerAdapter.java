/*
 * Spinner adapter whose rendering is chosen by the mode number classId, fixed at construction.
 * Mode 0 shows NoOfHourItem rows with a duration text and an optional icon. Mode 3 shows
 * SpecialDutyLocations as "code-name". Mode 2 shows plain text that stays on one ellipsized line
 * when closed but wraps fully in the open list. Mode 1 only makes ids equal positions and reports
 * them stable. In modes 0 and 3, position 0 cannot be selected; any mode other than 0 to 3 behaves
 * like a plain ArrayAdapter.
 */
package com.ap.schoolattendance.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NoOfHourItem;
import com.ap.schoolattendance.beans.SpecialDutyLocations;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.util.ArrayList;
import java.util.List;

public final class CustomSpinnerAdapter extends ArrayAdapter {
    /**
     * Assigned once by a constructor: 1 from the array constructor, 0 from the leave-screen
     * constructor, and the caller's value from the list constructor.
     */
    public final int classId;

    /**
     * The array constructor fixes mode 1, so getItemId returns positions and hasStableIds returns
     * true.
     */
    public CustomSpinnerAdapter(Context context, int i, int i2, Object[] objArr) {
        super(context, i, i2, objArr);
        this.classId = 1;
    }

    /**
     * Writes "code-name" into tv_office; for example, code "12" with name "X" gives "12-X". Both
     * row layouts of mode 3 must contain that id.
     */
    public static void setItemForDuration(View view, SpecialDutyLocations specialDutyLocations) {
        ((TextView) view.findViewById(R.id.tv_office)).setText(specialDutyLocations.getLocationCode() + "-" + specialDutyLocations.getLocationName());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView;
        switch (this.classId) {
            case 0:
                // Open-list rows in mode 0 use their own layout and are always inflated anew,
                // ignoring convertView.
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_noof_hours_dropdown, parent, false);
                NoOfHourItem noOfHourItem = (NoOfHourItem) getItem(position);
                // A null item leaves the freshly inflated row unfilled.
                if (noOfHourItem != null) {
                    setItemForDuration(itemView, noOfHourItem);
                    break;
                }
                break;
            case 2:
                // The cast requires the constructor's resource to produce a TextView. These
                // settings undo the single-line ellipsis that getView applies, so long entries
                // wrap over as many lines as they need.
                TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
                textView.setEllipsize(null);
                textView.setSingleLine(false);
                textView.setHorizontallyScrolling(false);
                textView.setMaxLines(Integer.MAX_VALUE);
                return textView;
            case 3:
                // Mode 3 also inflates every open-list row anew, using a layout separate from the
                // closed spinner's.
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.location_spinner_dropdown, parent, false);
                SpecialDutyLocations specialDutyLocations = (SpecialDutyLocations) getItem(position);
                if (specialDutyLocations != null) {
                    setItemForDuration(itemView, specialDutyLocations);
                    break;
                }
                break;
            default:
                return super.getDropDownView(position, convertView, parent);
        }
        return itemView;
    }

    @Override
    public long getItemId(int position) {
        switch (this.classId) {
            case 1:
                // The id is the position itself, which is what allows hasStableIds to report true
                // in mode 1.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        switch (this.classId) {
            case 0:
                // The closed spinner in mode 0 reuses convertView when one is given and inflates
                // item_no_of_hours only when it is absent.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_of_hours, parent, false);
                }
                NoOfHourItem noOfHourItem = (NoOfHourItem) getItem(position);
                if (noOfHourItem != null) {
                    setItemForDuration(convertView, noOfHourItem);
                }
                return convertView;
            case 2:
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // Pairs with the wrapping set in getDropDownView: the closed spinner keeps one
                // line ending in an ellipsis.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                textView.setHorizontallyScrolling(true);
                return textView;
            case 3:
                // Mode 3 reuses views the same way as mode 0, but with the location_spinner_item
                // layout.
                if (convertView == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.location_spinner_item, parent, false);
                } else {
                    view = convertView;
                }
                SpecialDutyLocations specialDutyLocations = (SpecialDutyLocations) getItem(position);
                if (specialDutyLocations != null) {
                    setItemForDuration(view, specialDutyLocations);
                }
                return view;
            default:
                return super.getView(position, convertView, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.classId) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    @Override
    public boolean isEnabled(int position) {
        boolean isEnabled;
        switch (this.classId) {
            case 0:
                // Position 0 is not selectable, for example a prompt row; every later position is.
                if (position == 0) {
                    isEnabled = false;
                } else {
                    isEnabled = true;
                }
                return isEnabled;
            case 3:
                if (position == 0) {
                    isEnabled = false;
                } else {
                    isEnabled = true;
                }
                return isEnabled;
            default:
                return super.isEnabled(position);
        }
    }

    /**
     * classId picks the mode; values outside 0 to 3 fall through to every default branch.
     */
    public CustomSpinnerAdapter(Context context, int i, List list, int classId) {
        super(context, i, list);
        this.classId = classId;
    }

    /**
     * The leave screen gets mode 0. The resource id 0 passed here is never inflated, because mode
     * 0 inflates its own layouts in both getView and getDropDownView.
     */
    public CustomSpinnerAdapter(LeaveApplicationActivity leaveApplicationActivity, ArrayList arrayList) {
        super(leaveApplicationActivity, 0, arrayList);
        this.classId = 0;
    }

    /**
     * An icon value of 0 hides the image. Any other value is used as a background resource. Both
     * branches set visibility explicitly, so a recycled row does not keep the previous state.
     */
    public static void setItemForDuration(View view, NoOfHourItem noOfHourItem) {
        TextView textView = (TextView) view.findViewById(R.id.tvDuration);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivDuration);
        ImageView ddIcon = (ImageView) view.findViewById(R.id.dd_icon);
        RelativeLayout itemParent = (RelativeLayout) view.findViewById(R.id.item_parent);
        textView.setText(noOfHourItem.getDuration());
        if (noOfHourItem.getDurationIcon() == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(noOfHourItem.getDurationIcon());
    }
}
