/*
 * Stand-in for the chat SDK's AudioItem (not served): an audio clip the player controller plays: its file and its id.
 */
package com.qiyukf.nim.uikit.common.media.player;

public class AudioItem {
    private final String id;
    private final String path;

    public AudioItem(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSameAudio(AudioItem other) {
        return other != null && id.equals(other.id);
    }
}
