package base

/** The same presenter contract as [mvp.BaseView2]. */
typealias BaseView2<V> = mvp.BaseView2<V>
