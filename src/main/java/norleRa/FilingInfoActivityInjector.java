/*
 * Fills the injected fields of a CSFilingInfoActivity from two providers. The presenter is handed
 * to BaseActivityInjector.injectBase, while the adapter is assigned straight to
 * mCSFilingInfoAdapter. Callers get a reusable injector from create, or call the static
 * injectAdapter directly.
 */
package norleRa;

import presenter.FilingInfoPresenter;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import base.BaseActivityInjector;

import com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.adapter.CSFilingInfoAdapter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FilingInfoActivityInjector implements MembersInjector<CSFilingInfoActivity> {
    /**
     * Read once per injectMembers call; the presenter it yields goes to the base-class injection
     * and is not kept here.
     */
    public final Provider<FilingInfoPresenter> presenterProvider;
    public final Provider<CSFilingInfoAdapter> adapterProvider;

    public FilingInfoActivityInjector(Provider<FilingInfoPresenter> presenterProvider, Provider<CSFilingInfoAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<CSFilingInfoActivity> create(Provider<FilingInfoPresenter> presenterProvider, Provider<CSFilingInfoAdapter> adapterProvider) {
        return new FilingInfoActivityInjector(presenterProvider, adapterProvider);
    }

    /**
     * The annotation records the full name of the target field, which is written directly and so
     * must stay reachable from this package.
     */
    @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity.mCSFilingInfoAdapter")
    public static void injectAdapter(CSFilingInfoActivity activity, CSFilingInfoAdapter adapter) {
        activity.mCSFilingInfoAdapter = adapter;
    }

    /**
     * Base-class members are injected before the activity's own adapter field, so superclass state
     * is already in place.
     */
    @Override
    public void injectMembers(CSFilingInfoActivity activity) {
        BaseActivityInjector.injectBase(activity, this.presenterProvider.get());
        injectAdapter(activity, this.adapterProvider.get());
    }
}
