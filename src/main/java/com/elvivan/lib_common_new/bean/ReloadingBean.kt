package com.elvivan.lib_common_new.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * A configurable entry of the service-center pages (home function, banner, guide page, material,
 * filing info ...). routePath (or realRoutePath) is the page it opens, as a route uri that may
 * carry query parameters; the opened page gets this bean as its "data" extra.
 */
class ReloadingBean() : Parcelable, Serializable {
    var id: Long = 0
    var type: Int = 0
    var styleType: Int = 0
    var name: String? = null
    var functionId: String? = null
    var routePath: String? = null
    var realRoutePath: String? = null
    var routeParamId: String? = null
    var showImage: String? = null
    var coverImage: String? = null
    var materialId: String? = null
    var materialUrl: String? = null
    var materialCoverImage: String? = null
    var userReloadingVideoUrl: String? = null
    var storeType: Int = 0
    var categoryId: Long = 0
    var specialId: String? = null
    var spaceId: String? = null
    var pageFrom: Int = 0
    /** Selected state of a guide-page indicator dot (not parcelled). */
    var isChecked: Boolean = false
    var materialType: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        type = parcel.readInt()
        styleType = parcel.readInt()
        name = parcel.readString()
        functionId = parcel.readString()
        routePath = parcel.readString()
        realRoutePath = parcel.readString()
        routeParamId = parcel.readString()
        showImage = parcel.readString()
        coverImage = parcel.readString()
        materialId = parcel.readString()
        materialUrl = parcel.readString()
        materialCoverImage = parcel.readString()
        userReloadingVideoUrl = parcel.readString()
        storeType = parcel.readInt()
        categoryId = parcel.readLong()
        specialId = parcel.readString()
        spaceId = parcel.readString()
        pageFrom = parcel.readInt()
        materialType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeInt(styleType)
        parcel.writeString(name)
        parcel.writeString(functionId)
        parcel.writeString(routePath)
        parcel.writeString(realRoutePath)
        parcel.writeString(routeParamId)
        parcel.writeString(showImage)
        parcel.writeString(coverImage)
        parcel.writeString(materialId)
        parcel.writeString(materialUrl)
        parcel.writeString(materialCoverImage)
        parcel.writeString(userReloadingVideoUrl)
        parcel.writeInt(storeType)
        parcel.writeLong(categoryId)
        parcel.writeString(specialId)
        parcel.writeString(spaceId)
        parcel.writeInt(pageFrom)
        parcel.writeInt(materialType)
    }

    override fun describeContents(): Int = 0

    /** The route to open: realRoutePath when set, else routePath. */
    private fun targetPath(): String? = realRoutePath?.takeIf { it.isNotEmpty() } ?: routePath

    /**
     * Opens the page named by the route, with this bean as "data". Nothing happens without a route.
     */
    fun jumpToAnyWhereWithRoute(context: Context) {
        val path = targetPath()
        if (path.isNullOrEmpty()) return
        ARouter.getInstance().build(Uri.parse(path))
            .withParcelable("data", this)
            .navigation(context)
    }

    /**
     * Opens the page named by the route for a result, adding extras (and "isHaveAdv" when
     * withAd), and hands the result code and data to resultCallback.
     */
    fun jumpToAnyWhereWithRoute(
        activity: Activity,
        extras: Bundle?,
        withAd: Boolean,
        resultCallback: (Int, Intent?) -> Unit
    ) {
        val path = targetPath()
        if (path.isNullOrEmpty()) return
        val postcard = ARouter.getInstance().build(Uri.parse(path))
            .withParcelable("data", this)
            .withBoolean("isHaveAdv", withAd)
        extras?.let { postcard.extras.putAll(it) }
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        if (activity is ComponentActivity) {
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "reloading_route_${id}_${System.nanoTime()}",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher.unregister()
                resultCallback.invoke(result.resultCode, result.data)
            }
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReloadingBean> {
        override fun createFromParcel(parcel: Parcel): ReloadingBean = ReloadingBean(parcel)

        override fun newArray(size: Int): Array<ReloadingBean?> = arrayOfNulls(size)
    }
}
