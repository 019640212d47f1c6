/*
 * Hosts an AllusionDetailFragment in R.id.content. The launching intent's extras become the
 * fragment's arguments, and the screen is kept on while this activity is shown.
 */
package com.garrilix.cdxhb.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.AllusionDetailFragment;
import com.garrilix.common.base.BaseFragmentActivity;

public class AllusionDetailActivity extends BaseFragmentActivity {

    private AllusionDetailFragment detailFragment;

    /**
     * A cached fragment is reused, so its arguments are set only on first creation. addFragment is
     * still called on every invocation.
     */
    private void showDetailFragment() {
        if (detailFragment == null) {
            detailFragment = new AllusionDetailFragment();
            detailFragment.setArguments(getIntent().getExtras());
        }
        addFragment(detailFragment, R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        showDetailFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
