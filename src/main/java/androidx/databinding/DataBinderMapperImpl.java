package androidx.databinding;

/**
 * The entry point DataBindingUtil loads by name; it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galtatra.doctor.DataBinderMapperImpl());
  }
}
