package app.adapters;

/**
 * The screen that a vendor district/mandal/school/issue row reports its tap to:
 * VendorDistMandalSchSelectionActivity, which VendorListViewHolder steps to the next level.
 */
public interface VendorSelectionHost {
}
