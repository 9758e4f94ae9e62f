/*
 * Supplies a tab's unselected and selected drawable icons and its title.
 */
package app.tab

import androidx.annotation.DrawableRes

interface TabIconResources {
    @DrawableRes
    fun getTabUnselectedIcon(): Int

    @DrawableRes
    fun getTabSelectedIcon(): Int

    fun getTabTitle(): String?
}
