package convert

import com.elvivan.module.bean.arealm.RealmOutFileBean
import mvp.BaseView

/** The conversion page of files from other apps. */
interface ConvertContract {
    interface ConvertView : BaseView {
        /** The converted file is at path; fileName is the source's name without its extension. */
        fun convertToWord(path: String, fileName: String, bean: RealmOutFileBean)

        fun onConvertFailed(bean: RealmOutFileBean)
    }
}
