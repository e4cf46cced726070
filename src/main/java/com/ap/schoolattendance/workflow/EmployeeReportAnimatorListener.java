/*
 * Forwards animation frames to their targets: types 0 and 1 copy each animated value into an
 * employee report count label and its progress bar, and any other type asks a chart to redraw. The
 * target is held as a KeyEvent.Callback, a type that both activities and views implement, and is
 * cast by type, so the caller must pair each type with a matching object.
 */
package com.ap.schoolattendance.workflow;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import com.github.mikephil.charting.charts.Chart;

public final class EmployeeReportAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final KeyEvent.Callback view;

   public EmployeeReportAnimatorListener(KeyEvent.Callback view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (this.type) {
         case 0:
            EmployeeReportsActivty inTimeActivity = (EmployeeReportsActivty) this.view;
            inTimeActivity.totalInTimeCountText.setText("" + animator.getAnimatedValue().toString());
            // The value is printed and then parsed as an int, so the animator must yield integers:
            // 42 gives "42", while a float value such as 42.0 would make parseInt throw.
            inTimeActivity.inTimeProgress.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
            break;
         case 1:
            EmployeeReportsActivty outTimeActivity = (EmployeeReportsActivty) this.view;
            outTimeActivity.totalOutCountText.setText("" + animator.getAnimatedValue().toString());
            outTimeActivity.outTimeProgress.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
            break;
         default:
            ((Chart) this.view).postInvalidate();
      }

   }
}
