package com.elvivan.module.bean

import android.graphics.drawable.Drawable

/**
 * One app that can receive a share: its label, icon, package and the activity's class name.
 */
data class AppInfo(
    val appName: String,
    val icon: Drawable,
    val packageName: String,
    val appInfoName: String
)
