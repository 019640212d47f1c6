/*
 * Connects the about-us screen to ToolAboutUsViewModel and ToolAboutUsFragment.ProxyClick. The
 * setters record dirty bits and request a rebind. executeBindings fetches the aboutTitle and
 * aboutText LiveData, registers them in local slots 0 and 1 so later changes arrive through
 * onFieldChange, and writes their values into tvVersion and tvAppName. Four ClickHandler callbacks
 * are attached on a full rebind and route every tap through _internalCallbackOnClick, which reads
 * the current click at that moment. The included title bar is invalidated, checked and bound
 * alongside this binding.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolAboutUsFragment;
import com.garrilix.cdxhb.viewmodel.ToolAboutUsViewModel;

import unnamed.ClickHandler;

public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10-slot bindings array; the title bar included at the root (slot 0) goes to
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_transparent_white"},
            new int[] {7},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new SparseIntArray();
        // flTranslucent (8) and ivLogo (9) are only looked up by id; no expression writes to them.
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.ivLogo, 9);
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
    @Nullable
    private final View.OnClickListener mCallback4;

    public ToolAboutUsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root LinearLayout, 1 to 6 are the six bound text views, 7 is the title
        // bar binding, and 8 and 9 are the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolAboutUsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching onFieldChange: 0 aboutTitle, 1 aboutText, 2
        // includeTitle.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[8]
            , (TitleBarTransparentWhiteBinding) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Routes the include's rebind requests through this binding so both run in one pass.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAppName.setTag(null);
        this.tvLogOut.setTag(null);
        this.tvPermission.setTag(null);
        this.tvSdkList.setTag(null);
        this.tvVersion.setTag(null);
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so a full rebind rewrites both texts
                // and reattaches the four listeners; pending bits are replaced, not merged.
                mDirtyFlags = 0x20L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title bar with pending work keeps this binding pending too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolAboutUsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolAboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x29 and 0x2a masks, so a new view model makes both LiveData be
            // fetched and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ToolAboutUsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings; a new handler takes effect because
            // _internalCallbackOnClick reads mClick on each tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData registered in slots 0 and 1 are observed with this owner, and includeTitle
        // gets the same one.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) mark a bit and return true; any other fieldId or
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAboutTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAboutText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeIncludeTitle((TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: aboutTitle posting a new value sets 0x1. In the next pass 0x29 matches and
     * tvVersion is rewritten, while 0x2a does not, so tvAppName keeps its text.
     */
    private boolean onChangeViewModelAboutTitle(MutableLiveData<String> ViewModelAboutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAboutText(MutableLiveData<String> ViewModelAboutText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(TitleBarTransparentWhiteBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is in no mask here; the title bar is refreshed by executeBindingsOn at
                    // the end of every pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a bit set while bindings run waits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelAboutTitle = null;
        String viewModelAboutTitleGetValue = null;
        MutableLiveData<String> viewModelAboutText = null;
        String viewModelAboutTextGetValue = null;
        ToolAboutUsViewModel viewModel = mViewModel;

        // 0x2b combines full rebind 0x20, viewModel 0x8, aboutText 0x2 and aboutTitle 0x1.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aboutTitle
                        viewModelAboutTitle = viewModel.getAboutTitle();
                    }
                    // Registering even a null LiveData drops the observer on the earlier one, so a
                    // replaced or cleared view model stops feeding tvVersion.
                    updateLiveDataRegistration(0, viewModelAboutTitle);


                    // With no view model or no LiveData the value stays null and the view is
                    // cleared.
                    if (viewModelAboutTitle != null) {
                        // read viewModel.aboutTitle.getValue()
                        viewModelAboutTitleGetValue = viewModelAboutTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aboutText
                        viewModelAboutText = viewModel.getAboutText();
                    }
                    updateLiveDataRegistration(1, viewModelAboutText);


                    if (viewModelAboutText != null) {
                        // read viewModel.aboutText.getValue()
                        viewModelAboutTextGetValue = viewModelAboutText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvAppName, viewModelAboutTextGetValue);
        }
        // Listeners are attached only on a full rebind, since the four callbacks are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.tvLogOut.setOnClickListener(mCallback4);
            this.tvPermission.setOnClickListener(mCallback1);
            this.tvSdkList.setOnClickListener(mCallback2);
            this.tvWithdraw.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvVersion, viewModelAboutTitleGetValue);
        }
        // Runs the included title bar's pending bindings inside this pass.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is taken once into a local, so the null check and the call see the same one.
        ToolAboutUsFragment.ProxyClick click = mClick;
        // click != null
        if (click == null) {
            return;
        }
        // Ids other than 1 to 4 do nothing.
        switch(sourceId) {
            case 1: {
                click.openPermissionDescription();
                break;
            }
            case 2: {
                click.openThirdPartySdkList();
                break;
            }
            case 3: {
                click.toBackUserAgreement();
                break;
            }
            case 4: {
                click.logOut();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aboutTitle
        flag 1 (0x2L): viewModel.aboutText
        flag 2 (0x4L): includeTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
