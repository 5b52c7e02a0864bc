package androidx.databinding;

/** The root mapper that DataBindingUtil creates: merges the app module's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorvira.alyac.DataBinderMapperImpl());
  }
}
