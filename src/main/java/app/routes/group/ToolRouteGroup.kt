package app.routes.group

/**
 * 工具类页面路由组
 */
interface ToolRouteGroup : ActivityRouteGroup
