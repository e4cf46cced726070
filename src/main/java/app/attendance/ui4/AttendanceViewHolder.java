/*
 * Finds and keeps the views of one attendance card, so AttendanceAdapter can fill them on each
 * bind without searching the layout again. The constructor looks up eight views by id in the
 * inflated row and checks each result for null. A layout that lacks any of these ids therefore
 * fails when the holder is created, not when it is bound. Each view found is cast to its widget
 * type, and the cast throws if the id belongs to another kind of view.
 */
package app.attendance.ui4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
    
    public final TextView workingDaysText;
    
    /**
     * Shows present days as a percentage of working days, from 0 upward.
     */
    public final CircularProgressIndicator presentIndicator;
    
    public final CircularProgressIndicator absentIndicator;
    
    public final CircularProgressIndicator midDayIndicator;
    
    public final TextView presentText;
    
    public final TextView absentText;
    
    public final TextView midDayText;
    
    /**
     * The card's root container; the adapter sets it to GONE for records with zero working days.
     */
    public final RelativeLayout cardLayout;
    
    public AttendanceViewHolder(View view) {
        super(view);
        // findViewById returns null for an absent id, and the check below then throws with that
        // call named in the message.
        View viewA = view.findViewById(R.id.workingDayTv);
        Intrinsics.checkNotNullExpressionValue(viewA, "findViewById(...)");
        this.workingDaysText = (TextView)viewA;
        View viewB = view.findViewById(R.id.percentIndicatorPD);
        Intrinsics.checkNotNullExpressionValue(viewB, "findViewById(...)");
        this.presentIndicator = (CircularProgressIndicator)viewB;
        View viewC = view.findViewById(R.id.percentIndicatorAD);
        Intrinsics.checkNotNullExpressionValue(viewC, "findViewById(...)");
        this.absentIndicator = (CircularProgressIndicator)viewC;
        View viewD = view.findViewById(R.id.percentIndicatorMD);
        Intrinsics.checkNotNullExpressionValue(viewD, "findViewById(...)");
        this.midDayIndicator = (CircularProgressIndicator)viewD;
        View viewE = view.findViewById(R.id.progress_textPD);
        Intrinsics.checkNotNullExpressionValue(viewE, "findViewById(...)");
        this.presentText = (TextView)viewE;
        View viewF = view.findViewById(R.id.progress_textAD);
        Intrinsics.checkNotNullExpressionValue(viewF, "findViewById(...)");
        this.absentText = (TextView)viewF;
        View viewG = view.findViewById(R.id.progress_textMD);
        Intrinsics.checkNotNullExpressionValue(viewG, "findViewById(...)");
        this.midDayText = (TextView)viewG;
        View viewH = view.findViewById(R.id.parentCardRL);
        Intrinsics.checkNotNullExpressionValue(viewH, "findViewById(...)");
        this.cardLayout = (RelativeLayout)viewH;
    }
}
