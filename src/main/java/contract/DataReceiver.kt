package contract

/** A page that takes the bean its adapter hands it. */
interface DataReceiver<T> {
    fun setData(bean: T)
}
