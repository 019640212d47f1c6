/*
 * Base for plain fragments. onViewCreated calls the initImmersionBar hook once the view exists,
 * for subclasses to override, and isDetachedOrGone lets late async callbacks check the page before
 * they touch views or the activity.
 */
package com.garrilix.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Plain fragment base: sets up the status bar (initImmersionBar) once the view exists, and tells
 * late callbacks whether the page is still there (isDetachedOrGone).
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    /** Status bar look of this page; none by default. */
    public void initImmersionBar() {
    }

    /** True when the fragment has no view or activity any more, or its activity is finishing. */
    public boolean isDetachedOrGone() {
        FragmentActivity activity = getActivity();
        // isAdded and the null check on activity come before isFinishing and isDestroyed, so the
        // check never calls into a missing activity.
        return !isAdded() || isDetached() || getView() == null || activity == null
                || activity.isFinishing() || activity.isDestroyed();
    }
}
