/*
 * A name and id pair for one selectable option, with no Gson annotations. toString prints both
 * values, which helps when logging lists of options because ArrayList.toString calls it for each
 * element.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

public class OptionBean {

    private String optionName;
    private String optionId;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    @Override
    public String toString() {
        return "OptionBean{" +
                "optionName='" + optionName + '\'' +
                ", optionId='" + optionId + '\'' +
                '}';
    }

}
