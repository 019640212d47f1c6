/*
 * Robolectric tests that host ToolReadFragment in BaseReplaceFragmentActivity and point it at a
 * local BackendServer. They wait until the list adapter fills from the server's reply, then lay
 * out the RecyclerView by hand to reach row views. They tap views and decode the Intent each tap
 * starts, and they drive pause/resume or refresh() to check the response status kept in the
 * fragment's data binding. Every test gets its own server and base-URL property, and @After
 * removes both so no state carries over.
 */
package com.garrilix.cdxhb.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.backend.BackendServer;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.activity.AllusionDetailActivity;
import com.garrilix.cdxhb.ui.adapter.ToolIdiomStoryAdapter;
import com.garrilix.common.network.NetworkRequest;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolReadFragmentTest {

    private BackendServer server;
    private BaseReplaceFragmentActivity activity;

    @Before
    public void startPage() throws Exception {
        // The base URL property is set before the activity is built, so any request the fragment
        // makes during setup() already goes to this server.
        server = BackendServer.start(0);
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl());
        // The "fragment" extra names the class that BaseReplaceFragmentActivity hosts; setup()
        // takes the activity to resumed, so the fragment's view exists when this returns.
        activity = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, new Intent()
                .putExtra("fragment", ToolReadFragment.class.getName())).setup().get();
    }

    @After
    public void stopServer() {
        // server stays null if BackendServer.start threw in @Before, and @After still runs then,
        // so the guard avoids a second exception hiding the first.
        if (server != null) server.stop();
        System.clearProperty(NetworkRequest.BASE_URL_SETTING);
    }

    /** Idles the main looper until done holds or about five seconds have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so nothing waits if it already holds; 100
        // rounds of 50 ms is about five seconds. Sleeping gives the network thread time to answer
        // and idle() runs what it posted. On timeout it returns quietly and the caller's assertion
        // reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private ToolIdiomStoryAdapter adapter() {
        // The adapter is looked up again on every call, so a replaced adapter is still seen.
        return (ToolIdiomStoryAdapter) ((RecyclerView) activity.findViewById(R.id.rvIdiom)).getAdapter();
    }

    private void awaitList() throws InterruptedException {
        await(() -> adapter().getItemCount() > 0);
    }

    /** The detail started by tapping view: its type and idiom id. */
    private String opened(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so repeated calls
        // each see the next start; if the tap started nothing the result is null and the next line
        // throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllusionDetailActivity.class.getName(), started.getComponent().getClassName());
        // Missing extras read as -1, so a tap that opens item 1 of type 0 gives "0/-1" rather than
        // failing inside this helper.
        return started.getIntExtra("type", -1) + "/" + started.getIntExtra("idiom_id", -1);
    }

    @Test
    public void listShowsTheServersStories() throws Exception {
        awaitList();
        assertEquals(5, adapter().getItemCount());
        assertEquals("守株待兔", adapter().getItem(0).getName());
        RecyclerView list = activity.findViewById(R.id.rvIdiom);
        // measure(0, 0) passes UNSPECIFIED specs; the explicit layout to 1080x1920 is what makes
        // the layout manager create row views, without it findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(1);
        // The name text is the first child of the row's first child, so this breaks if the item
        // layout's nesting changes.
        assertEquals("画蛇添足", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) row)
                .getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void openingsCarryTypeAndId() throws Exception {
        awaitList();
        RecyclerView list = activity.findViewById(R.id.rvIdiom);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View secondRead = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.stv_read);
        // The second row's read button opens type 0 with its own id 2, while "look more" and the
        // default banner open types 1 and 2, both with id 1.
        assertEquals("0/2", opened(secondRead));
        assertEquals("1/1", opened(activity.findViewById(R.id.tvLookMore)));
        assertEquals("2/1", opened(activity.findViewById(R.id.ivDefaultBanner)));
    }

    @Test
    public void comingBackFromTheDetailReloadsOnce() throws Exception {
        awaitList();
        ToolReadFragment page = (ToolReadFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        opened(activity.findViewById(R.id.tvLookMore));
        // After a detail was opened, the first resume starts a reload at once (LOADING); once it
        // finishes, a second pause/resume must not reload again, so status stays SUCCESS.
        page.onPause();
        page.onResume();
        assertEquals(com.garrilix.common.network.Status.LOADING, page.getMDatabind().getResponse().getStatus());
        await(() -> page.getMDatabind().getResponse().getStatus() != com.garrilix.common.network.Status.LOADING);
        page.onPause();
        page.onResume();
        assertEquals(com.garrilix.common.network.Status.SUCCESS, page.getMDatabind().getResponse().getStatus());
    }

    @Test
    public void failedReloadLeavesTheList() throws Exception {
        awaitList();
        // With the server stopped the refresh request fails, so status must become ERROR while the
        // five rows already loaded stay in the adapter.
        server.stop();
        ((ToolReadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).refresh();
        ToolReadFragment page = (ToolReadFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        await(() -> page.getMDatabind().getResponse().getStatus()
                == com.garrilix.common.network.Status.ERROR);
        assertEquals(com.garrilix.common.network.Status.ERROR,
                page.getMDatabind().getResponse().getStatus());
        assertEquals(5, adapter().getItemCount());
    }
}
