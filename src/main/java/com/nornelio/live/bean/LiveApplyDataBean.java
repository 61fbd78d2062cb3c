/*
 * One link-mic application the anchor has received: the applicant and the kind of link asked for
 * ("video" or "mic").
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.UserBean;

public class LiveApplyDataBean {
    private UserBean userBean;
    private String type;

    /** Creates an application of userBean for a link of the given type. */
    public LiveApplyDataBean(UserBean userBean, String type) {
        this.userBean = userBean;
        this.type = type;
    }

    /** Returns the applicant. */
    public UserBean getUserBean() {
        return userBean;
    }

    /** Sets the applicant. */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /** Returns the kind of link asked for, "video" or "mic". */
    public String getType() {
        return type;
    }

    /** Sets the kind of link asked for, "video" or "mic". */
    public void setType(String type) {
        this.type = type;
    }
}
