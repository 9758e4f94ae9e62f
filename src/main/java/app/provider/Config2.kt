package app.provider

import app.service.callback.RequestCallbacks
import javax.inject.Inject
import mvp.BasePresenter

/**
 * Presenter of one member group's page of the paged VIP centre (CSVipCenterFragment). The page gets
 * its packages from the centre and its rules through its base's manager, so this only holds the page.
 */
class Config2 @Inject constructor() : BasePresenter<RequestCallbacks.RequestListener>()
