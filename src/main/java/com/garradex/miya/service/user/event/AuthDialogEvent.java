package com.garradex.miya.service.user.event;

/**
 * The server's permission-guide dialog (push 101021): title and message, the function it guides
 * to, and the button types; CommonInit shows it as an AuthDialog.
 */
public class AuthDialogEvent {
    private final String title;
    private final String msg;
    private int funType;
    private int[] type;

    public AuthDialogEvent(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public int getFunType() {
        return funType;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public int[] getType() {
        return type;
    }
}
