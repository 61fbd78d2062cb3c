/*
 * A gift of the gift panel, as the server lists it, with the panel state the adapter keeps on it (checked, new mark, page, the bound icon view and progress).
 */
package com.nornelio.common.bean;

import android.view.View;

import com.nornelio.common.custom.CircleProgress;

/**
 * Mixes two kinds of data: fields filled from the gift list, and view state (progress, view,
 * checked, showNew, page) that the panel sets later; progress and view hold live View objects, so
 * those views stay reachable while the bean is referenced.
 */
public class LiveGiftBean {

    /**
     * swf holds the animation value as text; this class does not load it.
     */
    private String swf;
    private int mark;
    /**
     * price and rubyNeedcoin are text, so they must be parsed before any coin arithmetic.
     */
    private String price;
    private int id;
    /**
     * The progress view the panel binds to this gift; it is null until set, so callers must check
     * it before use.
     */
    private CircleProgress progress;
    private String content;
    private String rubyNeedcoin;
    private String name;
    /**
     * sendLevel and mineGuardLevel are ints that default to 0; this class compares neither of them
     * with anything.
     */
    private int sendLevel;
    private int type;
    private String icon;
    private int mineGuardLevel;
    /**
     * checked marks the chosen gift; nothing here clears the flag on other gifts, so keeping only
     * one checked is up to the caller.
     */
    private boolean checked;
    private String attributeType;
    private boolean showNew;
    /**
     * createTime is a long that is 0 until set; its unit is not fixed here.
     */
    private long createTime;
    private String exp;
    /**
     * expire_time is text while createTime is a long, so the two cannot be compared without
     * parsing.
     */
    private String expire_time;
    /**
     * Like progress, this is a live view reference, and it is null until set.
     */
    private View view;
    private boolean sticker;
    /**
     * page is 0 until set, which is also a valid first page index, so an unset page cannot be told
     * apart from page 0.
     */
    private int page;
    private String privilegeType;

    public String getSwf() {
        return swf;
    }

    public void setSwf(String swf) {
        this.swf = swf;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CircleProgress getProgress() {
        return progress;
    }

    public void setProgress(CircleProgress progress) {
        this.progress = progress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRubyNeedcoin() {
        return rubyNeedcoin;
    }

    public void setRubyNeedcoin(String rubyNeedcoin) {
        this.rubyNeedcoin = rubyNeedcoin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSendLevel() {
        return sendLevel;
    }

    public void setSendLevel(int sendLevel) {
        this.sendLevel = sendLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getMineGuardLevel() {
        return mineGuardLevel;
    }

    public void setMineGuardLevel(int mineGuardLevel) {
        this.mineGuardLevel = mineGuardLevel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isSticker() {
        return sticker;
    }

    public void setSticker(boolean sticker) {
        this.sticker = sticker;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

}
