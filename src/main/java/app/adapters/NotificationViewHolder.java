/*
 * Holds the views of one notification row, looked up once by id so that binding can set the date,
 * title, message, link text and the two icons without searching the layout again.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.card.MaterialCardView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
	public final MaterialCardView notificationCard;
	public final TextView notifDate;
	public final TextView  notifTitle;
	public final TextView notifMessage;
	public final TextView notifURL;
	public final ImageView notificationIconImg;
	public final ImageView viewEyeImg;

	/**
	 * Every field relies on the inflated layout containing these ids; findViewById returns null
	 * for a missing id, leaving that field null.
	 */
	public NotificationViewHolder(View view) {
		super(view);
	  RelativeLayout notificationLayout = (RelativeLayout) view.findViewById(R.id.notificationRLO);
	  notificationCard = (MaterialCardView) view.findViewById(R.id.notificationCard);
	  notifDate = (TextView) view.findViewById(R.id.notifDate);
	  notifTitle = (TextView) view.findViewById(R.id.notifTitle);
	  notifMessage = (TextView) view.findViewById(R.id.notifMessage);
	  notifURL = (TextView) view.findViewById(R.id.notifURL);
	  notificationIconImg = (ImageView) view.findViewById(R.id.notificationIconImg);
	  viewEyeImg = (ImageView) view.findViewById(R.id.viewEyeImg);
	}
}
