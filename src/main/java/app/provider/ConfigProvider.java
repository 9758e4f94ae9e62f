package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link Config2}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigProvider implements Factory<Config2> {

    /**
     * No caching here: each call builds a separate Config2.
     */
    public static Config2 create() {
        return new Config2();
    }

    /**
     * The provider comes from Holder, whose static field is set once when that class first loads.
     */
    public static ConfigProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final ConfigProvider INSTANCE = new ConfigProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static ConfigProvider getInstance() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public Config2 get() {
        return create();
    }
}
