/*
 * File helpers: copy a stream into a file, delete a file, and copy an asset into the app's files
 * so that players that need a path can read it.
 */
package com.nornelio.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtil {

    /** Copies the input into the output (the file behind it) and closes both. */
    public static void copy(InputStream in, OutputStream out, File file) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /** Deletes the file if it exists. */
    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** The asset copied into the app's files (copied once), or null when it cannot be read. */
    public static File getAssetFile(Context context, String assetName) {
        File file = new File(context.getFilesDir(), assetName);
        if (file.exists() && file.length() > 0) {
            return file;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, new FileOutputStream(file), file);
            return file;
        } catch (IOException e) {
            deleteFile(file);
            Logger.logError("FileCopyUtil", "asset " + assetName + ": " + e);
            return null;
        }
    }
}
