package cache

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.google.gson.reflect.TypeToken

/** The VIP packages last loaded from the server, kept as JSON so the centre can show them at once next time. */
object VipGoodsCache {
    private const val KEY = "vip_goods_list"

    fun getGoodsList(): List<GoodsListBean>? {
        val json = SPUtils.getInstance().getString(KEY, "")
        if (json.isEmpty()) return null
        return GsonUtils.fromJson(json, object : TypeToken<List<GoodsListBean>>() {}.type)
    }

    fun saveGoodsList(list: List<GoodsListBean>) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(list))
    }
}
