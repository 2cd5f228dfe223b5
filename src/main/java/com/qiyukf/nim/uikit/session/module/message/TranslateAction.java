/*
 * Menu action that opens the translate screen for an audio message. It checks storage permission
 * and, for incoming messages, that the attachment has been transferred; if either check fails it
 * shows a toast and stops. Otherwise an unread incoming message is marked read, both locally and
 * through the SDK. A TranslateFragment is then added to the container that holds the session
 * fragment, the session fragment is hidden, and the change goes on the back stack.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.nim.uikit.common.ui.dialog.MenuDialog$OnItemClickListener;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.activity.TranslateFragment;
import com.qiyukf.unicorn.permission.PermissionHelper;
import com.qiyukf.unicorn.util.ToastUtil;

final class TranslateAction implements MenuDialog$OnItemClickListener {
    final MessageActionHandler owner;
    final IMMessage message;

    TranslateAction(MessageActionHandler owner, IMMessage message) {
        this.owner = owner;
        this.message = message;

    }

    @Override
    public final void onItemClick() {
        if (!PermissionHelper.hasStoragePermission()) {
            ToastUtil.showToast(R.string.ysf_no_permission_play_audio);
        } else if (message.getDirect() == MsgDirectionEnum.In && message.getAttachStatus() != AttachStatusEnum.transferred) {
            ToastUtil.showToast(R.string.ysf_no_permission_audio_error);
        } else {
            // Outgoing messages and messages already read keep their status.
            if (message.getStatus() != MsgStatusEnum.read && message.getDirect() == MsgDirectionEnum.In) {
                message.setStatus(MsgStatusEnum.read);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
            }

            TranslateFragment fragment = TranslateFragment.newInstance(message);
            FragmentManager supportFragmentManager = owner.module.session.fragment.getActivity().getSupportFragmentManager();
            View view = owner.module.session.fragment.getView();
            // Without a view the fragment is not shown, even though the read status may already
            // have been updated.
            if (view != null) {
                ViewGroup father = (ViewGroup) view.getParent();
                // The new fragment goes into the parent container of the session fragment's view;
                // addToBackStack makes Back remove it and show the session fragment again.
                supportFragmentManager.beginTransaction().add(father.getId(), fragment).hide(owner.module.session.fragment).addToBackStack(null).commit();
            }

        }
    }
}
