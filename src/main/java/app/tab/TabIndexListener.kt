/*
 * Callback that receives a tab's index when it gains or loses selection.
 */
package app.tab

interface TabIndexListener {
    fun onTabSelected(index: Int)

    fun onTabUnselected(index: Int)
}
