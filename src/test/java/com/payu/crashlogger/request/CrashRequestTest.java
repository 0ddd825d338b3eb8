/*
 * Checks the value behavior of crash-report request pieces: RequestId's string form and its
 * equality, and the labeled text forms of AppInfo and OsInfo.
 */
package com.payu.crashlogger.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.UUID;

// RequestId's text and equality, AppInfo's and OsInfo's text forms.
public class CrashRequestTest {

    @Test
    public void requestIdDropsHyphensAndComparesByUuid() {
        UUID uuid = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        RequestId id = new RequestId(uuid);

        // The 36-character UUID text loses its four hyphens, which leaves 32 hex characters.
        assertEquals("123e4567e89b12d3a456426614174000", id.toString());
        assertEquals(new RequestId(UUID.fromString(uuid.toString())), id);
        assertEquals(new RequestId(uuid).hashCode(), id.hashCode());
        assertNotEquals(new RequestId(new UUID(0L, 1L)), id);
        // A RequestId equals only another RequestId, never the bare UUID it wraps.
        assertNotEquals(uuid, id);
        // A null UUID still gives a 32-character id.
        assertEquals(32, new RequestId(null).toString().length());
    }

    @Test
    public void appAndOsInfoUseTheirFixedLabels() {
        // Each constructor argument appears under its own label, in the order it was passed.
        assertEquals("App(app_build=42, app_identifier=com.example.store, app_version=1.2.0)",
                new AppInfo("42", "com.example.store", "1.2.0").toString());
        assertEquals("Os(build=google/sdk/35, kernel_version=6.1.0, name=Android, version=15)",
                new OsInfo("google/sdk/35", "6.1.0", "Android", "15").toString());
    }
}
