/*
 * Finds a comparison row's name text and checkbox once, when the holder is created, so each later
 * bind can reuse them.
 */
package app.attendance.handlers;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class MarksViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView nameView;
    public final CheckBox checkBox;

    public MarksViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvName);
        // The null check throws at once if the inflated layout lacks either id, instead of failing
        // later on the first bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (MaterialTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.checkBoxComp);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById2;
    }
}
