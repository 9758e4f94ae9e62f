/*
 * Registers the VIP center activity's injector interface as an entry point of Hilt's activity
 * component for injection.
 */
package app.injectors;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {"dagger.hilt.android.components.ActivityComponent"},
    entryPoints = {"com.elvivan.lib_vip.activity.CSVIPCenterActivity_GeneratedInjector"}
)
public class CSVIPCenterActivityEntryPoint  {}
