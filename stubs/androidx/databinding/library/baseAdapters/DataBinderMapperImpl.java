// Stand-in for data binding's generated base-adapters mapper: it binds no layouts.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
