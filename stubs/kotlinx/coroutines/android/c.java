// Stand-in for kotlinx-coroutines' Android main dispatcher (obfuscated android.c); callers only hold it.
package kotlinx.coroutines.android;

public class c {
}
