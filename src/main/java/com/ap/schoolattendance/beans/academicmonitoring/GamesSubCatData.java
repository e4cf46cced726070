/*
 * Holds one game sub-category row from JSON, linking a sub-category id and name to a game id and
 * an age category, all kept as Strings with getters and setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamesSubCatData
{
    @SerializedName("AgeCategory")
    @Expose
    private String ageCategory;

    /**
     * The same "Game_Id" key appears in GamesDataSG, so both types hold the id in the same String
     * form; compare the values with equals, not ==.
     */
    @SerializedName("Game_Id")
    @Expose
    private String gameId;

    @SerializedName("Game_Subcat_Id")
    @Expose
    private String gameSubcatId;

    @SerializedName("Game_Subcat_Name")
    @Expose
    private String gameSubcatName;

    public String getAgeCategory()
    {
        return ageCategory;
    }

    public String getGameId()
    {
        return gameId;
    }

    public String getGameSubcatId()
    {
        return gameSubcatId;
    }

    public String getGameSubcatName()
    {
        return gameSubcatName;
    }

    public void setAgeCategory(String ageCategory)
    {
        this.ageCategory = ageCategory;
    }

    public void setGameId(String gameId)
    {
        this.gameId = gameId;
    }

    public void setGameSubcatId(String gameSubcatId)
    {
        this.gameSubcatId = gameSubcatId;
    }

    public void setGameSubcatName(String gameSubcatName)
    {
        this.gameSubcatName = gameSubcatName;
    }
}
