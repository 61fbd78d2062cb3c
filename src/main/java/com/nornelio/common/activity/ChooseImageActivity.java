/*
 * Lets the user pick local images or take a photo, and returns the chosen paths to the caller.
 * afterInit reads the "maxCount" limit (default 9), sets up a camera helper and a 4-column grid,
 * then fills the grid asynchronously from LocalImageLoader. The adapter reports selection changes
 * through updateDoneState and camera taps through openCamera. Both routes end the activity with
 * RESULT_OK and a "chooseImage" string list: the done button returns the adapter's selection, and
 * the camera returns a one-element list. onDestroy stops the loader and releases the camera
 * helper.
 */
package com.nornelio.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.ChooseImageAdapter;
import com.nornelio.common.bean.ChooseImageBean;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.utils.LocalImageLoader;
import com.nornelio.common.utils.MediaPickHelper;
import com.nornelio.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.ImageSelectCallback;
import picker.ResultCallback;

public class ChooseImageActivity extends AbsActivity implements ChooseImageAdapter.SelectionListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private View doneButton;
    private TextView doneText;
    private TextView countText;
    private ChooseImageAdapter adapter;
    private int maxCount;
    private LocalImageLoader imageLoader;
    private MediaPickHelper cameraHelper;

    /**
     * Does nothing while the adapter is still unbuilt (images not loaded yet) or the selection is
     * empty, so the activity never returns an empty list.
     */
    private void submitSelection() {
        if (adapter == null) {
            return;
        }
        ArrayList<String> selectedList = adapter.getSelectedImages();
        if (selectedList == null || selectedList.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("chooseImage", selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 监听选中状态
     */
    @Override
    public void updateDoneState(int selectedCount) {
        // With zero selections the counter is hidden, the label greyed and the button disabled;
        // otherwise, for example, 3 picks with maxCount 9 shows "(3/9)" in dark text and enables
        // the button.
        if (selectedCount == 0) {
            if (countText.getVisibility() == View.VISIBLE) {
                countText.setVisibility(View.GONE);
            }
            doneText.setTextColor(0xff969696);
            doneButton.setClickable(false);
        } else {
            if (countText.getVisibility() != View.VISIBLE) {
                countText.setVisibility(View.VISIBLE);
            }
            countText.setText(StringUtils.join("(", String.valueOf(selectedCount), "/", String.valueOf(maxCount), ")"));
            doneText.setTextColor(0xff333333);
            doneButton.setClickable(true);
        }
    }

    /**
     * 打开相机
     */
    @Override
    public void openCamera() {
        // cameraHelper is null after onDestroy, so a late tap does nothing.
        if (cameraHelper != null) {
            cameraHelper.takePhoto();
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Only the done button is registered with this listener, in afterInit.
        if (vid == R.id.btn_done) {
            submitSelection();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the image scan and releases the camera helper before the base teardown; nulling
        // cameraHelper turns later openCamera calls into no-ops.
        if (imageLoader != null) {
            imageLoader.cancel();
        }
        imageLoader = null;
        if (cameraHelper != null) {
            cameraHelper.dismissProcess();
        }
        cameraHelper = null;
        super.onDestroy();
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_choose_image;
    }

    @Override
    protected void afterInit() {

        // The same limit is passed to the adapter and shown as the denominator of the counter.
        maxCount = getIntent().getIntExtra("maxCount", 9);
        cameraHelper = new MediaPickHelper(this);
        // A camera photo skips the grid selection and finishes at once, using the same
        // "chooseImage" extra that the done button uses; cancelling leaves the picker open.
        cameraHelper.setResultCallback(new ImageSelectCallback() {
            @Override
            public void onImageSelected(File file) {
                ArrayList<String> list = new ArrayList<>();
                list.add(file.getAbsolutePath());
                Intent intent = new Intent();
                intent.putStringArrayListExtra("chooseImage", list);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {

            }
        });

        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);
        // Disabled until updateDoneState reports at least one selection.
        doneButton.setClickable(false);
        doneText = findViewById(R.id.done_text);
        countText = findViewById(R.id.count);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 4, RecyclerView.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(activityContext, 0, 5.0F, 5.0F);
        itemDecoration.setOffsetsOnly(true);
        recyclerView.addItemDecoration(itemDecoration);
        imageLoader = new LocalImageLoader();
        // The result can arrive after teardown, hence the null guard. Position 0 always holds
        // ChooseImageBean(0) ahead of any loaded images, even when none are found. The adapter
        // exists only after this point, which is why submitSelection checks it for null.
        imageLoader.loadImages(new ResultCallback<List<ChooseImageBean>>() {
            @Override
            public void callback(List<ChooseImageBean> type) {
                if (activityContext == null || recyclerView == null) {
                    return;
                }
                List<ChooseImageBean> list = new ArrayList<>();
                list.add(new ChooseImageBean(0));
                if (type != null && type.size() > 0) {
                    list.addAll(type);
                }
                adapter = new ChooseImageAdapter(activityContext, list, maxCount);
                adapter.setSelectionListener(ChooseImageActivity.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
