// Stand-in for a Facebook SDK value (obfuscated internal.w) held as a crash report's session settings; callers only hold it.
package com.facebook.internal;

public class w {
}
