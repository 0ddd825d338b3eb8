/*
 * Checks AssetManager's icon lookup by payment code and its image loads by URL against a local
 * HttpServer. The server serves a 3×2 PNG at /logo.png, answers 404 for any other path and counts
 * every request, so a width of 3 proves a real fetch and the count proves whether the cache was
 * used. Every load reports through one callback that records the key and ImageDetails in order.
 * setUp clears the static ImageCache.cache and CompletionManager.callbacks, since they outlive a
 * single test.
 */
package com.payu.assetprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.payu.assetprovider.completionmanager.CompletionManager;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.imagecache.ImageCache;
import com.payu.assetprovider.model.ImageDetails;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

// AssetManager's icons by payment code and its image loads by URL, served from 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
public class AssetManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> keys = new ArrayList<>();
    private final List<ImageDetails> received = new ArrayList<>();
    private final BitmapCallback callback = (key, details) -> {
        keys.add(key);
        received.add(details);
    };
    private HttpServer server;
    private String base;
    private AssetManager assets;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3-wide image, so its width tells a fetched bitmap from a placeholder icon.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Port 0 takes a free port; the real one is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/logo.png");
            // A length of -1 sends headers only, with no body, for the 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) png.writeTo(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ImageCache.cache.clear();
        CompletionManager.callbacks.clear();
        assets = AssetManager.Companion.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ImageDetails last() {
        return received.get(received.size() - 1);
    }

    // The placeholder icons are one solid colour each.
    private void assertIcon(int drawableId, ImageDetails details) {
        assertEquals(DrawableType.Bitmap, details.getDrawableType());
        assertEquals(context.getResources().getColor(drawableId, null), ((Bitmap) details.getImage()).getPixel(0, 0));
    }

    @Test
    public void paymentCodesMapToTheirIcons() {
        assets.get("AXISD", callback);
        assertEquals("AXISD", keys.get(0));
        assertIcon(DrawableIds.payu_axisbank, last());
        assets.get("CITI", callback);
        assertIcon(DrawableIds.payu_citi, last());
        assets.get("SIMPL", callback);
        assertIcon(DrawableIds.payu_simpl, last());
        assets.get("NOPE", callback);
        // An unknown code falls back to payu_placeholder; the three-argument form below uses the
        // given default instead.
        assertIcon(DrawableIds.payu_placeholder, last());
        assets.get("NOPE", DrawableIds.payu_inr, callback);
        assertIcon(DrawableIds.payu_inr, last());
    }

    @Test
    public void plainUrlLoadFetchesEveryTime() {
        assets.getBitmapFromURL(base + "/logo.png", callback);
        assets.getBitmapFromURL(base + "/logo.png", callback);

        // The two-argument form caches nothing: two calls make two requests.
        assertEquals(2, requests.get());
        assertEquals(base + "/logo.png", keys.get(1));
        assertEquals(3, ((Bitmap) last().getImage()).getWidth());
    }

    @Test
    public void cachedUrlLoadRefetchesOnlyForANewerTimestamp() {
        String url = base + "/logo.png";
        // The first call with timestamp 100 fetches and reports the URL as its key.
        assets.getBitmapFromURL(url, 100L, DrawableIds.payu_placeholder, callback);
        Object image = last().getImage();
        assertEquals(3, ((Bitmap) image).getWidth());
        assertEquals(url, keys.get(0));

        assets.getBitmapFromURL(url, 100L, DrawableIds.payu_placeholder, callback);
        assets.getBitmapFromURL(url, 50L, DrawableIds.payu_placeholder, callback);
        // An equal (100) or older (50) timestamp is served from the cache: still one request, and
        // the same Bitmap object.
        assertEquals(1, requests.get());
        assertSame(image, last().getImage());

        assets.getBitmapFromURL(url, 200L, DrawableIds.payu_placeholder, callback);
        // Only a newer timestamp (200) fetches again; all four calls were answered and no callback
        // is left waiting.
        assertEquals(2, requests.get());
        assertEquals(4, received.size());
        assertTrue(CompletionManager.callbacks.isEmpty());
    }

    @Test
    public void aSubscriberAskingForTheSameImageWhileNotifiedIsAnswered() {
        String url = base + "/logo.png";
        boolean[] asked = {false};
        assets.getBitmapFromURL(url, 100L, DrawableIds.payu_placeholder, (key, details) -> {
            if (!asked[0]) {
                asked[0] = true;
                assets.getBitmapFromURL(url, 100L, DrawableIds.payu_placeholder, callback);
            }
        });
        // The outer callback records nothing itself, so the single key shows the nested request
        // was answered exactly once, with the fetched image.
        assertEquals(List.of(url), keys);
        assertEquals(3, ((Bitmap) last().getImage()).getWidth());
        assertTrue(CompletionManager.callbacks.isEmpty());
    }

    @Test
    public void failedUrlLoadGivesTheDefaultIconWithoutCachingIt() {
        assets.getBitmapFromURL(base + "/missing.png", 100L, DrawableIds.payu_hdfc_bank, callback);
        // A 404 reports the default icon passed in.
        assertIcon(DrawableIds.payu_hdfc_bank, last());
        assets.getBitmapFromURL(base + "/missing.png", 100L, DrawableIds.payu_hdfc_bank, callback);
        // The failure was not cached, so the second call requests again.
        assertEquals(2, requests.get());

        assets.getBitmapFromURL("", 100L, DrawableIds.payu_hdfc_bank, callback);
        assets.getBitmapFromURL(null, 100L, DrawableIds.payu_hdfc_bank, callback);
        // Neither an empty nor a null URL makes a request (the count stays 2); the null call is
        // answered too, under the key "", with no image and no drawable type.
        assertEquals("", keys.get(3));
        assertNull(last().getImage());
        assertNull(last().getDrawableType());
        assertEquals(2, requests.get());
    }
}
