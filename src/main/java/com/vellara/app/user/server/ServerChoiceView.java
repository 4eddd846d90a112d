/*
 * Callback through which the presenter displays the chosen server's label.
 */
package com.vellara.app.user.server;

public interface ServerChoiceView {
    void showServerChoice(String s);
}
