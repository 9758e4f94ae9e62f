package app.routes.group

/**
 * Activity路由组
 */
interface ActivityRouteGroup : BaseRouteGroup
