/*
 * Maps the one layout by id and checks the root view's tag before it builds the binding.
 * getLayoutId turns that same tag back into the layout id.
 */
package com.example.library_mvvm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBindingImpl;

/**
 * Data-binding mapper of this module: it maps title_bar_transparent_white; any other layout is
 * left to the other mappers (null or 0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.title_bar_transparent_white) {
            // The layout id alone is not enough: the root must carry the layout's own tag. A
            // mismatch is reported as an exception, so the binding is never built over the wrong
            // view tree.
            if ("layout/title_bar_transparent_white_0".equals(view.getTag())) {
                return new TitleBarTransparentWhiteBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for title_bar_transparent_white is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root inflation is not handled, so such a call always gets null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/title_bar_transparent_white_0".equals(tag) ? R.layout.title_bar_transparent_white : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
