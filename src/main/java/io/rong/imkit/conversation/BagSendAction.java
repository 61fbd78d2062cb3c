/*
 * Callback reporting the id of a successfully sent red packet.
 */
package io.rong.imkit.conversation;

interface BagSendAction {

    void sendSuccess(String redId);

}
