/*
 * The gift wall of one user as the gift wall request returns it (read with Gson): the user's name,
 * the completed ratio text, the explanation page and the completed and uncompleted gift lists.
 */
package com.nornelio.live.bean;

import java.util.List;

public class GiftWallBean {
    private String username;
    private String ratio;
    private String h5ExplainUrl;
    private Section completed;
    private Section uncompleted;

    /** Returns the wall owner's nickname. */
    public String getUsername() {
        return username;
    }

    /** Sets the wall owner's nickname. */
    public void setUsername(String username) {
        this.username = username;
    }

    /** Returns the completed ratio as text, such as "12/30". */
    public String getRatio() {
        return ratio;
    }

    /** Sets the completed ratio as text, such as "12/30". */
    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /** Returns the url of the explanation page. */
    public String getH5ExplainUrl() {
        return h5ExplainUrl;
    }

    /** Sets the url of the explanation page. */
    public void setH5ExplainUrl(String h5ExplainUrl) {
        this.h5ExplainUrl = h5ExplainUrl;
    }

    /** Returns the gifts already complete. */
    public Section getCompleted() {
        return completed;
    }

    /** Sets the gifts already complete. */
    public void setCompleted(Section completed) {
        this.completed = completed;
    }

    /** Returns the gifts not yet complete. */
    public Section getUncompleted() {
        return uncompleted;
    }

    /** Sets the gifts not yet complete. */
    public void setUncompleted(Section uncompleted) {
        this.uncompleted = uncompleted;
    }

    /** One list of the gift wall. */
    public static class Section {
        private List<CompletedItem> list;

        /** Returns the gifts of this list. */
        public List<CompletedItem> getList() {
            return list;
        }

        /** Sets the gifts of this list. */
        public void setList(List<CompletedItem> list) {
            this.list = list;
        }
    }
}
