package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.SchoolCoordinatesBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This anonymous TypeToken subclass keeps ArrayList<SchoolCoordinatesBean> available at runtime
 * for Gson deserialization.
 */
class InputServicesFragment$19 extends TypeToken<ArrayList<SchoolCoordinatesBean>> {
    final InputServicesFragment this$0;

    public InputServicesFragment$19(InputServicesFragment inputServicesFragment) {
        this.this$0 = inputServicesFragment;
    }
}
