/*
 * Gives Gson the full generic type ArrayList<TopicsSubscribed>, which a plain class literal loses,
 * so JSON arrays deserialize into that list.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.TopicsSubscribed;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TopicsSubscribedListType extends TypeToken<ArrayList<TopicsSubscribed>> {
    final LoginResponseCallback callback;

    public TopicsSubscribedListType(LoginResponseCallback callback) {
        this.callback = callback;
    }
}
