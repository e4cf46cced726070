/*
 * Wraps a reply that holds a list of VendorCommonData rows under the ItemData key, along with a
 * response code and message, for Gson to fill from JSON.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VendorDataCommonResponse {
  /**
   * This list is null, not empty, when ItemData is absent from the reply. A caller iterating over
   * getDataItemsList() must check for null first.
   */
  @SerializedName("ItemData")
  @Expose
  private ArrayList<VendorCommonData> dataItemsList;
  @SerializedName("ResponseCode")
  @Expose
  private String responseCode;
  @SerializedName("ResponseMessage")
  @Expose
  private String responseMessage;

  public ArrayList<VendorCommonData> getDataItemsList() {
    return dataItemsList;
  }

  public String getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public void setDataItemsList(ArrayList<VendorCommonData> dataItemsList) {
    this.dataItemsList = dataItemsList;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public void setResponseMessage(String responseMessage) {
    this.responseMessage = responseMessage;
  }
}
