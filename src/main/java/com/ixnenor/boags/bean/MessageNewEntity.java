/*
 * Builds a push message from a JSON object and keeps the message body twice: flat on this entity
 * and in an InnerMessageClass object. The JSON constructor reads the top-level keys and then
 * parses the message value into an InnerMessageClass. That object's setters also copy title,
 * description, icon and content onto this entity, so getMessageTitle and the similar getters match
 * the inner object right after parsing. Writing the outer fields directly does not update the
 * inner object, and id and other1 are never filled from JSON.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNewEntity implements Serializable {

    public MessageNewEntity() {
    }

    /**
     * Throws JSONException when push_type, message_type, busi_type, push_message_time,
     * sub_busi_type or message is absent; only full_text_url may be missing.
     */
    public MessageNewEntity(JSONObject jsonObject) throws JSONException {
        setPushType(jsonObject.getString("push_type"));
        setMesssageType(jsonObject.getString("message_type"));
        setBusiType(jsonObject.getString("busi_type"));

        //全文URL可能为空
        String fullTextUrlStr =
                jsonObject.has("full_text_url") ? jsonObject
                        .getString("full_text_url") : "";
        setFullTextUrl(fullTextUrlStr);

        setPushMessageTime(jsonObject.getString("push_message_time"));
        setSubBusiType(jsonObject.getString("sub_busi_type"));
        // The message value is fetched as a string and then parsed again as a JSON object, so it
        // has to yield object text; anything else makes the parse throw JSONException.
        JSONObject msgJo = new JSONObject(jsonObject.getString("message"));
        // InnerMessageClass is a non-static inner class, so it is bound to this entity, and its
        // setters fill messageTitle, messageDescription, messageIcon and messageContent as a side
        // effect.
        setInnerMsgClass(new InnerMessageClass(msgJo));
    }

    private String pushType;

    private String messageType;

    private String busiType;

    private String subBusiType;

    private String pushMessageTime;

    private String fullTextUrl;

    /**
     * Set by the JSON constructor; null when the no-argument constructor is used.
     */
    private InnerMessageClass InnerMsgClass;

    private String messageTitle;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushMessageTime() {
        return pushMessageTime;
    }

    public void setPushMessageTime(String pushMessageTime) {
        this.pushMessageTime = pushMessageTime;
    }

    public String getFullTextUrl() {
        return fullTextUrl;
    }

    public void setFullTextUrl(String fullTextUrl) {
        this.fullTextUrl = fullTextUrl;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getSubBusiType() {
        return subBusiType;
    }

    public void setSubBusiType(String subBusiType) {
        this.subBusiType = subBusiType;
    }

    /**
     * The getter and setter spell the name with three s but read and write messageType.
     */
    public String getMesssageType() {
        return messageType;
    }

    public void setMesssageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * message 的内容
     */
    public InnerMessageClass getInnerMsgClass() {
        return InnerMsgClass;
    }

    public void setInnerMsgClass(InnerMessageClass innerMsgClass) {
        InnerMsgClass = innerMsgClass;
    }

    private String messageDescription;
    private String messageIcon;
    private String messageContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOther1() {
        return other1;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }

    /**
     * Not read from JSON; id stays 0 and other1 stays null until their setters are called.
     */
    private int id;
    private String other1;

    /**
     * message 对象，设置各字段时同步写入外部实体
     */
    public class InnerMessageClass implements Serializable {

        /**
         * description is the only required key here and throws JSONException when absent; title,
         * icon and content fall back to "".
         */
        public InnerMessageClass(JSONObject msgJo) throws JSONException {
            setTitle(msgJo.has("title") ? msgJo.getString("title") : "");
            setDescription(msgJo.getString("description"));
            setIcon(msgJo.has("icon") ? msgJo.getString("icon") : "");
            setContent(msgJo.has("content") ? msgJo.getString("content") : "");
        }

        private String title;
        private String description;
        private String icon;
        private String content;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Each setter first copies the value onto the outer entity and then stores it here, so the
         * two copies stay equal only while changes go through these setters.
         */
        public void setContent(String content) {
            MessageNewEntity.this.setMessageContent(content);
            this.content = content;
        }

        public void setDescription(String description) {
            MessageNewEntity.this.setMessageDescription(description);
            this.description = description;
        }

        public void setIcon(String icon) {
            MessageNewEntity.this.setMessageIcon(icon);
            this.icon = icon;
        }

        public void setTitle(String title) {
            MessageNewEntity.this.setMessageTitle(title);
            this.title = title;
        }
    }

}
