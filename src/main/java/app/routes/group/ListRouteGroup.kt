package app.routes.group

/**
 * 列表形式的页面  
 */
interface ListRouteGroup : ActivityRouteGroup
