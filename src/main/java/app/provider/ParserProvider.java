package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link Parser}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParserProvider implements Factory<Parser> {

    /**
     * Returns a distinct Parser per call, since each call allocates anew and this factory holds no
     * state.
     */
    public static Parser create() {
        return new Parser();
    }

    /**
     * Holder's initializer runs once on first access, giving one shared provider.
     */
    public static ParserProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final ParserProvider INSTANCE = new ParserProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static ParserProvider getInstance() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public Parser get() {
        return create();
    }
}
