/*
 * Caches the views of one team card (the card container, team and game name texts and the delete
 * button) so an adapter can bind a team and hook the delete action without repeated lookups.
 * TeamDeleteClickListener reads this holder's adapter position when a deletion is confirmed.
 */
package app.attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TeamViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout cardView;
    public final TextView teamNameText;
    public final TextView gameNameText;
    public final ImageButton deleteButton;

    public TeamViewHolder(View view) {
        super(view);
        cardView = (RelativeLayout) view.findViewById(R.id.card);
        teamNameText = (TextView) view.findViewById(R.id.teamName);
        gameNameText = (TextView) view.findViewById(R.id.gameName);
        // deleteButton is the view whose handling leads to the delete confirmation.
        deleteButton = (ImageButton) view.findViewById(R.id.delete_team_btn);
    }
}
