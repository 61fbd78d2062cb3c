/*
 * Splits the gift list into pages of up to 8 gifts, each a 4-column RecyclerView grid with its own
 * LiveGiftAdapter, and serves them to a ViewPager. All pages are built once in the constructor;
 * instantiateItem and destroyItem only attach and detach those same views. One listener shared by
 * every page adapter records which page holds the selection. When another page reports onCancel,
 * that listener clears the recorded page, so only one gift is selected across all pages.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物页面适配器
 */

public class LiveGiftPagerAdapter<T extends LiveGiftBean> extends PagerAdapter {
    private List<RecyclerView> pages;
    private GiftPageListener listener;
    private Context context;
    /**
     * Page index of the last selected gift, read from gift.getPage(), which the constructor loop
     * assigns; -1 until the first selection.
     */
    private int selectedPage = -1;
    /**
     * Passed to every page adapter as its display mode; consumeGift only acts in mode 2.
     */
    private int mode;
    private boolean showLock = true;

    public interface GiftPageListener {
        void onGiftSelected(LiveGiftBean gift);
    }

    public LiveGiftPagerAdapter(Context context, List<T> datas, int mode) {
        this(context, datas, mode, true);
    }

    public LiveGiftPagerAdapter(Context context, List<T> datas, int mode, boolean showLock) {
        this.showLock = showLock;
        this.context = context;
        this.mode = mode;
        pages = new ArrayList<>();
        int total = datas.size();
        // Ceiling division by 8. Example: 19 gifts gives 2 full pages plus offset 3, so 3 pages; 0
        // gifts gives no pages.
        int pageSize = total / 8;
        int offset = total % 8;
        pageSize = (offset > 0) ? (pageSize + 1) : pageSize;


        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView page;
        String scene = CommonAppConfig.getInstance().getCoinName();
        LiveGiftBean bean;
        LiveGiftAdapter.OnGiftSelectListener listener = new LiveGiftAdapter.OnGiftSelectListener() {
            @Override
            public void onGiftSelected(LiveGiftBean gift) {
                selectedPage = gift.getPage();
                if (LiveGiftPagerAdapter.this.listener != null) {
                    LiveGiftPagerAdapter.this.listener.onGiftSelected(gift);
                }
            }

            // Runs inside the new page's selectGift before it checks its own gift. The page that
            // last reported a selection is cleared first, so two pages never stay selected at
            // once.
            @Override
            public void onCancel() {
                if (selectedPage >= 0 && selectedPage < pages.size()) {
                    LiveGiftAdapter adapter = (LiveGiftAdapter) pages.get(selectedPage).getAdapter();
                    if (adapter != null) {
                        adapter.clearSelection();
                    }
                }
            }
        };
        int startIndex = 0;
        int endIndex;
        List<LiveGiftBean> beans;
        LiveGiftAdapter adapter;
        // One decoration instance is shared by all pages.
        ItemDecoration decoration = new ItemDecoration(context, 0, 4f, 4f);
        decoration.setDrawEdges(true);
        for (int i = 0; i < pageSize; ++i) {
            // Inflated without a parent; the ViewPager adds it to the container in
            // instantiateItem.
            page = (RecyclerView) inflater.inflate(R.layout.view_gift_page, null, false);
            page.setHasFixedSize(true);
            page.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
            endIndex = startIndex + 8;
            // The last page takes the remainder. Example: page 2 of 19 gifts covers indices 16 to
            // 18.
            endIndex = (endIndex > total) ? total : endIndex;

            beans = new ArrayList<>();
            for (int j = startIndex; j < endIndex; ++j) {
                bean = datas.get(j);
                // The bean remembers its page so the selection listener can update selectedPage.
                bean.setPage(i);
                beans.add(bean);
            }

            adapter = new LiveGiftAdapter(context, inflater, beans, scene, mode, this.showLock);
            adapter.setOnGiftSelectListener(listener);
            page.setAdapter(adapter);
            page.addItemDecoration(decoration);
            pages.add(page);
            startIndex = endIndex;
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same RecyclerView object is reused every time the page comes back, so each page's
        // adapter state survives paging away.
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    public void clearSelection() {
        if (pages != null) {
            LiveGiftAdapter adapter;
            for (RecyclerView page : pages) {
                adapter = (LiveGiftAdapter) page.getAdapter();
                if (adapter != null) {
                    adapter.clearSelection();
                }
            }
        }
    }

    /**
     * 消耗背包礼物
     *
     * @param gid  礼物ID
     * @param nums 消耗数量
     * @return true:背包礼物已经消耗完
     */
    public boolean consumeGift(int gid, int nums) {
        // Returns true only when the gift was found and its own page has no backpack item left
        // with a positive count. Other pages are not checked, and a gift that is not found returns
        // false.
        if (mode != 2) {
            return false;
        }

        if (pages != null) {
            LiveGiftAdapter adapter;
            for (RecyclerView p : pages) {
                adapter = (LiveGiftAdapter) p.getAdapter();
                if (adapter != null && adapter.consumeGift(gid, nums)) {
                    return adapter.isEmpty();
                }
            }
        }

        return false;
    }

    public void selectGift(int pageIdx, int index) {
        // Page indices at or past the page count are ignored; the item index is range-checked by
        // the page adapter's selectGift.
        if (pages != null && pageIdx < pages.size()) {
            LiveGiftAdapter adapter = (LiveGiftAdapter) pages.get(pageIdx).getAdapter();
            adapter.selectGift(index);
        }
    }

    public void setGiftPageListener(GiftPageListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新礼物列表
     *
     * @param page 礼物所在页
     */
    public void notifyPageChanged(int page) {
        // Runs a full rebind of the matching page only, which takes the null payload path and
        // reloads icons; a page index out of range does nothing.
        if (pages != null) {
            for (int i = 0; i < pages.size(); ++i) {
                if (i == page) {
                    LiveGiftAdapter adapter = (LiveGiftAdapter) pages.get(i).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
