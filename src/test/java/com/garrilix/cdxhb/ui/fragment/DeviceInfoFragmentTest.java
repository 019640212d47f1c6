/*
 * Robolectric tests of DeviceInfoFragment inside the generic host. startPage sets brand, model and
 * release through ShadowBuild before building the host, since the page reads them when created,
 * and keeps the controller and binding. closePage takes the host down after each test. One test
 * checks the three phone texts and the drawing order of the title over the header image. The other
 * clicks each row and reads the intent it starts.
 */
package com.garrilix.cdxhb.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.databinding.FragmentDeviceInfoBinding;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** Device info page in the generic fragment host: the phone's texts and the four detail openings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFragmentTest {

    private ActivityController<BaseReplaceFragmentActivity> host;
    private FragmentDeviceInfoBinding binding;

    @Before
    public void startPage() {
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setModel("M2012K11AC");
        // The release is expected back with an Android prefix.
        ShadowBuild.setVersionRelease("13");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity.class)
                .putExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT, DeviceInfoFragment.class.getName());
        host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        DeviceInfoFragment page = (DeviceInfoFragment) host.get().getSupportFragmentManager()
                .findFragmentById(R.id.content);
        binding = page.getMDatabind();
    }

    @After
    public void closePage() {
        host.pause().stop().destroy();
    }

    @Test
    public void showsBrandModelAndAndroidVersion() {
        assertEquals("Xiaomi", binding.tvPhoneName.getText().toString());
        assertEquals("M2012K11AC", binding.tvSystemName.getText().toString());
        assertEquals("Android 13", binding.tvSystemVersion.getText().toString());
        ViewGroup root = (ViewGroup) binding.getRoot();
        // A higher child index draws later, so flTranslucent is painted over the header image.
        // Both must be direct children of the root, since indexOfChild gives -1 otherwise.
        assertTrue("title drawn over the header image", root.indexOfChild(binding.flTranslucent)
                > root.indexOfChild(root.findViewById(R.id.appCompatImageView5)));
    }

    @Test
    public void eachRowOpensTheDetailPageOfItsInfoType() {
        // Labels are in infoType order, and the clickable row is each label's parent.
        int[] labels = {R.id.tvBattery, R.id.tvStorage, R.id.tvNetwork, R.id.tvScreen};
        for (int infoType = 0; infoType < labels.length; infoType++) {
            View row = (View) binding.getRoot().findViewById(labels[infoType]).getParent();
            row.performClick();
            // getNextStartedActivity removes what it returns, so each round sees only the intent
            // its own click started.
            Intent opened = shadowOf(host.get()).getNextStartedActivity();
            assertEquals(BaseReplaceFragmentActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(DeviceInfoDetailFragment.class.getName(),
                    opened.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT));
            Bundle arguments = opened.getBundleExtra(BaseReplaceFragmentActivity.EXTRA_ARGUMENTS);
            // The default of -1 makes a missing infoType fail instead of passing as 0.
            assertEquals(infoType, arguments.getInt("infoType", -1));
        }
    }
}
