package androidx.databinding;

/**
 * The app's mapper as the data-binding build generates it: DataBindingUtil asks this one, and it
 * hands the app's layouts to com.beltanex.ingrabber.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.beltanex.ingrabber.DataBinderMapperImpl());
    }
}
