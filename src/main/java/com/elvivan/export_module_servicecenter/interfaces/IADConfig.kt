/*
 * Declares an ARouter provider that looks up ad configuration values, a version number and
 * AdConfig entries by name or by name and position id.
 */
package com.elvivan.export_module_servicecenter.interfaces

import ad.AdConfig

import com.alibaba.android.arouter.facade.template.IProvider

interface IADConfig : IProvider {
    fun getConfigValue(key: String): String?
    fun getVersion(): Int
    fun getAdConfig(name: String): AdConfig?
    fun getAdConfigByKey(name: String, posId: String): AdConfig?
    fun getPlatforms() =
        arrayOf(
            "gromore",
            "tobid"
        )
}
