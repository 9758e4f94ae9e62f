package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link Token}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenProvider implements Factory<Token> {

    /**
     * Every call allocates another Token. None is reused across calls or callers.
     */
    public static Token create() {
        return new Token();
    }

    /**
     * The single provider is created lazily, when this call first initializes Holder.
     */
    public static TokenProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final TokenProvider INSTANCE = new TokenProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static TokenProvider getInstance() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public Token get() {
        return create();
    }
}
