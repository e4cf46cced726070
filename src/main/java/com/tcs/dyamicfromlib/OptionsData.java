/*
 * Holds one option row read from JSON as five required strings. The constructor rejects nulls.
 * equals, hashCode and toString all cover the same five fields in the same order, so two instances
 * with equal text in every field compare equal and hash alike. Gson fills ID from the key Cat_Id
 * and value from the key Value, as their annotations say.
 */
package com.tcs.dyamicfromlib;

import com.google.gson.annotations.SerializedName;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class OptionsData {

    public final String dependentOptionId;

    @SerializedName("Cat_Id")
    private final String ID;

    public final String moduleId;

    public final String optionId;

    @SerializedName("Value")
    private final String value;

    /**
     * Each check throws before any field is assigned if its argument is null. The quoted label is
     * the name the error reports, not the field name.
     */
    public OptionsData(String dependentOptionId, String id, String moduleId, String optionId, String value) {
        Intrinsics.checkNotNullParameter(dependentOptionId, "Dependent_Option_Id");
        Intrinsics.checkNotNullParameter(id, "ID");
        Intrinsics.checkNotNullParameter(moduleId, "Module_Id");
        Intrinsics.checkNotNullParameter(optionId, "OptionID");
        Intrinsics.checkNotNullParameter(value, "value");
        this.dependentOptionId = dependentOptionId;
        this.ID = id;
        this.moduleId = moduleId;
        this.optionId = optionId;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OptionsData)) {
                return false;
            }
            OptionsData optionsData = (OptionsData) obj;
            if (!Intrinsics.areEqual(this.dependentOptionId, optionsData.dependentOptionId) || !Intrinsics.areEqual(this.ID, optionsData.ID) || !Intrinsics.areEqual(this.moduleId, optionsData.moduleId) || !Intrinsics.areEqual(this.optionId, optionsData.optionId) || !Intrinsics.areEqual(this.value, optionsData.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right, multiplying by 31 after each, and adds value last
        // without a multiply. If every field hashed to 1, the result is
        // ((((31+1)*31+1)*31+1)*31)+1 = 954305. int overflow simply wraps.
        return hash(this.optionId, hash(this.moduleId, hash(this.ID, this.dependentOptionId.hashCode() * 31, 31), 31), 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OptionsData(Dependent_Option_Id=");
        builder.append(this.dependentOptionId);
        builder.append(", ID=");
        builder.append(this.ID);
        builder.append(", Module_Id=");
        builder.append(this.moduleId);
        builder.append(", OptionID=");
        builder.append(this.optionId);
        builder.append(", value=");
        return builder.append(this.value).append(')').toString();
    }

    /** One step of the data class hash: the sum so far plus the field's hash, times the factor. */
    private static int hash(Object field, int sum, int factor) {
        return (sum + field.hashCode()) * factor;
    }
}
