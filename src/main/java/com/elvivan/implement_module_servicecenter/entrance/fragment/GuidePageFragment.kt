/*
 * Fills a guide page from the fragment arguments once its view exists; the fragment can also be
 * opened by its ARouter path.
 */
package com.elvivan.implement_module_servicecenter.entrance.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.ui.loadImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean

/** One page of the service-center guide: the page's picture and name, from the "guidePageBean" argument. */
@Route(path = "/servicecenter/entrance/GuidePageFragment")
class GuidePageFragment : Fragment(R.layout.cs_fragment_guide_page) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments or no bean under that key, this returns early, leaving the image and
        // title as the layout defines them.
        val bean = arguments?.getParcelable<ReloadingBean>("guidePageBean") ?: return
        // The ?. calls skip either view when the layout lacks its id instead of throwing.
        view.findViewById<AppCompatImageView>(R.id.guide_page_image)?.loadImage(bean.showImage)
        view.findViewById<AppCompatTextView>(R.id.guide_page_title)?.text = bean.name
    }
}
