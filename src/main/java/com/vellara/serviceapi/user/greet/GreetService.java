package com.vellara.serviceapi.user.greet;

/**
 * Opens the greeting settings page.
 */
public interface GreetService {
    void openGreetFragment();
}
