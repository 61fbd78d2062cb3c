/*
 * Shows a vertically scrolling ticker of HomeTextBean titles using two stacked TextViews that
 * slide in and out by turns. A repeating scrollTask on a Handler flips which view leaves every 3
 * seconds and animates both. 500 ms later, an updater writes the next title into the view that
 * just slid out. The shared index and flipped fields tie the task, the two updaters and
 * animateToNext together. currentUrl holds the link opened when the container is tapped. Callers
 * set the list, which also stops scrolling, then call start, and stop cancels every pending post.
 */
package com.nornelio.main.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.HomeTextBean;
import com.nornelio.main.R;

import java.util.List;

public class AutoScrollTopBanner extends LinearLayout {
    private Handler handler;
    private Runnable scrollTask;
    private Runnable primaryUpdater;
    private Runnable secondaryUpdater;

    private View containerView;
    private TextView primaryText;
    private TextView secondaryText;
    private List<HomeTextBean> list;
    /**
     * Position of the next item to write. The updaters advance it, and they or scrollTask wrap it
     * back to 0 once it reaches the list size.
     */
    private int index = 0;
    private int slideDistance = 200; // distance to slide in pixels
    private boolean flipped;         // toggles between true and false

    private int primaryStartY, primaryEndY;
    private int secondaryStartY, secondaryEndY;

    private String currentUrl;

    public AutoScrollTopBanner(Context context) {
        this(context, null);
    }

    public AutoScrollTopBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_text, this);
        primaryText = view.findViewById(R.id.tv_content);
        secondaryText = view.findViewById(R.id.tv_content_2);
        containerView = view.findViewById(R.id.ll_contain);

        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // this view must be created on a Looper thread such as the UI thread.
        handler = new Handler();

        // Runs 500 ms after the slide, when the 400 ms animation has already moved primaryText
        // off-screen, so its text changes while hidden. Past the end, it resets index to 0 and
        // shows item 0.
        primaryUpdater = new Runnable() {
            @Override
            public void run() {
                int i = index++;
                if (i < list.size()) {
                    primaryText.setText(list.get(i).getTopline_title());
                } else {
                    index = 0;
                    if (list.size() > 0) {
                        if (list.get(0) != null) {
                            primaryText.setText(list.get(0).getTopline_title());
                        }
                    }
                }
            }
        };
        secondaryUpdater = new Runnable() {
            @Override
            public void run() {
                int i = index++;
                if (i < list.size()) {
                    secondaryText.setText(list.get(i).getTopline_title());
                } else {
                    index = 0;
                    if (list.size() > 0) {
                        if (list.get(0) != null) {
                            secondaryText.setText(list.get(0).getTopline_title());
                        }
                    }
                }
            }
        };
        scrollTask = new Runnable() {
            @Override
            public void run() {
                // Toggles even when the list is empty, so the next non-empty run starts from the
                // opposite phase.
                flipped = !flipped;

                if (list == null || list.isEmpty()) {
                    return;
                }

                // With 3 items and index 3, this wraps to 0 before animateToNext reads index - 1.
                if (index == list.size()) {
                    index = 0;
                }
                // When flipped, primaryText is the view sliding out, so it receives the new title;
                // otherwise secondaryText does.
                if (flipped) {
                    animateToNext();
                    primaryText.postDelayed(primaryUpdater, 500);
                } else {
                    animateToNext();
                    secondaryText.postDelayed(secondaryUpdater, 500);
                }
                // Reposts itself, so the loop runs until stop removes it. Nothing is reposted when
                // the list is null or empty.
                handler.postDelayed(scrollTask, 3000);
            }
        };

        containerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(currentUrl)) {
                    // Absolute links open as they are, while other values are treated as paths and
                    // prefixed with CommonAppConfig.appHost.
                    if (currentUrl.startsWith("http")) {
                        WebViewActivity.open(getContext(), currentUrl);
                    } else {
                        String url = currentUrl.startsWith("http") ? currentUrl : CommonAppConfig.appHost + currentUrl;
                        WebViewActivity.open(getContext(), url);
                    }
                }
            }
        });
    }

    /**
     * currentUrl takes the item before index, which the incoming view shows, or the last item when
     * index is 0 (3 items and index 0 give item 2). With flipped true, secondaryText slides from 200 to 0 while
     * primaryText goes from 0 to -200. When false the roles swap, so one view always enters from
     * below as the other leaves upward.
     */
    private void animateToNext() {
        if (index == 0 || index > list.size()) {
            currentUrl = list.get(list.size() - 1).getTopline_url();
        } else {
            currentUrl = list.get(index - 1).getTopline_url();
        }
        secondaryStartY = flipped ? slideDistance : 0;
        secondaryEndY = flipped ? 0 : -slideDistance;
        ObjectAnimator.ofFloat(secondaryText, "translationY", new float[]{secondaryStartY, secondaryEndY}).setDuration(400).start();

        primaryStartY = flipped ? 0 : slideDistance;
        primaryEndY = flipped ? -slideDistance : 0;
        ObjectAnimator.ofFloat(primaryText, "translationY", new float[]{primaryStartY, primaryEndY}).setDuration(400).start();

    }

    public List<HomeTextBean> getList() {
        return list;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Log.e("visibility:", " visible: " + visibility);
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);
        Log.e("banner:", " visible: " + visible);
    }

    public void start() {
        handler.post(scrollTask);
    }

    public void stop() {
        handler.removeCallbacks(scrollTask);
        secondaryText.removeCallbacks(secondaryUpdater);
        primaryText.removeCallbacks(primaryUpdater);
    }

    /**
     * Only swaps the list and cancels pending work. index is kept, and start must be called again
     * to resume scrolling.
     */
    public void setList(List<HomeTextBean> list) {
        this.list = list;
        stop();
    }
}
