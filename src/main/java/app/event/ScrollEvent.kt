package app.event

import event.MessageEvent

/** Scrolling state of a list ([data] true while it moves), sent under [code]. */
class ScrollEvent(code: String, isScrolling: Boolean) : MessageEvent(code, isScrolling)
