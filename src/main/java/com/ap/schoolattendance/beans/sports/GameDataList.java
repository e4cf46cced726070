/*
 * One game entry from a reply: its id, name and type plus a "PersonaAllowed" value, all kept as
 * strings.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameDataList {

    @SerializedName("GameId")
    @Expose
    private String gameId;
    @SerializedName("GameName")
    @Expose
    private String gameName;
    /**
     * The type is held as free text, and no fixed set of values is enforced here.
     */
    @SerializedName("GameType")
    @Expose
    private String gameType;
    /**
     * This is kept as a String, so Gson reads a numeric or boolean JSON value here as its text,
     * and callers must parse it before using it as a number or flag.
     */
    @SerializedName("PersonaAllowed")
    @Expose
    private String personaAllowed;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getPersonaAllowed() {
        return personaAllowed;
    }

    public void setPersonaAllowed(String personaAllowed) {
        this.personaAllowed = personaAllowed;
    }
}
