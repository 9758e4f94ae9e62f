package app.ui

import event.MessageEvent
import org.greenrobot.eventbus.EventBus

/** Sends [event] to the screens and pages that listen for it. */
fun postEvent(event: MessageEvent) = EventBus.getDefault().post(event)
