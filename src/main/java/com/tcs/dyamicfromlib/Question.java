/*
 * Carries one question record as seventeen strings, including flag-like fields such as isMandatory
 * and isVisible that stay text rather than booleans. The constructor sets all seventeen and
 * rejects nulls. Only Name can change afterwards, through setName, which also rejects null.
 * equals, hashCode and toString each walk all seventeen fields in constructor order. So after a
 * rename a question no longer equals, and hashes differently from, a copy taken before it.
 */
package com.tcs.dyamicfromlib;

import com.google.gson.annotations.SerializedName;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Question {

    public final String dependentId;

    public final String fontSize;

    public final String hint;

    /**
     * Gson reads this from the JSON key Cat_Id. getID is the only public read of it.
     */
    @SerializedName("Cat_Id")
    private final String ID;

    /**
     * Kept as a string like the other flag fields below; this class never converts it to a
     * boolean.
     */
    public final String isDisabled;

    public final String isMandatory;

    public final String isVisible;

    public final String inputAllowedValues;

    public final String inputType;

    public final String maximumLength;

    public final String maximumValue;

    public final String minimumValue;

    public final String moduleId;

    public final String moduleName;

    /**
     * The one non-final field, mapped from Cat_Name. Changing it through setName changes equals
     * and hashCode, so a question must not be renamed while it is held in a hash-based set or used
     * as a map key.
     */
    @SerializedName("Cat_Name")
    private String Name;

    public final String value;

    public final String regularExpression;

    /**
     * Parameters follow field order and are null-checked in that order. The first null argument
     * therefore decides which label the thrown error names, and no field is assigned until all
     * seventeen pass.
     */
    public Question(String dependentId, String fontSize, String hint, String id, String isDisabled, String isMandatory, String isVisible, String inputAllowedValues, String inputType, String maximumLength, String maximumValue, String minimumValue, String moduleId, String moduleName, String name, String value, String regularExpression) {
        Intrinsics.checkNotNullParameter(dependentId, "DependentId");
        Intrinsics.checkNotNullParameter(fontSize, "FontSize");
        Intrinsics.checkNotNullParameter(hint, "Hint");
        Intrinsics.checkNotNullParameter(id, "ID");
        Intrinsics.checkNotNullParameter(isDisabled, "IS_Disabled");
        Intrinsics.checkNotNullParameter(isMandatory, "IS_Mandatory");
        Intrinsics.checkNotNullParameter(isVisible, "IS_Visible");
        Intrinsics.checkNotNullParameter(inputAllowedValues, "InputAllowedValues");
        Intrinsics.checkNotNullParameter(inputType, "Input_Type");
        Intrinsics.checkNotNullParameter(maximumLength, "Maximum_Length");
        Intrinsics.checkNotNullParameter(maximumValue, "Maximum_Value");
        Intrinsics.checkNotNullParameter(minimumValue, "Minimum_Value");
        Intrinsics.checkNotNullParameter(moduleId, "Module_Id");
        Intrinsics.checkNotNullParameter(moduleName, "Module_Name");
        Intrinsics.checkNotNullParameter(name, "Name");
        Intrinsics.checkNotNullParameter(value, "Value");
        Intrinsics.checkNotNullParameter(regularExpression, "RegularExression");
        this.dependentId = dependentId;
        this.fontSize = fontSize;
        this.hint = hint;
        this.ID = id;
        this.isDisabled = isDisabled;
        this.isMandatory = isMandatory;
        this.isVisible = isVisible;
        this.inputAllowedValues = inputAllowedValues;
        this.inputType = inputType;
        this.maximumLength = maximumLength;
        this.maximumValue = maximumValue;
        this.minimumValue = minimumValue;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.Name = name;
        this.value = value;
        this.regularExpression = regularExpression;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Question)) {
                return false;
            }
            Question question = (Question) obj;
            // Returns false at the first field that differs, checking in declaration order. The
            // identity test above skips all seventeen comparisons when obj is this.
            if (!Intrinsics.areEqual(this.dependentId, question.dependentId) || !Intrinsics.areEqual(this.fontSize, question.fontSize) || !Intrinsics.areEqual(this.hint, question.hint) || !Intrinsics.areEqual(this.ID, question.ID) || !Intrinsics.areEqual(this.isDisabled, question.isDisabled) || !Intrinsics.areEqual(this.isMandatory, question.isMandatory) || !Intrinsics.areEqual(this.isVisible, question.isVisible) || !Intrinsics.areEqual(this.inputAllowedValues, question.inputAllowedValues) || !Intrinsics.areEqual(this.inputType, question.inputType) || !Intrinsics.areEqual(this.maximumLength, question.maximumLength) || !Intrinsics.areEqual(this.maximumValue, question.maximumValue) || !Intrinsics.areEqual(this.minimumValue, question.minimumValue) || !Intrinsics.areEqual(this.moduleId, question.moduleId) || !Intrinsics.areEqual(this.moduleName, question.moduleName) || !Intrinsics.areEqual(this.Name, question.Name) || !Intrinsics.areEqual(this.value, question.value) || !Intrinsics.areEqual(this.regularExpression, question.regularExpression)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads inside out: dependentId*31 comes first. Then each of the fifteen fields from
        // fontSize to value is added and the sum multiplied by 31. regularExpression is added last
        // without a multiply. hashCode must never use a field that equals ignores, or equal
        // questions would hash differently.
        return this.regularExpression.hashCode() + hash(this.value, hash(this.Name, hash(this.moduleName, hash(this.moduleId, hash(this.minimumValue, hash(this.maximumValue, hash(this.maximumLength, hash(this.inputType, hash(this.inputAllowedValues, hash(this.isVisible, hash(this.isMandatory, hash(this.isDisabled, hash(this.ID, hash(this.hint, hash(this.fontSize, this.dependentId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels in the output use the JSON-style names, such as IS_Disabled and RegularExression,
        // not the Java field names.
        StringBuilder builder = new StringBuilder("Question(DependentId=");
        builder.append(this.dependentId);
        builder.append(", FontSize=");
        builder.append(this.fontSize);
        builder.append(", Hint=");
        builder.append(this.hint);
        builder.append(", ID=");
        builder.append(this.ID);
        builder.append(", IS_Disabled=");
        builder.append(this.isDisabled);
        builder.append(", IS_Mandatory=");
        builder.append(this.isMandatory);
        builder.append(", IS_Visible=");
        builder.append(this.isVisible);
        builder.append(", InputAllowedValues=");
        builder.append(this.inputAllowedValues);
        builder.append(", Input_Type=");
        builder.append(this.inputType);
        builder.append(", Maximum_Length=");
        builder.append(this.maximumLength);
        builder.append(", Maximum_Value=");
        builder.append(this.maximumValue);
        builder.append(", Minimum_Value=");
        builder.append(this.minimumValue);
        builder.append(", Module_Id=");
        builder.append(this.moduleId);
        builder.append(", Module_Name=");
        builder.append(this.moduleName);
        builder.append(", Name=");
        builder.append(this.Name);
        builder.append(", Value=");
        builder.append(this.value);
        builder.append(", RegularExression=");
        return builder.append(this.regularExpression).append(')').toString();
    }

    public final String getID() {
        return this.ID;
    }

    public final String getName() {
        return this.Name;
    }

    /**
     * Rejects null before assigning; <set-?> is the label the thrown error reports.
     */
    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.Name = name;
    }

    /** One step of the data class hash: the sum so far plus the field's hash, times the factor. */
    private static int hash(Object field, int sum, int factor) {
        return (sum + field.hashCode()) * factor;
    }
}
