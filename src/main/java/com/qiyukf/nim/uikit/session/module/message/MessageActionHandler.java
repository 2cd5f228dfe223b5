/*
 * Handles user actions on message rows, as delivered by the adapter. It resends failed outgoing
 * messages, offers downloads for missing attachments, builds the long-press menu and forwards
 * sends to the session proxy. Menu items and dialogs are small action objects that hold this
 * handler and call back into it or into the shared module. A resend updates the message in place,
 * resets its adapter state, hands it to the proxy and appends it to the list.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialog;
import com.qiyukf.nim.uikit.common.ui.dialog.MenuDialog;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.AudioAttachment;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.permission.PermissionHelper;
import com.qiyukf.unicorn.attachment.message.Copyable;
import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.util.ToastUtil;

final class MessageActionHandler implements MessageAdapter$EventListener {
    final MessageListModule module;
    private MessageActionHandler(MessageListModule module) {
        this.module = module;
    }

    final void resendMessage(IMMessage message) {
        com.qiyukf.nimlib.k.a_2 imMessage = (com.qiyukf.nimlib.k.a_2)message;
        // The message gets the current time and a sending status before the proxy sees it, so its
        // row shows it in progress.
        imMessage.setTime(System.currentTimeMillis());
        imMessage.b(module.session.sessionId);
        imMessage.setStatus(MsgStatusEnum.sending);
        imMessage.a(module.session.sessionType);
        // An audio resend takes the module's current auto-transform setting, not the value stored
        // when the message was first sent.
        if (imMessage.getMsgType() == MsgTypeEnum.audio) {
            AudioAttachment attachment = (AudioAttachment) imMessage.getAttachment();
            attachment.setAutoTransform(module.autoTransform);
            imMessage.setAttachment(attachment);
        }

        module.adapter.resetMessage(message);
        module.session.proxy.sendMessage(imMessage, true);
        // The message is appended to the end of the list, and the view is redrawn and scrolled to
        // it.
        module.addMessage(message);
    }

    private void confirmDownload(IMMessage message) {
        DownloadConfirmAction action = new DownloadConfirmAction(this,message);
        ConfirmDialog.create(module.session.activity, module.session.activity.getString(R.string.ysf_re_download_message), action).show();
    }

    @Override
    public final void onFailedButtonClick(IMMessage message) {
        // For outgoing messages, a failed status means resend. Otherwise a file attachment with
        // neither a local path nor a thumbnail path gets the download prompt, and any other
        // message is resent.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            if (message.getStatus() == MsgStatusEnum.fail) {
                resendMessage(message);
            } else if (message.getAttachment() instanceof FileAttachment) {
                FileAttachment attachment = (FileAttachment)message.getAttachment();
                if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
                    confirmDownload(message);
                }
            } else {
                resendMessage(message);
            }
        } else if (!PermissionHelper.hasStoragePermission()) {
            if (message.getMsgType() == MsgTypeEnum.audio) {
                ToastUtil.showToast(R.string.ysf_no_permission_download_audio);
            } else if (message.getMsgType() == MsgTypeEnum.image) {
                ToastUtil.showToast(R.string.ysf_no_permission_download_image);
            } else {
                ToastUtil.showToast(R.string.ysf_no_permission_download_file);
            }
        } else {
            confirmDownload(message);
        }
    }

    @Override
    public final boolean onItemLongClick(IMMessage message) {
        // When the proxy disables long click, no menu appears, but true is still returned so the
        // event counts as handled.
        if (module.session.proxy.isLongClickEnabled()) {
            MenuDialog dialog = new MenuDialog(module.session.activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            MsgTypeEnum msgType = message.getMsgType();
            if (message.getStatus() == MsgStatusEnum.fail) {
                dialog.addItem(module.session.activity.getString(R.string.ysf_re_send_has_blank), new ResendAction(this,message));
            }

            // Copy is offered for text messages or Copyable attachments, except audio messages
            // whose attachment text is null.
            if ((msgType == MsgTypeEnum.text || message.getAttachment() instanceof Copyable) && (msgType != MsgTypeEnum.audio || ((AudioAttachment)message.getAttachment()).getText() != null)) {
                dialog.addItem(module.session.activity.getString(R.string.ysf_copy_has_blank), new CopyAction(this,message));
            }

            // For audio messages this reduces to a null attachment text. Such messages get the
            // speaker/earphone toggle, labelled with the mode to switch to, and the translate
            // item.
            if (message.getMsgType() == MsgTypeEnum.audio && (message.getMsgType() != MsgTypeEnum.audio || ((AudioAttachment)message.getAttachment()).getText() == null)) {
                int audioActionName = SessionStore.isEarphoneMode() ? R.string.ysf_audio_play_by_speaker : R.string.ysf_audio_play_by_earphone;
                dialog.addItem(module.session.activity.getString(audioActionName), new AudioModeToggleAction(this));
                dialog.addItem(R.string.ysf_audio_translate, new TranslateAction(this,message));
            }

            dialog.show();
        }


        return true;
    }

    @Override
    public final void onSendMessage(IMMessage message) {
        module.session.proxy.sendMessage(message, false);
    }

    /**
     * Constructor used by the module; the byte argument is ignored.
     */
    MessageActionHandler(MessageListModule module, byte unused) {
        this(module);
    }
}
