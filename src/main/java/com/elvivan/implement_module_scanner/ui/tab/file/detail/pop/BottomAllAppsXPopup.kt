package com.elvivan.implement_module_scanner.ui.tab.file.detail.pop

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.realm.CenterServicesUtils
import app.ui.common.applyVisibility
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.AllAppsAdapter
import com.elvivan.module.bean.AppInfo
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet listing where a page can go: the local save entry first, then the apps that take the
 * file's type. Non-VIP users see that shared images carry the watermark.
 */
class BottomAllAppsXPopup(context: Context) : BottomPopupView(context) {

    interface Listener {
        fun onAppClick(appInfo: AppInfo)
    }

    private var listener: Listener? = null
    private val adapter = AllAppsAdapter()

    override fun getImplLayoutId(): Int = R.layout.xpopup_bottom_all_apps

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> listener?.onAppClick(adapter.getItem(position)) }
        refreshVipState()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setList(apps: List<AppInfo>) {
        adapter.setList(apps)
    }

    /** Shows or hides the watermark notice after the VIP state may have changed. */
    fun refreshVipState() {
        findViewById<TextView?>(R.id.tv_watermark_des)?.applyVisibility(!CenterServicesUtils.isVip())
    }

    companion object {
        /**
         * The entries for a file of [mimeType]: [localKey] ("scan", "scanpdf" or "scanword") saves locally,
         * the rest are the installed apps that receive such a file.
         */
        @JvmStatic
        fun appsFor(context: Context, mimeType: String, localKey: String): List<AppInfo> {
            val pm = context.packageManager
            val apps = arrayListOf(
                AppInfo(context.getString(R.string.detail_save_local), context.applicationInfo.loadIcon(pm), localKey, "")
            )
            val intent = Intent(Intent.ACTION_SEND).setType(mimeType)
            pm.queryIntentActivities(intent, 0).forEach {
                apps.add(AppInfo(it.loadLabel(pm).toString(), it.loadIcon(pm), it.activityInfo.packageName, it.activityInfo.name))
            }
            return apps
        }
    }
}
