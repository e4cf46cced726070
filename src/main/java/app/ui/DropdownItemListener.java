/*
 * Callback that receives the SearchableDropdownItemPojo a user picked from a dropdown.
 */
package app.ui;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;

public interface DropdownItemListener {

    void onItemSelected(SearchableDropdownItemPojo position);

}
