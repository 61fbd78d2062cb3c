/*
 * Picks an image from the gallery or camera, optionally crops it to a square, and records short
 * videos, reporting the resulting File to a callback. Public entry points store cropEnabled and
 * hand a Runnable to the inherited requestPermissions. That Runnable launches the matching intent
 * through the inherited startActivityForResult with a ResultHandler. The camera and gallery
 * handlers either pass their image to cropImage, whose own handler delivers cropOutputFile, or
 * report the file directly. Fields hold state between launch and result, so cropEnabled and the
 * target files reflect the most recent request.
 */
package com.nornelio.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;

import java.io.File;

import callback.ResultHandler;
import callback.VideoResultCallback;

import picker.ImageSelectCallback;

/*
相册选择
 */
public class MediaPickHelper extends ProcessFragmentHelper {
    private Context context;
    private String[] cameraPermissions;
    private String[] imagePermissions;
    private String[] videoPermissions;
    /**
     * Read when a camera or gallery result arrives, not when the request starts, so a newer
     * request changes how an older result is handled.
     */
    private boolean cropEnabled;
    /**
     * Target of the current crop; set in cropImage and handed to resultCallback by cropCallback.
     */
    private File cropOutputFile;
    private File cameraImageFile;
    private File videoFile;
    private ImageSelectCallback resultCallback;
    private VideoResultCallback recordCallback;
    private ResultHandler cameraCallback;
    private ResultHandler galleryCallback;
    private ResultHandler cropCallback;

    private ResultHandler videoCallback;

    private Runnable cameraAction;
    private Runnable galleryAction;
    private Runnable videoAction;

