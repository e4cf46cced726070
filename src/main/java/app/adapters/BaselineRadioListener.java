/*
 * Stores a baseline-assessment answer when a radio button in one row is checked. The listener is
 * bound to one row position and reads shared state from the BaselineAssessmentAdapter: its items
 * (the questions), its otherDetails (every answer option) and its radio option lists. On each
 * change it collects, in list order, the options whose category id matches the row's question. It
 * then maps the checked button to an index into those options and writes that option's value and
 * sub-category id back into the question.
 */
package app.adapters;

import android.widget.RadioGroup;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.OtherDetails;

import java.util.ArrayList;

public final class BaselineRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Zero selects the two-button can/cannot group; any other value selects the three-button
     * NA/WA/CA group.
     */
    public final int mode;
    public final BaselineAssessmentAdapter holder;
    /**
     * Index into holder.items of the question this listener edits.
     */
    public final int position;

    public BaselineRadioListener(BaselineAssessmentAdapter adapter, int i, int c) {
        mode = c;
        holder = adapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                // These stay empty when the checked id matches no known button, so the question's
                // answer is cleared. For example, RadioGroup reports -1 when the group is cleared.
                String selectedSubCatId = "";
                String selectedValue = "";
                int k = 0;
                // Replaced on every change, so afterwards the adapter's list holds only this row's
                // category options.
                holder.radioOptions = new ArrayList<>();
                ArrayList<String> radioSubCatList = new ArrayList<>();
                while (k < holder.otherDetails.size()) {
                    // Options keep the order of otherDetails. With entries A and B for this
                    // category, can_radio picks A and cannot_radio picks B.
                    if (((OtherDetails) holder.otherDetails.get(k)).getCatId().equals(((BaselineDetails) holder.items.get(position)).getCatId())) {
                        holder.radioOptions.add(((OtherDetails) holder.otherDetails.get(k)).getValue());
                        radioSubCatList.add(((OtherDetails) holder.otherDetails.get(k)).getSubCatId());
                    }
                    k++;
                }

                if (holder.radioOptions.size() > 0 && holder.radioOptions != null) {
                    if (R.id.can_radio == i) {
                        selectedValue = (String) holder.radioOptions.get(0);
                        selectedSubCatId = radioSubCatList.get(0);
                    } else if (R.id.cannot_radio == i) {
                        selectedValue = (String) holder.radioOptions.get(1);
                        selectedSubCatId = radioSubCatList.get(1);
                    }
                }
                ((BaselineDetails) holder.items.get(position)).setValue(selectedValue);
                ((BaselineDetails) holder.items.get(position)).setSelectedSubCatId((selectedSubCatId));
                break;
            default:
                String selectedThreeSubCatId = "";
                String selectedThreeValue = "";
                int n = 0;
                holder.radioThreeOptions = new ArrayList<>();
                ArrayList<String> radioThreeSubCatList = new ArrayList<>();
                while (n < holder.otherDetails.size()) {
                    if (((OtherDetails) holder.otherDetails.get(n)).getCatId().equals(((BaselineDetails) holder.items.get(position)).getCatId())) {
                        holder.radioThreeOptions.add(((OtherDetails) holder.otherDetails.get(n)).getValue());
                        radioThreeSubCatList.add(((OtherDetails) holder.otherDetails.get(n)).getSubCatId());
                    }
                    n++;
                }
                if (holder.radioThreeOptions.size() > 0 && holder.radioThreeOptions != null) {
                    // Button order maps to option order: radio_NA takes the first, radio_WA the
                    // second and radio_CA the third matching option. The category therefore needs
                    // three options for every button to resolve.
                    if (R.id.radio_NA == i) {
                        selectedThreeValue = (String) holder.radioThreeOptions.get(0);
                        selectedThreeSubCatId = radioThreeSubCatList.get(0);
                    } else if (R.id.radio_WA == i) {
                        selectedThreeValue = (String) holder.radioThreeOptions.get(1);
                        selectedThreeSubCatId = radioThreeSubCatList.get(1);

                    } else if (R.id.radio_CA == i) {
                        selectedThreeValue = (String) holder.radioThreeOptions.get(2);
                        selectedThreeSubCatId = radioThreeSubCatList.get(2);
                    }
                }
                ((BaselineDetails) holder.items.get(position)).setValue(selectedThreeValue);
                ((BaselineDetails) holder.items.get(position)).setSelectedSubCatId(selectedThreeSubCatId);
                break;
        }




    }

}
