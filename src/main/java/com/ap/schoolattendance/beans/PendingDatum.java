/*
 * Maps one pending item that links a child, by ChildId and StudentName, to a plant, by PlantId and
 * PlantType.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingDatum {
    /**
     * The fields are public, so code can read or change them without the accessors; Gson fills
     * them by their SerializedName keys either way.
     */
    @Expose
    @SerializedName("ChildId")
    
    public String childId;

    @Expose
    @SerializedName("StudentName")
    
    public String studentName;

    @Expose
    @SerializedName("PlantType")
    
    public String plantType;

    @Expose
    @SerializedName("PlantId")
    
    public String plantId;

    public String getChildId() {
        return childId;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getPlantType() {
        return plantType;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
