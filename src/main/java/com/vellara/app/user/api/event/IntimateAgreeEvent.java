package com.vellara.app.user.api.event;

/**
 * Asks the user module to show the intimate relation agreement (IntimateAgreementDialog) with its
 * text.
 */
public class IntimateAgreeEvent {
    private final String content;

    public IntimateAgreeEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
