/*
 * Builds a serializable menu from a JSON string. parseJson keeps the raw text, reads title, note
 * and type, and turns each element of the "list" array into a MenuItem with a name and an int
 * value. TransferAttachment creates one from its evaluation string after parsing.
 */
package com.qiyukf.unicorn.attachment.message;

import com.qiyukf.nimlib.l.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Menu implements Serializable {
    private String title;
    private String json;
    private String note;
    private int type;
    private List<MenuItem> items;

    public final String getJson() {
        return json;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void parseJson(String json) {
        JSONObject response = c.a(json);
        // When c.a returns null, no field is touched, so json, title and the other fields keep
        // their previous values, which are null or 0 on a fresh Menu.
        if (response != null) {
            // The raw text is stored only when the parse succeeds, so getJson returns the text
            // that produced the current fields.
            this.json = json;
            title = c.d(response, "title");
            note = c.d(response, "note");
            type = c.a(response, "type");

            JSONArray list = c.f(response, "list");
            // When "list" is absent, items is not replaced, so it stays null on a fresh Menu.
            if (list != null) {
                // The list is given the array's length as its capacity, and items then holds one
                // entry per array element, in order.
                items = new ArrayList<MenuItem>(list.length());
                for (int i = 0; i < list.length(); ++i) {
                    JSONObject listItem = c.b(list, i);
                    MenuItem menuItem = new MenuItem();
                    menuItem.setName(c.d(listItem, "name"));
                    menuItem.setValue(c.a(listItem, "value"));
                    items.add(menuItem);
                }
            }
        }
    }

    public final void setItems(List<MenuItem> items) {
        this.items = items;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final int getType() {
        return type;
    }

    public final List<MenuItem> getItems() {
        return items;
    }
}
