/*
 * Receives one AudioPlayer's events and forwards them to the owning controller. Each handler first
 * checks that this listener's player is still the controller's player, so events from a replaced
 * or released player are ignored. Preparation sets the controller's state to 2 and applies any
 * pending seek. Completion, interruption and errors release the player and report a stop, and
 * completion also plays the end tip.
 */
package com.qiyukf.nim.uikit.common.media.player;

import com.qiyukf.nimlib.sdk.media.player.AudioPlayer;
import com.qiyukf.nimlib.sdk.media.player.OnPlayListener;

public class AudioPlayListener implements OnPlayListener {

    protected AudioPlayer player;
    protected AudioItem audio;
    final AudioPlayerController controller;

    public AudioPlayListener(AudioPlayerController controller, AudioPlayer player, AudioItem audio) {
        this.controller = controller;
        this.player = player;
        this.audio = audio;
    }

    protected final boolean isActive() {
        return controller.player == player;
    }

    @Override
    public void onPrepared() {
        if (isActive()) {
            controller.state = 2;
            // The seek requested by restartFrom is consumed once, as soon as the player reports it
            // is prepared.
            if (controller.seekPending) {
                controller.seekPending = false;
                player.seekTo((int) controller.position);
            }
        }
    }

    @Override
    public void onCompletion() {
        if (isActive()) {
            controller.releasePlayer();
            controller.notifyStop(controller.currentAudio);

            controller.playEndTip();
        }
    }

    @Override
    public void onInterrupt() {
        if (isActive()) {
            controller.releasePlayer();
            controller.notifyStop(controller.currentAudio);
        }
    }

    @Override
    public void onError(String error) {
        if (isActive()) {
            controller.releasePlayer();
            controller.notifyStop(controller.currentAudio);
        }
    }

    @Override
    public void onPlaying(long curPosition) {
        if (isActive()) {
            controller.notifyPlaying();
        }
    }
}
