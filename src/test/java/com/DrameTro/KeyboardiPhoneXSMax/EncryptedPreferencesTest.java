/*
 * Checks EncryptedPreferences against the SharedPreferences file it writes. Values read back as
 * set, are not stored as plain text, and are removed when set to null. With the last constructor
 * flag true, the key names are hidden too, and another code string cannot read the value back.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreKeptEncryptedAndRemovedByNull() {
        // With the last argument false, keys are kept as given, so the raw file still has a
        // "token" entry to inspect.
        EncryptedPreferences preferences = new EncryptedPreferences(context, "plainKeys", "app-code", false);
        preferences.setValue("token", "secret value");
        SharedPreferences stored = context.getSharedPreferences("plainKeys", Context.MODE_PRIVATE);

        assertEquals("secret value", preferences.getValue("token"));
        // The raw entry exists but must differ from the plain value.
        assertNotEquals("secret value", stored.getString("token", null));
        preferences.setValue("token", null);
        assertNull(preferences.getValue("token"));
        // Setting null must delete the entry, not store an empty or encoded null.
        assertFalse(stored.contains("token"));
    }

    @Test
    public void encryptValuesAlsoEncryptsTheKeys() {
        EncryptedPreferences preferences = new EncryptedPreferences(context, "secretKeys", "app-code", true);
        preferences.setValue("token", "secret value");
        SharedPreferences stored = context.getSharedPreferences("secretKeys", Context.MODE_PRIVATE);

        assertEquals("secret value", preferences.getValue("token"));
        assertFalse(stored.contains("token"));
        // Exactly one entry exists, so the value was stored under some other key name rather than
        // dropped.
        assertEquals(1, stored.getAll().size());
        assertFalse(stored.getAll().containsValue("secret value"));
        // Same file but a different code string: the lookup gives null instead of the value.
        assertNull(new EncryptedPreferences(context, "secretKeys", "other-code", true).getValue("token"));
    }
}
