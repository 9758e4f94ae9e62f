package event

/** Posted on the event bus when a purchase went through; [type] names the screen that sold it. */
class PayEvent(val type: String)
