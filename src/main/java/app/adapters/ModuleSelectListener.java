/*
 * A callback that hands one chosen DisplayModules to its implementer.
 */
package app.adapters;

import com.ap.schoolattendance.beans.DisplayModules;

public interface ModuleSelectListener {
             void onModuleSelected(DisplayModules displayModule);
         }
