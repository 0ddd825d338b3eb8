// Stand-in for data binding's DataBinderMapper (obfuscated a): a() lists the mappers it depends on.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public abstract class a {
    public List<a> a() {
        return new ArrayList<>();
    }
}
