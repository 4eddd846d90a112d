package com.vellara.app.im.ui.visit;

import java.util.List;

import proto.user.UserProto;

/**
 * The visit list's screen: a first page (or a reload) replaces the list, a further page extends
 * it; hasMore tells whether another page follows.
 */
public interface VisitView {
    void showList(List<UserProto.VisitRecord> list, boolean hasMore);

    void appendList(List<UserProto.VisitRecord> list, boolean hasMore);

    void onLoadFailed();
}
