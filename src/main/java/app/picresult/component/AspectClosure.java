/*
 * Dagger factory that builds a new ScanResultPresenter on each get call, while create hands out
 * one shared factory held in a nested holder class.
 */
package app.picresult.component;

import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

import com.elvivan.implement_module_scanner.ui.function.scanresult.ScanResultPresenter;

/**
 * 创建 ScanResultPresenter 的工厂
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AspectClosure implements Factory<ScanResultPresenter> {

  public AspectClosure() {
  }

  @Override
  public ScanResultPresenter get() {
    return createScanResult();
  }

  /**
   * Static path, so callers can build a presenter without a factory instance; get delegates here.
   */
  public static ScanResultPresenter createScanResult() {
    return new ScanResultPresenter();
  }

  /**
   * 返回共享的工厂实例
   */
  public static AspectClosure create() {
    return InstanceHolder.getInstance();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, so create returns the same
   * factory on every call.
   */
  public static final class InstanceHolder {
    public static final AspectClosure INSTANCE = new AspectClosure();

    public static AspectClosure getInstance() {
      return INSTANCE;
    }
  }
}
