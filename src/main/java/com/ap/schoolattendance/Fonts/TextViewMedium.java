/*
 * A text view that loads the regular Amble font from the app's assets whenever one is built from a
 * layout with attributes.
 */
package com.ap.schoolattendance.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMedium extends AppCompatTextView {

  public TextViewMedium(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.textViewStyle);
    setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Amble-Regular.ttf"));
  }

}
