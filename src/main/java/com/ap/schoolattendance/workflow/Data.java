package com.ap.schoolattendance.workflow;

import org.json.JSONArray;

/** The teachers' details last fetched by SubModulesActivity.fetchData (a JSON array of more than one row). */
public final class Data {
    public static JSONArray teacher_details;

    private Data() {
    }
}
