/*
 * Receives a player list response through its one method, showSkills.
 */
package com.vellara.app.order.ui.recommend;

import proto.nano.CommentProtos;

public interface RecommendSkillsCallback {
    void showSkills(CommentProtos.BillPlayerListRes res);
}
