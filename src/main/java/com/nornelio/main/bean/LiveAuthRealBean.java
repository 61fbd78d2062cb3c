/*
 * The anchor real-name authentication form: name, id number, agent number, the two id card photos,
 * the introduction video and its review state (0 pending, 1 passed, 2 refused).
 */
package com.nornelio.main.bean;

public class LiveAuthRealBean {

    private String real_name;
    private String id_number;
    private String id_agent;
    private String id_card_front;
    private String id_card_back;
    private String introduce_video;
    private int state;

    /** Returns real_name. */
    public String getReal_name() {
        return real_name;
    }

    /** Sets real_name. */
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /** Returns id_number. */
    public String getId_number() {
        return id_number;
    }

    /** Sets id_number. */
    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    /** Returns id_agent. */
    public String getId_agent() {
        return id_agent;
    }

    /** Sets id_agent. */
    public void setId_agent(String id_agent) {
        this.id_agent = id_agent;
    }

    /** Returns id_card_front. */
    public String getId_card_front() {
        return id_card_front;
    }

    /** Sets id_card_front. */
    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    /** Returns id_card_back. */
    public String getId_card_back() {
        return id_card_back;
    }

    /** Sets id_card_back. */
    public void setId_card_back(String id_card_back) {
        this.id_card_back = id_card_back;
    }

    /** Returns introduce_video. */
    public String getIntroduce_video() {
        return introduce_video;
    }

    /** Sets introduce_video. */
    public void setIntroduce_video(String introduce_video) {
        this.introduce_video = introduce_video;
    }

    /** Returns state. */
    public int getState() {
        return state;
    }

    /** Sets state. */
    public void setState(int state) {
        this.state = state;
    }
}
