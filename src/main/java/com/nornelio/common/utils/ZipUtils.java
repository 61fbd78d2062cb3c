/*
 * Extracts every entry of a zip file into a directory, then deletes the zip.
 */
package com.nornelio.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    public static void unzip(String zipFilePath, String outDir) throws Exception {
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipFilePath));
        try {

        ZipEntry entry = null;
        while ((entry = inputStream.getNextEntry()) != null) {
            String entryName = entry.getName();
            // Entries whose names contain "../" are skipped rather than extracted.
            if (entryName.contains("../")) {
                continue;
            }
            if (entry.isDirectory()) {
                // Directory entry names end with a separator, which is dropped, e.g. "img/"
                // becomes "img".
                String name = entryName.substring(0, entryName.length() - 1);
                File directory = new File(outDir + File.separator + name);
                directory.mkdirs();
            } else {
                Log.e("ZIP",outDir + File.separator + entryName);
                File file = new File(outDir + File.separator + entryName);
                if (!file.exists()) {
                    Log.e("ZIP","Create the file:" + outDir + File.separator + entryName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // An existing file is overwritten; read returns bytes of the current entry only
                // and -1 at its end, so each file gets exactly its entry's content.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                int len;
                byte[] buf = new byte[1024];
                while ((len = inputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                    fileOutputStream.flush();
                }
                } finally {
                    fileOutputStream.close();
                }
            }
        }
        } finally {
            inputStream.close();
        }
        // The source zip is deleted only after all entries are written; an exception on the way
        // leaves it in place.
        File zip = new File(zipFilePath);
        if (zip.exists()) {
            zip.delete();
        }
        Logger.logError("Icon----", "解压成功   ===");
    }
}
