/*
 * Both public loaders call load and differ only in which query key carries the id: categoryId or
 * storeType. The response is read as a raw JsonObject, so the page list and the two paging flags
 * are pulled out by hand. A failed request reports a null list with both flags false.
 */
package presenter

import com.elvivan.lib_common_new.bean.PreviewInfoBean
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.life
import contract.PreviewContract
import javax.inject.Inject
import json.JsonUtils
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

/**
 * Pages of the preview pager: the materials of a category (or of a store type) around the opened
 * one; loadMode 1 the first load, 2 the pages before [materialId], 3 those after it.
 */
class PreviewPresenter @Inject constructor() : BasePresenter<PreviewContract.View>() {
    /**
     * For example, category 12 with loadMode 3 sends categoryId=12, the materialId and loadMode=3.
     */
    fun loadCategoryPreview(categoryId: Long, loadMode: Int, materialId: String?) =
        load("categoryId", categoryId.toString(), materialId, loadMode)

    /**
     * The parameter order differs here: materialId comes before loadMode, unlike in
     * loadCategoryPreview.
     */
    fun loadMaterialPreview(storeType: Int, materialId: String?, loadMode: Int) =
        load("storeType", storeType.toString(), materialId, loadMode)

    private fun load(key: String, value: String, materialId: String?, loadMode: Int) {
        RxHttp.get("/open/common/scene/material/preview")
            .add(key, value)
            .add("materialId", materialId)
            .add("loadMode", loadMode)
            .asResponse(JsonObject::class.java)
            .life(view.lifecycleOwner)
            .subscribe({
                // The "data" member is written back to a string and parsed again through
                // JsonUtils, with a TypeToken for the list type; if the member is missing, this
                // line throws.
                val list: MutableList<PreviewInfoBean> = JsonUtils.fromJson(it.get("data").toString(),
                    object : TypeToken<MutableList<PreviewInfoBean>>() {}.type)
                // Copies each page's reloadingBean id onto the page itself; a page without a
                // reloadingBean gets id 0.
                list.forEach { page -> page.id = page.reloadingBean?.id ?: 0 }
                // asBoolean needs both hasPrePage and hasNextPage to be present in the response.
                view.onDataLoaded(list, it.get("hasPrePage").asBoolean, it.get("hasNextPage").asBoolean)
            }, { view.onDataLoaded(null, false, false) })
    }
}
