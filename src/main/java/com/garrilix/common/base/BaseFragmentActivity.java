/*
 * Base for activities that place a fragment into a layout container through the support
 * FragmentManager.
 */
package com.garrilix.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Activity base for pages that host a fragment in a container of their layout.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /** Adds fragment to the container containerId, unless it is already added. */
    public void addFragment(Fragment fragment, int containerId) {
        if (fragment.isAdded()) {
            return;
        }
        // commitNow runs the add synchronously, so the fragment is attached when this returns.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
    }
}
