package unnamed

/**
 * The app's remote settings. Each value is read from a Java system property of the same name
 * with the "cdxhb." prefix, or takes its default.
 */
class AppConfig {
    /** Page of the battery-web card: the backend stand-in's battery page by default. */
    val battery_url: String = System.getProperty("cdxhb.battery_url", "http://localhost:8686/page/battery")

    companion object {
        @JvmField
        val config = AppConfig()
    }
}
