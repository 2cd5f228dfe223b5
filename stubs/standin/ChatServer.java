/*
 * Stand-in for the chat SDK's customer-service server, which can't be had here. The SDK's link is
 * not HTTP, so this runs in-process: the SDK's stand-in link (nimlib.k.f, nimlib.sdk.NIMClient,
 * unicorn.login.LoginApi) calls it directly, and it answers through the link's observers on the
 * main thread, as a network answer would arrive. State is in memory: device logins, users, staff
 * seats, the queue, consults with their transcripts and evaluations. Staff are the other party:
 * a staff member answers each message of their consult and ends it with staffEndsSession.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.e.b;
import com.qiyukf.nimlib.k.a_2;
import com.qiyukf.nimlib.k.c;
import com.qiyukf.nimlib.k.f;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.login.LoginSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatServer {
    /** The customer-service session id on the device side. */
    static final String EXCHANGE = "-1";

    public static final class Consult {
        public final long id;
        public final String account;
        public final int seat;
        public final List<String> transcript = new ArrayList<>();
        public boolean ended;
        public int score = -1;
        public String remark;

        Consult(long id, String account, int seat) {
            this.id = id;
            this.account = account;
            this.seat = seat;
        }
    }

    static final class Account {
        final String name;
        final String token;
        String foreignId;
        String userData;
        Consult consult;

        Account(String name, String token) {
            this.name = name;
            this.token = token;
        }
    }

    private static ChatServer instance;

    private final Map<String, Account> byDevice = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Long, Consult> consults = new HashMap<>();
    private final List<Account> queue = new ArrayList<>();
    private Consult[] seats = new Consult[1];
    private long nextConsultId = 1000;

    public static synchronized ChatServer get() {
        if (instance == null) {
            instance = new ChatServer();
        }
        return instance;
    }

    /** A fresh server (tests). */
    public static synchronized void reset() {
        instance = null;
    }

    /** How many staff are on duty; a consult waits in the queue while all are busy. */
    public synchronized void setStaffOnDuty(int count) {
        Consult[] now = new Consult[count];
        System.arraycopy(seats, 0, now, 0, Math.min(count, seats.length));
        seats = now;
    }

    // ---- link calls from the device

    /** The device's link login, made on its first call. */
    public synchronized LoginSession fetchLogin(String deviceToken, String exchanges) {
        Account a = byDevice.get(deviceToken);
        if (a == null) {
            a = new Account("ysf" + (accounts.size() + 1), UUID.randomUUID().toString());
            byDevice.put(deviceToken, a);
            accounts.put(a.name, a);
        }
        LoginSession session = new LoginSession();
        session.setLoginInfo(new LoginInfo(a.name, a.token));
        session.setExchanges(EXCHANGE);
        session.setPushEnabled(false);
        return session;
    }

    public synchronized int login(LoginInfo info) {
        Account a = info == null ? null : accounts.get(info.getAccount());
        return a != null && a.token.equals(info.getToken()) ? 200 : 302;
    }

    /** A protocol notification from the device; answers with a result code. */
    public synchronized int onNotification(String account, String content) {
        Account a = accounts.get(account);
        JSONObject o = com.qiyukf.nimlib.l.c.a(content);
        if (a == null || o == null) {
            return 408;
        }
        switch (o.optInt("cmd")) {
            case 1:
                requestConsult(a);
                return 200;
            case 52:
                a.foreignId = o.optString("foreignid", null);
                a.userData = o.optString("userinfo", null);
                return 200;
            case 51: {
                Consult consult = consults.get(o.optLong("sessionid"));
                if (consult == null) {
                    consult = a.consult;
                }
                if (consult == null || !consult.account.equals(a.name)) {
                    return 404;
                }
                consult.score = o.optInt("score");
                consult.remark = o.optString("remarks", null);
                return 200;
            }
            case 16: {
                int before = queue.indexOf(a);
                if (before >= 0) {
                    notify(a, put(put(put(new JSONObject(), "cmd", 15), "code", 200), "before", before + 1));
                }
                return 200;
            }
            case 5:
            case 53:
            case 110:
            case 113:
                return 200;
            default:
                return 400;
        }
    }

    /** A chat message from the device: the consult's staff answers it. */
    public synchronized int onMessage(String account, a_2 message) {
        Account a = accounts.get(account);
        if (a == null) {
            return 408;
        }
        Consult consult = a.consult;
        if (consult != null && !consult.ended && message.getMsgType() == MsgTypeEnum.text) {
            consult.transcript.add(message.getContent());
            a_2 answer = incoming(a, MsgTypeEnum.text, 1);
            answer.setContent(staffName(consult.seat) + "：已收到“" + message.getContent() + "”，正在为您处理。");
            consult.transcript.add(answer.getContent());
            deliver(a, answer);
        }
        return 200;
    }

    // ---- file store (upload tokens and uploaded objects)

    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    /** count fresh tokens, each good for one object. */
    public synchronized List<com.qiyukf.nimlib.net.transfer.upload.core.UploadInfo> fetchUploadTokens(int count) {
        List<com.qiyukf.nimlib.net.transfer.upload.core.UploadInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String object = UUID.randomUUID().toString();
            String token = UUID.randomUUID().toString();
            uploadTokens.put(token, "ysf/" + object);
            list.add(new com.qiyukf.nimlib.net.transfer.upload.core.UploadInfo("ysf", object, token));
        }
        return list;
    }

    /** 200 when the token was issued for that object and not used yet; 403 otherwise. */
    public synchronized int putObject(String token, String bucket, String object, byte[] bytes) {
        if (!(bucket + "/" + object).equals(uploadTokens.remove(token))) {
            return 403;
        }
        objects.put(bucket + "/" + object, bytes);
        return 200;
    }

    public synchronized byte[] getObject(String bucket, String object) {
        return objects.get(bucket + "/" + object);
    }

    // ---- staff side

    /** The staff member ends the user's consult and asks for an evaluation; the queue moves on. */
    public synchronized void staffEndsSession(String account) {
        Account a = accounts.get(account);
        Consult consult = a == null ? null : a.consult;
        if (consult == null || consult.ended) {
            return;
        }
        consult.ended = true;
        seats[consult.seat] = null;
        notify(a, put(put(put(new JSONObject(), "cmd", 6), "sessionid", consult.id), "evaluate", 1));
        if (!queue.isEmpty()) {
            assign(queue.remove(0), consult.seat);
        }
    }

    public synchronized Consult consultOf(String account) {
        Account a = accounts.get(account);
        return a == null ? null : a.consult;
    }

    /** The host's user id the device's account was last given. */
    public synchronized String userIdOf(String account) {
        Account a = accounts.get(account);
        return a == null ? null : a.foreignId;
    }

    // ---- rules

    private void requestConsult(Account a) {
        if (a.consult != null && !a.consult.ended) {
            notify(a, transfer(a.consult));
            return;
        }
        for (int seat = 0; seat < seats.length; seat++) {
            if (seats[seat] == null) {
                queue.remove(a);
                assign(a, seat);
                return;
            }
        }
        if (!queue.contains(a)) {
            queue.add(a);
        }
        notify(a, put(put(put(put(new JSONObject(), "cmd", 2), "code", 203), "before", queue.indexOf(a) + 1), "exchange", EXCHANGE));
    }

    private void assign(Account a, int seat) {
        Consult consult = new Consult(nextConsultId++, a.name, seat);
        consults.put(consult.id, consult);
        seats[seat] = consult;
        a.consult = consult;
        JSONObject transfer = transfer(consult);
        notify(a, transfer);
        a_2 shown = incoming(a, MsgTypeEnum.custom, 1);
        shown.setAttachment(f.parser() == null ? null : f.parser().parse(transfer.toString()));
        deliver(a, shown);
    }

    private static String staffName(int seat) {
        return "客服" + (seat + 1);
    }

    private static JSONObject transfer(Consult consult) {
        JSONObject menu = new JSONObject();
        JSONArray list = new JSONArray();
        list.put(put(put(new JSONObject(), "name", "满意"), "value", 100));
        list.put(put(put(new JSONObject(), "name", "不满意"), "value", 1));
        put(put(put(menu, "type", 2), "title", "评价"), "list", list);
        JSONObject o = new JSONObject();
        put(o, "cmd", 2);
        put(o, "code", 200);
        put(o, "staffid", "staff" + (consult.seat + 1));
        put(o, "realStaffid", consult.seat + 1);
        put(o, "staffname", staffName(consult.seat));
        put(o, "stafftype", 0);
        put(o, "groupid", 0);
        put(o, "message", staffName(consult.seat) + "为您服务");
        put(o, "sessionid", consult.id);
        put(o, "exchange", EXCHANGE);
        put(o, "operator_enable", 1);
        put(o, "evaluation", menu.toString());
        return o;
    }

    private static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    private static a_2 incoming(Account a, MsgTypeEnum type, int senderType) {
        a_2 m = new a_2();
        m.b(EXCHANGE);
        m.a(SessionTypeEnum.Ysf);
        m.setMsgType(type);
        m.setDirect(MsgDirectionEnum.In);
        m.setStatus(MsgStatusEnum.success);
        m.setTime(System.currentTimeMillis());
        m.setFromAccount(a.consult == null ? null : "staff" + (a.consult.seat + 1));
        m.setExtension(put(new JSONObject(), "senderType", senderType));
        return m;
    }

    // ---- delivery to the device, if it is the one logged in with that account

    private static void post(Account a, Runnable r) {
        final String name = a.name;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name.equals(NimUIKit.getAccount())) {
                r.run();
            }
        });
    }

    private static void notify(Account a, JSONObject content) {
        final CustomNotification n = new CustomNotification();
        n.setSessionId(EXCHANGE);
        n.setSessionType(SessionTypeEnum.Ysf);
        n.setContent(content.toString());
        n.setTime(System.currentTimeMillis());
        post(a, () -> b.a(n));
    }

    private static void deliver(Account a, final a_2 message) {
        post(a, () -> {
            f.save(message);
            ArrayList<a_2> list = new ArrayList<>();
            list.add(message);
            b.a(c.a(list, ""));
        });
    }
}
