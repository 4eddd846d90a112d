package com.dalsarel.util;

/**
 * Checks a string that stands for an account or a password: letters and digits only, not empty.
 */
public class PasswordValidator {
    public static boolean isValid(String value) {
        return value != null && !value.isEmpty() && value.chars().allMatch(Character::isLetterOrDigit);
    }
}
