package base

/** The same view contract as [mvp.BaseView3]. */
typealias BaseView3 = mvp.BaseView3
