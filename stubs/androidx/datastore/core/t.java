// Stand-in for a merged no-argument callback (obfuscated datastore.core.t) chosen by kind; no work is known
// for its kinds here, so invoking it does nothing.
package androidx.datastore.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class t implements Function0<Unit> {
    public t(int kind, Object target) {
        // The arguments are not read.
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
