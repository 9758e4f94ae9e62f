/*
 * Wraps enum constants in a sealed list type; one factory forces its entries at once, the other
 * passes the provider through as given.
 */
package app.enums

@SinceKotlin("1.8")
@ExperimentalStdlibApi
sealed interface EnumEntries<E : Enum<E>> : List<E>

@SinceKotlin("1.8")
@ExperimentalStdlibApi
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    /**
     * Wraps the ready array in a provider so both factories share one construction path.
     */
    val provider: () -> Array<E> = { entries }
    // Reading size resolves the entries right away
    return LazyEnumEntries(provider).apply { size }
}

@SinceKotlin("1.8")
@ExperimentalStdlibApi
fun <E : Enum<E>> enumEntries(entriesProvider: () -> Array<E>): EnumEntries<E> {
    return LazyEnumEntries(entriesProvider)
}
