/*
 * Inflates the platform simple_list_item_1 row. When the fragment has an arguments bundle, it
 * reads item_name and hides the row's text view; with no arguments, the text view stays visible.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ListItemFragment extends androidx.fragment.app.Fragment {

    public ListItemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(
                android.R.layout.simple_list_item_1, container, false);

        TextView tv = v.findViewById(android.R.id.text1);

        if (getArguments() != null) {
            String item_name = getArguments().getString("item_name");

            //hide
            tv.setVisibility(View.GONE);
        }

        return v;
    }


}
