package com.vellara.serviceapi.hall.data.event;

/**
 * AppCountDownTimer has finished.
 */
public class CountDownFinishEvent {
}
