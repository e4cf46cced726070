/*
 * Holds the widgets of one request card: the title, count, school name, arrow image and a nested
 * RecyclerView of requests, looked up once per inflated card.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RequestViewHolder extends RecyclerView.ViewHolder {

    public final CardView requestCard;
    public final ImageView arrowImage;
    public final TextView countTv;
    public final TextView schoolNameTv;
    public final RelativeLayout cardLayout;
    public final TextView cardTitleTv;
    public final RecyclerView requestsRecycler;

    public RequestViewHolder(View item) {
        super(item);

        requestCard = item.findViewById(R.id.single_request_card);
        cardTitleTv = item.findViewById(R.id.single_card_tv);
        arrowImage = item.findViewById(R.id.single_arrow_image);
        LinearLayout requestsLayout = item.findViewById(R.id.single_rv_ll);
        requestsRecycler = item.findViewById(R.id.single_requests_rv);
        cardLayout = item.findViewById(R.id.single_card_rl);
        countTv = item.findViewById(R.id.single_count_tv);
        schoolNameTv = item.findViewById(R.id.school_name_tv);
        // The count is made visible whenever a holder is created, whatever the layout declares.
        countTv.setVisibility(View.VISIBLE);
        // The PagerSnapHelper makes each fling in the nested list stop with one item snapped into
        // place. It is attached once per holder, because attaching a second snap helper to the
        // same RecyclerView throws IllegalStateException.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(requestsRecycler);
    }
}
