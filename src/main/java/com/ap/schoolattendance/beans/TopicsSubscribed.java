/*
 * Holds one topic subscription with its level, school code and user role, which Gson maps to
 * upper-case JSON keys. Its identity in equals and hashCode rests on topicId alone.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TopicsSubscribed {
    @SerializedName("TOPIC_ID")
    @Expose
    private String topicId;
    @SerializedName("TOPIC_LEVEL")
    @Expose
    private String topicLevel;
    @SerializedName("SCHOOL_CODE")
    @Expose
    private String schoolCode;
    @SerializedName("USER_ROLE")
    @Expose
    private String userRole;

    // Topics are equal when they share the same topic id
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof TopicsSubscribed) {
            // Only topicId is compared, so two subscriptions that differ in level, school code or
            // role still match. Two objects whose topicId is null also match, since Objects.equals
            // treats two nulls as equal.
            return Objects.equals(this.topicId, ((TopicsSubscribed) obj).topicId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Kept in step with equals by hashing topicId only, which gives 0 when topicId is null. As
        // a result, a HashSet or HashMap keeps one entry per topic id.
        return Objects.hashCode(topicId);
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicLevel() {
        return topicLevel;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicLevel(String topicLevel) {
        this.topicLevel = topicLevel;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
