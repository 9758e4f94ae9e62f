package app.provider

import app.service.callback.ServiceCallbacks
import javax.inject.Inject
import mvp.BasePresenter

/**
 * Presenter of the splash paywall (CSSplashVipCenterActivity). The paywall loads its goods and places
 * its order through its base's managers, so this presenter only holds the screen.
 */
class Cache @Inject constructor() : BasePresenter<ServiceCallbacks.ServiceListener>()
