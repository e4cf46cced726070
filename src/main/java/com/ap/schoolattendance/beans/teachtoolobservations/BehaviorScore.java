/*
 * Pairs a component id with its name, read and written by Gson under the ComponentID and Name
 * keys.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class BehaviorScore {
    /**
     * The blank line below does not detach this annotation; it still applies to componentID.
     */
    @SerializedName("ComponentID")

    private String componentID;

    @SerializedName("Name")
    private String name;

    public BehaviorScore() {
    }

    public String getComponentID() {
        return componentID;
    }

    public String getName() {
        return name;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
