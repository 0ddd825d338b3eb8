/*
 * Checks that a, given a context, 0 and b("settings"), returns from invoke the file
 * datastore/settings.preferences_pb under the application's files dir. It also checks that this
 * holds for a context whose own files dir differs.
 */
package androidx.datastore.preferences;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContextWrapper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ATest {
    @Test
    public void preferencesFileIsUnderTheApplicationFilesDir() {
        Application app = RuntimeEnvironment.getApplication();
        File expected = new File(app.getFilesDir(), "datastore/settings.preferences_pb");
        // expected is built from the application's own files dir, so this first assert fixes the
        // relative path and the .preferences_pb name.
        assertEquals(expected, new a(app, 0, new b("settings")).invoke());

        // A context with another files dir still gives the application's path.
        ContextWrapper other = new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return new File("/elsewhere");
            }
        };
        assertEquals(expected, new a(other, 0, new b("settings")).invoke());
    }
}
