/*
 * Registers the application class named below, annotated with HiltAndroidApp, as a Hilt aggregated
 * root whose component is SingletonComponent. The empty class only carries the annotation that
 * Hilt's aggregating processing reads.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.heytap.store.context.MallAppContext",
    originatingRoot = "com.heytap.store.context.MallAppContext",
    rootAnnotation = HiltAndroidApp.class,
    rootPackage = "com.heytap.store.context",
    rootSimpleNames = "MallAppContext",
    originatingRootPackage = "com.heytap.store.context",
    originatingRootSimpleNames = "MallAppContext",
    rootComponentPackage = "dagger.hilt.components",
    rootComponentSimpleNames = "SingletonComponent"
)
public class _com_heytap_store_context_MallAppContext {
}
