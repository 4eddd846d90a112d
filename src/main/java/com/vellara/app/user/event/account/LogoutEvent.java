package com.vellara.app.user.event.account;

/**
 * Posted when a punishment that ends the session (account, IP or device ban, kick-out) is
 * confirmed.
 */
public class LogoutEvent {
}
