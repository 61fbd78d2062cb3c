/*
 * Shows pictures full screen, one page a picture, starting at the given one: the listener loads
 * each page's picture and, when the dialog has a delete button, hears which picture to delete.
 * "n/count" tells the page; a tap on the picture closes the dialog.
 */
package com.nornelio.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.ImagePreviewAdapter;

public class ImagePreviewDialog extends AbsDialogFragment {

    private int count;
    private int position;
    private boolean hasDelete;
    private ActionListener actionListener;
    private TextView indexView;
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_preview;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /** The number of pictures, the one to start at, whether it can delete, and the listener. */
    public void setImageInfo(int count, int position, boolean hasDelete, ActionListener listener) {
        this.count = count;
        this.position = position;
        this.hasDelete = hasDelete;
        this.actionListener = listener;
    }

    /** Same as {@link #setImageInfo(int, int, boolean, ActionListener)}. */
    public void init(int count, int position, boolean hasDelete, ActionListener listener) {
        setImageInfo(count, position, hasDelete, listener);
    }

    /** Same as {@link #setImageInfo(int, int, boolean, ActionListener)}. */
    public void setData(int count, int position, boolean hasDelete, ActionListener listener) {
        setImageInfo(count, position, hasDelete, listener);
    }

    /** Same as {@link #setImageInfo(int, int, boolean, ActionListener)}. */
    public void setup(int count, int position, boolean hasDelete, ActionListener listener) {
        setImageInfo(count, position, hasDelete, listener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        indexView = findViewById(R.id.index);
        View deleteView = findViewById(R.id.btn_delete);
        deleteView.setVisibility(hasDelete ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDeleteClick(currentPosition);
            }
            dismiss();
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(mContext, count);
        adapter.setListener(new ImagePreviewAdapter.PreviewListener() {
            @Override
            public void onPageChanged(int page) {
                showIndex(page);
            }

            @Override
            public void loadImage(ImageView imageView, int page) {
                if (actionListener != null) {
                    actionListener.loadImage(imageView, page);
                }
            }

            @Override
            public void onClick() {
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        if (position > 0 && position < count) {
            recyclerView.scrollToPosition(position);
            adapter.setCurrentPosition(position);
        }
        showIndex(Math.max(0, Math.min(position, count - 1)));
    }

    private void showIndex(int page) {
        currentPosition = page;
        if (indexView != null) {
            indexView.setText((page + 1) + "/" + count);
        }
    }

    /** Loads each page's picture and hears the delete button. */
    public interface ActionListener {
        /** Loads the picture of the position into the view. */
        void loadImage(ImageView imageView, int position);

        /** The picture of the position is to be deleted. */
        void onDeleteClick(int position);
    }

    /** An ActionListener, under the name some screens use. */
    public interface Callback extends ActionListener {
    }

    /** An ActionListener, under the name some screens use. */
    public interface ImageLoadListener extends ActionListener {
    }

    /** An ActionListener, under the name some screens use. */
    public interface ImageLoaderCallback extends ActionListener {
    }

    /** An ActionListener, under the name some screens use. */
    public interface ImagePreviewCallback extends ActionListener {
    }
}
