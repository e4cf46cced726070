/*
 * Holds the text-input wrapper and its edit field for one FieldAdapter row; either is null when
 * the row layout lacks its id, which FieldAdapter checks before binding.
 */
package fenronia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FieldViewHolder extends RecyclerView.ViewHolder
{
    public final TextInputLayout dataLayout;
    public final TextInputEditText dataEditText;

    public FieldViewHolder(final View view) {
        super(view);
        this.dataLayout = (TextInputLayout)view.findViewById(R.id.dataLL);
        this.dataEditText = (TextInputEditText)view.findViewById(R.id.dataEt);
    }
}
