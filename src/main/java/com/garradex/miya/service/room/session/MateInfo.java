/*
 * Holds the state of a mate-selection round in a room: a private copy of the chairs, whether
 * selection has started, how many to pick, a countdown value and the chosen user's id.
 * initMateChairs fills the list from the room's chairs, and the other members are plain accessors.
 */
package com.garradex.miya.service.room.session;

import com.garradex.miya.service.room.bean.ChairBean;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

public class MateInfo {
    /**
     * getMateList hands out this live list, so edits made by callers change what initMateChairs
     * later clears.
     */
    private List<ChairBean> mMateList = new ArrayList<>();
    private boolean mIsStartSelect;  //开始选择选团
    private int mSelectNumer;  //选几个选团
    private long mNinetyCountSecond;  //90计时
    private long mSelectedPlayer;  //已选中的用户的id


    public List<ChairBean> getMateList() {
        return mMateList;
    }


    public void setNinetyCountSecond(long ninetyCountSecond) {
        mNinetyCountSecond = ninetyCountSecond;
    }

    public long getSelectedPlayer() {
        return mSelectedPlayer;
    }

    public long getNinetyCountSecond() {
        return mNinetyCountSecond;
    }

    public void setSelectedPlayer(long selectedPlayer) {
        mSelectedPlayer = selectedPlayer;
    }

    public int getSelectNumer() {
        return mSelectNumer;
    }

    public void setSelectNumer(int selectNumer) {
        mSelectNumer = selectNumer;
    }

    public boolean isStartSelect() {
        return mIsStartSelect;
    }

    public void setStartSelect(boolean startSelect) {
        mIsStartSelect = startSelect;
    }

    // copies every chair except the first one
    public void initMateChairs(List<ChairBean> chairs) {
        // Clearing first makes each call a full rebuild; a list of zero or one chair leaves it
        // empty, and nine chairs yield eight mates.
        mMateList.clear();
        for (int i = 1; i < chairs.size(); i++) {
            ChairMessages.ChairInfo chairInfo = chairs.get(i).getChair();
            // A fresh ChairInfo is built so that setting fields on a mate chair does not change
            // the source chair; only these five fields are carried over.
            ChairMessages.ChairInfo chairInfo2 = new ChairMessages.ChairInfo();
            chairInfo2.extra = chairInfo.extra;
            chairInfo2.status = chairInfo.status;
            chairInfo2.id = chairInfo.id;
            chairInfo2.player = chairInfo.player;
            chairInfo2.charm = chairInfo.charm;
            ChairBean chairBean = new ChairBean(chairInfo2);
            mMateList.add(chairBean);
        }
    }
}
