package identify.injection;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import com.elvivan.implement_module_scanner.ui.function.identify.PayCallback;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentifyResultProvider implements Provider<PayCallback> {

  @Override
  public PayCallback get(){
    return createIdentifyResult();
  }

  /**
   * Always returns the same factory object, because it comes from a static final field in Holder.
   */
  public static IdentifyResultProvider create() {
    return Holder.getInstance();
  }

  public static PayCallback createIdentifyResult() {
    return new PayCallback();
  }

  // Holds the single shared factory instance
  public static final class Holder {
    /**
     * Java creates this instance when Holder is first initialized, at the first call to create()
     * or getInstance(), and that class initialization is thread-safe.
     */
    public static final IdentifyResultProvider INSTANCE = new IdentifyResultProvider();

    public static IdentifyResultProvider getInstance() {
      return INSTANCE;
    }
  }
}
