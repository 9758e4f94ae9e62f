/*
 * Adapts the activity's retry() into a () -> Unit callback that other code can invoke.
 */
package com.elvivan.module.common.reloading.common.activity

class RetryAction(private val activity: ReloadingVideoMakeSuccessActivity) : () -> Unit {

  override operator fun invoke() {
    activity.retry()
  }
}
