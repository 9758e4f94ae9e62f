package annotations

/** Marks a field that ARouter fills from the route's arguments (next to its @Autowired). */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class RouteParam
