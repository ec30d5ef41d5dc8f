package flags

/** Build flags of the app. */
object AppFlags {
    /** Screens that show paid content forbid screenshots (FLAG_SECURE). */
    @JvmField
    var disableScreenshots = false

    /** Screens that show paid content forbid screen recording (FLAG_SECURE). */
    @JvmField
    var disableScreenRecording = false

    /** Every screen forbids screenshots and recording (FLAG_SECURE). */
    @JvmField
    var secureScreen = false

    /** A restricted build sends no analytics events. */
    @JvmStatic
    var isRestricted = false
}
