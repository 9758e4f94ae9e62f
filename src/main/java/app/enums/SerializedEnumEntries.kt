package app.enums

import java.io.Serializable

class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {

    /**
     * Only the enum class is kept; readResolve rebuilds entries from its constants.
     */
    private val c = entries::class.java.componentType as Class<E>

    // Rebuilds the entries list from the enum class on deserialization
    @OptIn(ExperimentalStdlibApi::class)
    private fun readResolve(): Any = enumEntries(c.enumConstants)

    companion object {
        @JvmStatic
        private val serialVersionUID: Long = 0L
    }

}
