package app.routes.group

/**
 * 功能页面路由组
 */
interface FunctionRouteGroup: RouteGroup {

    /**
     * 二级子对象接口，直接继承 RouteGroup
     */
    interface Child: RouteGroup
}
