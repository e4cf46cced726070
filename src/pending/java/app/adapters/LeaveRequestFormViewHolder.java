package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Caches the views of one leave request form row. findViewById gives null for any id the inflated
 * layout lacks.
 */
public final class LeaveRequestFormViewHolder extends RecyclerView.ViewHolder {
    public final TextView requestNoTv;
    public final TextView commentsTv;
    public final TextView leaveTypeTv;
    public final TextInputEditText fromDateEt;
    public final TextInputEditText toDateEt;
    public final TextView halfDayTv;
    public final TextInputLayout commentsLayout;

    public final ImageView approveIcon;
    public final ImageView rejectIcon;

    public final TextView noOfDaysTv;
    public final LinearLayout locationLayout;
    public final TextView locationTv;

    public final ImageView imageIcon;
    public final LinearLayout sendOtpLayout;
    public final TextView sendOtpTv;
    public final LinearLayout otpValueLayout;
    public final TextInputEditText otpEt;
    public final TextInputLayout otpLayout;

    public final TextInputEditText remarksEt;
    public final TextInputLayout remarksLayout;

    public final ImageView editIcon;

    public LeaveRequestFormViewHolder(View viewItem) {
        super(viewItem);

        ViewGroup.LayoutParams layoutParams = viewItem.getLayoutParams();
        // instanceof is false for null, so a view not yet attached keeps its layout parameters.
        // Only Flexbox parents get them adjusted. Shrink 0 stops the row from being squeezed below
        // its measured width.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexShrink(0f);
            ((FlexboxLayoutManager.LayoutParams) layoutParams).setAlignSelf(0);
        }

        this.requestNoTv = viewItem.findViewById(R.id.tv_lvRequestNo);
        this.leaveTypeTv = viewItem.findViewById(R.id.tv_lvType);
        this.fromDateEt = viewItem.findViewById(R.id.from_date_tv);
        this.toDateEt = viewItem.findViewById(R.id.to_date_tv);
        this.halfDayTv = viewItem.findViewById(R.id.tv_ftHalfSdHalf);
        this.commentsTv = viewItem.findViewById(R.id.tv_comments);

        this.approveIcon = viewItem.findViewById(R.id.tv_approve);
        this.rejectIcon = viewItem.findViewById(R.id.tv_reject);

        this.noOfDaysTv = viewItem.findViewById(R.id.tv_noOf_days);
        this.remarksEt = viewItem.findViewById(R.id.et_remarks);
        this.locationLayout = viewItem.findViewById(R.id.linearlayout_location);
        this.locationTv = viewItem.findViewById(R.id.tv_location);
        this.remarksLayout = viewItem.findViewById(R.id.et_remarks_layout);
        // This id comes from another package's generated R class, so the merged layout must use
        // that same id.
        this.imageIcon = viewItem.findViewById(com.ap.schoolattendance.R.id.image);
        this.commentsLayout = viewItem.findViewById(R.id.comments_tl);

        this.editIcon = viewItem.findViewById(R.id.tv_edit);
        this.sendOtpLayout = viewItem.findViewById(R.id.sendOTPLL);
        this.sendOtpTv = viewItem.findViewById(R.id.sendOTP_TV);
        this.otpValueLayout = viewItem.findViewById(R.id.OTPvalue);
        this.otpEt = viewItem.findViewById(R.id.otpET);
        this.otpLayout = viewItem.findViewById(R.id.otpETLL);
    }
}
