/*
 * Checks that EncryptionUtils encrypts, decrypts and finds or creates its key, registering an
 * AndroidKeyStoreProvider before each test and removing it by name after. The tests cover round
 * trips, reuse of one key, decrypt giving back input it cannot read, and encrypt returning plain
 * text when no key store provider is registered.
 */
package com.payu.payuanalytics.analytics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

import javax.crypto.SecretKey;

// EncryptionUtils' AES-GCM round trip, with the key kept by the AndroidKeyStore stand-in.
@RunWith(RobolectricTestRunner.class)
public class EncryptionUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installKeyStore() {
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    @After
    public void removeKeyStore() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void decryptGivesBackWhatEncryptWrote() {
        // Non-ASCII text and the empty string both round-trip, and even empty input encrypts to
        // something different.
        for (String text : new String[]{"order 42: ₹250", ""}) {
            String encrypted = EncryptionUtils.encrypt(context, text);
            assertNotEquals(text, encrypted);
            assertEquals(text, EncryptionUtils.decrypt(context, encrypted));
        }
    }

    @Test
    public void getKeysCreatesTheKeyOnceAndThenFindsIt() {
        SecretKey created = EncryptionUtils.getKeys(context);
        assertNotNull(created);
        assertEquals(created, EncryptionUtils.getKeys(context));
    }

    @Test
    public void unreadableInputIsReturnedAsGiven() {
        String encrypted = EncryptionUtils.encrypt(context, "secret");
        // Changing one character of the encrypted text, to B if it was A and to A otherwise, makes
        // decrypt give back the changed string instead of throwing.
        String tampered = (encrypted.charAt(20) == 'A' ? "B" : "A");
        tampered = encrypted.substring(0, 20) + tampered + encrypted.substring(21);
        assertEquals(tampered, EncryptionUtils.decrypt(context, tampered));
        // Short or undecodable input and blank input are likewise returned as given.
        assertEquals("AAAA", EncryptionUtils.decrypt(context, "AAAA"));
        assertEquals("  ", EncryptionUtils.decrypt(context, "  "));
    }

    @Test
    public void withoutAKeyStoreTheTextStaysPlain() {
        // Removing the provider inside the test makes encrypt return its input; the removal after
        // the test then finds nothing to remove.
        Security.removeProvider("AndroidKeyStore");
        assertEquals("secret", EncryptionUtils.encrypt(context, "secret"));
    }
}
