/*
 * Gson type token for reading JSON into an ArrayList of SchoolCoordinatesBean.
 */
package com.ap.schoolattendance.workflow.attendance

import com.ap.schoolattendance.beans.SchoolCoordinatesBean
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class SchoolCoordinatesTypeToken: TypeToken<ArrayList<SchoolCoordinatesBean>>()
