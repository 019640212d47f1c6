/*
 * config is created once, when the companion is first used, so battery_url is fixed from then on,
 * while ad_cddn_list reads its property again at every get.
 */
package unnamed

/**
 * The app's remote settings. Each value is read from a Java system property of the same name
 * with the "cdxhb." prefix, or takes its default.
 */
class AppConfig {
    /** Page of the battery-web card: the backend stand-in's battery page by default. */
    val battery_url: String = System.getProperty("cdxhb.battery_url", "http://localhost:8686/page/battery")

    /** The cddn ad settings, read at each use; null when "cdxhb.cddn_ad_ccxjdjymfhcdy" is not set. */
    val ad_cddn_list: AdCddnList?
        get() = Integer.getInteger("cdxhb.cddn_ad_ccxjdjymfhcdy")?.let { AdCddnList(it) }

    /**
     * [cddn_ad_ccxjdjymfhcdy]: whether closing the nine-grid lottery page raises the cddn dialog
     * event (1: the first time in the process, 2: every time, other: never).
     */
    class AdCddnList(val cddn_ad_ccxjdjymfhcdy: Int)

    companion object {
        @JvmField
        val config = AppConfig()
    }
}
