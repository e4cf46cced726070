/*
 * Declares the generic type ArrayList<DisplayChildModules> as a Gson TypeToken subclass, so Gson
 * can deserialize a JSON array into that element type, and keeps a reference to a
 * SubModulesActivity.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.DisplayChildModules;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ChildModulesListType extends TypeToken<ArrayList<DisplayChildModules>> {

   final SubModulesActivity activity;

   public ChildModulesListType(SubModulesActivity activity) {
      this.activity = activity;
   }
}
