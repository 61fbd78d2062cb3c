/*
 * Static helpers that start Glide image loads from a Context into an ImageView, a custom target or
 * a callback. Each helper checks its inputs first and logs an error instead of throwing when the
 * request can't be built. URL loaders come in three kinds: plain loads, loads that show a default
 * resource while loading, on error or for an empty URL, and loads run through a bitmap
 * transformation, most often the shared blurTransform. Sized variants first rewrite the URL
 * through withWidthSuffix and then hand off to a placeholder loader. Callback variants wrap Glide
 * targets and pass results to the small interfaces at the end of the class.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornelio.common.R;
import com.nornelio.common.utils.LogHelper;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import transform.ImageSizeConfig;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Every member is static, and blurTransform is the only state shared between calls.
 */
public class ImageLoader {

    /**
     * One transformation instance, built with the argument 25, is reused by loadAvatarTransformed,
     * loadUrlBlurred and loadUrlWithPlaceholder, so all of those loads apply the same
     * transformation. loadResIdTransformed and loadUrlTransformed take their own instance instead.
     */
    private static ImageSizeConfig blurTransform = new ImageSizeConfig(25);

    /**
     * Latest URL requested through loadAvatarTransformed for each view.
     */
    private static final Map<ImageView, String> latestAvatarUrls = new WeakHashMap<>();


