/*
 * The summary the server returns when a live ends.
 */
package com.nornelio.live.bean;

import java.util.List;

public class LiveStopInfoBean {
    private StopInfo stopInfo;

    /** Returns the live's summary. */
    public StopInfo getStopInfo() {
        return stopInfo;
    }

    /** Sets the live's summary. */
    public void setStopInfo(StopInfo stopInfo) {
        this.stopInfo = stopInfo;
    }

    /** The live's summary: the figures and the two lists of the end screen. */
    public static class StopInfo {
        private String votes;
        private String nums;
        private int length;
        private List<LiveContributeListBean> newfans;
        private List<LiveContributeListBean> coinlist;

        /** Returns the votes earned. */
        public String getVotes() {
            return votes;
        }

        /** Sets the votes earned. */
        public void setVotes(String votes) {
            this.votes = votes;
        }

        /** Returns how many watched. */
        public String getNums() {
            return nums;
        }

        /** Sets how many watched. */
        public void setNums(String nums) {
            this.nums = nums;
        }

        /** Returns how long the live ran, in seconds. */
        public int getLength() {
            return length;
        }

        /** Sets how long the live ran, in seconds. */
        public void setLength(int length) {
            this.length = length;
        }

        /** Returns the fans gained. */
        public List<LiveContributeListBean> getNewfans() {
            return newfans;
        }

        /** Sets the fans gained. */
        public void setNewfans(List<LiveContributeListBean> newfans) {
            this.newfans = newfans;
        }

        /** Returns the users who gave gifts. */
        public List<LiveContributeListBean> getCoinlist() {
            return coinlist;
        }

        /** Sets the users who gave gifts. */
        public void setCoinlist(List<LiveContributeListBean> coinlist) {
            this.coinlist = coinlist;
        }
    }
}
