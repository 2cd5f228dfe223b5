/*
 * Menu action that flips the stored earphone/speaker playback mode, then shows the tips bar naming
 * the mode now in effect.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.dialog.MenuDialog$OnItemClickListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.store.SessionStore;

final class AudioModeToggleAction implements MenuDialog$OnItemClickListener {
    final MessageActionHandler owner;
    AudioModeToggleAction(MessageActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick() {
        SessionStore.setEarphoneMode(!SessionStore.isEarphoneMode());
        // The mode is read back after the write, so the tip names the new setting and not the old
        // one.
        int id = SessionStore.isEarphoneMode() ? R.string.ysf_audio_current_mode_is_earphone : R.string.ysf_audio_current_mode_is_speaker;
        owner.module.showAudioModeTips(id);
    }
}
