/*
 * Stand-in for the chat SDK's OnPlayListener (not served): the audio player's events.
 */
package com.qiyukf.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
