package base

/** The same view contract as [mvp.BaseView]. */
typealias BaseView = mvp.BaseView
