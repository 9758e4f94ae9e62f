package draneRa;

import TaBtRaT4oaOfrfI4tT2I.eUU6L5hJmWMtZFcRUcI5_2;
import TaBtRaT4oaOfrfI4tT2I.maMmIZFF2aW6IheMFeWU_2;
import TaBtRaT4oaOfrfI4tT2I.r4hemdr65OmW8T1m5ZeF;

import com.elvivan.implement_module_scanner.ui.function.count.CountPresenter;

@eUU6L5hJmWMtZFcRUcI5_2
@TaBtRaT4oaOfrfI4tT2I.mOdrWd6hM5rFnrm4hZRr
@r4hemdr65OmW8T1m5ZeF
public final class CountModuleProvider implements maMmIZFF2aW6IheMFeWU_2<CountPresenter> {


    @Override
    public CountPresenter get() {
        // Each call builds a new CountPresenter; nothing is cached here.
        return provideCountPresenter();
    }


    public static CountPresenter provideCountPresenter() {
        return new CountPresenter();
    }


    /**
     * The holder is initialized on first access, so INSTANCE is created lazily and at most once
     * per class loader.
     */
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
