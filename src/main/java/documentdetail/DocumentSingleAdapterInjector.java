package documentdetail;

import injection.Injector;

import injectmeta.InjectedFieldName;
import injectmeta.ModuleAnnotation;
import injectmeta.ComponentAnnotation;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.DocumentSingleAdapter;

import providers.InstanceProvider;

/**
 * 文档列表适配器注入器
 */
@ModuleAnnotation
@ComponentAnnotation
public final class DocumentSingleAdapterInjector implements Injector<DocumentSingleDetailActivity> {
    public final InstanceProvider<DocumentSingleAdapter> adapterProvider;

    public DocumentSingleAdapterInjector(InstanceProvider<DocumentSingleAdapter> mDocumentSingleAdapterProvider) {
        this.adapterProvider = mDocumentSingleAdapterProvider;
    }

    /**
     * Wraps the provider; nothing is fetched until inject runs.
     */
    public static Injector<DocumentSingleDetailActivity> create(InstanceProvider<DocumentSingleAdapter> mDocumentSingleAdapterProvider) {
        return new DocumentSingleAdapterInjector(mDocumentSingleAdapterProvider);
    }

    /**
     * The name must match the target field, which must stay assignable from this package.
     */
    @InjectedFieldName("com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity.mDocumentSingleAdapter")
    public static void injectDocumentSingleAdapter(DocumentSingleDetailActivity instance, DocumentSingleAdapter mDocumentSingleAdapter) {
        instance.mDocumentSingleAdapter = mDocumentSingleAdapter;
    }

    @Override
    public void inject(DocumentSingleDetailActivity instance) {
        // The provider is asked again on every inject call.
        injectDocumentSingleAdapter(instance, adapterProvider.get());
    }
}
