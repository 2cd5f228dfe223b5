/*
 * Staff assignment for one session, copied from a code 200 consult response; consultId is the
 * response's session id, used to match end-of-session notices.
 */
package com.qiyukf.unicorn.consult;

final class SessionInfo {

    public long consultId;
    public String account;
    public String nickname;
    public String extra;
    public int status;
    public int evaluated;
    public long groupId;
    public long staffId;

    public SessionInfo(long consultId) {
        this.consultId = consultId;
    }

}
