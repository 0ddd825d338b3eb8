// Stand-in for measurement's script value type (obfuscated n); Y3 is the undefined value.
package com.google.android.gms.internal.measurement;

public interface n {
    n Y3 = new n() {
    };
}
