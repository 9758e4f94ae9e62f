package contract

import com.elvivan.module.bean.arealm.RealmOutFileBean
import convert.ConvertPresenter
import mvp.BasePresenter

/** Converts a file the WeChat mini program handed over (its url, or a downloaded copy). */
class ChangeFromWxPresenter : BasePresenter<ChangeFromWxContract.View>() {

    fun convert(bean: RealmOutFileBean, path: String, changeType: Int) {
        bean.path = path
        ConvertPresenter.convert(bean, changeType, { out, name -> view.onConvertSuccess(out, name, bean) }, { view.onConvertFailed(bean) })
    }
}
