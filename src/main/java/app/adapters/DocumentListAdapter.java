/*
 * Backs a RecyclerView with one of two row kinds, fixed at construction. viewType 0 binds
 * GovtCategories beans as document rows with a download icon, and any other value binds ArrayList
 * rows as a name plus a checkbox. The constructor prepares host to match: the activity for
 * viewType 0 and a LayoutInflater otherwise. onCreateViewHolder and onBindViewHolder both branch
 * on the same viewType, so the holder cast in binding matches the holder created.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewCallbacks;
import app.attendance.CheckedChangeListener;
import app.attendance.ReportRowHolder;
import helpers.ViewInflater;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GovtCategories;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public final class DocumentListAdapter extends RecyclerView.Adapter {
   /**
    * Set once in the constructor; the type argument RecyclerView passes to onCreateViewHolder is
    * ignored in favour of this field.
    */
   public final int viewType;
   public final ArrayList items;
   public ViewCallbacks listener;
   public Object colors = new ArrayList();
   public final Object host;

   public DocumentListAdapter(ArrayList items, AppCompatActivity context, int viewType) {
      this.viewType = viewType;
      if(viewType != 1) {
         this.colors = new int[]{Color.parseColor("#C58782"), Color.parseColor("#E3F2FD"), Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#EDEBEB")};
         this.items = items;
         this.host = context;
      } else {
         this.items = items;
         // Only this branch stores an inflater in host, and the default case of onCreateViewHolder
         // casts host to one and uses it.
         this.host = LayoutInflater.from(context);
      }

   }

   @Override
   public final int getItemCount() {
      ArrayList items = this.items;
      switch(this.viewType) {
      case 0:
         if(items == null) {
            return 0;
         }

         return items.size();
      default:
         // A null list counts as empty, so no rows are bound.
         return items != null && items.size() > 0 ? items.size() : 0;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ArrayList items = this.items;
      switch(this.viewType) {
      case 0:
         ImportantDocumentViewHolder holder = (ImportantDocumentViewHolder)viewHolder;
         GovtCategories category = (GovtCategories)items.get(position);
         // The icon shows only for a non-null, non-empty URL; otherwise GONE collapses it.
         if(category.getDocumentUrl() != null && !category.getDocumentUrl().equalsIgnoreCase("")) {
            holder.downloadIcon.setVisibility(View.VISIBLE);
         } else {
            holder.downloadIcon.setVisibility(View.GONE);
         }

         holder.descriptionTv.setText(((GovtCategories)items.get(position)).getDescription());
         holder.downloadIcon.setOnClickListener(new ClickHandler(position, 3, this));
         break;
      default:
         ReportRowHolder rowHolder = (ReportRowHolder)viewHolder;
         rowHolder.nameText.setText((CharSequence)((ArrayList)items.get(position)).get(1));
         // The old listener is detached before setChecked, so restoring a recycled row's state
         // doesn't fire the previous row's listener.
         rowHolder.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
         // Each row is a list whose index 1 holds the name and index 2 a flag; "Y" or "y" checks
         // the box and anything else clears it.
         if(((String)((ArrayList)items.get(position)).get(2)).equalsIgnoreCase("Y")) {
            rowHolder.checkBox.setChecked(true);
         } else {
            rowHolder.checkBox.setChecked(false);
         }

         rowHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, rowHolder, position, 0));
         break;
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch(this.viewType) {
      case 0:
         return new ImportantDocumentViewHolder(ViewInflater.inflate(parent, R.layout.imp_documents_item, parent, false));
      default:
         View view = ((LayoutInflater)this.host).inflate(R.layout.class_row_layout, parent, false);
         return new ReportRowHolder(this, view);
      }
   }

}
