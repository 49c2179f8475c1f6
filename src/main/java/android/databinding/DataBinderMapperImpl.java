package android.databinding;

/**
 * The merged mapper that DataBindingUtil creates (the data binding compiler normally generates it):
 * it hands every lookup to the app's own mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvavan.chat.DataBinderMapperImpl());
    }
}
