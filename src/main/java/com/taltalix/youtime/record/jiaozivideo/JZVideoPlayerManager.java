/*
 * Keeps one static small-player slot and one static full-player slot, shared by all callers.
 * getActivePlayer returns the full slot when it is set and otherwise the small slot, which may
 * also be null. releaseAll calls n() on each non-null slot, full before small, and then nulls it,
 * so both getters return null until a setter fills a slot again.
 */
package com.taltalix.youtime.record.jiaozivideo;

public class JZVideoPlayerManager {

    public static JZVideoPlayer smallPlayer;
    public static JZVideoPlayer fullPlayer;

    public static void releaseAll() {
        if (fullPlayer != null) {
            fullPlayer.n();
            fullPlayer = null;
        }
        if (smallPlayer != null) {
            smallPlayer.n();
            smallPlayer = null;
        }
    }

    public static JZVideoPlayer getActivePlayer() {
        if (getFullPlayer() != null) {
            return getFullPlayer();
        } else {
            return getSmallPlayer();
        }
    }

    public static JZVideoPlayer getSmallPlayer() {
        return smallPlayer;
    }

    public static JZVideoPlayer getFullPlayer() {
        return fullPlayer;
    }

    public static void setSmallPlayer(JZVideoPlayer smallPlayer) {
        JZVideoPlayerManager.smallPlayer = smallPlayer;
    }

    public static void setFullPlayer(JZVideoPlayer fullPlayer) {
        JZVideoPlayerManager.fullPlayer = fullPlayer;
    }
}
