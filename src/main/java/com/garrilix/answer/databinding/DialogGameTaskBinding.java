/*
 * Declares the task dialog's views that have ids, plus four variables: a tab type, a view model, a
 * click handler and a request result. The setters are abstract; DialogGameTaskBindingImpl stores
 * each value in the protected field here and queues a rebind for those the layout reads. The
 * getters just return the stored field, which is null until set. inflate and bind go through the
 * module's mapper with the default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.network.NetworkResult;

/** Base type for the dialog_game_task layout: the two type tabs, the task list and its state. */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTypeOne;

  @NonNull
  public final TextView tvTypeTwo;

  /**
   * The selected tab. A null value is treated as not 1, which puts the second tab in the on
   * colour.
   */
  @Nullable
  protected Integer mType;

  @Nullable
  protected AnswerHomeViewModel mViewModel;

  /**
   * Its selectTypeOne and selectTypeTwo are looked up when a tab is tapped, not when views are
   * bound.
   */
  @Nullable
  protected GameTaskDialog.TaskClickHandler mClick;

  /**
   * Raw NetworkResult; the layout reads only its status and message.
   */
  @Nullable
  protected NetworkResult mResult;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvState,
      TextView tvTypeOne, TextView tvTypeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvState = tvState;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeTwo = tvTypeTwo;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable GameTaskDialog.TaskClickHandler click);

  @Nullable
  public GameTaskDialog.TaskClickHandler getClick() {
    return mClick;
  }

  public abstract void setResult(@Nullable NetworkResult result);

  @Nullable
  public NetworkResult getResult() {
    return mResult;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    // The view's tag must be dialog_game_task's, or the mapper throws.
    return (DialogGameTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
  }
}
