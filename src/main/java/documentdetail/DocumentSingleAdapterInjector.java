/*
 * Dagger members injector that fills DocumentSingleDetailActivity.mDocumentSingleAdapter.
 * injectMembers asks the provider for an adapter and passes it to the static setter. create builds
 * the injector from that provider.
 */
package documentdetail;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.DocumentSingleAdapter;

import javax.inject.Provider;

/**
 * 文档列表适配器注入器
 */
@QualifierMetadata
@DaggerGenerated
public final class DocumentSingleAdapterInjector implements MembersInjector<DocumentSingleDetailActivity> {
    /**
     * Queried on every injectMembers call, so whether activities share one adapter depends on the
     * provider's binding.
     */
    public final Provider<DocumentSingleAdapter> adapterProvider;

    public DocumentSingleAdapterInjector(Provider<DocumentSingleAdapter> mDocumentSingleAdapterProvider) {
        this.adapterProvider = mDocumentSingleAdapterProvider;
    }

    public static MembersInjector<DocumentSingleDetailActivity> create(Provider<DocumentSingleAdapter> mDocumentSingleAdapterProvider) {
        return new DocumentSingleAdapterInjector(mDocumentSingleAdapterProvider);
    }

    /**
     * The annotation string names the field this setter writes. The assignment does not check for
     * null.
     */
    @InjectedFieldSignature("com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity.mDocumentSingleAdapter")
    public static void injectDocumentSingleAdapter(DocumentSingleDetailActivity instance, DocumentSingleAdapter mDocumentSingleAdapter) {
        instance.mDocumentSingleAdapter = mDocumentSingleAdapter;
    }

    @Override
    public void injectMembers(DocumentSingleDetailActivity instance) {
        // Each call gets a fresh value from the provider, so a repeated injection can replace the
        // adapter.
        injectDocumentSingleAdapter(instance, adapterProvider.get());
    }
}
