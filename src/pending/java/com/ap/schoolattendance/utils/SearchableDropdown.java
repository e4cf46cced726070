package com.ap.schoolattendance.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.DropdownSource;
import app.ui.DropdownItemListener;
import listeners.DialogClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;

import java.util.List;

public class SearchableDropdown extends LinearLayout implements DropdownSource{
    public String placeholder;
    public TextView dropdownTextView;
    public DropdownItemListener onItemSelectListener;
    public List items;
    public SearchableDropdownItemPojo selectedPojo;
    public boolean searchViewVisible = true;

    public SearchableDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_dropdown, this);
        dropdownTextView = view.findViewById(R.id.dropdownTextView);
        setOnClickListener(new DialogClickListener(12,this,context));
    }
    public final void resetSelection() {
        selectedPojo = null;
        items = null;
        dropdownTextView.setText("Select");
    }

    public SearchableDropdownItemPojo getSelectedPojo() {
        return selectedPojo;
    }

    public void setDropdownText(String text) {
        dropdownTextView.setText(text);
    }

    public void setOnItemSelectListener(DropdownItemListener listener) {
        onItemSelectListener = listener;
    }

    public void setSearchViewVisibility(boolean enabled) {
        searchViewVisible = enabled;
    }


}
