/*
 * Base of the page holders driven by a presenter (the medal pages): inflates the holder's layout
 * for a parent container, hands the constructor arguments to parseArguments before initViews, and
 * adds the content to the parent on request.
 */
package mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page holder with its own layout.
 */
public abstract class MvpHolderView implements MvpView {

    /** The context the holder was created with. */
    protected final Context hostContext;
    /** The container the content goes into. */
    protected final ViewGroup parentView;
    /** The inflated layout. */
    protected final View contentView;

    /** Inflates the layout, hands on {@code args}, then sets the views up. */
    public MvpHolderView(Context context, ViewGroup parentView, Object... args) {
        this.hostContext = context;
        this.parentView = parentView;
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        parseArguments(args);
        initViews();
    }

    /** Returns the layout of the holder. */
    protected abstract int getLayoutId();

    /** Finds the views of the layout and sets them up. */
    public abstract void initViews();

    /** Takes the constructor arguments; called before initViews. */
    protected void parseArguments(Object... args) {
    }

    /** Returns the view with the given id in the layout. */
    protected View findView(int id) {
        return contentView.findViewById(id);
    }

    /** Returns the inflated layout. */
    public View getContentView() {
        return contentView;
    }

    /** Adds the content to the parent container, once. */
    public void addToParent() {
        if (parentView != null && contentView.getParent() == null) {
            parentView.addView(contentView);
        }
    }
}
