// Stand-in for the Firebase sessions value a0's mode-0 flow hands to its collector (obfuscated b0); callers only hold it.
package com.google.firebase.sessions;

public class b0 {
}
