/*
 * The pages of the chat emoji panel: 21 emoji a page (three rows of seven). A tap hands the
 * emoji's token to the listener's onSendText(token, 0), which puts it into the input.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.EmojiUtils;

import java.util.List;

import picker.CommentSendListener;

public class ImChatFacePagerAdapter extends PagerAdapter {

    private static final int COLUMNS = 7;
    private static final int PAGE_SIZE = COLUMNS * 3;

    private final Context context;
    private final CommentSendListener listener;
    private final List<String> faces;

    public ImChatFacePagerAdapter(Context context, CommentSendListener listener) {
        this.context = context;
        this.listener = listener;
        this.faces = EmojiUtils.getFaceList();
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page still counts: 50 emoji give (50 + 20) / 21 = 3 pages of
        // 21, 21 and 8; no emoji give no pages.
        return (faces.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object that instantiateItem returns, so identity is the
        // whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int from = position * PAGE_SIZE;
        // A view over the shared list, clipped at its end: page 2 of 50 covers indexes 42 up to
        // min(63, 50) = 50, eight emoji.
        final List<String> page = faces.subList(from, Math.min(from + PAGE_SIZE, faces.size()));
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setVerticalSpacing(DensityUtils2.dp2px(8));
        grid.setAdapter(new FaceAdapter(page));
        // pos counts within this page, so it indexes page rather than faces; with no listener a
        // tap is ignored.
        grid.setOnItemClickListener((parent, view, pos, id) -> {
            if (listener != null) {
                listener.onSendText(page.get(pos), 0);
            }
        });
        // The pager shows only what is added to the container; the grid is also returned so
        // destroyItem removes this same view.
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private class FaceAdapter extends BaseAdapter {

        private final List<String> page;

        FaceAdapter(List<String> page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            return page.size();
        }

        @Override
        public Object getItem(int position) {
            return page.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * convertView is never reused: each call builds a new cell, an image when the token has a
         * picture, otherwise text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String token = page.get(position);
            Integer resId = EmojiUtils.getResId(token);
            // Image cells are 30 dp squares; text cells take the token's own width at 9 sp but
            // keep this 30 dp height, so rows stay even.
            int size = DensityUtils2.dp2px(30);
            if (resId != null) {
                ImageView image = new ImageView(context);
                image.setImageResource(resId);
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                return image;
            }
            // No picture for the token: the token itself.
            TextView text = new TextView(context);
            text.setText(token);
            text.setTextSize(9);
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            return text;
        }
    }
}
