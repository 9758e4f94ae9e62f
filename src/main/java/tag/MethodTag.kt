package tag

/** Marks a paid job with the order source ([value]) that the pay page is opened with. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodTag(val value: String)
