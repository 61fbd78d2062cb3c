/*
 * One tile of the report form's image grid: an attached image (type 1) with its file, or the add
 * button (type 2) that always comes last.
 */
package com.nornelio.main.adapter;

import java.io.File;

public class ReportImageItem {

    private int type;
    private File file;

    /** Returns 1 for an image, 2 for the add button. */
    public int getType() {
        return type;
    }

    /** Sets 1 for an image, 2 for the add button. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the image file, null for the add button. */
    public File getFile() {
        return file;
    }

    /** Sets the image file. */
    public void setFile(File file) {
        this.file = file;
    }
}
