/*
 * Finds the URL header, the view and quiz buttons and the disabledView of one resource row once,
 * so an adapter can bind text and clicks without repeated lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ResourceViewHolder extends RecyclerView.ViewHolder {
        public final TextView urlHeaderText;
        public final TextView viewButton;
        public final TextView quizButton;
        public final View disabledView;

        public ResourceViewHolder(View view) {
            super(view);
            this.urlHeaderText = (TextView) view.findViewById(R.id.url_header);
            this.viewButton = (TextView) view.findViewById(R.id.view_btn);
            this.quizButton = (TextView) view.findViewById(R.id.quiz_btn);
            this.disabledView = view.findViewById(R.id.disabledView);
        }
    }
