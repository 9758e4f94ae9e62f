/*
 * Dagger factory for CountPresenter whose get delegates to the static provideCountPresenter, so
 * every call builds a new presenter and none is shared. One factory instance lives in the nested
 * holder, and both getInstance methods return that same object.
 */
package draneRa;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import com.elvivan.implement_module_scanner.ui.function.count.CountPresenter;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@DaggerGenerated
public final class CountModuleProvider implements Factory<CountPresenter> {


    @Override
    public CountPresenter get() {
        return provideCountPresenter();
    }


    public static CountPresenter provideCountPresenter() {
        return new CountPresenter();
    }


    public static final class InstanceHolder {
        public static final CountModuleProvider INSTANCE = new CountModuleProvider();

        public static CountModuleProvider getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static CountModuleProvider getInstance() {
        return CountModuleProvider.InstanceHolder.getInstance();
    }
}
