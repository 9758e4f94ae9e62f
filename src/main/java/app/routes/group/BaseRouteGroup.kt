package app.routes.group

/**
 * 基础路由组
 */
interface BaseRouteGroup : RouteGroup
