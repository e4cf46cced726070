/*
 * Shows a row of star images that works as a rating input. The constructor builds the default five
 * stars, and setMaxStars rebuilds the row, giving each star a click listener that carries the
 * star's index. setRating paints every star as full, half or empty from the stored float.
 * setEnabled only changes the star views that exist when it runs, so it must be called again after
 * setMaxStars replaces them.
 */
package com.ap.schoolattendance.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ap.schoolattendance.R;

import app.adapters.ClickHandler;

public class CustomRatingBar extends LinearLayout {
    public int maxStars = 5;
    public float rating = 0;
    public ImageView[] starViews;
    public boolean enabled = true;

    public float getRating() {
        return rating;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (starViews != null){
            for (View view : starViews) {
                view.setClickable(enabled);
                view.setFocusable(enabled);
            }
        }
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMaxStars(maxStars);
    }

    public void setMaxStars(int maxStars) {
        this.maxStars = maxStars;
        removeAllViews();
        starViews = new ImageView[maxStars];
        for (int i = 0; i < maxStars; i++) {
            final int index = i;
            starViews[i] = new ImageView(getContext());
            starViews[i].setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            starViews[i].setImageResource(R.drawable.ic_baseline_star_border_24);
            starViews[i].setOnClickListener(new ClickHandler(index,15,this));
            addView(starViews[i]);
        }
    }

    public void setRating(float rating) {
        if(starViews == null || starViews.length == 0)return;
        this.rating = rating;
        if (starViews != null) {
            for (int i = 0; i < maxStars; i++) {
                // A star is full when its 1-based position is within the rating, and half when the
                // rating reaches a quarter past the previous star. With rating 2.5, stars 1 and 2
                // are full, star 3 is half since 2.25 <= 2.5, and stars 4 and 5 are empty.
                if (i + 1 <= rating) {
                    starViews[i].setImageResource(R.drawable.star_image);
                } else if (i + 1 - 0.75 <= rating) {
                    starViews[i].setImageResource(R.drawable.half_filled_star);
                } else {
                    starViews[i].setImageResource(R.drawable.ic_baseline_star_border_24);
                }
            }
        }
    }
}
