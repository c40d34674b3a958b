// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup laid over the activity's window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * The popup is a full-window layer added to the activity's decor view, so its views are part of the
 * activity's window (found by {@code findViewById}, clickable). The layer dims the screen
 * ({@code popupInfo.hasShadowBg}) and takes every touch; a tap on it outside the content dismisses
 * the popup when {@code popupInfo.isDismissOnTouchOutside}. Back presses go to the popup while it
 * shows: it is dismissed when {@code popupInfo.isDismissOnBackPressed}, otherwise the press is
 * swallowed. On the first {@link #show()} the layout of
 * {@link #getImplLayoutId()} is inflated into the content and {@link #onCreate()} runs;
 * {@link #dismiss()} (also when the activity is destroyed) removes the layer and calls
 * {@link #onDestroy()}.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Behaviour flags; set before {@link #show()}. */
    public PopupInfo popupInfo = new PopupInfo();

    /** Holds the popup's own views, sized by getPopupWidth/Height and getMaxWidth/Height. */
    protected final FrameLayout contentContainer;

    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver destroyObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentContainer = new Content(context);
        contentContainer.setClickable(true); // taps inside the content do not reach the layer
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setOnClickListener(v -> {
            if (info().isDismissOnTouchOutside) dismiss();
        });
    }

    /** Layout inflated into the popup on its first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Whether the content spans the window's width (up to {@link #getMaxWidth()}) when no width is set. */
    protected boolean fillsWidth() {
        return false;
    }

    /** Runs once, after the layout is inflated, before the popup first shows. */
    protected void onCreate() {}

    /** Runs when the popup is dismissed. */
    protected void onDestroy() {}

    /** Largest width of the content in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of the content in pixels; 0 to size it by its views. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the content in pixels; 0 to size it by its views. */
    protected int getPopupHeight() {
        return 0;
    }

    /** No animation here. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Shows the popup over its activity (posted to the main thread when called off it). */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (!created) {
            created = true;
            int layout = getImplLayoutId();
            if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, contentContainer, true);
            onCreate();
        }
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.gravity = getContentGravity();
        lp.width = fillsWidth() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        setBackgroundColor(info().hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            ComponentActivity owner = (ComponentActivity) activity;
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (info().isDismissOnBackPressed) dismiss();
                }
            };
            owner.getOnBackPressedDispatcher().addCallback(backCallback);
            lifecycle = owner.getLifecycle();
            lifecycle.addObserver(destroyObserver);
        }
        return this;
    }

    /** Removes the popup and calls {@link #onDestroy()} (posted to the main thread when called off it). */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(destroyObserver);
            lifecycle = null;
        }
        onDestroy();
    }

    private PopupInfo info() {
        return popupInfo != null ? popupInfo : (popupInfo = new PopupInfo());
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content frame: applies the popup's width/height and their limits when measured. */
    private final class Content extends FrameLayout {
        Content(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(spec(widthMeasureSpec, getPopupWidth(), getMaxWidth(), fillsWidth()),
                    spec(heightMeasureSpec, getPopupHeight(), getMaxHeight(), false));
        }

        private int spec(int parentSpec, int size, int max, boolean fill) {
            int mode = MeasureSpec.getMode(parentSpec);
            int available = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(parentSpec);
            if (max > 0) available = Math.min(available, max);
            if (size > 0) return MeasureSpec.makeMeasureSpec(Math.min(size, available), MeasureSpec.EXACTLY);
            if (available == Integer.MAX_VALUE) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            return MeasureSpec.makeMeasureSpec(available, fill ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
