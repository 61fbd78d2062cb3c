/*
 * A system message list entry (getSystemMsg): its title ("sys_info", "secretary", ...), the sender's
 * data and the report results it carries.
 */
package com.nornelio.common.bean;

import java.util.List;

public class SystemMsgBean {

    /**
     * Plain text, not an enum, so any title the server sends is kept unchanged, including ones no
     * caller knows.
     */
    private String title;
    /**
     * The field is named data, so the JSON key data fills it with an InfoBean; it is null when the
     * key is absent.
     */
    private InfoBean data;
    /**
     * Null, not empty, when no report list is sent or set, so check it for null before looping
     * over it.
     */
    private List<Report> reportList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public InfoBean getData() {
        return data;
    }

    public void setData(InfoBean data) {
        this.data = data;
    }

    public List<Report> getReportList() {
        return reportList;
    }

    public void setReportList(List<Report> reportList) {
        this.reportList = reportList;
    }

    /** The sender of a system message: avatar and name. */
    public static class InfoBean {
        private String avatar;
        private String user_nicename;
        /**
         * InfoBean has its own content besides avatar and name; it is separate from the content of
         * each Report.
         */
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** One line of the system chat: a text, or the result of a report against a user. */
    public static class Report {
        /**
         * Text, so comparisons against it need equals rather than ==.
         */
        private String type;
        private String content;
        /**
         * to_username and to_goodnum stay null on any line whose JSON leaves them out.
         */
        private String to_username;
        private String to_goodnum;
        /**
         * Held as text exactly as sent; this class does no date formatting.
         */
        private String addtime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTo_username() {
            return to_username;
        }

        public void setTo_username(String to_username) {
            this.to_username = to_username;
        }

        public String getTo_goodnum() {
            return to_goodnum;
        }

        public void setTo_goodnum(String to_goodnum) {
            this.to_goodnum = to_goodnum;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
