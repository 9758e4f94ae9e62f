package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link Session2}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Session2Provider implements Factory<Session2> {

    /**
     * Each call returns a new Session2. No instance is kept, so repeated injections get different
     * objects.
     */
    public static Session2 create() {
        return new Session2();
    }

    /**
     * Holder loads on this first call, building the one shared provider then and never again.
     */
    public static Session2Provider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final Session2Provider INSTANCE = new Session2Provider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static Session2Provider getInstance() {
            return Session2Provider.Holder.INSTANCE;
        }
    }

    @Override
    public Session2 get() {
        return create();
    }
}
