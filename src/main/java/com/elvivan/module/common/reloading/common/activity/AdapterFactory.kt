/*
 * Supplies a new ReloadingPreviewAdapter each time it is invoked as a function.
 */
package com.elvivan.module.common.reloading.common.activity

import com.elvivan.module.common.reloading.common.adapter.ReloadingPreviewAdapter

internal object AdapterFactory : () -> ReloadingPreviewAdapter {
    override fun invoke() = ReloadingPreviewAdapter()
}
