/*
 * Immutable bundle of five strings assigned once in the constructor; there are no setters, and
 * each getter returns its field as passed in.
 */
package com.taltalix.youtime.event;

import java.io.Serializable;

public class UpDataEvent implements Serializable {

    private String path,key,filePath,keyName,token;

    /**
     * All five parameters are Strings, so swapped arguments still compile; keep the order path,
     * key, filePath, keyName, token.
     */
    public UpDataEvent(String path, String key, String filePath, String keyName, String token) {
        this.path = path;
        this.key = key;
        this.filePath = filePath;
        this.keyName = keyName;
        this.token = token;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return token;
    }
}
