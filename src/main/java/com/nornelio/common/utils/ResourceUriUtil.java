/*
 * The android.resource:// URI of one of the app's resources (chat avatars of the system accounts).
 */
package com.nornelio.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class ResourceUriUtil {

    /** The URI of the resource. */
    public static Uri getResourceUri(Context context, int resId) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getResources().getResourcePackageName(resId))
                .appendPath(context.getResources().getResourceTypeName(resId))
                .appendPath(context.getResources().getResourceEntryName(resId))
                .build();
    }
}
