package callback

/** A page that takes the bean its host hands it. */
interface BeanReceiver<T> {
    fun receiveBean(bean: T) = setBean(bean)

    /** The form some pages implement instead of [receiveBean]. */
    fun setBean(bean: T) {}
}
