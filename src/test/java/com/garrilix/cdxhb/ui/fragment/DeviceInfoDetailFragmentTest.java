/*
 * Robolectric tests of DeviceInfoDetailFragment inside BaseReplaceFragmentActivity, which gets the
 * fragment class through EXTRA_FRAGMENT and infoType through EXTRA_ARGUMENTS. open builds the host
 * and keeps the controller and the fragment's binding in fields, and close takes the host down.
 * tearDown runs close and clears the backend address property after each test. Device readings are
 * planted through shadows and a sticky intent before open, since the page reads them when built.
 * The IP tests use a local BackendServer and poll with awaitIp because that value arrives later.
 */
package com.garrilix.cdxhb.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.backend.BackendServer;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.databinding.FragmentDeviceInfoDetailBinding;
import com.garrilix.common.bean.walk.BatteryChangeEvent;
import com.garrilix.common.network.NetworkRequest;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** Device info detail page in the generic fragment host, one infoType at a time. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoDetailFragmentTest {

    /**
     * Titles in infoType order 0 to 3, matched against the texts of the title bar.
     */
    private static final String[] TITLES = {"电池信息", "空间信息", "网络信息", "屏幕信息"};

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<BaseReplaceFragmentActivity> host;
    private FragmentDeviceInfoDetailBinding binding;

    private void open(int infoType) {
        Bundle arguments = new Bundle();
        arguments.putInt("infoType", infoType);
        Intent intent = new Intent(app, BaseReplaceFragmentActivity.class)
                .putExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT, DeviceInfoDetailFragment.class.getName())
                .putExtra(BaseReplaceFragmentActivity.EXTRA_ARGUMENTS, arguments);
        // setup takes the host through create, start and resume. The controller is kept so close
        // and the resume test can drive the lifecycle.
        host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        // The fragment is found in the R.id.content container that the host fills.
        DeviceInfoDetailFragment page = (DeviceInfoDetailFragment) host.get().getSupportFragmentManager()
                .findFragmentById(R.id.content);
        binding = page.getMDatabind();
    }

    private void close() {
        // The null check lets the loop test close each page itself and tearDown call close again
        // with nothing left to do.
        if (host != null) {
            host.pause().stop().destroy();
            host = null;
        }
    }

    @After
    public void tearDown() {
        close();
        System.clearProperty(NetworkRequest.BASE_URL_SETTING);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Depth-first walk that appends every TextView's text, hidden ones included, to the given
     * list.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(text((TextView) view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Level 80 of scale 100. Temperature 325 is in tenths of a degree and voltage 4200 in
     * millivolts, shown as 32.5 and 4.2V.
     */
    private void stickyBattery(int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 325)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void titleAndTheOneBlockOfEachInfoType() {
        // One value of each block: battery, space, network, screen.
        for (int infoType = 0; infoType < 4; infoType++) {
            // Each round opens a fresh host and closes it at the end, so no view of one type
            // remains for the next.
            open(infoType);
            List<String> bar = new ArrayList<>();
            texts(binding.titleBar.titleBar, bar);
            for (int other = 0; other < 4; other++) {
                // The title serves as the failure message. The bar must contain a title exactly
                // when it belongs to the open type.
                assertEquals(TITLES[other], other == infoType, bar.contains(TITLES[other]));
            }
            // One value field per block. isShown is false when the field or any ancestor is not
            // visible, so a hidden block hides its value.
            TextView[] blockValues = {binding.tvBatteryCapacity, binding.tvPhoneStore,
                    binding.tvIPAddress, binding.tvScreenResolution};
            for (int other = 0; other < 4; other++) {
                assertEquals("infoType " + infoType + ", block " + other, other == infoType,
                        blockValues[other].isShown());
            }
            close();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void showsTheComputedValues() throws Exception {
        stickyBattery(BatteryManager.BATTERY_STATUS_CHARGING);
        // 16,777,216 blocks of 4096 bytes: 64 GiB, 2,097,152 of them free: 8 GiB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_777_216, 2_097_152, 2_097_152);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8,000,000,000 bytes are expected as 8.00 GB, so the division is by 1000 three times.
        // Dividing by 1024 three times would give 7.45.
        memory.totalMem = 8_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one, which the page labels WIFI.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        open(0);

        assertEquals("32.5℃", text(binding.tvBatteryTemperature));
        assertEquals("4.2V", text(binding.tvBatteryVoltage));
        assertEquals("充电中", text(binding.tvBatteryStatus));
        // Capacity 1000 gives a current capacity of 900, 90 percent of it, so the 80 percent level
        // does not enter that figure.
        assertEquals("1000 mAh", text(binding.tvBatteryCapacity));
        assertEquals("900 mAh", text(binding.tvCurrentBatteryCapacity));
        assertEquals("64G", text(binding.tvPhoneStore));
        // The available size may carry padding around it, hence the trim before comparing.
        assertEquals("8G", text(binding.tvPhoneStoreUsable).trim());
        assertEquals("8.00 GB", text(binding.tvRunMemory));
        assertEquals("WIFI", text(binding.tvNetworkType));
        // The expected mask is read from the machine running the test, so it changes with that
        // machine's interfaces.
        assertEquals(firstIpv4Netmask(), text(binding.tvSubnetMask));
        // 1080x1920 pixels at 480 dpi: 2.25 by 4 inches, 4.59 on the diagonal.
        assertEquals("1920x1080", text(binding.tvScreenResolution));
        assertEquals("4.59英寸", text(binding.tvScreenSize));
    }

    /** The netmask of the first IPv4 address of the first interface that is up and no loopback, as a dotted quad. */
    private static String firstIpv4Netmask() throws Exception {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || nif.isLoopback()) continue;
            for (InterfaceAddress address : nif.getInterfaceAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    // A prefix length of p leaves p one bits at the top of 32. For 24, shifting
                    // left by 8 and keeping the low 32 bits gives 0xFFFFFF00, that is
                    // 255.255.255.0. For 0 the shift is 32 and the result is 0.
                    long mask = (0xFFFFFFFFL << (32 - address.getNetworkPrefixLength())) & 0xFFFFFFFFL;
                    // The bytes go from most to least significant, the order getByAddress reads
                    // them in.
                    byte[] bytes = {(byte) (mask >> 24), (byte) (mask >> 16), (byte) (mask >> 8), (byte) mask};
                    return InetAddress.getByAddress(bytes).getHostAddress();
                }
            }
        }
        // With no up, non-loopback interface holding an IPv4 address, the expected mask is
        // 0.0.0.0.
        return "0.0.0.0";
    }

    @Test
    public void batteryEventsSetTheLabelAndResumeRereadsIt() {
        stickyBattery(BatteryManager.BATTERY_STATUS_CHARGING);
        open(0);
        assertEquals("充电中", text(binding.tvBatteryStatus));

        // Of these events only (true, 1) gives the label of a charging intent. (true, 3) and
        // (false, 1) both give the other label, so both values decide it.
        EventBus.getDefault().post(new BatteryChangeEvent(true, 3));
        shadowOf(getMainLooper()).idle();
        assertEquals("放电中", text(binding.tvBatteryStatus));

        EventBus.getDefault().post(new BatteryChangeEvent(false, 1));
        shadowOf(getMainLooper()).idle();
        assertEquals("放电中", text(binding.tvBatteryStatus));

        EventBus.getDefault().post(new BatteryChangeEvent(true, 1));
        shadowOf(getMainLooper()).idle();
        assertEquals("充电中", text(binding.tvBatteryStatus));

        // The sticky intent still says charging: on resume the label is read from it again.
        EventBus.getDefault().post(new BatteryChangeEvent(true, 3));
        shadowOf(getMainLooper()).idle();
        // Pausing and resuming runs onResume again, which is expected to reread the sticky
        // charging intent over the last event's label.
        host.pause().resume();
        assertEquals("充电中", text(binding.tvBatteryStatus));
    }

    @Test
    public void titleBarBackFinishesTheHost() {
        // Type 3 only supplies a page, and the first child of the title bar is taken as the back
        // button.
        open(3);
        ((ViewGroup) binding.titleBar.titleBar).getChildAt(0).performClick();
        assertTrue(host.get().isFinishing());
    }

    /** Idles the main looper for up to about two seconds or until the IP field has a text. */
    private String awaitIp() throws InterruptedException {
        // Runs at most 40 rounds of 50 ms and returns as soon as the field has any text. If none
        // arrives, it returns the empty string.
        for (int i = 0; i < 40 && text(binding.tvIPAddress).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return text(binding.tvIPAddress);
    }

    @Test
    public void ipAddressComesFromTheBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl());
            open(2);
            // The field is expected to show the loopback address as reported by the local server.
            assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), awaitIp());
        } finally {
            // finally stops the server even when the assertion fails, and tearDown clears the
            // property.
            server.stop();
        }
    }

    @Test
    public void ipAddressStaysEmptyWhenTheServerFails() throws Exception {
        BackendServer server = BackendServer.start(0);
        // The server is stopped before use, so the base URL has nothing listening and the field
        // must stay empty through the whole wait.
        server.stop();
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl());
        open(2);
        assertEquals("", awaitIp());
    }
}