    /**
     * 加载本地文件
     */
    public static void loadFile(final Context context, File file, final ImageView view) {
        // Only the context is checked here. Converting the file with Uri.fromFile happens inside
        // the try, so an exception there is logged like any other.
        if (context == null) {
            return;
        }
        // The catch only sees exceptions raised while the request is built and started on this
        // thread. Failures during the asynchronous fetch or decode are handled by Glide and never
        // reach it.
        try {
            Glide.with(context)
                    .load(Uri.fromFile(file))
                    .skipMemoryCache(false)
                    .into(view);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载本地资源
     */
    public static void loadResId(final Context context, int resId, final ImageView view) {
        // Returns without logging anything when the context or view is null. loadResourceImage
        // below builds exactly the same request.
        if (context == null || view == null) {
            return;
        }
        try {
            Glide.with(context)
                    .load(resId)
                    .skipMemoryCache(false)
                    .into(view);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 图片服务器特殊后缀：追加宽度参数
     */
    public static String withWidthSuffix(String ossUrl, int width) {
        // Returns the input unchanged unless it contains one of the host markers and has no width
        // marker yet. For example, a URL containing ".cdnalpha." and ending in "p.jpg", with width
        // 200, becomes "...p.jpg-w200". Passing that result in again returns it unchanged, because
        // it now contains ".jpg-w".
        String newUrl = ossUrl;
        // ossUrl must be non-null, since contains is called on it directly. Hosts are matched by
        // substring anywhere in the string, and the third marker has no surrounding dots.
        if (ossUrl.contains(".cdnalpha.")
                || ossUrl.contains(".cdnbeta.")
                || ossUrl.contains("cdngamma")) {
            // The single & evaluates all three contains calls, which gives the same result as &&.
            // The suffix is added only when none of the three extension markers is present, so
            // repeated calls don't produce "-w200-w200".
            if (!ossUrl.contains(".jpg-w") & !ossUrl.contains(".png-w") & !ossUrl.contains(".webp-w")) {//避免重复拼接
                // The width is appended as plain decimal text with no range check, so width 0
                // gives "-w0".
                newUrl = ossUrl + "-w" + width;
            }
        }
        return newUrl;
    }

    /**
     * 按照固定大小加载:用于非原图显示
     */
    public static void loadWithWidth(final Context context, String imageUrl, int width, final ImageView view) {
        // The URL reaches withWidthSuffix before any null check, so callers must pass a non-null
        // URL. An empty string passes through unchanged and then shows the default avatar.
        imageUrl = withWidthSuffix(imageUrl, width);
        // Sized images are shown through loadAvatar, so they get the default avatar as both
        // placeholder and error image.
        loadAvatar(context, imageUrl, view);
    }


    /**
     * 默认加载宽度为200 用于非原图
     */
    public static void loadSmall(final Context context, String url, final ImageView view) {
        // Uses the fixed width 200. The URL only changes when it matches one of the hosts
        // recognised by withWidthSuffix.
        loadWithWidth(context, url, 200, view);
    }


    /**
     * Cancels any request Glide holds for this view. There is no null guard, so any exception
     * Glide raises is only logged.
     */
    public static void clear(Context context, ImageView view) {
        try {
            Glide.with(context).clear(view);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载本地
     */
    public static void loadResourceImage(final Context context, int resourceId, ImageView image) {
        // Same guards and same request as loadResId.
        if (context == null || image == null) {
            return;
        }
        try {
            Glide.with(context)
                    .load(resourceId)
                    .skipMemoryCache(false)
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载uri
     */
    public static void loadUri(final Context context, Uri uri, ImageView image) {
        // Unlike loadUriImage, a null uri is rejected here and logged at debug level along with
        // the uri's text.
        if (context == null || uri == null || image == null) {
            LogHelper.logDebug("quick-->" + uri + "加载异常");
            return;
        }
        try {
            Glide.with(context)
                    .load(uri)
                    .skipMemoryCache(false)
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载文件本地
     */
    public static void loadFileImage(final Context context, File file, ImageView image) {
        // Passes the File object itself to Glide, whereas loadFile first converts it to a Uri. A
        // null file is not rejected here.
        if (context == null || image == null) {
            return;
        }
        try {
            Glide.with(context)
                    .load(file)
                    .skipMemoryCache(false)
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载url
     */
    public static void loadUrl(final Context context, String url, ImageView image) {
        // A null or empty URL is treated like a missing view: it is logged at debug level and no
        // request starts, so the view keeps whatever it showed before.
        if (context == null || TextUtils.isEmpty(url) || image == null) {
            LogHelper.logDebug("quick-->" + url + "加载异常");
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载头像
     */
    public static void loadAvatar(final Context context, String url, final ImageView imageView) {
        // Only context and view are required. An empty or null url falls through to the default
        // avatar below.
        if (context == null || imageView == null) {
            LogHelper.logError("imageLoader", "url/context/imageView存在空值");
            return;
        }
        try {
            // An empty URL sets the default drawable synchronously, without starting a Glide
            // request.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.default_avatar);
            } else {
                // The default avatar shows while loading and again if the load fails, so a failed
                // load never leaves the view blank.
                Glide.with(context)
                        .asDrawable()
                        .placeholder(R.mipmap.default_avatar)
                        .load(url)
                        .error(R.mipmap.default_avatar)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载头像并应用变换，失败时使用默认头像
     */
    public static void loadAvatarTransformed(final Context context, final String url, final ImageView imageView) {
        // Every branch below applies blurTransform, including the fallback avatar, so the view
        // always ends up with a transformed image.
        if (context == null || imageView == null) {
            return;
        }
        latestAvatarUrls.put(imageView, url);
        try {
            // With no URL, the default avatar still goes through Glide rather than
            // setImageResource, so the same transformation can be applied to it.
            if (TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(R.mipmap.default_avatar)
                        .skipMemoryCache(false)
                        .apply(RequestOptions.bitmapTransform(blurTransform))
                        .into(imageView);
            } else {
                // Loads the URL once into a throwaway SimpleTarget that keeps nothing. It only
                // serves to learn whether the load succeeds, and that outcome decides which second
                // request is sent to imageView.
                Glide.with(context)
                        .load(url)
                        .skipMemoryCache(false)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (!url.equals(latestAvatarUrls.get(imageView))) {
                                    return;
                                }
                                // Issues a second request for the same URL, this time with
                                // blurTransform and the default avatar as placeholder and error
                                // image, into the view. Because it starts inside this callback,
                                // the view is only touched after the first load has succeeded.
                                Glide.with(context)
                                        .load(url)
                                        .skipMemoryCache(false)
                                        .placeholder(R.mipmap.default_avatar)
                                        .error(R.mipmap.default_avatar)
                                        .apply(RequestOptions.bitmapTransform(blurTransform))
                                        .into(imageView);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (!url.equals(latestAvatarUrls.get(imageView))) {
                                    return;
                                }
                                // If the first load fails, the view gets the transformed default
                                // avatar, the same result as the empty-URL branch.
                                Glide.with(context)
                                        .load(R.mipmap.default_avatar)
                                        .skipMemoryCache(false)
                                        .apply(RequestOptions.bitmapTransform(blurTransform))
                                        .into(imageView);
                            }
                        });
            }
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }

    }

    /**
     * 加载大头像
     */
    public static void loadBigAvatar(final Context context, String url, final ImageView imageView) {
        // Same flow as loadAvatar, but the large default avatar resource is used in all three
        // places.
        if (context == null || imageView == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.default_avatar_big_new);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .placeholder(R.mipmap.default_avatar_big_new)
                        .load(url)
                        .error(R.mipmap.default_avatar_big_new)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载默认处理
     */
    public static void loadPlaceImage(final Context context, String url, final ImageView imageView) {
        // Uses the default width 600 for the size marker.
        loadPlaceImageSized(context, 600, url, imageView);
    }

    /**
     * 加载默认处理
     */
    public static void loadPlaceImageSized(final Context context, int width, String url, final ImageView imageView) {
        // url is checked for null here because withWidthSuffix would throw on null. An empty url
        // is still allowed through.
        if (context == null || imageView == null || url == null) {
            return;
        }
        // An empty string stays empty after this rewrite because it matches no host marker, so the
        // isEmpty check below still catches it.
        url = withWidthSuffix(url, width);
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.default_place_img);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .placeholder(R.mipmap.default_place_img)
                        .load(url)
                        .error(R.mipmap.default_place_img)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }

    }


    /**
     * The transformation comes from the caller rather than the shared blurTransform. No
     * placeholder or error resource is set.
     */
    public static void loadResIdTransformed(final Context context, final int resIid, final ImageView image, ImageSizeConfig imageSizeConfig) {
        if (context == null || image == null) {
            return;
        }
        try {
            Glide.with(context)
                    .load(resIid)
                    .skipMemoryCache(false)
                    .apply(RequestOptions.bitmapTransform(imageSizeConfig))
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * Plain URL load through the shared blurTransform. No placeholder or error resource is set,
     * and an empty URL returns before any request.
     */
    public static void loadUrlBlurred(final Context context, String url, final ImageView image) {
        if (context == null || TextUtils.isEmpty(url) || image == null) {
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .apply(RequestOptions.bitmapTransform(blurTransform))
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * The parameter named blurTransform shadows the static field, so this method applies the
     * caller's transformation, not the shared one.
     */
    public static void loadUrlTransformed(final Context context, String url, final ImageView image, ImageSizeConfig blurTransform) {
        if (context == null || TextUtils.isEmpty(url) || image == null) {
            return;
        }

        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .apply(RequestOptions.bitmapTransform(blurTransform))
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载默认图片
     */
    public static void loadUrlWithPlaceholder(final Context context, String url, final ImageView image, int resId) {
        // resId is used only as the placeholder while loading. No error resource is set, and the
        // shared blurTransform is applied to the loaded image.
        if (context == null || TextUtils.isEmpty(url) || image == null) {
            return;
        }

        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(resId)
                    .skipMemoryCache(false)
                    .apply(RequestOptions.bitmapTransform(blurTransform))
                    .into(image);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * Mirrors the three CustomTarget callbacks one-for-one for loadDrawable, with the same names
     * and arguments.
     */
    public interface ResourceCallback {
        void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition);

        void onLoadCleared(@Nullable Drawable placeholder);

        void onLoadFailed(@Nullable Drawable errorDrawable);
    }

    /**
     * There is no null check and no try/catch, so context must be non-null and any exception
     * raised while building the request reaches the caller. DiskCacheStrategy.ALL asks Glide to
     * cache both the source data and the decoded resource on disk.
     */
    public static void loadDrawable(final Context context, String url, final ResourceCallback callback) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Each forwarding step tolerates a null callback, so the load still runs
                        // when nobody is listening.
                        if (callback != null) {
                            callback.onResourceReady(resource, transition);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Per Glide's target contract, after onLoadCleared the drawable delivered
                        // earlier must no longer be used. Forwarding it lets the receiver stop
                        // using that drawable.
                        if (callback != null) {
                            callback.onLoadCleared(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onLoadFailed(errorDrawable);
                        }
                    }
                });
    }


    /**
     * 加载变换后的图片
     */
    public static void loadCircleImage(final Context context, String url, final ImageView imageView) {
        // An empty URL shows the default place image untransformed. In Glide, transformations
        // apply to the loaded resource, not to placeholder or error drawables.
        if (context == null || imageView == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.default_place_img);
            } else {
                // A new CircleCrop instance is created for each call and passed to
                // Glide's transform.
                Glide.with(context)
                        .asDrawable()
                        .transform(new CircleCrop())
                        .placeholder(R.mipmap.default_place_img)
                        .load(url)
                        .error(R.mipmap.default_place_img)
                        .skipMemoryCache(false)
                        .into(imageView);
            }

        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载横向占位图片
     */
    public static void loadHorizontalPlaceImage(final Context context, String url, final ImageView imageView) {
        // Identical to loadPlainPlaceImage except for the horizontal default image.
        if (context == null || imageView == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.default_horizontal_place_img);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .placeholder(R.mipmap.default_horizontal_place_img)
                        .load(url)
                        .error(R.mipmap.default_horizontal_place_img)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载默认占位图片
     */
    public static void loadPlainPlaceImage(final Context context, String url, final ImageView imageView) {
        // Same as loadCircleImage without the transformation, and same as loadPlaceImageSized
        // without the width rewrite.
        if (context == null || imageView == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.mipmap.default_place_img);
            } else {
                Glide.with(context)
                        .asDrawable()
                        .placeholder(R.mipmap.default_place_img)
                        .load(url)
                        .error(R.mipmap.default_place_img)
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载图片回调
     */
    public static void loadDrawableCallback(final Context context, String url, final DrawableCallback callback) {
        // A null context or empty URL returns without calling the callback at all, so a caller
        // waiting on onReady or onFailed receives neither.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Only the drawable is passed on; the transition is dropped.
                            if (callback != null) {
                                callback.onReady(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (callback != null) {
                                // onFailed carries no error drawable and no cause.
                                callback.onFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载图片回调
     */
    public static void loadUrlCallback(final Context context, final String url, final UrlImageCallback callback) {
        // Same flow as loadDrawableCallback. The final url is captured by the target and handed
        // back with the drawable, so one callback can tell its loads apart.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (callback != null) {
                                // url here is the original argument, so the callback receives
                                // exactly what the caller passed in.
                                callback.onReady(resource, url);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载缩略图
     */
    public static void loadThumbnailCallback(final Context context, String url, final DrawableCallback callback) {
        // Same callback contract as loadDrawableCallback, but it uses a CustomTarget and decodes
        // at a fixed size.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // A CustomTarget built with no arguments asks Glide for the original image size.
            // override replaces that with 200 by 200 pixels.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)//加载缩略图大小
                    .skipMemoryCache(false)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (callback != null) {
                                callback.onReady(resource);
                            }
                        }

                        // CustomTarget requires this method. Nothing is held here, and the
                        // callback is not told that the drawable was cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (callback != null) {
                                callback.onFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载本地资源--变换
     */
    public static void loadResIdCircle(final Context context, int url, final ImageView imageView) {
        // The int parameter named url is a resource id. It is loaded through CircleCrop
        // with no placeholder.
        if (context == null || imageView == null) {
            return;
        }
        try {
            Glide.with(context)
                    .asDrawable()
                    .transform(new CircleCrop())
                    .load(url)
                    .skipMemoryCache(false)
                    .into(imageView);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }


    /**
     * 加载url--变换
     */
    public static void loadUrlCircle(final Context context, final String url, final ImageView imageView) {
        // URL counterpart of loadResIdCircle. Unlike loadCircleImage, an empty URL leaves the view
        // unchanged, and no placeholder or error image is set.
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        try {
            Glide.with(context)
                    .asDrawable()
                    .transform(new CircleCrop())
                    .load(url)
                    .skipMemoryCache(false)
                    .into(imageView);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * 加载到Target
     */
    public static void loadIntoTarget(final Context context, final String url, final SimpleTarget target) {
        // target is a raw SimpleTarget, so the compiler doesn't check that it accepts the Drawable
        // Glide delivers. Bad input is logged at debug level and the request is skipped.
        if (context == null || TextUtils.isEmpty(url) || target == null) {
            LogHelper.logDebug("quick-->" + url + "加载异常");
            return;
        }
        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .into(target);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * Same request as loadUri, but a null uri is passed to Glide instead of being rejected, and
     * bad input is not logged.
     */
    public static void loadUriImage(Context context, Uri imageUri, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            Glide.with(context)
                    .load(imageUri)
                    .skipMemoryCache(false)
                    .into(imageView);
        } catch (Exception e) {
            LogHelper.logError("imageLoader", "图片加载异常:" + e.getMessage());
        }
    }

    /**
     * Used by loadUrlCallback. It returns the drawable with the URL that produced it, and onFailed
     * gives no reason.
     */
    public interface UrlImageCallback {
        void onReady(Drawable drawable, String url);

        void onFailed();
    }

    /**
     * Used by loadDrawableCallback and loadThumbnailCallback. onFailed carries no detail about the
     * failure.
     */
    public interface DrawableCallback {
        void onReady(Drawable drawable);

        void onFailed();
    }

}
