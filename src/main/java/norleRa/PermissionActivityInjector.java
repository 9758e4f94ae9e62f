/*
 * Sets the mAdapter field of a CSPermissionActivity from a CSPermissionAdapter provider. Unlike
 * the filing-info injector, it has no presenter and no base-class step.
 */
package norleRa;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import com.elvivan.implement_module_servicecenter.mine.activity.CSPermissionActivity;
import com.elvivan.implement_module_servicecenter.mine.dapter.CSPermissionAdapter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PermissionActivityInjector implements MembersInjector<CSPermissionActivity> {
    public final Provider<CSPermissionAdapter> adapterProvider;

    public PermissionActivityInjector(Provider<CSPermissionAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    /**
     * Factory for the injector; each later injectMembers call asks the provider again for an
     * adapter.
     */
    public static MembersInjector<CSPermissionActivity> create(Provider<CSPermissionAdapter> adapterProvider) {
        return new PermissionActivityInjector(adapterProvider);
    }

    /**
     * Writes the field directly, so mAdapter must stay reachable from this package, and whatever
     * the caller passes is stored as it is.
     */
    @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.mine.activity.CSPermissionActivity.mAdapter")
    public static void injectAdapter(CSPermissionActivity activity, CSPermissionAdapter adapter) {
        activity.mAdapter = adapter;
    }

    @Override
    public void injectMembers(CSPermissionActivity activity) {
        injectAdapter(activity, this.adapterProvider.get());
    }
}
