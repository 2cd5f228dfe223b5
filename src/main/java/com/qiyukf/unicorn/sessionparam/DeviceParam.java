/*
 * Attachment of type 16 whose only payload is a device id, tagged by @JsonField with the JSON key
 * "deviceid".
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(16)
public final class DeviceParam extends BaseAttachment {

    @JsonField("deviceid")
    private String deviceId;

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
