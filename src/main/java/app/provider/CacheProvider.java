package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link Cache}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheProvider implements Factory<Cache> {

    /**
     * Every call yields a new Cache, so two injection points never get the same one through this
     * factory.
     */
    public static Cache create() {
        return new Cache();
    }

    /**
     * INSTANCE is created once, when Holder is first loaded by this call.
     */
    public static CacheProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final CacheProvider INSTANCE = new CacheProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static CacheProvider getInstance() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public Cache get() {
        return create();
    }
}
