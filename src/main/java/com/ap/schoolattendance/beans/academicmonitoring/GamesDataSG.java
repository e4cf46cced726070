/*
 * Represents one game entry from a JSON reply: its id, name and four age-band values keyed
 * "UNDER_11" to "UNDER_19", each kept as a String exactly as received, with getters and setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamesDataSG
{
    /**
     * The keys "Game_Id" and "Game_name" differ in case, and Gson matches keys by exact spelling,
     * so each annotation must keep its spelling for the field to fill.
     */
    @SerializedName("Game_Id")
    @Expose
    private String gameId;

    @SerializedName("Game_name")
    @Expose
    private String gameName;

    /**
     * The four age-band values are Strings, so any numeric or flag meaning must be parsed by the
     * caller; a band missing from the JSON leaves its field null.
     */
    @SerializedName("UNDER_11")
    @Expose
    private String under11;

    @SerializedName("UNDER_14")
    @Expose
    private String under14;

    @SerializedName("UNDER_17")
    @Expose
    private String under17;

    @SerializedName("UNDER_19")
    @Expose
    private String under19;

    public String getGameId()
    {
        return gameId;
    }

    public String getGameName()
    {
        return gameName;
    }

    public String getUnder11()
    {
        return under11;
    }

    public String getUnder14()
    {
        return under14;
    }

    public String getUnder17()
    {
        return under17;
    }

    public String getUnder19()
    {
        return under19;
    }

    public void setGameId(String gameId)
    {
        this.gameId = gameId;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public void setUnder11(String under11)
    {
        this.under11 = under11;
    }

    public void setUnder14(String under14)
    {
        this.under14 = under14;
    }

    public void setUnder17(String under17)
    {
        this.under17 = under17;
    }

    public void setUnder19(String under19)
    {
        this.under19 = under19;
    }
}
