package app.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds and instance of {@link Model}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelProvider implements Factory<Model> {

    /**
     * Builds a new Model on every call. Nothing is cached, so callers never share an instance
     * through this factory.
     */
    public static Model create() {
        return new Model();
    }

    /**
     * The shared provider is built once, lazily, when Holder is first loaded.
     */
    public static ModelProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * The holder of this instance provider.
     */
    public static final class Holder {

        /**
         * The reference to the singleton.
         */
        public static final ModelProvider INSTANCE = new ModelProvider();

        /**
         * Gets the reference to the singleton.
         *
         * @return the reference to the singleton.
         */
        public static ModelProvider getInstance() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public Model get() {
        return create();
    }
}
