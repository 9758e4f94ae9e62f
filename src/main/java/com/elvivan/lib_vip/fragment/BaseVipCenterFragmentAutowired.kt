package com.elvivan.lib_vip.fragment

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_servicecenter.bean.GoodsListBean

/** ARouter 为 BaseVipCenterFragment 注入参数: the group's goods ("goodsList") and its page index ("index"). */
class `BaseVipCenterFragment$$ARouter$$Autowired` : ISyringe {
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any?) {
        val substitute = target as BaseVipCenterFragment<*, *, *>
        val args = substitute.arguments ?: return
        substitute.mGoodsList = args.getSerializable("goodsList") as? Array<GoodsListBean> ?: substitute.mGoodsList
        substitute.mIndex = args.getInt("index", substitute.mIndex)
    }
}
