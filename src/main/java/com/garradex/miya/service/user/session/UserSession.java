/*
 * Keeps the logged-in user's session in memory, with a Data holder for profile, flags, play-with
 * and account info, plus a token and login type that are also written to SharedData; the getters
 * for those two read the stored value back. setPlayer copies a player response into the master
 * profile and flag info field by field, and setMasterMoney updates only the balances. The
 * constructor calls reset, so Data and the user-bean map exist before any getter runs. The
 * match-user ids are loaded lazily, either from a list or from JSON in ConfigStore. Decoration
 * data is fetched asynchronously and delivered as an event.
 */
package com.garradex.miya.service.user.session;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalsarel.data.SharedData;
import com.vellara.service.protocol.MoneyFunction;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.ConfigStore;

import app.proto.PushProto;
import app.proto.MoneyProto;
import app.proto.CommonProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话信息
 */
public class UserSession implements IUserSession {


    private boolean mNeedShowChangeDevicePop = false;

    /**
     * reset swaps in a new Data, so profile or flag objects obtained earlier keep pointing at the
     * old instance.
     */
    private Data mData;
    /**
     * Cache only: getToken overwrites it from SharedData on every call.
     */
    private String mToken;
    /**
     * Written by setLoginType, but getLoginType ignores it and reads SharedData.
     */
    private int mLoginType;
    private Map<Long, IUserBean> mUserBeanMap;
    private boolean mIsShowFisrtRechargeGift;
    /**
     * Null means not loaded yet, which makes isMatchUser try a load from ConfigStore.
     */
    private ArrayList<Long> matchUserIds = null;
    public UserSession() {
        reset();

    }

    @Override
    public boolean isNeedShowChangeDevicePop() {
        return mNeedShowChangeDevicePop;
    }

    @Override
    public void setNeedShowChangeDevicePop(boolean needShowChangeDevicePop) {
        mNeedShowChangeDevicePop = needShowChangeDevicePop;
    }

    @Override
    public boolean isShowFirstRechargeGift() {
        return mIsShowFisrtRechargeGift;
    }

    @Override
    public void setShowFirstRechargeGift(boolean isShowFisrtRechargeGift) {
        mIsShowFisrtRechargeGift = isShowFisrtRechargeGift;
    }

    /**
     * Null until setPlayer runs.
     */
    private PushProto.GetPlayerResponse playerInfo;

    @Override
    public PushProto.GetPlayerResponse getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Returns nothing and stores nothing. The response is posted on CoreEventBus as
     * OnUserEffectGet together with the requested playerId, after super.onResponse has run.
     */
    @Override
    public void getMyDecorationData(final long playerId) {
        MoneyProto.GetPlayerEffectRequest req = new MoneyProto.GetPlayerEffectRequest();
        req.playerId = playerId;

        new MoneyFunction.GetPlayerEffect(req) {

            @Override
            public void onResponse(MoneyProto.GetPlayerEffectResponse response, boolean isLastRsp) {
                super.onResponse(response, isLastRsp);

                CoreEventBus.post(new UserEvent.OnUserEffectGet(playerId, response));
            }
        }.execute();
    }

    @Override
    public boolean isMatchUser(long playerId) {
        // If the stored string is empty or fails to parse, the cache stays null, isMatchUser
        // returns false, and the next call tries the load again.
        if (matchUserIds == null) {
            updateMatchUserCache(null);
        }
        // Example: a stored "[12,34]" parses to [12, 34], so isMatchUser(34) is true and
        // isMatchUser(5) is false.
        return matchUserIds == null ?
                false : matchUserIds.contains(playerId);
    }

    @Override
    public void updateMatchUserCache(List<Long> playerIds) {
        // A non-null list replaces the contents of the existing list in place. An empty list
        // leaves an empty, non-null cache, so no reload happens later.
        if (playerIds != null) {
            if (matchUserIds == null) {
                matchUserIds = new ArrayList<>();
            }
            matchUserIds.clear();
            matchUserIds.addAll(playerIds);
        }else {
            try{
                String ids = ConfigStore.getDefault(BaseApp.getContext()).getString(UserConstant.getUserMatchSuccessKey(), "");
                // An empty stored value leaves any earlier cache untouched.
                if (!TextUtils.isEmpty(ids)) {
                    matchUserIds = new Gson().fromJson(ids, new TypeToken<ArrayList<Long>>() {}.getType());
                }
            }catch (Exception e) {
                // A failure is reported and printed, and the cache is left as it was.
                CrashProxy.postCatchedException(e);
                e.printStackTrace();
            }
        }
    }


    @Override
    public MasterProfile getMasterProfile() {
        // Returns the live object, so callers see later setPlayer and setMasterMoney updates until
        // the next reset.
        return mData.masterProfile;
    }

    @Override
    public FlagInfo getFlagInfo() {
        return mData.flagInfo;
    }

    @Override
    public PlayWithInfo getPlayWithInfo() {
        return mData.playWithInfo;
    }

    /**
     * Sets the field, persists the token, then passes it to the HeartBeatService.
     */
    public void setToken(String token) {
        mToken = token;
        SharedData.getInstance().putString(UserConstant.getLoginToken(), mToken);
        HeartBeatService service = ServiceLocator2.get(HeartBeatService.class);
        service.setToken(token);
    }

    public void setIsNew(boolean isNew){
        // Writes into the current Data only, so the value is lost on reset.
        mData.isNew =isNew;
    }



    @Override
    public String getToken() {
        // Returns "" when nothing is stored.
        mToken =  SharedData.getInstance().getString(UserConstant.getLoginToken(),"");
        return mToken;
    }


