/*
 * Mutable data holder for a setting entry, with a toString that lists all three fields.
 */
package bean

data class SettingBean(
    var res: Int,
    var title: String,
    var isSelected: Boolean = false
) {

    override fun toString(): String {
        return "SettingBean(res=$res, title=$title, isSelected=$isSelected)"
    }
}
