/*
 * Tests a builder-style object that checks its required fields before it produces an entry. build
 * lists every missing required field in one message, so a partly filled builder reports exactly
 * what still has to be set.
 */
package com.payu.custombrowser.wrapper;

import static org.junit.Assert.*;

import com.google.firebase.installations.local.a;
import com.google.firebase.installations.local.c;

import org.junit.Test;

public class UpiSdkBridgeTest {
    @Test
    public void buildNamesEveryMissingPropertyOrBuildsTheEntry() {
        UpiSdkBridge bridge = new UpiSdkBridge(0);
        assertNull(bridge.invocationHandler);
        // All three required fields start unset, so the message names each of them in a fixed
        // order.
        assertEquals("Missing required properties: registrationStatus expiresInSecs tokenCreationEpochInSecs",
                assertThrows(IllegalStateException.class, bridge::build).getMessage());
        bridge.expiresInSecs = 3600L;
        assertEquals("Missing required properties: registrationStatus tokenCreationEpochInSecs",
                assertThrows(IllegalStateException.class, bridge::build).getMessage());
        // The setter rejects null immediately instead of leaving the field unset.
        assertEquals("Null registrationStatus",
                assertThrows(NullPointerException.class, () -> bridge.setRegistrationStatus(null)).getMessage());

        bridge.setRegistrationStatus(c.REGISTERED);
        bridge.tokenCreationEpochInSecs = 100L;
        // callback and analyticsLogger become the entry's installation id and auth token, as the
        // checks below show.
        bridge.callback = "fid";
        bridge.analyticsLogger = "auth";
        a entry = bridge.build();
        assertEquals("fid", entry.firebaseInstallationId);
        assertEquals(c.REGISTERED, entry.registrationStatus);
        assertEquals("auth", entry.authToken);
        // Fields that were never set stay null in the built entry.
        assertNull(entry.refreshToken);
        assertEquals(3600L, entry.expiresInSecs);
        assertEquals(100L, entry.tokenCreationEpochInSecs);
        assertNull(entry.fisError);
    }
}
