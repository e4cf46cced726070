/*
 * Wraps a list of IFSSavedResponse records; the getter returns the same list the setter stored,
 * with no copy or null check.
 */
package com.ap.schoolattendance.beans;

import java.util.ArrayList;

public class IFSFormData {
    private ArrayList<IFSSavedResponse> savedResponses;

    public ArrayList<IFSSavedResponse> getSavedResponses() {
        return savedResponses;
    }

    public void setSavedResponses(ArrayList<IFSSavedResponse> savedResponses) {
        this.savedResponses = savedResponses;
    }
}
