/*
 * Base of the app's view holders: a piece of screen made from one layout (getLayoutId) inside a
 * parent view, with the arguments it was built with. The constructor hands the arguments to
 * setArgs, inflates the layout into mContentView, calls init and puts the content into the parent
 * (the holders are built into their place); removeFromParent takes it out and addToParent puts it
 * back. start ties the holder to its screen's life (onResume, onPause, onDestroy); release lets go
 * of what it holds.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nornelio.common.utils.ClickThrottle;

public abstract class BaseView {

    /** The screen the holder belongs to. */
    protected Context mContext;
    /** The view the holder's content goes into. */
    protected ViewGroup mParentView;
    /** The holder's content, made from getLayoutId(). */
    protected View mContentView;
    /** Set once init has run: later calls do nothing. */
    private boolean initialized;

    public BaseView(Context context, ViewGroup parentView) {
        this(context, parentView, new Object[0]);
    }

    public BaseView(Context context, ViewGroup parentView, Object... args) {
        mContext = context;
        mParentView = parentView;
        setArgs(args);
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
        if (parentView != null && mContentView.getParent() == null) {
            parentView.addView(mContentView);
        }
    }

    /** The layout of the holder's content. */
    protected abstract int getLayoutId();

    /** Receives the constructor's arguments before the layout is made; by default hands them to onReceiveArgs. */
    protected void setArgs(Object... args) {
        onReceiveArgs(args);
    }

    /** Receives the constructor's arguments; by default hands them to bindArgs. */
    protected void onReceiveArgs(Object... args) {
        bindArgs(args);
    }

    /** Receives the constructor's arguments. */
    protected void bindArgs(Object... args) {
    }

    /** Sets up the content once it is made; by default calls initView. */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        initView();
    }

    /** Sets up the content; by default calls initViews. */
    public void initView() {
        initViews();
    }

    /** Sets up the content. */
    protected void initViews() {
    }

    /** The view of the content with the given id. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    /** Same as {@link #findViewById(int)}. */
    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** The holder's content. */
    public View getContentView() {
        return mContentView;
    }

    /** False for a click that follows the last accepted click too closely. */
    protected boolean canClick() {
        return ClickThrottle.isNotFastClick();
    }

    /** Puts the content back into the parent view when it is not in one. */
    public void addToParent() {
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    /** Takes the content out of the view that holds it. */
    public void removeFromParent() {
        if (mContentView != null) {
            ViewParent parent = mContentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }
    }

    /** Called when the holder is put on screen. */
    public void onAttach() {
    }

    /** Loads the holder's data. */
    public void loadData() {
    }

    /** Starts the holder on its screen: the screen's resume, pause and destroy reach it from now on. */
    public void start() {
        bindLifecycle();
    }

    /** Puts the holder back in its first state. */
    public void reset() {
    }

    /** A hook the holders call first thing in initView; nothing to prepare in the base. */
    public void prepareView() {
    }

    /** The screen was created (through bindLifecycle). */
    public void onCreate() {
    }

    /** Hides the soft keyboard of the holder's window. */
    public void hideKeyboard() {
        if (mContentView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mContentView.getWindowToken(), 0);
        }
    }

    /** The screen came to the front. */
    public void onResume() {
    }

    /** The screen went to the back. */
    public void onPause() {
    }

    /** The screen is destroyed. */
    public void onDestroy() {
    }

    /** Lets go of what the holder holds. */
    public void release() {
    }

    /** Cancels the holder's pending requests; holders override it with their request tags. */
    public void onCancelRequests() {
    }

    /**
     * Registers the holder with its screen when the screen is a LifecycleOwner, so the screen's
     * resume, pause and destroy reach onResume, onPause and onDestroy.
     */
    public void bindLifecycle() {
        subscribeActivityLifeCycle();
    }

    /** Same as {@link #bindLifecycle()}. */
    public void subscribeActivityLifeCycle() {
        if (!(mContext instanceof LifecycleOwner)) {
            return;
        }
        ((LifecycleOwner) mContext).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                BaseView.this.onCreate();
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                BaseView.this.onResume();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                BaseView.this.onPause();
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                BaseView.this.onDestroy();
            }
        });
    }
}
