/*
 * Forwards module selection and index selection from adapters to InputServicesFragment.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.DisplayModules;

import app.adapters.IndexSelectionListener;
import app.adapters.ModuleSelectListener;

public final class ModulesCallbackAdapter implements ModuleSelectListener, IndexSelectionListener {
    public final int position;

    public final InputServicesFragment owner;

    public ModulesCallbackAdapter(InputServicesFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onModuleSelected(DisplayModules item) {
        // Every branch calls the same method, so position does not change the outcome.
        switch (position) {
            case 0:
                owner.onModuleSelected(item);
                break;
            case 1:
                owner.onModuleSelected(item);
                break;
            default:
                owner.onModuleSelected(item);
        }
    }
    @Override
    public final void onIndexSelected(int j) {
        // The index is passed through unchanged.
        owner.onIndexSelected(j);
    }
}
