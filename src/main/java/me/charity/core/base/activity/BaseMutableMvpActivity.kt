package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import mvp.BasePresenter
import mvp.BaseView

/**
 * MVP base for a screen served by several presenters at once: [getPresenters] lists them, each is
 * kept in [mPresenterMap] under its class name and bound to this screen for its lifetime.
 */
abstract class BaseMutableMvpActivity<VB : ViewBinding, V : BaseView> :
    BaseBindingActivity<VB>(), BaseView {

    protected val mPresenterMap = HashMap<String, BasePresenter<V>?>()

    /** The presenters of this screen. */
    abstract fun getPresenters(): List<BasePresenter<V>?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenters().forEach { presenter ->
            if (presenter != null) {
                mPresenterMap[presenter.javaClass.name] = presenter
                @Suppress("UNCHECKED_CAST")
                presenter.attachView(this as V)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenterMap.values.forEach { it?.detachView() }
        mPresenterMap.clear()
    }

    override fun showError(message: String) {
        Toaster.show(message)
    }

    override fun showWarning(message: String) {
        Toaster.show(message)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getContext(): Context {
        return this
    }
}
