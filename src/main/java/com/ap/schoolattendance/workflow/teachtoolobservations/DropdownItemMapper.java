package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycle;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicYear;
import com.ap.schoolattendance.beans.teachtoolobservations.Cluster;
import com.ap.schoolattendance.beans.teachtoolobservations.District;
import com.ap.schoolattendance.beans.teachtoolobservations.Mandal;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent;
import com.ap.schoolattendance.beans.teachtoolobservations.School;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A {@link Consumer} implementation that maps different model objects
 * to {@link SearchableDropdownItemPojo} instances
 * and appends them into a shared {@link List}.
 *
 * <p>
 * The mapping used for a given model type (e.g., AcademicYear, District, School, etc.)
 * is chosen by the mode passed to the constructor.
 * </p>
 *
 * <p><b>Usage Example:</b></p>
 * <pre>{@code
 * ArrayList<SearchableDropdownItemPojo> list = new ArrayList<>();
 * mList.forEach(new DropdownItemMapper(list, 0));
 * }</pre>
 */
public final class DropdownItemMapper implements Consumer {

    /**
     * Identifies which model mapping will be executed.
     */
    public final int mode;

    /**
     * Shared target list where mapped dropdown items are stored.
     */
    public final List dropdownItems;

    /**
     * Constructs a mapper for a specific dropdown mode.
     *
     * @param dropdownItems list where converted dropdown items will be added
     * @param mode          integer defining which model mapping logic to use
     */
    public DropdownItemMapper(ArrayList dropdownItems, int mode) {
        // The mapper appends to the caller's list, not a copy, so items appear in that list while
        // forEach runs.
        this.mode = mode;
        this.dropdownItems = dropdownItems;
    }

    /**
     * Accepts a model object and converts it into a
     * {@link SearchableDropdownItemPojo}, based on the configured mode.
     *
     * <p>
     * Each case casts the object and transfers
     * ID and name fields into the dropdown model.
     * </p>
     *
     * @param model source model object
     */
    @Override
    public final void accept(Object model) {
        // The mode must match the element type. A mismatch throws ClassCastException out of
        // forEach and leaves the items mapped before it in the list. Each element adds one item in
        // iteration order, with no null checks and no removal of duplicate ids. Example: years [A,
        // B] give items [A, B], so dropdown index 1 matches B.
        switch (mode) {
            case 0: {
                AcademicYear item = (AcademicYear) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getId(), item.getName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 1: {
                AcademicCycle item = (AcademicCycle) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getId(), item.getName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 2: {
                DataItems item = (DataItems) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getItemId(), item.getItemName());
                dropdownItems.add(dropdownItem);
                break;
            }
            // Modes 3, 7 and 12 map a District identically; the same holds for Mandal in 4, 8 and
            // 13, Cluster in 5, 9 and 14, and School in 6, 10 and 15.
            case 3: {
                District item = (District) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getDistrictCode(), item.getDistrictName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 4: {
                Mandal item = (Mandal) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getMandalCode(), item.getManalName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 5: {
                Cluster item = (Cluster) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getClusterCode(), item.getClusterName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 6: {
                School item = (School) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getSchoolCode(), item.getSchoolName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 7: {
                District item = (District) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getDistrictCode(), item.getDistrictName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 8: {
                Mandal item = (Mandal) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getMandalCode(), item.getManalName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 9: {
                Cluster item = (Cluster) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getClusterCode(), item.getClusterName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 10: {
                School item = (School) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getSchoolCode(), item.getSchoolName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 11: {
                // Adds every element of the given set as it is.
                dropdownItems.addAll((Set) model);
                break;
            }
            case 12: {
                District item = (District) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getDistrictCode(), item.getDistrictName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 13: {
                Mandal item = (Mandal) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getMandalCode(), item.getManalName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 14: {
                Cluster item = (Cluster) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getClusterCode(), item.getClusterName());
                dropdownItems.add(dropdownItem);
                break;
            }
            case 15: {
                School item = (School) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getSchoolCode(), item.getSchoolName());
                dropdownItems.add(dropdownItem);
                break;
            }
            // Every mode outside 0–15, negative ones included, treats the element as
            // ResourceContent and uses its description as the label.
            default: {
                ResourceContent item = (ResourceContent) model;
                SearchableDropdownItemPojo dropdownItem = new SearchableDropdownItemPojo(item.getId(), item.getDescription());
                dropdownItems.add(dropdownItem);
                break;
            }
        }
    }
}
