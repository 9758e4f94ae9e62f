/*
 * Wraps ARouter route navigation for Activity, Fragment, Context and View receivers: each builds a
 * request from a route path, attaches the optional bundle and calls navigation. Variants then add
 * a pending transition, a shared-element scene transition or finishing of the host activity.
 * Fragment receivers reach their activity through requireActivity, so they throw when the fragment
 * is not attached. The Context and View versions, like several others, do not pass their receiver
 * to navigation.
 */
package me.charity.core.ext

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import android.support.v4.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The result is cast straight to Fragment, so this throws when the route resolves to anything else
 * or navigation returns null.
 */
fun Activity.navigateForFragment(
    routePath: String,
    bundle: Bundle? = null,
): Fragment {
    return ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

fun Fragment.navigateForFragment(
    routePath: String,
    bundle: Bundle? = null,
): Fragment {
    return ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation() as Fragment
}

fun Activity.navigateWithAnim(
    routePath: String,
    bundle: Bundle? = null,
    @AnimRes inAnimRes: Int,
    @AnimRes outAnimRes: Int,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation()
    // Called after the launch so the animations apply to the transition just started.
    overridePendingTransition(inAnimRes, outAnimRes)
}

fun Fragment.navigateWithAnim(
    routePath: String,
    bundle: Bundle? = null,
    @AnimRes inAnimRes: Int,
    @AnimRes outAnimRes: Int,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation()
    requireActivity().overridePendingTransition(inAnimRes, outAnimRes)
}

fun Activity.navigateWithSharedElement(
    routePath: String,
    bundle: Bundle? = null,
    shareElementView: View,
    shareElementName: String,
) {
    // The destination must give its matching view the same transition name for the shared-element
    // animation to connect.
    val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        shareElementView,
        shareElementName
    )
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .withOptionsCompat(compat)
        .navigation(this)
}

fun Fragment.navigateWithSharedElement(
    routePath: String,
    bundle: Bundle? = null,
    shareElement: View,
    shareElementName: String,
) {
    val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
        requireActivity(),
        shareElement,
        shareElementName
    )
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .withOptionsCompat(compat)
        .navigation(requireActivity())
}

/**
 * withFinish defaults to false, so the caller must pass true to close the host; finish is only
 * called after navigation has been requested.
 */
fun Activity.navigateAndFinish(
    routePath: String,
    bundle: Bundle? = null,
    withFinish: Boolean = false,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation()
    if (withFinish) finish()
}

fun Fragment.navigateAndFinish(
    routePath: String,
    bundle: Bundle? = null,
    withFinish: Boolean = false,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation()
    if (withFinish) requireActivity().finish()
}

fun Context.navigate(
    routePath: String,
    bundle: Bundle? = null,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation()
}

fun View.navigate(
    routePath: String,
    bundle: Bundle? = null,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation()
}

/**
 * Unlike Context.navigate and View.navigate, this passes the host activity to navigation.
 */
fun Fragment.navigate(
    routePath: String,
    bundle: Bundle? = null,
) {
    ARouter.getInstance()
        .build(routePath)
        .with(bundle)
        .navigation(requireActivity())
}
