/*
 * Parses attachments from JSON shaped as the server sends it, where nested lists arrive as JSON
 * strings, then writes them back and checks which fields survive. toJson(false) keeps the local
 * clickable state across a round trip, while toJson(true) leaves it out.
 */
package com.qiyukf.unicorn.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qiyukf.unicorn.attachment.message.OptionsAttachment;
import com.qiyukf.unicorn.attachment.message.TransferAttachment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attachments travel as JSON written and read by their @JsonField annotations, "cmd" from @AttachmentType. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentJsonTest {

    @Test
    public void optionsRoundTripKeepsClickOnlyLocally() throws Exception {
        OptionsAttachment sent = new OptionsAttachment();
        // entries is a string that holds a JSON array, which is why its quotes are escaped twice.
        sent.parseJson(new JSONObject("{\"cmd\":90,\"message\":\"请选择\",\"entries\":"
                + "\"[{\\\"type\\\":1,\\\"id\\\":7,\\\"label\\\":\\\"人工客服\\\",\\\"entryid\\\":3}]\"}"));
        assertTrue(sent.isClickable());
        sent.disableClick();

        JSONObject local = new JSONObject(sent.toJson(false));
        assertEquals(90, local.getInt("cmd"));
        OptionsAttachment back = new OptionsAttachment();
        back.parseJson(local);
        // The disabled click survives only because toJson(false) wrote it out.
        assertFalse(back.isClickable());
        assertEquals("请选择", back.getMessage());
        assertEquals(7, back.getItems().get(0).getStaffId());
        // The entry gives only id, read as the staff id for type 1, so the group id stays 0.
        assertEquals(0, back.getItems().get(0).getGroupId());
        assertEquals(3, back.getItems().get(0).entryId);
        assertFalse(new JSONObject(sent.toJson(true)).has("clickable"));
    }

    @Test
    public void transferReadsTypedFieldsAndItsEvaluationMenu() throws Exception {
        TransferAttachment t = new TransferAttachment();
        // realStaffid is beyond the int range and must be read as a long; evaluation is again an
        // object encoded as a string.
        t.parseJson(new JSONObject("{\"cmd\":2,\"code\":200,\"staffid\":\"s1\",\"realStaffid\":12345678901,"
                + "\"sessionid\":99,\"exchange\":\"-1\",\"operator_enable\":1,"
                + "\"evaluation\":\"{\\\"type\\\":2,\\\"list\\\":[{\\\"name\\\":\\\"满意\\\",\\\"value\\\":100},{\\\"name\\\":\\\"不满意\\\",\\\"value\\\":1}]}\"}"));
        assertEquals(2, t.getType());
        assertEquals(200, t.getCode());
        assertEquals(12345678901L, t.getRealStaffId());
        assertEquals(99, t.getSessionId());
        assertEquals("-1", t.getExchange());
        assertEquals(2, t.getMenu().getItems().size());
        assertEquals(100, t.getMenu().getItems().get(0).getValue());
        JSONObject again = new JSONObject(t.toJson(true));
        assertEquals(2, again.getInt("cmd"));
        assertEquals("s1", again.getString("staffid"));
        // Fields absent from the parsed input, such as staffname, are not written out.
        assertFalse(again.has("staffname"));
    }
}
