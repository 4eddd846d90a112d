package com.vellara.app.adver;

import app.proto.AdverProto;

/** What AdverPresenter asks of the splash advert screen. */
public interface AdverView {
    void showAdver(AdverProto.AdverInfo adver);

    void closeAdver();
}
