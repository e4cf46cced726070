/*
 * Holds a module id and name that Gson parses from ModuleId and ModuleName. It implements
 * Parcelable so instances can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, id then name, because a Parcel is read
 * back in sequence without field names.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentModule implements Parcelable {

    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;

    // Constructor
    public StudentModule() {
    }

    // Parcelable requires a CREATOR object
    public static final Creator<StudentModule> CREATOR = new Creator<StudentModule>() {
        @Override
        public StudentModule createFromParcel(Parcel in) {
            return new StudentModule(in);
        }

        @Override
        public StudentModule[] newArray(int size) {
            return new StudentModule[size];
        }
    };

    // Deserialize/read data from the Parcel
    public StudentModule(Parcel in) {
        moduleId = in.readString();
        moduleName = in.readString();
    }


    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * To add a field, write it here and read it in the Parcel constructor at the same position. A
     * mismatch shifts every later value read from the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleId);
        dest.writeString(moduleName);
    }
}
