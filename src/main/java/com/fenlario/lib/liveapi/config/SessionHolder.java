/*
 * Holds a session id and a token for the whole process, reached through instance. Both are static
 * fields, so every reference shares them; until set, the id is 0 and the token is null.
 */
package com.fenlario.lib.liveapi.config;

public final class SessionHolder {
    public final static SessionHolder instance = new SessionHolder();

    private static long sessionId;

    private static String token;

    private SessionHolder() {

    }

    public final long getSessionId() {
        return sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }
}
