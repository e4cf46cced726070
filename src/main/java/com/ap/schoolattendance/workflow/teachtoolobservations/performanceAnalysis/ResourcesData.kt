/*
 * Holds one resource entry as an id, a display name and a value.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis

data class ResourcesData(
    var id: String,
    var name: String,
    var value: String
)
