/*
 * Exposes the row's read button stvRead and the bindable item for ItemToolIdiomStoryBindingImpl,
 * with getItem returning the last item set. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those
 * overloads do the work through inflateInternal or ViewDataBinding.bind.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.R;
import com.garrilix.common.bean.cdxhb.ToolReadBean;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for item_tool_idiom_story: one idiom story row (name, pinyin, meaning) with its read
 * button.
 */
public abstract class ItemToolIdiomStoryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvRead;

  @Bindable
  protected ToolReadBean.ReadItem mItem;

  /**
   * stvRead is the only view the base class exposes; the three text views stay private to the
   * subclass.
   */
  protected ItemToolIdiomStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvRead = stvRead;
  }

  public abstract void setItem(@Nullable ToolReadBean.ReadItem item);

  @Nullable
  public ToolReadBean.ReadItem getItem() {
    // Returns null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolIdiomStoryBinding>inflateInternal(inflater, R.layout.item_tool_idiom_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached, so the
    // caller adds the row's root to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolIdiomStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied at inflation.
    return ViewDataBinding.<ItemToolIdiomStoryBinding>inflateInternal(inflater, R.layout.item_tool_idiom_story, null, false, component);
  }

  public static ItemToolIdiomStoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_tool_idiom_story.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolIdiomStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolIdiomStoryBinding)bind(component, view, R.layout.item_tool_idiom_story);
  }
}
