/*
 * An entry of the image picker: type 0 is the camera cell, 1 a local image (its file and content uri), with the pick order when chosen.
 */
package com.nornelio.common.bean;

import android.net.Uri;

import java.io.File;

public class ChooseImageBean {

    private int type;
    private File imageFile;
    private Uri imageuri;
    private boolean checked;
    private int num;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public Uri getImageuri() {
        return imageuri;
    }

    public void setImageuri(Uri imageuri) {
        this.imageuri = imageuri;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ChooseImageBean(int type) {
        this.type = type;
    }

    public ChooseImageBean(int type, File imageFile) {
        this.type = type;
        this.imageFile = imageFile;
    }

}
