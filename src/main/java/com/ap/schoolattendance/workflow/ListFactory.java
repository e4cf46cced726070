package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.db.MasterDB;

import java.util.ArrayList;

/**
 * The list a screen reads a MasterDB table into, before the database is opened.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static ArrayList newList(MasterDB db) {
        return new ArrayList();
    }
}
