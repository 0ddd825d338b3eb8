// Stand-in for a Play Core install-info value (obfuscated appupdate.internal.i); callers only hold it.
package com.google.android.play.core.appupdate.internal;

public class i {
}
