/*
 * Answers the data-binding library's lookups for one layout: a view whose root tag matches gets a
 * FragmentNineLotteryBindingImpl, and the tag maps back to the layout id.
 */
package com.garrilix.walk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.FragmentNineLotteryBindingImpl;

/**
 * Data-binding mapper of this module: it maps fragment_nine_lottery; any other layout is left to
 * the other mappers (null or 0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_nine_lottery) {
            // The tag is written on the layout's root; the same layout id with another tag is an
            // error, not a miss.
            if ("layout/fragment_nine_lottery_0".equals(view.getTag())) {
                return new FragmentNineLotteryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Layouts with several roots are never mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/fragment_nine_lottery_0".equals(tag) ? R.layout.fragment_nine_lottery : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
