/*
 * The recharge choice of the coin page while a payment runs: the pay type, the plan's name and the
 * plan.
 */
package credit;

import com.nornelio.common.bean.PayItemBean;

/**
 * The recharge choice of the coin page.
 */
public class CreditPayEvent {

    private int payType;
    private String name;
    private PayItemBean payItem;

    /** Returns the pay type. */
    public int getPayType() {
        return payType;
    }

    /** Sets the pay type. */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    /** Returns the plan's name. */
    public String getName() {
        return name;
    }

    /** Sets the plan's name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns the plan. */
    public PayItemBean getPayItem() {
        return payItem;
    }

    /** Sets the plan. */
    public void setPayItem(PayItemBean payItem) {
        this.payItem = payItem;
    }
}
