// Stand-in for XPopup's popup base (not served): a dimmed layer over the activity's content, and a LifecycleOwner.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Showing adds this view over the activity's content ({@code android.R.id.content}), inflates
 * {@link #getImplLayoutId()} into a content box (the popup impl view), then calls
 * {@link #onCreate()}; the lifecycle goes CREATED, STARTED, RESUMED. Dismissing removes the view,
 * moves the lifecycle to DESTROYED, then calls {@link #onDismiss()}. Each show builds the content
 * anew with a fresh lifecycle, so a kept popup can be shown again.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    /** Settings an {@code XPopup.Builder} hands over. */
    public static final class Options {
        public boolean dismissOnBackPressed = true;
        public boolean dismissOnTouchOutside = true;
        public int maxWidth;
    }

    private Options options = new Options();
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (options.dismissOnTouchOutside) dismiss();
        });
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    /** The layout inflated as the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content box in pixels; 0 leaves it to the popup kind. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the content box in pixels; 0 wraps the content. */
    protected int getPopupHeight() {
        return 0;
    }

    /** The widest the content box may be, in pixels; 0 for no cap. */
    protected int getMaxWidth() {
        return options.maxWidth;
    }

    /** Called after the content is inflated, each time the popup is shown. */
    protected void onCreate() {
    }

    /** Called after the popup is removed. */
    protected void onDismiss() {
    }

    /** The content made for this showing (null before the first show). */
    public View getPopupImplView() {
        return implView;
    }

    /** Builds the content into the box; by default inflates {@link #getImplLayoutId()}. */
    protected View onCreateImplView(ViewGroup box) {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, box, false);
    }

    int popupGravity() {
        return Gravity.CENTER;
    }

    int defaultPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Attaches, inflates and runs onCreate before returning, whereas the library's show posts this
     * work to run later.
     */
    public BasePopupView show() {
        if (getParent() != null) return this;
        ViewGroup host = contentOf(getContext());
        if (host == null) return this;
        removeAllViews();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        FrameLayout box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    int mode = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY
                            ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                    widthSpec = MeasureSpec.makeMeasureSpec(max, mode);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        box.setClickable(true); // taps on the content do not reach the dimmed layer
        int width = getPopupWidth() > 0 ? getPopupWidth() : defaultPopupWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(box, new LayoutParams(width, height, popupGravity()));
        implView = onCreateImplView(box);
        if (implView != null && implView.getParent() == null) box.addView(implView);
        host.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onCreate();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return this;
    }

    /**
     * Removes the view and calls onDismiss at once, whereas the library's dismiss plays its exit
     * animation first.
     */
    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && options.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static ViewGroup contentOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity
                ? ((Activity) context).findViewById(android.R.id.content) : null;
    }
}
