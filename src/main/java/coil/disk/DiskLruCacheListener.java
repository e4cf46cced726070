package coil.disk;

import com.ap.schoolattendance.beans.school_donate_components.DonatedComponents;

/**
 * The app's listener for a click on a donated component row (the name R8 gave it); the school
 * donation screen hands one to SchoolsListAdapter.
 */
public interface DiskLruCacheListener {
    void onItemClick(DonatedComponents component);
}
