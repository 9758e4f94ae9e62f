package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link User}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProvider implements Factory<User> {

    /**
     * A new User per call. This factory never returns the same one twice.
     */
    public static User create() {
        return new User();
    }

    /**
     * Holder is initialized on first use, so the provider is built once and then shared.
     */
    public static UserProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final UserProvider INSTANCE = new UserProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static UserProvider getInstance() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public User get() {
        return create();
    }
}
