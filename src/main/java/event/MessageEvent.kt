package event

/**
 * A message the screens send each other through EventBus (see BaseBindingActivity.postEventBus):
 * a [code] that says what happened and an optional [data].
 */
open class MessageEvent @JvmOverloads constructor(val code: String, val data: Any? = null) {
    /** The code under the name the OCR pages read it by. */
    val type: String get() = code
}

/** [MessageEvent] under the name some screens use. */
typealias EventMessage = MessageEvent
