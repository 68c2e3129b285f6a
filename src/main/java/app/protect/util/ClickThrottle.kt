package app.protect.util

object ClickThrottle {
    /**
     * Shared by all callers. Starting at zero means the first click is never rapid.
     */
    private var lastClickTime = 0L

    /** Returns true when called again within 300 ms of the last accepted click. */
    @JvmStatic
    fun isRapidClick(): Boolean =
        System.currentTimeMillis().let { now ->
            (now - lastClickTime <= 300).also { isRapid ->
                if (!isRapid) lastClickTime = System.currentTimeMillis()
            }
        }
}
