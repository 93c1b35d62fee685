package androidx.databinding;

/**
 * The application's merged mapper, which DataBindingUtil uses. It asks this module's mapper, and
 * through its dependencies the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ua.com.wl.cooperspeople.DataBinderMapperImpl());
  }
}
