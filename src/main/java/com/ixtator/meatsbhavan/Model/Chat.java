/*
 * Plain data holder for one chat message: sender, receiver, text, username, an order id, a seen
 * flag and the last-message time as a long. @Keep stops code shrinking from removing or renaming
 * the class, so its accessor names stay as written for any code that reaches them by name.
 */
package com.ixtator.meatsbhavan.Model;

import androidx.annotation.Keep;

@Keep
public class Chat {
    private boolean isseen;
    private String message;
    private String order_id;
    private String receiver;
    private String sender;
    private String username;
    private long last_msg_time;

    /**
     * Parameter order differs from field order: callers pass the receiver first, the time fifth
     * and the seen flag last.
     */
    public Chat(String receiver, String message, String sender, String username, long last_msg_time, String order_id, boolean isseen) {
        this.receiver = receiver;
        this.message = message;
        this.sender = sender;
        this.username = username;
        this.last_msg_time = last_msg_time;
        this.order_id = order_id;
        this.isseen = isseen;
    }
    /**
     * Leaves every field at its default value: null strings, a time of zero and false for the seen
     * flag.
     */
    public Chat() {}

    public String getUsername() { return username; }   public void setUsername(String username) { this.username = username; }

    public long getLast_msg_time() { return last_msg_time; }    public void setLast_msg_time(long last_msg_time) { this.last_msg_time = last_msg_time; }

    public String getReceiver() { return receiver; }  public void setReceiver(String receiver) { this.receiver = receiver; }

    public String getMessage() { return message; }    public void setMessage(String message) { this.message = message; }

    public String getSender() { return sender; }  public void setSender(String sender) { this.sender = sender; }

    public String getOrder_id() { return order_id; }  public void setOrder_id(String order_id) { this.order_id = order_id; }

    public boolean isIsseen() { return isseen; } public void setIsseen(boolean isseen) { this.isseen = isseen; }
}
