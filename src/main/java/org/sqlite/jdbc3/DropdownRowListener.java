package org.sqlite.jdbc3;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.adapters.TISEmployeeListAdapter$OnEmployeeClickListener;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.DownloadPdfClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.MainResourceMaterialsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.ResourcesAdapter;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.ResourcesData;
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListFragment;

import app.adapters2.ItemSelectListener;
import app.ui.DropdownItemListener;

import java.util.ArrayList;

/**
 * The app's shared dropdown and row listener: kind
 * picks what owner is and what a choice does. Kind 4: a focus-month priority row's pick goes to the
 * performance-analysis screen hosting the fragment (its resources tab). Kind 8: a tapped TIS
 * employee row goes to the employee list fragment. Kind 3: MainResourceMaterialsActivity's resource
 * type lists the materials of that type, and a row's download icon opens its link. Kind 5 served the
 * pending PerformanceAnalysisResourceFragment.
 */
public final class DropdownRowListener implements DropdownItemListener, ItemSelectListener, TISEmployeeListAdapter$OnEmployeeClickListener, DownloadPdfClickListener {
    public final Object owner;
    public final int kind;

    public DropdownRowListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 3: the materials whose content type is the picked one, under the type as the header.
     */
    @Override
    public void onItemSelected(SearchableDropdownItemPojo item) {
        MainResourceMaterialsActivity activity = (MainResourceMaterialsActivity) owner;
        activity.setSelectedResourceType(item.getName());
        ArrayList<ResourcesData> resources = new ArrayList<>();
        for (ResourceContent content : activity.resourceContentList) {
            if (item.getName().equalsIgnoreCase(content.getContentType())) {
                resources.add(new ResourcesData(content.getId(), content.getDescription(), content.getValue()));
            }
        }
        activity.setResourcesList(resources);
        activity.resourcesHeader.setText(item.getName());
        ResourcesAdapter adapter = new ResourcesAdapter(item.getName(), activity, this);
        activity.getResourcesRv().setLayoutManager(new LinearLayoutManager(activity));
        activity.getResourcesRv().setAdapter(adapter);
        adapter.submitList(resources);
    }

    /**
     * Kind 3: the tapped material's link opens in the app that views it.
     */
    @Override
    public void onItemClicked(RecyclerView.ViewHolder holder, String resourceName) {
        MainResourceMaterialsActivity activity = (MainResourceMaterialsActivity) owner;
        for (ResourcesData resource : activity.getResourcesList()) {
            if (resource.getName().equals(resourceName)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resource.getValue())));
                return;
            }
        }
    }

    /**
     * Kind 4: a fragment hosted elsewhere ignores the pick.
     */
    @Override
    public void onItemSelected(String id) {
        Fragment fragment = (Fragment) owner;
        if (fragment.getActivity() instanceof PerformanceAnalysisActivity) {
            ((PerformanceAnalysisActivity) fragment.getActivity()).onItemSelected(id);
        }
    }

    /**
     * Kind 8: the employee list opens the tapped employee.
     */
    @Override
    public void onEmployeeClick(int adapterPosition) {
        ((TISEmployeeListFragment) owner).onEmployeeClick(adapterPosition);
    }
}
