/*
 * Holds a custom message as eight mutable fields: seven nullable strings and a byte for platform.
 * Callers fill a Builder through chained with-calls, then call build, which copies the builder's
 * current values into a new message.
 */
package bean

/**
 * The constructor is internal, so code outside this module gets instances only through
 * Builder.build.
 */
class CSCustomMessage internal constructor(builder: Builder) {
    var messageId: String?
    var extra: String?
    var message: String?
    var contentType: String?
    var title: String?
    var senderId: String?
    var appId: String?
    var platform: Byte
    override fun toString(): String {
        return "CSCustomMessage(messageId=$messageId, extra=$extra, message=$message, contentType=$contentType, title=$title, senderId=$senderId, appId=$appId, platform=$platform)"
    }

    class Builder {
        var senderId: String? = null
        var contentType: String? = null
        var extra: String? = null
        var title: String? = null
        var message: String? = null
        var platform: Byte = 0
        var messageId: String? = null
        var appId: String? = null
        fun withExtra(extra: String): Builder {
            this.extra = extra
            return this
        }

        fun withMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun withContentType(contentType: String): Builder {
            this.contentType = contentType
            return this
        }

        /**
         * Platform starts at 0, so a message built without this call reports platform=0, while
         * unset string fields stay null.
         */
        fun withPlatform(platform: Byte): Builder {
            this.platform = platform
            return this
        }

        fun withSenderId(senderId: String): Builder {
            this.senderId = senderId
            return this
        }

        fun withTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun withAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun withMessageId(messageId: String): Builder {
            this.messageId = messageId
            return this
        }

        /**
         * No field is checked here. Each call returns a new message, so one builder can produce
         * several messages with different values.
         */
        fun build(): CSCustomMessage {
            return CSCustomMessage(this)
        }
    }

    /**
     * The init block reads the builder only once, so later builder changes do not alter a message
     * that is already built.
     */
    init {
        messageId = builder.messageId
        extra = builder.extra
        message = builder.message
        contentType = builder.contentType
        title = builder.title
        senderId = builder.senderId
        appId = builder.appId
        platform = builder.platform
    }
}
