/*
 * Declares the lottery layout's views as final fields, each set once by the constructor from the
 * concrete binding. Callers get an instance through inflate or bind, and both go through the
 * data-binding library with its default component. The library builds the concrete subclass
 * through the registered mappers, such as DataBinderMapperImpl, which is why the result can be
 * typed as this abstract class.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.MarqueeView;

/** Base type for the fragment_nine_lottery layout: the lottery page's views (it binds no variables). */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {

  /**
   * Each view field is set once in the constructor and stays the same view for the life of the
   * binding.
   */
  @NonNull
  public final LinearLayout autoLotteryButton;

  @NonNull
  public final ImageView autoLotteryIcon;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final TextView limitedAdText;

  @NonNull
  public final TextView lotteryCountText;

  @NonNull
  public final GridView lotteryList;

  @NonNull
  public final LinearLayout marqueeContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView startButton;

  /**
   * The constructor only stores what it is given; it does not search _root for any view.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout autoLotteryButton, ImageView autoLotteryIcon, FrameLayout bottomAdContainer,
      ImageView closeButton, FrameLayout flStatusBar, LottieAnimationView giftAnimation,
      FrameLayout giftContainer, TextView limitedAdText, TextView lotteryCountText,
      GridView lotteryList, LinearLayout marqueeContainer, MarqueeView marqueeView,
      ImageView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLotteryButton = autoLotteryButton;
    this.autoLotteryIcon = autoLotteryIcon;
    this.bottomAdContainer = bottomAdContainer;
    this.closeButton = closeButton;
    this.flStatusBar = flStatusBar;
    this.giftAnimation = giftAnimation;
    this.giftContainer = giftContainer;
    this.limitedAdText = limitedAdText;
    this.lotteryCountText = lotteryCountText;
    this.lotteryList = lotteryList;
    this.marqueeContainer = marqueeContainer;
    this.marqueeView = marqueeView;
    this.startButton = startButton;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_nine_lottery layout; the cast relies on the mapper
    // returning this type for it.
    return (FragmentNineLotteryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nine_lottery);
  }
}
