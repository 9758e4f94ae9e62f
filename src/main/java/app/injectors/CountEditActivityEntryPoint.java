/*
 * Registers the count edit activity's injector interface as an entry point of Hilt's activity
 * component for injection.
 */
package app.injectors;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {"dagger.hilt.android.components.ActivityComponent"},
    entryPoints = {"com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity_GeneratedInjector"}
)
public class CountEditActivityEntryPoint  {}
