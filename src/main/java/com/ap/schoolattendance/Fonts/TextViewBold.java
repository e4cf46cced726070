/*
 * A text view that loads the bold Amble font from the app's assets whenever one is built from a
 * layout with attributes.
 */
package com.ap.schoolattendance.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBold extends AppCompatTextView {

  public TextViewBold(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.textViewStyle);
    setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Amble-Bold.ttf"));
  }

}
