package app.routes.group

/**
 * 基础路由组接口 - 所有路由组的父接口
 */
interface RouteGroup
