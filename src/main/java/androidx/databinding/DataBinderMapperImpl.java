/*
 * Routes the data-binding runtime's layout lookups to the app module's mapper, registered once
 * when this is constructed.
 */
package androidx.databinding;

/** The data-binding runtime's mapper, as the data-binding compiler would generate it: the app's layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrevel.android.DataBinderMapperImpl());
    }
}
