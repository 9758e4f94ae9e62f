/*
 * Registers the other-app document fragment's injector interface as an entry point of Hilt's
 * fragment component, so its fields get injected.
 */
package app.injectors;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {"dagger.hilt.android.components.FragmentComponent"},
    entryPoints = {"com.elvivan.implement_module_scanner.ui.function.documentChange.other.ChangeOtherAppFragment_GeneratedInjector"}
)
public class ChangeOtherAppFragmentEntryPoint  {}
