/*
 * Describes a tab by title, subtitle and icon URLs. Only the left icon URL must be implemented;
 * the text getters default to empty strings and isSelectable defaults to true.
 */
package app.tab

interface TabItem {

    fun getTabSubtitle(): String? {
        return ""
    }

    fun getTabLeftIconUrl(): String?

    fun getTabLeftSelectedIconUrl(): String? {
        return ""
    }

    fun getTabRightIconUrl(): String? {
        return ""
    }

    fun isSelectable(): Boolean {
        return true
    }

    fun getTabTitle(): String? {
        return ""
    }
}
