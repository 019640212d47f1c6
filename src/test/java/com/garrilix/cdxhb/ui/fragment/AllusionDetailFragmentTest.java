/*
 * Robolectric tests of AllusionDetailActivity against a local BackendServer. Before each test the
 * server starts and NetworkRequest is pointed at it through a system property, then the activity
 * is opened with a type and an idiom_id. The response arrives later, so awaitPinyin sleeps and
 * idles the main looper until the pinyin text changes. Types 0 and 2 show the idiom image and hide
 * next, and type 1 does the reverse. A failed load leaves the page open with its default title and
 * an empty list.
 */
package com.garrilix.cdxhb.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.backend.BackendServer;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.activity.AllusionDetailActivity;
import com.garrilix.common.network.NetworkRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllusionDetailFragmentTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed, so the actual address is always taken from baseUrl.
        server = BackendServer.start(0);
        // The property is set before any activity is built, so requests made at setup reach this
        // server. stopServer clears it so later tests do not inherit it.
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetworkRequest.BASE_URL_SETTING);
    }

    private static Activity open(int type, int id) {
        return Robolectric.buildActivity(AllusionDetailActivity.class,
                new Intent().putExtra("type", type).putExtra("idiom_id", id)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the pinyin differs from before or about five seconds pass. */
    private static String awaitPinyin(Activity activity, String before) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms and stops as soon as the text differs from before. If
        // no load ever lands, before comes back unchanged.
        for (int i = 0; i < 100 && text(activity, R.id.tv_pinyin).equals(before); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return text(activity, R.id.tv_pinyin);
    }

    @Test
    public void typeZeroShowsTheIdiomAndBackFinishes() throws Exception {
        Activity activity = open(0, 2);
        assertEquals("huà shé tiān zú", awaitPinyin(activity, ""));
        assertEquals("画蛇添足", text(activity, R.id.tv_title));
        assertEquals("《战国策·齐策二》", text(activity, R.id.tv_from));
        assertTrue(text(activity, R.id.tv_explain).startsWith("比喻做了多余的事"));
        assertTrue(text(activity, R.id.tv_allusion).contains("蛇本来没有脚"));
        // Idiom 2 is expected with four items in the related list.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_idiom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerTypeShowsTheBannerKeepsTheTitle() throws Exception {
        Activity activity = open(2, 1);
        assertEquals("shǒu zhū dài tù", awaitPinyin(activity, ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_idiom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
        // Type 2 loads idiom 1, but the title keeps the read_idiom_story string instead of the
        // idiom's name.
        assertEquals(activity.getString(R.string.read_idiom_story), text(activity, R.id.tv_title));
    }

    @Test
    public void nextLoadsAnotherIdiomEachPress() throws Exception {
        Activity activity = open(1, 3);
        // Visibility depends on the type alone, so it is checked before waiting for any response.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_idiom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
        String first = awaitPinyin(activity, "");
        activity.findViewById(R.id.tv_next).performClick();
        // Waiting for a change from the first pinyin detects the second load. If next reloaded the
        // same idiom, the wait would run out and the inequality would fail.
        String second = awaitPinyin(activity, first);
        assertNotEquals(first, second);
        assertFalse(second.isEmpty());
    }

    @Test
    public void failedLoadLeavesThePage() throws Exception {
        // Id 99 is expected to fail: after the full wait the pinyin is still empty, the title
        // keeps its default and the list has no items.
        Activity activity = open(0, 99);
        assertEquals("", awaitPinyin(activity, ""));
        assertEquals(activity.getString(R.string.read_idiom_story), text(activity, R.id.tv_title));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
