/*
 * Checks that SessionStore keeps values beyond its in-memory layer. After a put, the private
 * memoryCache field is replaced by reflection with an empty MemoryCache. The get must then be
 * answered from the store's file, and remove must clear the key there too.
 */
package com.dorrafen.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreTest {

    /** A value put in the store is read back from its file once the memory layer is new. */
    @Test
    public void valueSurvivesNewMemoryCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionStore.init(context);
        SessionStore store = SessionStore.getInstance();
        store.put("user_id", "u-1001");

        Field memory = SessionStore.class.getDeclaredField("memoryCache");
        memory.setAccessible(true);
        // The new cache leaves the file untouched, so only the persisted copy can supply u-1001.
        memory.set(store, new MemoryCache());

        assertEquals("u-1001", store.get("user_id"));
        store.remove("user_id");
        assertFalse(store.contains("user_id"));
    }
}
