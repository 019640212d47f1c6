/*
 * Reads the connection type and the screen size for display as text and numbers. The network type
 * comes from the active network's type and, for mobile data, its subtype, which mobileGeneration
 * maps to a generation. Screen figures come either from the app's resources, which leave out some
 * system bars, or from realMetrics, which asks the window manager for the whole display. A null
 * context or a missing service gives the no-network text or 0 instead of throwing.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.sqrt

/** The phone's network type and screen figures, as the device info pages show them. */
object DeviceUtil {

    /**
     * "WIFI", "以太网", "2G"/"3G"/"4G"/"5G" for a mobile network (by its subtype), "移动网络" when
     * the subtype is unknown, "无网络" when nothing is connected.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context?): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        // A null context or service ends here too, as does a network that exists but is not
        // connected.
        if (info == null || !info.isConnected) return "无网络"
        // Any type other than the three below, such as a VPN, gets the same text as having no
        // connection.
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_ETHERNET -> "以太网"
            ConnectivityManager.TYPE_MOBILE -> mobileGeneration(info.subtype)
            else -> "无网络"
        }
    }

    private fun mobileGeneration(subtype: Int): String = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
        // IWLAN counts as 4G here; any subtype not listed, including an unknown one, falls to the
        // generic mobile text.
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
        TelephonyManager.NETWORK_TYPE_NR -> "5G"
        else -> "移动网络"
    }

    /** Width of the app's display area in pixels. */
    @JvmStatic
    fun getPhoneWidthPixels(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    /** Height of the app's display area in pixels (without the system bars it leaves out). */
    @JvmStatic
    fun getPhoneHeightPixels(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    /** Full height of the screen in pixels, system bars included. */
    @JvmStatic
    fun getRealHeight(context: Context?): Int = realMetrics(context)?.heightPixels ?: 0

    /** Diagonal of the screen in inches, from its real size in pixels and its pixel density. */
    @JvmStatic
    fun getInches(context: Context?): Double {
        val dm = realMetrics(context) ?: return 0.0
        // Each side in inches is its pixels over that axis's dots per inch: 1080 by 2400 pixels at
        // 400 dpi both ways gives 2.7 and 6.0, so the diagonal is about 6.58.
        val width = dm.widthPixels / dm.xdpi.toDouble()
        val height = dm.heightPixels / dm.ydpi.toDouble()
        return sqrt(width * width + height * height)
    }

    @Suppress("DEPRECATION")
    private fun realMetrics(context: Context?): DisplayMetrics? {
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        return DisplayMetrics().also { wm.defaultDisplay.getRealMetrics(it) }
    }
}
