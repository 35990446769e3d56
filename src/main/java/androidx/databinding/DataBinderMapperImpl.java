package androidx.databinding;

/**
 * What the data-binding compiler generates in the app: DataBindingUtil's mapper, merging the app's
 * mapper (and, through its dependencies, the library adapters' one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.landatec.dr.DataBinderMapperImpl());
  }
}
