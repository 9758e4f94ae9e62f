/*
 * Dagger factory that builds a new VipCenterPresenter on each get call, while create hands out one
 * shared factory held in a nested holder class.
 */
package app.vip.inject;

import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterPresenter;

/**
 * 创建 VipCenterPresenter 的工厂
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipCenterProvider implements Factory<VipCenterPresenter> {

  public VipCenterProvider() {
  }

  @Override
  public VipCenterPresenter get() {
    return createVipCenterActivity();
  }

  /**
   * Static path that returns a fresh presenter without a factory instance; get delegates here.
   */
  public static VipCenterPresenter createVipCenterActivity() {
    return new VipCenterPresenter();
  }

  /**
   * 返回共享的工厂实例
   */
  public static VipCenterProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, so create returns the same
   * factory on every call.
   */
  public static final class InstanceHolder {
    public static final VipCenterProvider INSTANCE = new VipCenterProvider();

    public static VipCenterProvider getInstance() {
      return INSTANCE;
    }
  }
}
