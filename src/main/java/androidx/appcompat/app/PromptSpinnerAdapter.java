package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter whose first entry is a prompt ("Select ..."): the prompt cannot be picked and
 * shows grey in the open list.
 */
public final class PromptSpinnerAdapter extends ArrayAdapter {

    public PromptSpinnerAdapter(Context context, List items) {
        super(context, android.R.layout.simple_spinner_item, items);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
        return view;
    }
}
