/*
 * One group of impression labels: its title and the labels in it.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.ImpressBean;
import java.util.List;

public class LabelBean {
    private String label_title;
    private List<ImpressBean> label_list;

    /** Returns the group's title. */
    public String getLabel_title() {
        return label_title;
    }

    /** Sets the group's title. */
    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    /** Returns the labels of the group. */
    public List<ImpressBean> getLabel_list() {
        return label_list;
    }

    /** Sets the labels of the group. */
    public void setLabel_list(List<ImpressBean> label_list) {
        this.label_list = label_list;
    }
}
