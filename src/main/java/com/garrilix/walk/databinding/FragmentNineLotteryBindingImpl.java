/*
 * Binds the views of fragment_nine_lottery to the fields of FragmentNineLotteryBinding. The
 * constructor has mapBindings walk the inflated tree once. It puts each view whose id is in
 * sViewsWithIds into that id's slot, then hands the slots to the base class, each cast to its
 * field's type. There are no variables or observed fields, so invalidateAll, hasPendingBindings
 * and executeBindings only set, read and clear one dirty flag.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

/** fragment_nine_lottery: index 0 is the root, 1..13 the views with ids; no variables, so no bindings run. */
public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only mapBindings reads this: a view found with one of these ids lands in the slot given
        // here. A slot changed here must match the cast on that slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoLotteryButton, 1);
        sViewsWithIds.put(R.id.autoLotteryIcon, 2);
        sViewsWithIds.put(R.id.bottomAdContainer, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.flStatusBar, 5);
        sViewsWithIds.put(R.id.giftAnimation, 6);
        sViewsWithIds.put(R.id.giftContainer, 7);
        sViewsWithIds.put(R.id.limitedAdText, 8);
        sViewsWithIds.put(R.id.lotteryCountText, 9);
        sViewsWithIds.put(R.id.lotteryList, 10);
        sViewsWithIds.put(R.id.marqueeContainer, 11);
        sViewsWithIds.put(R.id.marqueeView, 12);
        sViewsWithIds.put(R.id.startButton, 13);
    }
    /**
     * Starts with every bit set, so a pending binding is reported even before invalidateAll runs.
     * invalidateAll narrows the flag to bit 0 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentNineLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the slot array: the root plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentNineLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange is never asked about a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.GridView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garrilix.walk.widget.MarqueeView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view. The
        // setTag(null) just before clears the tag that the root carries from the layout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
