/*
 * Builds the mapper that DataBindingUtil asks to turn a layout into its binding class: the
 * constructor registers the app module by feature name and four community modules as instances,
 * and MergedDataBinderMapper asks each registered mapper in turn until one knows the layout.
 */
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by name. It adds the app module's mapper (a feature
 * name is the module package; the runtime appends ".DataBinderMapperImpl"),
 * whose collectDependencies() brings in the mappers of all modules; it is named as a feature
 * mapper, so it is loaded by class name on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.heytap.store");
    // The community SDK's modules are no module of the store's mapper: their mapper is added here.
    addMapper(new com.oplus.community.common.ui.DataBinderMapperImpl());
    addMapper(new com.oplus.community.jsbridge.DataBinderMapperImpl());
    addMapper(new com.oplus.community.sticker.DataBinderMapperImpl());
    addMapper(new com.oplus.community.screens.DataBinderMapperImpl());
  }
}
