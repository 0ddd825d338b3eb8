// Stand-in for the Play core task helpers and the cached update component.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

import com.payu.socketverification.socketclient.utf8.Utf8Exception;

import java.util.List;

public final class b {
    public static com.google.android.gms.auth.api.signin.internal.i updateComponent;

    // A task already complete with value.
    public static <T> Task<T> j(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }

    // A task that completes once every task given has.
    public static Task<Void> s(List<? extends Task<?>> tasks) {
        Task<Void> all = new Task<>();
        int[] left = {tasks.size()};
        if (left[0] == 0) {
            all.setResult(null);
        }
        for (Task<?> task : tasks) {
            // Any completion counts down, failed or cancelled alike, and the combined task only
            // ever gets a null result; Tasks.whenAll instead fails or is cancelled when an input
            // task does.
            task.addOnCompleteListener(done -> {
                if (--left[0] == 0) {
                    all.setResult(null);
                }
            });
        }
        return all;
    }
    // Decodes a string whose chars are UTF-8 bytes (as the engine.io codec writes them) back into text.
    public static String b(String byteString) {
        int length = byteString.length();
        StringBuilder decoded = new StringBuilder();
        int[] index = {0};
        while (index[0] < length) {
            int first = byteString.charAt(index[0]++);
            int codePoint;
            if ((first & 0x80) == 0) {
                codePoint = first;
            } else if ((first & 0xE0) == 0xC0) {
                codePoint = (first & 0x1F) << 6 | continuation(byteString, index);
                if (codePoint < 0x80) {
                    throw new Utf8Exception("Invalid continuation byte");
                }
            } else if ((first & 0xF0) == 0xE0) {
                codePoint = (first & 0x0F) << 12 | continuation(byteString, index) << 6 | continuation(byteString, index);
                if (codePoint < 0x800) {
                    throw new Utf8Exception("Invalid continuation byte");
                }
                if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
                    throw new Utf8Exception("Lone surrogate U+" + Integer.toHexString(codePoint).toUpperCase() + " is not a scalar value");
                }
            } else if ((first & 0xF8) == 0xF0 && first <= 0xFF) {
                codePoint = (first & 0x07) << 18 | continuation(byteString, index) << 12
                        | continuation(byteString, index) << 6 | continuation(byteString, index);
                if (codePoint < 0x10000 || codePoint > 0x10FFFF) {
                    throw new Utf8Exception("Invalid continuation byte");
                }
            } else {
                throw new Utf8Exception("Invalid UTF-8 detected");
            }
            decoded.appendCodePoint(codePoint);
        }
        return decoded.toString();
    }

    private static int continuation(String byteString, int[] index) {
        if (index[0] >= byteString.length()) {
            throw new Utf8Exception("Invalid byte index");
        }
        int next = byteString.charAt(index[0]++);
        if ((next & 0xC0) == 0x80 && next <= 0xFF) {
            return next & 0x3F;
        }
        throw new Utf8Exception("Invalid continuation byte");
    }
}
