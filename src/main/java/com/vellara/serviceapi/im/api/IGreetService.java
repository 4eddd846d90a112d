/*
 * Adds nothing; openGreetFragment comes from GreetService through ImMessageGreetService.
 */
package com.vellara.serviceapi.im.api;

import com.vellara.serviceapi.im.service.ImMessageGreetService;

public interface IGreetService extends ImMessageGreetService {
}
