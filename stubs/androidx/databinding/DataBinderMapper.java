// Stand-in for data binding's DataBinderMapper: collectDependencies() lists the mappers it depends on.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
