/*
 * Base of the system notice beans (official, team and secretary) that are fetched page by page
 * and inserted into the local system conversations. The id orders the notices: MainActivity
 * compares ids as numeric strings to find where a new page starts.
 */
package io.rong.imkit.bean;

public class BaseMsgBean {

    /**
     * Server id of the notice, a decimal number held as text.
     */
    private String id;

    /** @return the notice id */
    public String getId() {
        return id;
    }

    /** @param id the notice id */
    public void setId(String id) {
        this.id = id;
    }
}
