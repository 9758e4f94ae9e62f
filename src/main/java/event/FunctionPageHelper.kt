package event

/** The page and function names a pay event reports for the place ([orderFrom]) a pay page was opened from. */
object FunctionPageHelper {
    /** [0] the page, [1] the function. */
    fun getPageList(orderFrom: String?): List<String> = listOf(orderFrom.orEmpty(), orderFrom.orEmpty())
}
