package receiver

import com.smart.adapter.interf.SmartFragmentImpl2

/**
 * A page of the OCR result screen: the pager hands it its bean ([receive], also reached as
 * [setPage]); the host asks it to show its result ([onSubmit]) or to show the stored one again
 * ([refreshOcrResult]).
 */
interface BeanReceiver<T> : SmartFragmentImpl2<T> {
    override fun initSmartFragmentData(bean: T) = receive(bean)

    fun receive(bean: T) = setPage(bean)

    fun setPage(bean: T) {}

    /** The form the scanner's guide pages implement. */
    fun set(bean: T) {}

    fun onSubmit() {}

    fun refreshOcrResult() {}
}
