/*
 * Resolves two layouts. For each, the layout id picks the branch, and the root view's tag must
 * match that layout's own tag, or an exception names the layout and the tag it got. getLayoutId
 * works the other way, from tag to id, and gives 0 for any other tag. Ids it does not know fall
 * through to null.
 */
package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;

/**
 * Data-binding mapper of this module: it maps dialog_game_task and fragment_user_wallet; any
 * other layout is left to the other mappers (null or 0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_game_task) {
            if ("layout/dialog_game_task_0".equals(view.getTag())) {
                return new DialogGameTaskBindingImpl(bindingComponent, view);
            }
            // Throwing rather than returning null means a wrong view for a known layout is
            // reported at once instead of being passed on to other mappers.
            throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.fragment_user_wallet) {
            if ("layout/fragment_user_wallet_0".equals(view.getTag())) {
                return new FragmentUserWalletBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root inflation of either layout always gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_game_task_0".equals(tag)) {
            return R.layout.dialog_game_task;
        }
        return "layout/fragment_user_wallet_0".equals(tag) ? R.layout.fragment_user_wallet : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
