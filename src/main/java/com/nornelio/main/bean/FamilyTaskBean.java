/*
 * A family's task progress: family and personal points, consumption, estimated rewards, the family
 * avatar, the task introduction page and the task steps.
 */
package com.nornelio.main.bean;

import java.util.List;

public class FamilyTaskBean {

    private String family_integral;
    private String user_integral;
    private String family_consumption;
    private String user_consumption;
    private String estimate_family_integral;
    private String estimate_family_integral_top;
    private String estimate_user_integral;
    private String family_avatar;
    private String h5TaskIntroduceUrl;
    private List<Task> task;

    /** Returns family_integral. */
    public String getFamily_integral() {
        return family_integral;
    }

    /** Sets family_integral. */
    public void setFamily_integral(String family_integral) {
        this.family_integral = family_integral;
    }

    /** Returns user_integral. */
    public String getUser_integral() {
        return user_integral;
    }

    /** Sets user_integral. */
    public void setUser_integral(String user_integral) {
        this.user_integral = user_integral;
    }

    /** Returns family_consumption. */
    public String getFamily_consumption() {
        return family_consumption;
    }

    /** Sets family_consumption. */
    public void setFamily_consumption(String family_consumption) {
        this.family_consumption = family_consumption;
    }

    /** Returns user_consumption. */
    public String getUser_consumption() {
        return user_consumption;
    }

    /** Sets user_consumption. */
    public void setUser_consumption(String user_consumption) {
        this.user_consumption = user_consumption;
    }

    /** Returns estimate_family_integral. */
    public String getEstimate_family_integral() {
        return estimate_family_integral;
    }

    /** Sets estimate_family_integral. */
    public void setEstimate_family_integral(String estimate_family_integral) {
        this.estimate_family_integral = estimate_family_integral;
    }

    /** Returns estimate_family_integral_top. */
    public String getEstimate_family_integral_top() {
        return estimate_family_integral_top;
    }

    /** Sets estimate_family_integral_top. */
    public void setEstimate_family_integral_top(String estimate_family_integral_top) {
        this.estimate_family_integral_top = estimate_family_integral_top;
    }

    /** Returns estimate_user_integral. */
    public String getEstimate_user_integral() {
        return estimate_user_integral;
    }

    /** Sets estimate_user_integral. */
    public void setEstimate_user_integral(String estimate_user_integral) {
        this.estimate_user_integral = estimate_user_integral;
    }

    /** Returns family_avatar. */
    public String getFamily_avatar() {
        return family_avatar;
    }

    /** Sets family_avatar. */
    public void setFamily_avatar(String family_avatar) {
        this.family_avatar = family_avatar;
    }

    /** Returns h5TaskIntroduceUrl. */
    public String getH5TaskIntroduceUrl() {
        return h5TaskIntroduceUrl;
    }

    /** Sets h5TaskIntroduceUrl. */
    public void setH5TaskIntroduceUrl(String h5TaskIntroduceUrl) {
        this.h5TaskIntroduceUrl = h5TaskIntroduceUrl;
    }

    /** Returns task. */
    public List<Task> getTask() {
        return task;
    }

    /** Sets task. */
    public void setTask(List<Task> task) {
        this.task = task;
    }

    /** One step of the family task path: the consumption it needs and whether it is reached (1). */
    public static class Task {

        private String consumption;
        private int status;

        /** Returns the consumption the step needs. */
        public String getConsumption() {
            return consumption;
        }

        /** Sets the consumption the step needs. */
        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        /** Returns 1 when the step is reached. */
        public int getStatus() {
            return status;
        }

        /** Sets whether the step is reached. */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
