package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link ListModel}
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListModelProvider implements Factory<ListModel> {

    /**
     * A new ListModel is built on every call. None is kept, so injected copies are never shared.
     */
    public static ListModel create() {
        return new ListModel();
    }

    /**
     * The JVM initializes Holder on this first call, so INSTANCE is built once and lazily.
     */
    public static ListModelProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final ListModelProvider INSTANCE = new ListModelProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static ListModelProvider getInstance() {
            return ListModelProvider.Holder.INSTANCE;
        }
    }

    @Override
    public ListModel get() {
        return create();
    }
}
