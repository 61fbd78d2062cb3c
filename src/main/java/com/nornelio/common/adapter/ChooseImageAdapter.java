/*
 * The grid of the image picker: the camera cell first, then the local images; tapping an image
 * checks it (up to the maximum, numbered in pick order) or unchecks it, and the listener hears
 * the new count; tapping the camera cell opens the camera.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornelio.common.R;
import com.nornelio.common.bean.ChooseImageBean;
import com.nornelio.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChooseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context context;
    private final List<ChooseImageBean> items;
    private final int maxCount;
    private final List<ChooseImageBean> selected = new ArrayList<>();
    private SelectionListener selectionListener;

    public ChooseImageAdapter(Context context, List<ChooseImageBean> items, int maxCount) {
        this.context = context;
        this.items = items;
        this.maxCount = maxCount;
    }

    /** Told of the selection and of taps on the camera cell. */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The paths of the checked images, in pick order, each a readable file: an image the media
     * store names by its content uri only (Android 10 on) is copied into the app's cache first.
     */
    public ArrayList<String> getSelectedImages() {
        ArrayList<String> paths = new ArrayList<>();
        for (ChooseImageBean bean : selected) {
            File file = bean.getImageFile();
            paths.add(file.canRead() || bean.getImageuri() == null ? file.getAbsolutePath() : copy(bean.getImageuri(), file));
        }
        return paths;
    }

    /** A copy in the app's cache of the image at the content uri; the file itself when it can't be read. */
    private String copy(Uri uri, File file) {
        String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File out = new File(context.getCacheDir(), "choose_" + uri.getLastPathSegment() + "." + (type == null ? "jpg" : type));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream to = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                to.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return file.getAbsolutePath();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType() == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_CAMERA) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_choose_camera, parent, false)) {
            };
        }
        return new ImageHolder(inflater.inflate(R.layout.item_choose_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ImageHolder)) {
            holder.itemView.setOnClickListener(v -> {
                if (selectionListener != null) {
                    selectionListener.openCamera();
                }
            });
            return;
        }
        ImageHolder imageHolder = (ImageHolder) holder;
        ChooseImageBean bean = items.get(position);
        Glide.with(context).load(bean.getImageFile().canRead() || bean.getImageuri() == null ? (Object) bean.getImageFile() : bean.getImageuri()).centerCrop().into(imageHolder.image);
        imageHolder.num.setSelected(bean.isChecked());
        imageHolder.num.setText(bean.isChecked() ? String.valueOf(bean.getNum()) : "");
        imageHolder.itemView.setOnClickListener(v -> toggle(imageHolder.getBindingAdapterPosition()));
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ChooseImageBean bean = items.get(position);
        if (bean.isChecked()) {
            bean.setChecked(false);
            selected.remove(bean);
            for (int i = 0; i < selected.size(); i++) {
                selected.get(i).setNum(i + 1);
            }
            notifyDataSetChanged();
        } else {
            if (selected.size() >= maxCount) {
                ToastUtil.showToast(context.getString(R.string.choose_image_max, maxCount));
                return;
            }
            bean.setChecked(true);
            selected.add(bean);
            bean.setNum(selected.size());
            notifyItemChanged(position);
        }
        if (selectionListener != null) {
            selectionListener.updateDoneState(selected.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** An image cell: the picture and its pick number. */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView num;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            num = itemView.findViewById(R.id.num);
        }
    }

    /** Told of the selection and of taps on the camera cell. */
    public interface SelectionListener extends View.OnClickListener {
        /** The number of checked images changed. */
        void updateDoneState(int selectedCount);

        /** The camera cell was tapped. */
        void openCamera();
    }
}
