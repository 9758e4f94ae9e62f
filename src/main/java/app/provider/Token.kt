package app.provider

import app.service.callback.BaseCallbacks
import javax.inject.Inject
import mvp.BasePresenter

/**
 * Presenter of the paged VIP centre (CSVIPCenterExActivity). The centre loads its packages and
 * places orders through its base's managers, so this presenter only holds the screen.
 */
class Token @Inject constructor() : BasePresenter<BaseCallbacks.BaseListener>()
