/*
 * Declares an ARouter provider that is started with a Context.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface ICSTtGySdkService : IProvider {
    fun start(context: Context)
}
