package mvp

/** Presenter contract: holds the view between [attachView] and [detachView]. */
interface BaseView2<V> {
    fun attachView(view: V)

    fun detachView()
}