    public MediaPickHelper(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        context = fragmentActivity;
        cameraPermissions = new String[]{Manifest.permission.CAMERA};
        // From API 33 (TIRAMISU) media reads use per-type permissions; older releases ask for
        // storage access, and the video set also adds camera and microphone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            imagePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            videoPermissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            imagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            videoPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }
        // The three actions wrap the private launch methods so requestPermissions can run them.
        cameraAction = new Runnable() {

            @Override
            public void run() {
                startCamera();
            }
        };

        galleryAction = new Runnable() {
            @Override
            public void run() {
                openGallery();
            }
        };

        videoAction = new Runnable() {
            @Override
            public void run() {
                startVideoCapture();
            }
        };
        cameraCallback = new ResultHandler() {
            @Override
            public void onCancel() {
                ToastUtil.showResToast(R.string.img_camera_cancel);
            }

            @Override
            public void onResult(Intent intent) {
                //1.拍照之后，判断是否需要裁剪
                if (cropEnabled) {
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, StringResources.getString(R.string.FILE_PROVIDER), cameraImageFile);
                    } else {
                        uri = Uri.fromFile(cameraImageFile);
                    }
                    // Without a Uri there is nothing to crop, and the result is dropped without a
                    // callback.
                    if (uri == null) {
                        return;
                    }
                    cropImage(uri);
                } else {
                    if (resultCallback != null) {
                        resultCallback.onImageSelected(cameraImageFile);
                    }
                }
            }
        };
        galleryCallback = new ResultHandler() {
            @Override
            public void onCancel() {
                ToastUtil.showResToast(R.string.cancel);
            }

            @Override
            public void onResult(Intent intent) {
                if (cropEnabled) {
                    //如果是剪切的话，跳转到剪切界面
                    cropImage(intent.getData());
                } else {
                    //不是剪切，直接得到路径，把路径返回
                    String path = FileUtils.getPath(context, intent.getData());
                    // A gallery Uri that FileUtils cannot map to a file path yields no callback.
                    if (!TextUtils.isEmpty(path) && resultCallback != null) {
                        resultCallback.onImageSelected(new File(path));
                    }
                }
            }
        };

        cropCallback = new ResultHandler() {
            @Override
            public void onCancel() {
                ToastUtil.showResToast(R.string.img_crop_cancel);
            }

            @Override
            public void onResult(Intent intent) {
                if (resultCallback != null) {
                    // cropOutputFile is the destination given to UCrop, so it holds the cropped
                    // image once UCrop reports success.
                    resultCallback.onImageSelected(cropOutputFile);
                }
            }
        };




        videoCallback = new ResultHandler() {
            @Override
            public void onCancel() {
                ToastUtil.showResToast(R.string.record_cancel);
            }

            @Override
            public void onResult(Intent intent) {
                //判断录像结果文件是否存在，然后回调
                if (recordCallback != null && videoFile != null && videoFile.exists() && videoFile.length() > 0) {
                    // The recording is registered through VideoScanner before the callback
                    // receives it.
                    VideoScanner.insertVideo(context,videoFile.getAbsolutePath(),150000L);
                    recordCallback.onVideoResult(videoFile);
                }
            }
        };
    }

    /*
    打开相册选择
     */

    private void openGallery() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // API 19 added ACTION_OPEN_DOCUMENT; earlier releases use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        startActivityForResult(intent, galleryCallback);
    }

    private File createImageFile() {
        // Creates cameraPath if missing and returns a path only; the camera or cropper writes the
        // file itself.
        File dirFile = new File(CommonAppConfig.cameraPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String photoFilePath = new File(dirFile, DateUtils.getTimestamp() + ".png").getAbsolutePath();
        return new File(photoFilePath);
    }

    private File createVideoFile() {
        File dirFile = new File(CommonAppConfig.recordVideoPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String videoFilePath = new File(dirFile, DateUtils.getTimestamp() + ".mp4").getAbsolutePath();
        return new File(videoFilePath);
    }

    private void startVideoCapture() {
        Intent fromCamera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Kept in the field so videoCallback can check that the file exists and is non-empty; an
        // empty file produces no callback.
        File videoFile = createVideoFile();
        this.videoFile = videoFile;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, StringResources.getString(R.string.FILE_PROVIDER), videoFile);
            fromCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(videoFile);
        }
        fromCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 15 seconds.
        fromCamera.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        startActivityForResult(fromCamera,videoCallback);
    }

    private void startCamera() {
        Intent fromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cropCameraFile = createImageFile();
        this.cameraImageFile = cropCameraFile;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, StringResources.getString(R.string.FILE_PROVIDER), cameraImageFile);
            fromCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cropCameraFile);
        }
        fromCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(fromCamera,cameraCallback);
    }

    @Override
    public void dismissProcess() {
        super.dismissProcess();
        // With the callback cleared, results that arrive after dismissal are not reported.
        resultCallback = null;
    }
    public void cropImage(Uri sourceUri) {
        //构建一个用于存储裁剪结果的文件
        cropOutputFile = createImageFile();
        // Crop output is capped on both sides at DensityUtils2.getScreenSize and fixed at a 1:1
        // aspect.
        int maxSize=DensityUtils2.getScreenSize(context);
        try {
            Uri destinationUri = Uri.fromFile(cropOutputFile);
            // Returns without cropping when the helper has no processFragment or context.
            if (destinationUri == null || processFragment == null || context == null) {
                return;
            }
           Intent intent = UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1).withMaxResultSize(maxSize, maxSize).getIntent(context);
           intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent,cropCallback);
        } catch (Exception e) {
            // If building or launching with a plain file Uri throws, the same crop is retried with
            // a FileProvider Uri for the output; a second failure is only printed.
            try {
                Uri destinationUri2 = FileProvider.getUriForFile(context, StringResources.getString(R.string.FILE_PROVIDER), cropOutputFile);
                if (destinationUri2 == null || processFragment == null || context == null) {
                    return;
                }
                Intent intent = UCrop.of(sourceUri, destinationUri2).withAspectRatio(1, 1).withMaxResultSize(maxSize, maxSize).getIntent(context);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent,cropCallback);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void pickCroppedImage() {
        pickImage(true);
    }

    /**
     * The gallery opens through galleryAction, handed to requestPermissions with the image
     * permission set chosen for this API level.
     */
    public void pickImage(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        requestPermissions(imagePermissions, galleryAction);
    }

    /**
     * takePhoto always crops; takePhotoAndCrop(false) returns the raw capture.
     */
    public void takePhoto() {
        takePhotoAndCrop(true);
    }

    public void takePhotoAndCrop(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        requestPermissions(cameraPermissions, cameraAction);
    }

    /**
     * Must be set before a pick or capture finishes, since the handlers skip delivery while it is
     * null.
     */
    public void setResultCallback(ImageSelectCallback multiImageResultCallback) {
        this.resultCallback = multiImageResultCallback;
    }
}
