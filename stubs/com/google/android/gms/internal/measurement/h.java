// Stand-in for measurement's control-flow value (obfuscated h) that stops a statement list; callers only test for it.
package com.google.android.gms.internal.measurement;

public class h implements n {
}
