package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.DisplayChildModules;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<DisplayChildModules> as a Gson type for parsing child-module JSON.
 */
class SubModulesActivity$15 extends TypeToken<ArrayList<DisplayChildModules>> {

   final SubModulesActivity this$0;

   public SubModulesActivity$15(SubModulesActivity activity) {
      this.this$0 = activity;
   }
}
