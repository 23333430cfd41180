package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; it hands each layout to the app's own
 * mapper, which adds the library adapters' mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, since DataBindingUtil is in this same package.
     */
    DataBinderMapperImpl() {
        addMapper(new com.bellanor.mazegame.DataBinderMapperImpl());
    }
}
