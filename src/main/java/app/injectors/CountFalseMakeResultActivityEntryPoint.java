/*
 * Registers the count result activity's injector interface as an entry point of Hilt's activity
 * component, letting Hilt inject that activity's dependencies.
 */
package app.injectors;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {"dagger.hilt.android.components.ActivityComponent"},
    entryPoints = {"com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakeResultActivity_GeneratedInjector"}
)
public class CountFalseMakeResultActivityEntryPoint  {}
