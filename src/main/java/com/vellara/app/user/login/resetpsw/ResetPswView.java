package com.vellara.app.user.login.resetpsw;

/**
 * The page where a forgotten password is set anew.
 */
public interface ResetPswView {
}
