/*
 * Builds one comma-separated string from the pieces appended to it.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

public class MyModel {
    private StringBuilder data;

    public MyModel() {
        data = new StringBuilder();
    }

    public void appendData(String newData) {
        // Example: appending "a" and then "b" gives "a,b". An empty first piece leaves the length
        // at 0, so no comma comes before the next piece.
        if (data.length() > 0) {
            data.append(","); // Add comma separator if data already exists
        }
        data.append(newData);
    }

    public String getData() {
        return data.toString();
    }
}
