/*
 * Implements the user-screen binding: it finds the layout's views, hands them to the base class,
 * and keeps tvName and tvSubtitle in step with the view model's userId and userName LiveData.
 * Every change is recorded as a bit in mDirtyFlags under the instance lock, and then a rebind is
 * requested. executeBindings later takes and clears those bits and rewrites only the text views
 * whose inputs are marked. The two LiveData sources are registered as local fields 0 and 1, so
 * their updates come back through onFieldChange and set bits 0x1 and 0x2.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeView;
import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolUserFragment;
import com.garrilix.cdxhb.viewmodel.ToolUserViewModel;

public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slots 0 to 2 are not
        // listed here, but the constructor still reads them as the root ConstraintLayout,
        // tvSubtitle and tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.sv1, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.rvUser, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ToolFragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one for each view read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolFragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: slot 0 holds the userId LiveData and slot 1 holds
        // userName.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[8]
            , (ShapeView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.tvName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        // The root tag is set and the first full bind is scheduled only after every view field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them; 0x10 is inside every mask that
                // executeBindings tests (0x17, 0x15, 0x16), so both text views get rebound.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than vm or click, so callers can see that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((ToolUserViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((ToolUserFragment.UserProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model re-reads and re-registers both
            // LiveData sources and refreshes both text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable ToolUserFragment.UserProxyClick ProxyClick) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNameData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameData(MutableLiveData<String> NameData
, int fieldId) {
        // Only BR._all marks the binding dirty, and returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleData(MutableLiveData<String> SubtitleData
, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameDataGet = null;
        ToolUserViewModel vM = mViewModel;
        LiveData<String> subtitleData = null;
        LiveData<String> nameData = null;
        String subtitleDataGet = null;
        LiveData<String> viewModelUserName = null;
        String nameDataViewModelUserIdGet = null;
        LiveData<String> viewModelUserId = null;

        // 0x17 is 0x1, 0x2, 0x4 and 0x10 combined. For example, after setViewModel alone the flags
        // are 0x4, so both inner blocks run.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (vM != null) {
                    // read VM.userId
                    viewModelUserId = vM.getUserId();
                }
                nameData = viewModelUserId;
                // Points slot 0 at the current userId LiveData, or at nothing when vM is null, so
                // later userId updates set bit 0x1.
                updateLiveDataRegistration(0, nameData);


                if (nameData != null) {
                    // read VM.userId.getValue()
                    nameDataViewModelUserIdGet = nameData.getValue();
                }
            }
            // 0x16 is the userName bit 0x2 plus the view-model and invalidate-all bits.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vM != null) {
                    // read VM.userName
                    viewModelUserName = vM.getUserName();
                }
                subtitleData = viewModelUserName;
                updateLiveDataRegistration(1, subtitleData);


                if (subtitleData != null) {
                    // read VM.userName.getValue()
                    subtitleDataGet = subtitleData.getValue();
                }
            }
        }
        // nameDataGet stays null when vM, its LiveData or the value is null, and that null is what
        // setText receives.
        if ((dirtyFlags & 0x15L) != 0) {
                // read (VM.userId.getValue())
                nameDataGet = ((nameDataViewModelUserIdGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // tvName shows the userId value.
            TextViewBindingAdapter.setText(this.tvName, nameDataGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // tvSubtitle shows the userName value.
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.userId
        flag 1 (0x2L): VM.userName
        flag 2 (0x4L): VM
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
