package app.attendance.ui3;

/**
 * Marks the screen whose district, mandal and school dropdowns PtmDropdownListener serves.
 */
public interface DropdownSelectContract {
}
