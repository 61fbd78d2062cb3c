/*
 * Listener that a screen hands to PayPresenter for the results of its recharge; PayPresenter keeps
 * it until release and its callers add no methods to it.
 */
package app.pay;

public interface PayListener {
}
