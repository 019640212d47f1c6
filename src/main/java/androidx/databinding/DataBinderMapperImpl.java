/*
 * Lookups go through the merged mapper, which tries each added mapper in turn; here only one is
 * added, and it brings in the rest.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it hands on to the app module's mapper,
 * which brings in its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.cdxhb.DataBinderMapperImpl());
    }
}
