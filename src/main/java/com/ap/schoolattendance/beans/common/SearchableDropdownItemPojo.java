/*
 * A Gson-mapped id and name pair for a dropdown item, which can be built by parsing or through its
 * constructors.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a searchable dropdown: the id sent to the server and the name shown.
 */
public class SearchableDropdownItemPojo {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Lets Gson and callers create an empty item and fill it through the setters.
     */
    public SearchableDropdownItemPojo() {
    }

    public SearchableDropdownItemPojo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Sets only the name and leaves id null, so under Gson's default settings an item built this
     * way carries nothing under "Id".
     */
    public SearchableDropdownItemPojo(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
