/*
 * Converts socket packets between EnginePacket objects and their wire form, where the first
 * character, or the first byte for binary data, is the packet type number. A static block fills
 * packetTypes (name to number) and packetTypeNames (number to name) before any method runs, and
 * both codec methods read these maps. decodePacket reports failure by returning the shared
 * errorPacket instead of throwing. encodePacket hands its result to the callback, and any
 * throwable raised while encoding or inside the callback leaves through sneakyThrow unchanged.
 */
package com.payu.socketverification.socketclient.engineio.parser;

import com.payu.socketverification.socketclient.client.PacketTypeMap;
import com.payu.socketverification.socketclient.utf8.Utf8Exception;

import java.util.HashMap;
import java.util.Map;

public abstract class EnginePacketCodec {
    public static final EnginePacket errorPacket;
    /**
     * Equals 10, the number of decimal digits in 2147483647.
     */
    public static final int MAX_INT_LENGTH = String.valueOf(Integer.MAX_VALUE).length();
    public static final PacketTypeMap packetTypes = new PacketTypeMap();
    public static final HashMap<Integer, String> packetTypeNames = new HashMap<>();

    static {
        packetTypes.put("open", 0);
        packetTypes.put("close", 1);
        packetTypes.put("ping", 2);
        packetTypes.put("pong", 3);
        packetTypes.put("message", 4);
        packetTypes.put("upgrade", 5);
        packetTypes.put("noop", 6);
        // Inverts the name-to-number map, so decodePacket can turn a type digit back into a name;
        // the seven entries give the valid range 0 to 6.
        for (Map.Entry<String, Integer> entry : packetTypes.entrySet()) {
            packetTypeNames.put(entry.getValue(), entry.getKey());
        }
        // One instance is built here and returned by every decoding failure.
        errorPacket = new EnginePacket("error", "parser error");
    }

    public static EnginePacket decodePacket(String data, boolean utf8decode) {
        int type;
        String decodedData;
        try {
            // The type comes from the first char of the raw string. An empty string throws
            // StringIndexOutOfBoundsException, which is caught as -1. getNumericValue gives -1 for
            // non-digits and 10 or more for letters, and the range check below rejects both.
            type = Character.getNumericValue(data.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            type = -1;
        }
        // When utf8decode is set, the string goes through b.b, and a Utf8Exception turns the whole
        // packet into errorPacket. The type above was still read from the undecoded string.
        if (utf8decode) {
            try {
                decodedData = com.google.android.play.core.appupdate.b.b(data);
            } catch (Utf8Exception e) {
                return errorPacket;
            }
        } else {
            decodedData = data;
        }
        // Only 0 through 6 name a type, because packetTypeNames holds seven entries.
        if (type < 0 || type >= packetTypeNames.size()) {
            return errorPacket;
        }
        // Everything after the type char becomes the payload. For example, "4hello" gives a
        // message packet with "hello", while a lone "2" gives a ping packet with null data.
        if (decodedData.length() > 1) {
            return new EnginePacket(packetTypeNames.get(Integer.valueOf(type)), decodedData.substring(1));
        }
        return new EnginePacket(packetTypeNames.get(Integer.valueOf(type)), null);
    }

    public static void encodePacket(EnginePacket packet, boolean utf8encode, PacketListener callback) {
        try {
            // Binary payloads skip text encoding and become one type byte followed by the data.
            // For example, a message packet with {1, 2} becomes {4, 1, 2}; the type is the number
            // 4, not the character '4'.
            if (packet.data instanceof byte[]) {
                byte[] data = (byte[]) packet.data;
                byte[] resultArray = new byte[data.length + 1];
                resultArray[0] = packetTypes.get(packet.type).byteValue();
                System.arraycopy(data, 0, resultArray, 1, data.length);
                callback.call(resultArray);
                return;
            }
            // Text output starts with the type number in decimal, for example "4" for message;
            // with null data only that digit is sent.
            String result = String.valueOf(packetTypes.get(packet.type));
            if (packet.data != null) {
                String encodedData;
                if (utf8encode) {
                    String text = String.valueOf(packet.data);
                    int length = text.length();
                    // The first pass collects code points, so a surrogate pair counts as one
                    // character rather than two chars.
                    int count = text.codePointCount(0, length);
                    int[] codePoints = new int[count];
                    int index = 0;
                    int offset = 0;
                    while (offset < length) {
                        int codePoint = text.codePointAt(offset);
                        codePoints[index] = codePoint;
                        offset += Character.charCount(codePoint);
                        index++;
                    }
                    // Each UTF-8 byte is written as one char of the result
                    StringBuilder encoded = new StringBuilder();
                    for (int codePoint : codePoints) {
                        StringBuilder bytes = new StringBuilder();
                        // Code points below 0x80 stay a single char. Larger ones get a lead byte
                        // here, and the shared final step appends the low six bits.
                        if ((codePoint & ~0x7f) == 0) {
                            bytes.append(Character.toChars(codePoint));
                        } else {
                            if ((codePoint & ~0x7ff) == 0) {
                                bytes.append(Character.toChars(codePoint >> 6 & 0x1f | 0xc0));
                            } else if ((codePoint & ~0xffff) == 0) {
                                // codePointAt returns an unpaired surrogate as itself. Such a
                                // value cannot be encoded, so the whole call fails with
                                // Utf8Exception, which the catch below rethrows.
                                if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
                                    throw new Utf8Exception("Lone surrogate U+"
                                            + Integer.toHexString(codePoint).toUpperCase() + " is not a scalar value");
                                }
                                bytes.append(Character.toChars(codePoint >> 12 & 0xf | 0xe0));
                                bytes.append(Character.toChars(codePoint >> 6 & 0x3f | 0x80));
                            } else if ((codePoint & ~0x1fffff) == 0) {
                                bytes.append(Character.toChars(codePoint >> 18 & 7 | 0xf0));
                                bytes.append(Character.toChars(codePoint >> 12 & 0x3f | 0x80));
                                bytes.append(Character.toChars(codePoint >> 6 & 0x3f | 0x80));
                            }
                            // Every multi-byte form ends with the low six bits as a 10xxxxxx
                            // continuation byte.
                            bytes.append(Character.toChars(codePoint & 0x3f | 0x80));
                        }
                        encoded.append(bytes.toString());
                    }
                    encodedData = encoded.toString();
                } else {
                    encodedData = String.valueOf(packet.data);
                }
                result = result + encodedData;
            }
            callback.call(result);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so the throw here only satisfies the compiler. The
            // caller receives the original throwable, for example a Utf8Exception or whatever the
            // callback threw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates; the method never returns a value.
        throw (T) thrown;
    }
}
