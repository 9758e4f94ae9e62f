package base

/** The same presenter base as [mvp.BasePresenter] (its view is `view` / getView()). */
typealias BasePresenter<V> = mvp.BasePresenter<V>