    /**
     * 设置个人信息
     */
    public void setPlayer(PushProto.GetPlayerResponse getPlayerResp) {
        // getPlayerResp, its player and its detail are dereferenced without checks, so a null in
        // any of them throws a NullPointerException. clanInfo and accountInfo are checked before
        // use.
        this.playerInfo = getPlayerResp;
        final CommonProtos.Player player = getPlayerResp.player;
        mData.masterProfile.setId(player.id);
        mData.masterProfile.setName(player.name);
        mData.masterProfile.setWealth(player.wealth);
        mData.masterProfile.setWealthLevel(player.wealthLevel);
        mData.masterProfile.setCharm(player.charm);
        mData.masterProfile.setCharmLevel(player.charmLevel);
        mData.masterProfile.setSex(player.sex);
        mData.masterProfile.setId2(player.id2);
        mData.masterProfile.setIcon(player.icon);
        mData.masterProfile.setCreateAt(player.createAt);
        mData.masterProfile.setExp(player.exp);
        mData.masterProfile.setEffects(getPlayerResp.effects);

        mData.masterProfile.setClanInfo(getPlayerResp.clanInfo);
        mData.masterProfile.setTimbreInfo(getPlayerResp.detail.timbreInfo);
        mData.masterProfile.setConstellationId(getPlayerResp.detail.constellationId);
        mData.masterProfile.setSoundCard(getPlayerResp.detail.soundCard);
        mData.masterProfile.setStature(getPlayerResp.detail.stature);
        mData.masterProfile.setWeight(getPlayerResp.detail.weight);
        mData.masterProfile.setEducation(getPlayerResp.detail.education);
        mData.masterProfile.setEmotion(getPlayerResp.detail.emotion);
        mData.masterProfile.setYearIncome(getPlayerResp.detail.yearIncome);
        mData.masterProfile.setReside(getPlayerResp.detail.reside);
        mData.masterProfile.setPurchaseRoom(getPlayerResp.detail.purchaseRoom);
        mData.masterProfile.setPurchaseVehicle(getPlayerResp.detail.purchaseVehicle);

        // Without clanInfo, the previous clanId stays even though setClanInfo(null) already ran.
        if (getPlayerResp.clanInfo != null) {
            mData.masterProfile.setClanId(getPlayerResp.clanInfo.clanId);
        }
        mData.masterProfile.setCharmWeekRank(getPlayerResp.charmWeekRank);
        mData.masterProfile.setWealthWeekRank(getPlayerResp.wealthWeekRank);

        mData.masterProfile.setHasPasswd(player.hasPasswd);
        // Without accountInfo, draw, bindphone and registerType keep their values from the earlier
        // call.
        if (getPlayerResp.accountInfo != null) {
            mData.masterProfile.setDraw(getPlayerResp.accountInfo.draw);
            mData.masterProfile.setBindphone(getPlayerResp.accountInfo.bindphone);
            mData.masterProfile.setRegisterType(getPlayerResp.accountInfo.registerType);
        }
        mData.masterProfile.setPhoneRegister(player.phoneRegister);

        mData.flagInfo.setFlags_kv(player.flagsKv);
        mData.flagInfo.setFlagVal_1(player.flagVal1);
        mData.flagInfo.setFlagVal_2(player.flagVal2);
        // Runs only after all three raw flag values are set, so it sees this response's values.
        mData.flagInfo.updateFlags();
        mData.masterProfile.setBillPlayerCard(getPlayerResp.billPlayerCard);
        mData.masterProfile.setRealAuth(getPlayerResp.detail.realAuth);
    }

    /**
     * Only the four balances change; every other profile field is untouched.
     */
    public void setMasterMoney(MoneyProto.MoneyChangePush moneyChangePush) {
        mData.masterProfile.setGold(moneyChangePush.gold);
        mData.masterProfile.setTicket(moneyChangePush.ticket);
        mData.masterProfile.setCharge(moneyChangePush.charge);
        mData.masterProfile.setSilver(moneyChangePush.silver);
    }

    public void setLoginType(int loginTpe) {
        mLoginType = loginTpe;
        SharedData.getInstance().putInt(UserConstant.getLoginType(), mLoginType);
    }



    @Override
    public int getLoginType() {
        // Returns -1 when no login type has been stored.
        return SharedData.getInstance().getInt(UserConstant.getLoginType(), -1);
    }

    /**
     * Clears only Data and the bean map. The token, login type, playerInfo, the match cache and
     * the two popup flags all survive.
     */
    public void reset() {
        mData = new Data();
        mData.masterProfile.setPhoneNum("");
        mUserBeanMap = new HashMap<>();
    }


    @Override
    public boolean isNewPlayer() {
        return mData.isNew;
    }

    @Override
    public IdAccountInfo getIdAccountSession() {
        return mData.mIdAccountInfo;
    }

    public Map<Long, IUserBean> getDataMap() {
        // Returns the live map, so entries added through it become visible to getUserBean.
        return mUserBeanMap;
    }

    /**
     * 返回当前的数据
     */
    public Data getData() {
        return mData;
    }

    @Override
    public IUserBean getUserBean(long userId) {
        // Returns null when the map is null or empty, when the id is absent, or when the id maps
        // to null.
        if (mUserBeanMap == null) {
            return null;
        }
        if(mUserBeanMap.size()==0){
            return null;
        }
        if (mUserBeanMap.containsKey(userId)) {
            return mUserBeanMap.get(userId);
        } else {
            return null;
        }

    }

    /**
     * An inner, non-static class whose fields are created eagerly, so the sub-object getters never
     * return null.
     */
    class Data {
        boolean isNew;

        IdAccountInfo mIdAccountInfo = new IdAccountInfo();

        MasterProfile masterProfile = new MasterProfile();

        FlagInfo flagInfo = new FlagInfo();

        PlayWithInfo playWithInfo = new PlayWithInfo();
    }


}
