package com.vellara.accost.event;

import com.vellara.accost.Accost;

import proto.community.CommunityMsgProto.Trend;

/** Asks the hall (its community tab) to accost the trend's author. */
public class HallAccostEvent extends Accost.AccostEvent {
    public HallAccostEvent(int type, Trend trend) {
        super(type, trend);
    }
}
