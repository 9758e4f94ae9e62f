package com.elvivan.implement_module_servicecenter.preview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.PreviewInfoBean
import contract.DataReceiver
import me.charity.core.ext.loadInto

/** A material page of the preview pager: the material's cover and name. */
open class CSMaterialPreviewFragment : Fragment(), DataReceiver<PreviewInfoBean> {
    var previewInfo: PreviewInfoBean? = null

    override fun setData(bean: PreviewInfoBean) {
        previewInfo = bean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cs_fragment_material_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bean = previewInfo?.reloadingBean
        view.findViewById<TextView>(R.id.preview_name)?.text = bean?.name
        view.findViewById<AppCompatImageView>(R.id.preview_cover)?.loadInto(bean?.materialCoverImage ?: bean?.showImage)
    }
}

/** A video material (dataType -4); the video player is a stand-in, so its cover is shown. */
@Route(path = "/changeFace/preview/VideoPreviewFragment")
class CSVideoPreviewFragment : CSMaterialPreviewFragment()

/** A picture material (dataType -5). */
@Route(path = "/changeFace/preview/PicPreviewFragment")
class CSPicPreviewFragment : CSMaterialPreviewFragment()
