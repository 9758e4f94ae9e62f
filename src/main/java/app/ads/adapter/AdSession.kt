package app.ads.adapter

/**
 * Session ad.
 *
 */
interface AdSession : AdAdapter {
    /**
     * Set a tag for the session.
     */
    fun setSessionTag(tag: String)

    /**
     * Get the session tag.
     */
    fun getSessionTag(): String

    /**
     * Get the session state.
     */
    fun getSessionState(): String

    /**
     * Start the session.
     */
    fun startSession()
}
