package AspectSupport

/**
 * Marks a click handler whose repeated taps within [value] ms are to be dropped by the click
 * aspect.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ClickThrottle(val value: Long = 500)
