/*
 * Array adapter for spinners that keeps each entry on a single line, cutting long text with an
 * ellipsis at the end. This applies to both the closed spinner and its dropdown rows. Both views
 * are cast to TextView, so the spinner_custom_item layout must have a TextView as its root.
 */
package app.audit.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ap.schoolattendance.R;

import java.util.ArrayList;

public final class EllipsizingSpinnerAdapter extends ArrayAdapter {
    public EllipsizingSpinnerAdapter(Context context, ArrayList topicNames) {
        super(context, R.layout.spinner_custom_item, topicNames);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);

        TextView tv = (TextView) view;
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        // Horizontal scrolling stops the text from wrapping, so the end ellipsis can apply.
        tv.setHorizontallyScrolling(true);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same settings as the dropdown rows, applied to the view shown while the spinner is
        // closed.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setHorizontallyScrolling(true);

        return tv;
    }
}
