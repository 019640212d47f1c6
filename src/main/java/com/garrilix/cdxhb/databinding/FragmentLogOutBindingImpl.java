/*
 * Concrete binding for fragment_log_out. The constructor maps the inflated views, sets up three
 * click relays and marks everything for a first bind. Setters and observed-field changes raise
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * a lock and reapplies only the parts the bits cover. Clicks come back through
 * _internalCallbackOnClick, which passes them to whatever handler is current.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.LogOutFragment;
import com.garrilix.cdxhb.viewmodel.LogOutViewModel;
import com.garrilix.common.webview.JLWebView;

import unnamed.ClickHandler;

/**
 * As ClickHandler's listener, it receives each click with the source id given at construction.
 */
public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six bound slots in all: the root at 0, the three tagged views at 1 to 3, the
        // include at 4 and the web view at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title bar include sits in the root (index 0) and lands in slot 4.
        sIncludes.setIncludes(0,
            new String[] {"title_bar_transparent_white"},
            new int[] {4},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id rather than by tag and takes slot 5. No expression is bound
        // to it.
        sViewsWithIds.put(R.id.webView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six slots that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: field 0 is the view model's logOutSuccess LiveData, and field 1 is the
        // title bar.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TitleBarTransparentWhiteBinding) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (JLWebView) bindings[5]
            );
        // Tags used to find views during mapping are cleared once each view is held.
        this.ivAgree.setTag(null);
        // Makes the title bar a child of this binding, so its rebinds are requested through this
        // one.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvConfirm.setTag(null);
        // Marks the root so that a later bind on it finds this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Sets the first-bind bit, so the listeners and the selection are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set. Both branches in executeBindings test it, so this one bit
                // reruns every part. The title bar is invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when any bit is set here or when the title bar has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR. Any other id returns false, telling the caller that this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((LogOutViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((LogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0x15 mask, so logOutSuccess is read again from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable LogOutFragment.ProxyClick Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 lies outside both masks in executeBindings. Clicks read mHandler when they
            // happen, so a new handler needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes LiveData with the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration index: 0 comes from updateLiveDataRegistration(0,
        // …), and 1 is the title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogOutSuccess((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogOutSuccess(MutableLiveData<Boolean> ViewModelLogOutSuccess, int fieldId) {
        // A LiveData change arrives as _all. It sets bit 0x1, so only the selection is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is set here, but executeBindings runs the title bar's bindings on
                    // every pass anyway.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. Bits set while binding is in
            // progress stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelLogOutSuccess = null;
        Boolean viewModelLogOutSuccessGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLogOutSuccessGetValue = false;
        LogOutViewModel viewModel = mViewModel;

        // 0x15 covers bits 0x1 (logOutSuccess changed), 0x4 (new view model) and 0x10 (first
        // bind).
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.logOutSuccess
                    viewModelLogOutSuccess = viewModel.getLogOutSuccess();
                }
                // Registering on every pass keeps field 0 observing the current model's LiveData.
                updateLiveDataRegistration(0, viewModelLogOutSuccess);


                // A missing model or a null value leaves false after safeUnbox, so ivAgree is then
                // unselected.
                if (viewModelLogOutSuccess != null) {
                    // read viewModel.logOutSuccess.getValue()
                    viewModelLogOutSuccessGetValue = viewModelLogOutSuccess.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logOutSuccess.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLogOutSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogOutSuccessGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            this.ivAgree.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelLogOutSuccessGetValue);
        }
        // Listeners are set only on the first-bind pass, because the callbacks never change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.ivAgree.setOnClickListener(mCallback1);
            this.tvAgree.setOnClickListener(mCallback2);
            this.tvConfirm.setOnClickListener(mCallback3);
        }
        // The title bar's own pending bindings run at the end of every pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mHandler is read at click time, so a handler set after binding still receives clicks.
        LogOutFragment.ProxyClick handler = mHandler;
        // handler != null
        if (handler == null) {
            // With no handler set yet, a click does nothing.
            return;
        }
        switch(sourceId) {
            // Ids 1 and 2 are the two agreement views, so tapping either the icon or the text
            // toggles the same state.
            case 1: {
                handler.toggleAgreement();
                break;
            }
            case 2: {
                handler.toggleAgreement();
                break;
            }
            // Id 3 is the confirm text.
            case 3: {
                handler.toClearUser();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.logOutSuccess
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
