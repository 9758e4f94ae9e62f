package contract

import com.elvivan.module.bean.arealm.RealmOutFileBean
import mvp.BaseView

/** The conversion page of files sent from the WeChat mini program. */
interface ChangeFromWxContract {
    interface View : BaseView {
        /** The converted file is at path; fileName is the source's name without its extension. */
        fun onConvertSuccess(path: String, fileName: String, bean: RealmOutFileBean)

        fun onConvertFailed(bean: RealmOutFileBean)
    }
}
