package app.dbhelper;

import com.ap.schoolattendance.db.MasterDB;

import java.util.ArrayList;

/**
 * One saved submission row of a MasterDB query: the first two columns of the row its cursor stands
 * on (the class or school, then the stored request JSON), read when it is built. The mode names
 * the query that made it (0: IFS student submissions, 1: social audits); both read the same way.
 */
public final class CursorRowHolder extends ArrayList<String> {
    public CursorRowHolder(MasterDB masterDB, int mode) {
        add(masterDB.cursor.getString(0));
        add(masterDB.cursor.getString(1));
    }
}
