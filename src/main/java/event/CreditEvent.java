/*
 * Posted when a recharge plan of the credit (silver) page was picked: its title, the plan and its
 * position in the list.
 */
package event;

import com.nornelio.common.bean.PayItemBean;

/**
 * A picked recharge plan.
 */
public class CreditEvent {

    private final String title;
    private final PayItemBean payItemBean;
    private final int position;

    /** Creates the event. */
    public CreditEvent(String title, PayItemBean payItemBean, int position) {
        this.title = title;
        this.payItemBean = payItemBean;
        this.position = position;
    }

    /** Returns the title of the plan. */
    public String getTitle() {
        return title;
    }

    /** Returns the plan. */
    public PayItemBean getPayItemBean() {
        return payItemBean;
    }

    /** Returns the plan's position in the list. */
    public int getPosition() {
        return position;
    }
}
