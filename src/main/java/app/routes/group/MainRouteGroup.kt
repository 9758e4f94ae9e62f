package app.routes.group

/** ---------- 一级子对象父接口 ---------- */
interface MainRouteGroup : RouteGroup  // 主要页面
