package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this exact name (the binding compiler would write it):
 * it adds the app's hand-written mapper, com.taltalix.youtime.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taltalix.youtime.DataBinderMapperImpl());
    }
}
