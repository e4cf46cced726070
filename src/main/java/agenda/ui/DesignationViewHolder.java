/*
 * Holds the views of one designation row and reports taps on it to the hosting screen. The
 * constructor looks up each child view once and hands row clicks to a DispatchClickListener built
 * with this holder and code 3. onClick reads the adapter's examMaster and, when it is set, passes
 * the holder's current adapter position to SmcDesignationActivity.onDesignationSelected.
 */
package agenda.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;

import app.adapters.MixedListAdapter;
import app.listeners.DispatchClickListener;

public final class DesignationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final LinearLayout addLayout;
    public ImageView arrowIcon;
    public final TextView childNameText;
    public final ImageView dummyImage;
    public final TextView nameText;
    public final View sideView;
    public final ImageView singleArrowIcon;
    /**
     * Nested list whose adapter DesignationClickListener replaces with the filtered
     * sub-designations of this row.
     */
    public final RecyclerView subDesignationList;

    public DesignationViewHolder(MixedListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.smcNameTv);
        TextView textView = (TextView) view.findViewById(R.id.actDesignationTv);
        this.addLayout = (LinearLayout) view.findViewById(R.id.addDesignationLL);
        this.childNameText = (TextView) view.findViewById(R.id.child_name);
        this.arrowIcon = (ImageView) view.findViewById(R.id.doubleArrowIv);
        this.arrowIcon = (ImageView) view.findViewById(R.id.doubleArrowIv);
        this.singleArrowIcon = (ImageView) view.findViewById(R.id.single_arrow_image);
        this.dummyImage = (ImageView) view.findViewById(R.id.dummyImage);
        this.subDesignationList = (RecyclerView) view.findViewById(R.id.subDesignationRv);
        this.sideView = view.findViewById(R.id.side_view);
        view.setOnClickListener(new DispatchClickListener(this, 3));
    }

    @Override
    public final void onClick(View view) {
        // examMaster must be an SmcDesignationActivity when non-null, or one of the casts throws
        // ClassCastException; null means no screen listens and the tap is dropped.
        DesignationListener designationListener = (DesignationListener) this.adapter.examMaster;
        if (designationListener != null) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a layout is pending,
            // and the value is passed on as is.
            int adapterPosition = getAdapterPosition();
            ((SmcDesignationActivity) designationListener).onDesignationSelected(adapterPosition);
        }
    }
}
