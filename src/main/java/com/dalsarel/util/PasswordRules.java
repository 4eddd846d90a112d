package com.dalsarel.util;

import java.util.regex.Pattern;

/** The rule for an account password: 6 to 20 letters and digits, not all of one kind. */
public final class PasswordRules {
    private static final Pattern RULE = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");

    private PasswordRules() {
    }

    public static boolean isValid(String password) {
        return password != null && RULE.matcher(password).matches();
    }
}
