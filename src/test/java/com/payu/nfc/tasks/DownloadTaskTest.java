/*
 * Runs DownloadTask.downloadSmartcardList against an in-process HttpServer on a free loopback port
 * that serves a fixed two-line list on /list and the same body with 404 elsewhere, counting every
 * request. Before each test the cached smartcard_list.txt in the app's files directory is deleted,
 * so every test starts without a cached list. The tests check caching, failure handling and
 * cancellation through the returned File, the file's contents and the server's request count.
 */
package com.payu.nfc.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.firebase.crashlytics.b;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

// DownloadTask.downloadSmartcardList against a list server on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private static final String LIST = "4111 VISA\n5500 MASTER\n";
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the bound port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            // Other paths still get the list body but with status 404, so a download that ignored
            // the status would save it anyway.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/list") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Before
    public void clearCache() {
        list().delete();
    }

    private File list() {
        return new File(context.getFilesDir(), "smartcard_list.txt");
    }

    @Test
    public void downloadsTheListOnceAndThenReturnsTheCachedFile() throws Exception {
        File file = new DownloadTask(context, new b()).downloadSmartcardList(new String[]{base + "/list"});

        assertEquals(list(), file);
        assertEquals(LIST, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // This call asks for a missing path yet returns the cached file, and the counter stays at
        // one, so an existing file skips the network entirely.
        assertEquals(list(), new DownloadTask(context, new b()).downloadSmartcardList(new String[]{base + "/missing"}));
        assertEquals(1, requests.get());
    }

    @Test
    public void failedOrCancelledDownloadsLeaveNoFile() {
        DownloadTask task = new DownloadTask(context, new b());
        assertNull(task.downloadSmartcardList(new String[]{base + "/missing"}));
        // A null URL and an unparseable one both return null without reaching the server; only the
        // /missing call is counted.
        assertNull(task.downloadSmartcardList(new String[]{null}));
        assertNull(task.downloadSmartcardList(new String[]{"not a url"}));
        assertEquals(1, requests.get());

        // With the cancelled flag set beforehand, even the working URL returns null and no file is
        // written.
        task.getCancelled().set(true);
        assertNull(task.downloadSmartcardList(new String[]{base + "/list"}));
        assertFalse(list().exists());
    }
}
