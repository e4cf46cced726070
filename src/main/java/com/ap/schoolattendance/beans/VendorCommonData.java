/*
 * Holds one row of complaint counts (total, not started, in progress and completed) for an item
 * with an id and a name. Gson maps these from the keys in @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

public class VendorCommonData {
  @SerializedName("Id")
  private String Id;
  @SerializedName("Name")
  private String Name;
  /**
   * The counts are Strings, so summing or comparing them needs parsing by the reader. Nothing here
   * ties TotalComplaints to the other three counts.
   */
  @SerializedName("TotalComplaints")
  private String totalComplaints;
  /**
   * The JSON key NotStarted is shorter than the field name notStartedComplaints, and the same
   * holds for InProgress and Completed.
   */
  @SerializedName("NotStarted")
  private String notStartedComplaints;
  @SerializedName("InProgress")
  private String inProgressComplaints;
  @SerializedName("Completed")
  private String completedComplaints;

  public String getCompletedComplaints() {
    return completedComplaints;
  }

  public String getId() {
    return Id;
  }

  public String getInProgressComplaints() {
    return inProgressComplaints;
  }

  public String getName() {
    return Name;
  }

  public String getNotStartedComplaints() {
    return notStartedComplaints;
  }

  public String getTotalComplaints() {
    return totalComplaints;
  }

  public void setCompletedComplaints(String completedComplaints) {
    this.completedComplaints = completedComplaints;
  }

  public void setId(String id) {
    Id = id;
  }

  public void setInProgressComplaints(String inProgressComplaints) {
    this.inProgressComplaints = inProgressComplaints;
  }

  public void setName(String name) {
    Name = name;
  }

  public void setNotStartedComplaints(String notStartedComplaints) {
    this.notStartedComplaints = notStartedComplaints;
  }

  public void setTotalComplaints(String totalComplaints) {
    this.totalComplaints = totalComplaints;
  }
}
