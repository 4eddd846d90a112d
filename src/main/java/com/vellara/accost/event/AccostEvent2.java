package com.vellara.accost.event;

import com.vellara.accost.Accost;

import proto.community.CommunityMsgProto.Trend;

/** Asks a tag's detail page (TrendTagDetailActivityV2) to accost the trend's author. */
public class AccostEvent2 extends Accost.AccostEvent {
    public AccostEvent2(int type, Trend trend) {
        super(type, trend);
    }
}
