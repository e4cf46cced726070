/*
 * Maps a table column's key to the label shown for that column.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class Column{

/**
 * The JSON key is the lowercase keyname, unlike the field name key.
 */
@SerializedName("keyname")
private String key;
@SerializedName("displayName")
private String displayName;

public String getKey(){
        return key;
        }

public void setKey(String key){
        this.key=key;
        }

public String getDisplayName(){
        return displayName;
        }

public void setDisplayName(String displayName){
        this.displayName=displayName;
        }

/**
 * For key roll and displayName Roll No, this returns Column{key='roll', displayName='Roll No'}.
 */
@Override
public String toString(){
        return"Column{"+
        "key='"+key+'\''+
        ", displayName='"+displayName+'\''+
        '}';
        }
}
