package com.vellara.app.user.service.base;

/** A user-module service that a login helper may hold while it runs. */
public interface UserServiceBase {
}
