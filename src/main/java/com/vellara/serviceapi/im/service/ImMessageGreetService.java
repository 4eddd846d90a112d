package com.vellara.serviceapi.im.service;

import com.vellara.serviceapi.user.greet.GreetService;

/**
 * The name the IM module registers the greeting service by.
 */
public interface ImMessageGreetService extends GreetService {
}
