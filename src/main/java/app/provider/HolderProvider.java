package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link ValueHolder}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HolderProvider implements Factory<ValueHolder> {

    /**
     * Builds a fresh ValueHolder on each call. This factory keeps no instance, so injections never
     * share one.
     */
    public static ValueHolder create() {
        return new ValueHolder();
    }

    /**
     * The nested Holder class is unrelated to ValueHolder. It only keeps this provider's single
     * instance.
     */
    public static HolderProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final HolderProvider INSTANCE = new HolderProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static HolderProvider getInstance() {
            return HolderProvider.Holder.INSTANCE;
        }
    }

    @Override
    public ValueHolder get() {
        return create();
    }
}
