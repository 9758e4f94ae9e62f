/*
 * Gives a tab's icon URLs and title; implementers need supply only the left icon URL.
 */
package app.tab

interface TabIconSource {

    fun getTabLeftIconUrl(): String?

    fun getTabLeftSelectedIconUrl(): String? {
        return ""
    }

    fun getTabRightIconUrl(): String? {
        return ""
    }

    fun getTabTitle(): String? {
        return ""
    }
}
