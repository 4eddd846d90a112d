/*
 * Supplies province and city name lists; init takes a Kotlin Continuation and returns Object, the
 * Java form of a suspend function.
 */
package com.garradex.miya.service.user;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.LinkedList;

public interface ICityDataSelector {
    Object init(Continuation<? super Unit> continuation);

    LinkedList<String> getProvinces();

    LinkedList<String> getCitiesByProvince(String province);

    boolean isInit();
}
