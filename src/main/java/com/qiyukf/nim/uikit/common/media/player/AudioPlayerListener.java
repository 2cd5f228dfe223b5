/*
 * Callbacks the controller fires when a clip starts or stops.
 */
package com.qiyukf.nim.uikit.common.media.player;

/**
 * 音频播放器监听
 */
public interface AudioPlayerListener {

    void onStart(AudioItem audio);

    void onStop(AudioItem audio);

}
