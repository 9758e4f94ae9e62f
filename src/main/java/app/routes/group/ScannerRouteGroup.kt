package app.routes.group

/**
 * 扫描页面路由组
 */
interface ScannerRouteGroup : MainRouteGroup
