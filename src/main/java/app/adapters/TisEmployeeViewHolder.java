/*
 * Holds a teacher row's name, id and school text views and makes the whole row clickable. A tap
 * reports the holder's adapter position to the adapter's extras object, treated as a
 * PositionListener.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TisEmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView teacherNameText;
        public final TextView teacherIdText;
        public final TextView schoolText;

        public final MultiTypeAdapter adapter;

        public TisEmployeeViewHolder(MultiTypeAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.teacherNameText = itemView.findViewById(R.id.teacher_name);
            this.teacherIdText = itemView.findViewById(R.id.teacherID);
            this.schoolText = itemView.findViewById(R.id.school);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // extras is cast without a type check, so it must be a PositionListener or null; null
            // makes taps do nothing. The reported position is -1 while the row is being removed.
            PositionListener listener = (PositionListener) this.adapter.extras;
            if (listener != null) {
                listener.onPositionChanged(this.getAdapterPosition());
            }

        }
    }
