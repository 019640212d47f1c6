/*
 * Tests DeviceInfoViewModel.requestLocalIPAddress against a local BackendServer: the address it
 * reports must be the loopback address the test connects from. A server that was started and then
 * stopped gives an unreachable URL, and the LiveData must stay null. @After clears the base-URL
 * property so later tests start without it.
 */
package com.garrilix.cdxhb.viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.garrilix.backend.BackendServer;
import com.garrilix.common.model.walk.ToolLocalIPAddressModel;
import com.garrilix.common.network.NetworkRequest;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoViewModelTest {

    private final DeviceInfoViewModel viewModel = new DeviceInfoViewModel();

    @After
    public void clearSetting() {
        System.clearProperty(NetworkRequest.BASE_URL_SETTING);
    }

    /** Idles the main looper until the address arrives or about two seconds have passed. */
    private ToolLocalIPAddressModel.Result awaitAddress() throws InterruptedException {
        // 40 rounds of 50 ms is about two seconds; the loop ends early once a value arrives, and
        // otherwise returns null, which the second test checks after the full wait.
        for (int i = 0; i < 40 && viewModel.getLocalIPAddress().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return viewModel.getLocalIPAddress().getValue();
    }

    @Test
    public void localIPAddressIsTheCallersAddress() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl());
            viewModel.requestLocalIPAddress();
            assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), awaitAddress().getIp());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerLeavesAddressUnset() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Stopping at once leaves a base URL with nothing listening, so the request fails.
        server.stop();
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl());
        viewModel.requestLocalIPAddress();
        assertNull(awaitAddress());
    }
}
