/*
 * Sends one DeviceParam with the stored device id when the idle timer fires; it does not repost
 * itself, so only another startIdleTimer call schedules it again.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.sessionparam.DeviceParam;

final class IdleNotifyTask implements Runnable {

    final ConsultSessionManager consultManager;

    IdleNotifyTask(ConsultSessionManager consultManager) {
        this.consultManager = consultManager;
    }

    @Override
    public void run() {
        DeviceParam deviceParam = new DeviceParam();
        deviceParam.setDeviceId(SessionStore.getDeviceId());
        MessageHelper.send(deviceParam, false);
    }

}
