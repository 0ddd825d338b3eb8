/*
 * Tests the static EnginePacketCodec: its packet-type tables, decodePacket from a string, and
 * encodePacket, which passes its output to a callback that is collected into a list here. Type
 * codes 0 to 6 map to open through noop in both directions, and any malformed input decodes to the
 * shared errorPacket. The utf8 flag decides whether text goes through UTF-8 encoding or decoding.
 * In that form each UTF-8 byte is held as one char, and a lone surrogate is refused.
 */
package com.payu.socketverification.socketclient.engineio.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.payu.socketverification.socketclient.utf8.Utf8Exception;

import org.junit.Test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnginePacketCodecTest {

    /**
     * Gathers whatever encodePacket passes to its callback, since encodePacket returns nothing
     * itself.
     */
    private static List<Serializable> encode(EnginePacket packet, boolean utf8) {
        List<Serializable> out = new ArrayList<>();
        EnginePacketCodec.encodePacket(packet, utf8, out::add);
        return out;
    }

    private static void assertPacket(String type, Object data, EnginePacket packet) {
        assertEquals(type, packet.type);
        assertEquals(data, packet.data);
    }

    @Test
    public void typesAndNamesAreInverse() {
        String[] names = {"open", "close", "ping", "pong", "message", "upgrade", "noop"};
        assertEquals(names.length, EnginePacketCodec.packetTypes.size());
        assertEquals(names.length, EnginePacketCodec.packetTypeNames.size());
        for (int code = 0; code < names.length; code++) {
            assertEquals(Integer.valueOf(code), EnginePacketCodec.packetTypes.get(names[code]));
            assertEquals(names[code], EnginePacketCodec.packetTypeNames.get(code));
        }
        // errorPacket has the type "error", which is not among the numbered codes.
        assertPacket("error", "parser error", EnginePacketCodec.errorPacket);
    }

    @Test
    public void decodeTakesTypeFromFirstCharAndRejectsBadInput() {
        assertPacket("message", "hello", EnginePacketCodec.decodePacket("4hello", false));
        assertPacket("ping", null, EnginePacketCodec.decodePacket("2", false));
        // Only the first char is the type, so "10" is close with data "0", not a code of ten.
        assertPacket("close", "0", EnginePacketCodec.decodePacket("10", false));
        // With utf8 off the chars are kept as they are. With it on, the byte-chars C3 A9 are
        // decoded back into the single char é.
        assertPacket("message", "\u00c3\u00a9", EnginePacketCodec.decodePacket("4\u00c3\u00a9", false));
        assertPacket("message", "\u00e9", EnginePacketCodec.decodePacket("4\u00c3\u00a9", true));
        // empty, out-of-range code, letter, non-digit, and invalid UTF-8 when decoding
        for (String bad : new String[]{"", "7hi", "ahi", "-", "4\u00ff"}) {
            assertSame(bad, EnginePacketCodec.errorPacket, EnginePacketCodec.decodePacket(bad, true));
        }
    }

    @Test
    public void encodesTextAsTypeDigitAndUtf8Bytes() {
        assertEquals(List.of("4hi"), encode(new EnginePacket("message", "hi"), true));
        assertEquals(List.of("2"), encode(new EnginePacket("ping", null), true));
        // With utf8 off, é stays one char instead of becoming two byte-chars.
        assertEquals(List.of("4\u00e9"), encode(new EnginePacket("message", "\u00e9"), false));
        // one, two, three and four UTF-8 bytes, each written as one char
        assertEquals(List.of("4a\u00c3\u00a9\u00e2\u0082\u00ac\u00f0\u009f\u0098\u0080"),
                encode(new EnginePacket("message", "a\u00e9\u20ac\ud83d\ude00"), true));
    }

    @Test
    public void encodesBytesWithTypeInFirstByte() {
        List<Serializable> out = encode(new EnginePacket("message", new byte[]{1, 2}), true);
        assertEquals(1, out.size());
        // Binary data comes out as a single array with the type code put in front.
        assertArrayEquals(new byte[]{4, 1, 2}, (byte[]) out.get(0));
    }

    @Test
    public void strictUtf8RejectsLoneSurrogates() {
        for (String lone : new String[]{"\ud800", "x\udc00"}) {
            List<Serializable> out = new ArrayList<>();
            try {
                EnginePacketCodec.encodePacket(new EnginePacket("message", lone), true, out::add);
                fail("encoded " + lone);
            } catch (Utf8Exception e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Lone surrogate U+D"));
            }
            // Nothing reaches the callback when encoding throws, so a rejected packet never leaves
            // partial output.
            assertTrue(out.isEmpty());
        }
        // Without UTF-8 encoding the text passes as it is.
        assertEquals(List.of("4\ud800"), encode(new EnginePacket("message", "\ud800"), false));
    }
}
