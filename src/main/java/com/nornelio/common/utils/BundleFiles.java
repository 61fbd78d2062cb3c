/*
 * Unpacks a downloaded bundle archive into the app's external "assets" directory and checks
 * whether an unpacked bundle is already there.
 */
package com.nornelio.common.utils;

import android.content.Context;

import java.io.File;

public class BundleFiles {
    public static void extractBundle(Context context, String zipName) {
        final File assetsDir = context.getExternalFilesDir("assets");
        final File downloadBundleFile = new File(zipName);
        final File extractionFile = new File(zipName + ".zip");
        // The downloaded file is given a ".zip" suffix first, and the renamed file is what gets
        // unzipped.
        downloadBundleFile.renameTo(extractionFile);
        try {
            ZipUtils.unzip(extractionFile.getPath(), assetsDir.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean bundleExists(Context context, String zipName) {
        final File assetsDir = context.getExternalFilesDir("assets");
        // Example: "dl/face.zip" becomes "face.bundle", which must exist in the assets directory
        // and be non-empty.
        final String bundleName = zipName.substring(zipName.lastIndexOf("/") + 1).replace(".zip", ".bundle");
        final File newBundleFile = new File(assetsDir.getPath() + "/" + bundleName);
        return newBundleFile.exists() && newBundleFile.length() > 0;
    }
}
