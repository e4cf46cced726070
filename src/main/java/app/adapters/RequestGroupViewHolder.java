/*
 * Caches the views of one request group row: a card with a title text and an arrow image, the
 * layout around the card, and a nested RecyclerView for that group's requests. It binds no data
 * and sets no listeners, so the content and behaviour of the row come from the adapter that
 * creates it.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RequestGroupViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView requestsRv;
    public final RelativeLayout cardLayout;
    public final CardView requestCard;
    public final TextView cardTv;
    public final ImageView arrowImage;

    public RequestGroupViewHolder(@NonNull View view) {
        super(view);

        this.requestCard = view.findViewById(R.id.single_request_card);
        this.cardTv = view.findViewById(R.id.single_card_tv);
        this.arrowImage = view.findViewById(R.id.single_arrow_image);
        LinearLayout rvLayout = view.findViewById(R.id.single_rv_ll);
        this.requestsRv = view.findViewById(R.id.single_requests_rv);
        this.cardLayout = view.findViewById(R.id.single_card_rl);

    }
}
