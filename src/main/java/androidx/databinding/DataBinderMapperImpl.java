package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil instantiates. The data-binding tools generate it per app and
 * no library holds it; it adds the app's mapper, whose collectDependencies brings in the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvelix.newprint.DataBinderMapperImpl());
    }
}
