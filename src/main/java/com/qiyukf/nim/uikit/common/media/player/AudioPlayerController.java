/*
 * Plays one AudioItem at a time, tracking it with state: 0 idle, 1 start scheduled, 2 prepared.
 * play builds a fresh AudioPlayer, attaches an AudioPlayListener and schedules playRunnable on the
 * handler after a delay. It then tells listeners the clip started. The AudioPlayListener later
 * sets state to 2 and, on completion, interruption or error, releases the player and reports the
 * stop. rewind and restore restart the active clip from zero or from the default position. Every
 * access to the listener list is synchronized on the list.
 */
package com.qiyukf.nim.uikit.common.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.qiyukf.nimlib.log.FileLogger;
import com.qiyukf.nimlib.sdk.media.player.AudioPlayer;
import com.qiyukf.unicorn.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AudioPlayerController<T> {

    protected AudioPlayer player;
    protected Context context;
    public AudioItem currentAudio;
    /**
     * Shared between callers, so add, remove and iteration all lock this list.
     */
    protected final List<AudioPlayerListener> listeners = new ArrayList<>();
    protected boolean autoPlay = true;
    protected boolean seekPending = false; // seek等待player prepared
    protected long position; // seek目标position
    int currentPosition; // 播放起始位置
    private int defaultPosition; // 默认播放起始位置
    int state;
    MediaPlayer endTipPlayer = null;
    private boolean tipEnabled = false;

    public AudioPlayerController(Context context) {
        this.context = context;
        this.tipEnabled = true;
    }

    /**
     * 开始播放
     *
     * @param audio       资源
     * @param startTime   播放起始位置
     * @param setAsDef    是否设为默认播放起始位置
     * @param playDelayMs 播放延时（毫秒）
     * @return 播放结果
     */
    protected final boolean play(AudioItem audio, int startTime, boolean setAsDef, long playDelayMs) {
        String path = audio.getPath();

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // Playing the clip that is already active stops it and returns false, so a second play
        // call acts as a toggle. A different clip replaces the current one.
        if (isActive()) {
            stopCurrent();
            if (currentAudio.isSameAudio(audio)) {
                return false;
            }
        }

        // state stays 0 while the new player is built and becomes 1 once the delayed start is
        // scheduled.
        state = 0;
        currentAudio = audio;
        player = new AudioPlayer(context);
        player.setDataSource(path);
        // The listener is attached after player is assigned, so its isActive check matches this
        // new player.
        attachPlayListener(currentAudio);

        // defaultPosition is what restore returns to and what restartFrom falls back to when not
        // playing.
        if (setAsDef) {
            defaultPosition = startTime;
        }
        currentPosition = startTime;
        handler.postDelayed(playRunnable, playDelayMs);
        state = 1; // 等待播放

        // 通知监听者
        AudioItem started = currentAudio;
        synchronized (listeners) {
            for (AudioPlayerListener listener : listeners) {
                listener.onStart(started);
            }
        }

        return true;
    }

    // 正在播放时从指定位置重新播放，否则恢复为默认起始位置
    private void restartFrom(int startTime) {
        // When playing, the target is saved in position and seekPending is set, so
        // AudioPlayListener.onPrepared seeks there. For example, rewind with currentPosition 4000
        // sets position and currentPosition to 0. When not playing, only the recorded start resets
        // to defaultPosition, whatever startTime was.
        if (player.isPlaying()) {
            position = startTime;
            seekPending = true;
            currentPosition = startTime;
            player.start(startTime);
        } else {
            currentPosition = defaultPosition;
        }
    }

    /**
     * 播放结束音提醒
     */
    public final void playEndTip() {
        if (tipEnabled) {
            // A new MediaPlayer is created for each tip and releases itself when the tip finishes.
            endTipPlayer = MediaPlayer.create(this.context, R.raw.ysf_audio_end_tip);
            endTipPlayer.setLooping(false);
            endTipPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            endTipPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // The field is cleared only if it still refers to this player, since a later
                    // tip may already have replaced it.
                    if (endTipPlayer == mp) {
                        endTipPlayer = null;
                    }
                }
            });
            endTipPlayer.start();
        }
    }

    /**
     * 获取播放位置
     *
     * @return 返回播放位置
     */
    public final int getPosition() {
        // This is the start position last passed to play or restartFrom, not live playback
        // progress.
        return currentPosition;
    }

    /**
     * Handler
     */
    protected Handler handler = new Handler();

    /**
     * 播放监听器
     */
    private AudioPlayListener playListener = null;

    /**
     * 播放Runnable
     */
    Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // The player may be released between scheduling and running, for example by
            // stopCurrent.
            if (player == null) {
                FileLogger.info("AudioRecorder", "playRunnable run when currentAudioPlayer == null");
                return;
            }
            player.start(currentPosition);
        }
    };

    /**
     * 添加播放状态监听器
     */
    public final void addListener(AudioPlayerListener callback) {
        synchronized (listeners) {
            listeners.add(callback);
        }
    }

    public void attachPlayListener(AudioItem audio) {
        // Each player gets its own listener so callbacks from an older player fail isActive.
        playListener = new AudioPlayListener(this, player, audio);
        player.setOnPlayListener(playListener);
    }

    /**
     * 移除播放状态监听器
     */
    public final void removeListener(AudioPlayerListener callback) {
        synchronized (listeners) {
            listeners.remove(callback);
        }
    }

    /**
     * 通知播放器停止播放
     *
     * @param audio 音频资源描述
     */
    public final void notifyStop(AudioItem audio) {
        synchronized (listeners) {
            for (AudioPlayerListener listener : listeners) {
                listener.onStop(audio);
            }
        }
    }

    /**
     * 正在播放中
     */
    protected final void notifyPlaying() {
        synchronized (listeners) {
            for (AudioPlayerListener listener : listeners) {
            }
        }
    }

    /**
     * 释放当前播放器
     */
    public final void releasePlayer() {
        // The listener is detached before the reference is dropped, so this player's later events
        // reach no listener.
        player.setOnPlayListener(null);
        player = null;
        state = 0;
    }

    /**
     * 判断当前播放器是否处于播放或等待播放状态
     */
    public final boolean isActive() {
        // State 0 counts as inactive even when player is non-null.
        return player != null && (state == 2 || state == 1);
    }

    /**
     * 停止当前播放器
     */
    public void stopCurrent() {
        // In state 1 the player never started, so cancelling the runnable, releasing and notifying
        // here completes the stop.
        if (state == 2) {
            player.stop();
        } else if (state == 1) {
            handler.removeCallbacks(playRunnable); // 移除延迟播放任务，停止播放任务
            this.releasePlayer();
            notifyStop(currentAudio);
        }
    }

    /**
     * 从头开始播放
     *
     * @return 执行结果
     */
    public final boolean rewind() {
        boolean result = false;
        // Returns false when nothing is active or the clip already starts at 0.
        if (isActive() && currentPosition != 0) {
            restartFrom(0);
            result = true;
        }
        return result;
    }

    /**
     * 恢复播放，如果当前状态可播放并且播放位置不是默认位置，则从默认位置开始播放
     *
     * @return 执行结果
     */
    public final boolean restore() {
        // For example, with defaultPosition 0 and currentPosition 3000 this restarts from 0 and
        // returns true. With both equal it returns false.
        boolean result = false;
        // 仅当处于正常播放状态，且播放位置不是默认位置时
        if (isActive() && defaultPosition != currentPosition) {
            // 以默认位置为开始位置进行播放，这里会执行重新定位播放操作
            restartFrom(defaultPosition);
            result = true;
        }
        return result;
    }
}
