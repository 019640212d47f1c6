/*
 * Static battery readers. Each call registers a null receiver for the sticky
 * ACTION_BATTERY_CHANGED broadcast, which returns the latest battery intent without subscribing,
 * and reads from it. Capacity instead comes by reflection from the hidden PowerProfile class.
 * Every reader returns 0 when its data cannot be had.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery readings from the sticky ACTION_BATTERY_CHANGED intent and the power profile.
 */
public class BatteryUtils {

    private static Intent batteryIntent(Context context) {
        // A null receiver subscribes to nothing: the call just returns the last sticky intent, or
        // null if there is none.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static int extra(Context context, String name) {
        Intent intent = batteryIntent(context);
        // Each call fetches a fresh intent, and a missing intent or extra reads as 0.
        return intent == null ? 0 : intent.getIntExtra(name, 0);
    }

    /** Level in percent of the scale. */
    public static int getBatteryLevel(Context context) {
        Intent intent = batteryIntent(context);
        if (intent == null) {
            return 0;
        }
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // For example, level 45 on scale 50 gives 90. Integer division truncates, and a
        // non-positive scale yields 0.
        return scale > 0 ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
    }

    public static boolean isCharging(Context context) {
        int status = extra(context, BatteryManager.EXTRA_STATUS);
        // A full battery counts as charging as well.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** Tenths of a degree Celsius. */
    public static int getBatteryTemperature(Context context) {
        return extra(context, BatteryManager.EXTRA_TEMPERATURE);
    }

    /** Millivolts. */
    public static int getBatteryVoltage(Context context) {
        return extra(context, BatteryManager.EXTRA_VOLTAGE);
    }

    /** Design capacity in mAh from the system's power profile, 0 when it cannot be read. */
    public static double getBatteryCapacity(Context context) {
        try {
            Class<?> profile = Class.forName("com.android.internal.os.PowerProfile");
            Object instance = profile.getConstructor(Context.class).newInstance(context);
            // Any reflection or access failure, or a null result that cannot unbox, drops to the
            // catch and returns 0.
            return (Double) profile.getMethod("getBatteryCapacity").invoke(instance);
        } catch (Exception e) {
            return 0;
        }
    }
}
