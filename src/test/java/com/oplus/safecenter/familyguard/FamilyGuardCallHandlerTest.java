/*
 * Drives the family-guard content provider through ContentResolver.call on
 * SafeProviderContract.baseUri, as a client would, and checks the Bundle each call returns. Every
 * request carries a "key" string and an optional "value" that is either a string or a list of
 * GuardInfo, and results come back under "value". The first test walks the guarder list through
 * insert, the bound and admin queries, a delete and a clear. The second checks that a setting is
 * inserted first, then updated, and read back with a default for an unknown key.
 */
package com.oplus.safecenter.familyguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.os.Bundle;

import com.oplus.safecenter.common.provider.SafeProviderContract;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FamilyGuardCallHandlerTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Builds the extras each method takes. The key is always put; the value is put only when
     * non-null, as a string or otherwise as a list. The cast only checks ArrayList at runtime, so
     * anything that is not an ArrayList fails here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private Bundle call(String method, String key, Object value) {
        Bundle extras = new Bundle();
        extras.putString("key", key);
        if (value instanceof String) {
            extras.putString("value", (String) value);
        } else if (value != null) {
            extras.putParcelableArrayList("value", (ArrayList<GuardInfo>) value);
        }
        return resolver.call(SafeProviderContract.baseUri, method, null, extras);
    }

    @Test
    public void guarderListAnswersBoundAndAdmin() {
        // An empty store answers not bound, so the later true can only come from the insert.
        assertFalse(call("method_is_bound", null, null).getBoolean("value"));
        call("method_insert_guarder_list", null, new ArrayList<>(Arrays.asList(
                new GuardInfo("mum", true, "Mum"), new GuardInfo("dad", false, "Dad"))));
        Bundle bound = call("method_is_bound", null, null);
        // The connection flag arrives as the string "true", beside the boolean under "value".
        assertEquals("true", bound.getString("is_call_connected"));
        assertTrue(bound.getBoolean("value"));
        // Mum was inserted with true as the second GuardInfo argument and dad with false, and the
        // admin answers follow that flag.
        assertTrue(call("method_is_admin", "mum", null).getBoolean("value"));
        assertFalse(call("method_is_admin", "dad", null).getBoolean("value"));
        // Deleting mum drops her admin answer, but dad still keeps the store bound until the
        // clear.
        call("method_delete_family_guard", "mum", null);
        assertFalse(call("method_is_admin", "mum", null).getBoolean("value"));
        call("method_clear_all_guarder", null, null);
        assertFalse(call("method_is_bound", null, null).getBoolean("value"));
    }

    @Test
    public void settingValueIsInsertedThenUpdated() {
        // The boolean tells whether a new row was made: true for the first write of limit (30),
        // false for the second, which overwrites it with 45.
        assertTrue(call("method_set_family_guard_setting_value", "limit", "30").getBoolean("value"));
        assertFalse(call("method_set_family_guard_setting_value", "limit", "45").getBoolean("value"));
        assertEquals("45", call("method_get_family_guard_setting_value", "limit", null).getString("value"));
        // An unknown key reads back as an empty string rather than null.
        assertEquals("", call("method_get_family_guard_setting_value", "none", null).getString("value"));
    }
}
