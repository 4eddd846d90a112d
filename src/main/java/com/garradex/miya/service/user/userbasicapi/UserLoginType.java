/*
 * Integer login-method codes 0 to 4; the -1 default in UserSession.getLoginType lies outside them.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface UserLoginType {
    int LOGIN_TYPE_ID = 0;
    int LOGIN_TYPE_PHONE = 1;
    int LOGIN_TYPE_OTHER = 2;
    int LOGIN_TYPE_QUICK = 3;
    int LOGIN_TYPE_THIRD = 4;
}
