// Stand-in for Firebase's heartbeat component (a merged class picked by kind); nothing is recorded here.
package com.google.firebase.heartbeatinfo;

public class e {
    public e(int kind) {
    }
}
