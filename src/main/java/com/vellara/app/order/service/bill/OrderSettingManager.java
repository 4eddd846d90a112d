/*
 * Caches order configuration fetched from the server and answers SettingManager lookups from those
 * caches: skill, level, timbre and coupon maps, scalar bill settings and person tags. Each request
 * method issues an async call whose callback merges entries into the ConcurrentHashMaps without
 * removing old keys. The bill and person-tag callbacks post an event once they have stored their
 * data. A lookup that finds its map empty triggers a refetch but still reads the map as it is, so
 * it returns null until the response arrives. Subscribed through BaseOrderService, it reloads bill
 * config on system-config updates of type 10 and merges broadcast coupon config.
 */
package com.vellara.app.order.service.bill;

import android.text.TextUtils;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.order.SettingManager;
import com.vellara.app.order.model.OrderModels.EmptyOrderGroup;
import com.vellara.service.protocol.OrderConfigFunction;
import com.vellara.service.protocol.UserFunction;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;


import proto.nano.CommentProtos;
import proto.message.ConfigProto;
import proto.hall.HallProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单设置管理器
 */
public final class OrderSettingManager extends BaseOrderService implements SettingManager {

    /**
     * Companion has no members beyond its constructors.
     */
    public static final Companion companion = new Companion(null);


    /**
     * 技能配置列表
     */
    private ConcurrentHashMap<Integer, CommentProtos.SkillConfig> skillConfMap = new ConcurrentHashMap(0);

    /**
     * 等级配置列表
     */
    private ConcurrentHashMap<Integer, CommentProtos.LevelConfig> levelConfMap = new ConcurrentHashMap(0);

    /**
     * 音色配置列表
     */
    private ConcurrentHashMap<Integer, CommentProtos.TimbreConfig> timbreConfMap = new ConcurrentHashMap(0);

    /**
     * coupon配置列表
     */
    private ConcurrentHashMap<Long, CommentProtos.OrderSetting> couponConfMap = new ConcurrentHashMap(0);


    /**
     * 个人标签配置
     */
    private ConfigProto.PersonTagListRes personTagConf;

    /**
     * Replaced wholesale from each person-tag response, as a List copy of its personalTagType
     * array.
     */
    private List<ConfigProto.PersonTagType> personTags;

    /**
     * Set from bill config; one of the three conditions isLoaded requires.
     */
    private boolean dispatchEnabled;

    /**
     * Set from bill config; one of the three conditions isEnabled requires.
     */
    private boolean bindPhoneRequired;

    /**
     * banner 模块id
     */
    private int bannerModId;

    /**
     * 最高等级
     */
    private int maxLevel;

    /**
     * Stays 2 until bill config loads; getSettingCount returns this value.
     */
    private int commissionPercent = 2;

    /**
     * Stays 20 until bill config loads; after that the rule in the bill callback applies.
     * getSettingVersion returns this value.
     */
    private int minBillAmount = 20;


    /**
     * 请求账单配置数据
     */
    public void requestBillConf() {
        LogUtil.info("OrderSvr_SettingMgr", "requestBillConf run!");
        // An anonymous subclass handles the callbacks; execute() at the end of the expression
        // sends the request.
        new OrderConfigFunction.GetBillConf(new CommentProtos.BillConfReq()) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((CommentProtos.BillConfRes) response, fromCache);
            }

            public void handleResponse(CommentProtos.BillConfRes response, boolean fromCache) {
                // The superclass handler runs first, whatever the response is.
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_SettingMgr", "requestBillConf response: response is null = " + (response == null) + ", fromCache = " + fromCache);
                // If the response, its skills or its levels is null, nothing is stored and
                // EmptyOrderGroup is not posted.
                if (response == null) {
                    return;
                }
                if (response.skills == null) {
                    return;
                }
                if (response.levels == null) {
                    return;
                }
                //技能列表
                for (Map.Entry<Integer, CommentProtos.SkillConfig> item : response.skills.entrySet()) {
                    // Entries are merged: a key the server no longer sends keeps its old value.
                    skillConfMap.put(item.getKey(), item.getValue());
                }
                //音色列表
                if (response.timbreMap != null) {
                    for (Map.Entry<Integer, CommentProtos.TimbreConfig> item : response.timbreMap.entrySet()) {
                        timbreConfMap.put(item.getKey(), item.getValue());
                    }
                }
                //等级列表
                maxLevel = response.levels.size() - 1;
                // maxLevel was set to the entry count minus one, so 5 levels give 4. This equals
                // the highest key only when keys run 0..count-1, and getSettingGroup clamps to it.
                for (Map.Entry<Integer, CommentProtos.LevelConfig> item : response.levels.entrySet()) {
                    levelConfMap.put(item.getKey(), item.getValue());
                }
                // Taken as sent, including 0.
                commissionPercent = response.commissionPercent;
                // Values above 20 are kept and anything else becomes 100. For example, 30 gives
                // 30, while 20 or 0 gives 100, even though the field starts at 20.
                minBillAmount = response.minBillAmount > 20 ? response.minBillAmount : 100;

                dispatchEnabled = response.dispatchEnabled;

                bindPhoneRequired = response.bindPhoneRequired;

                bannerModId = response.bannerModId;

                //通知账单配置已加载
                EventBus.post(new EmptyOrderGroup());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                // Errors are only logged; all caches keep their previous contents and no event is
                // posted.
                super.onError(error, fromCache);
                LogUtil.error("OrderSvr_SettingMgr", "requestBillConf error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + fromCache);
            }
        }.execute();
    }

    /**
     * 请求Coupon配置
     */
    public final void requestCouponConfig() {
        // Unlike the bill config, a successful coupon response posts no event.
        new OrderConfigFunction.GetCouponConf(new CommentProtos.CouponConfReq()) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((CommentProtos.CouponConfRes) response, fromCache);
            }

            public void handleResponse(CommentProtos.CouponConfRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null) {
                    return;
                }
                if (response.couponConf == null) {
                    return;
                }
                //coupon配置列表
                for (Map.Entry<Long, CommentProtos.OrderSetting> item : response.couponConf.entrySet()) {
                    // Merged the same way as the broadcast handler, so a later value for the same
                    // id overwrites an earlier one.
                    couponConfMap.put(item.getKey(), item.getValue());
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.error("OrderSvr_SettingMgr", "requestCouponConfig error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + fromCache);
            }
        }.execute();
    }

    /**
     * 请求个人标签列表
     */
    public void requestPersonTagList() {
        new UserFunction.GetPersonTagList(new ConfigProto.PersonTagListReq()) {

            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((ConfigProto.PersonTagListRes) response, fromCache);
            }

            public void handleResponse(ConfigProto.PersonTagListRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null) {
                    return;
                }
                if (response.personalTagType == null) {
                    return;
                }
                // Both fields are replaced only when the response carries a tag array.
                personTags = kotlin.collections.ArraysKt.toList(response.personalTagType);
                personTagConf = response;
                // Posted only after both fields are stored, so subscribers can read them.
                EventBus.post(new UserEvent.PersonTagListChanged());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.error("OrderSvr_SettingMgr", "requestPersonTagList error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + fromCache);
            }
        }.execute();
    }

    /**
     * 拉取账单、个人标签和coupon配置
     */
    public final void refreshAllConfigs() {
        // Three independent async requests; their responses may arrive in any order.
        requestBillConf();
        requestPersonTagList();
        requestCouponConfig();
    }

    @Override
    public int getSettingCount() {
        // Returns commissionPercent.
        return commissionPercent;
    }

    @Override
    public int getSettingVersion() {
        // Returns minBillAmount.
        return minBillAmount;

    }


    /**
     * 请求主播接单设置
     */
    @Override
    public void loadSettings() {
        LogUtil.info("OrderSvr_SettingMgr", "requestAnchorOrderSet run!");
        // The request is created inside a Ref holder and the same object is passed both as the
        // holder's element and as the request.
        kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
        holder.element = new CommentProtos.AnchorOrderSetReq();
        ((CommentProtos.AnchorOrderSetReq) holder.element).userId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
        // userId was set from the master profile above; the task reports the result as
        // HeaderCompleted.
        new AnchorOrderSetTask(holder, (CommentProtos.AnchorOrderSetReq) holder.element).execute();
    }



    /** The bill config carries no requirement types, so none is known. */
    @Override
    public CommentProtos.RequirementType getRequirementType(int type) {
        return null;
    }

    @Override
    public int getMaxLevel() {
        // 0 before bill config loads; -1 if loaded levels were empty.
        return maxLevel;
    }

    /**
     * 获取等级配置, 超过最高等级时取最高等级的配置
     *
     * @param level 等级id
     * @return 等级配置
     */
    @Override
    public CommentProtos.LevelConfig getSettingGroup(int level) {
        // The refetch is async, so this call still reads the empty map and returns null.
        if (levelConfMap.size() == 0) {
            //配置为空时重新拉取
            requestBillConf();
        }
        // Levels above maxLevel clamp to it. For example, with maxLevel 4, level 7 reads key 4,
        // while a key absent from the map gives null.
        return level > maxLevel ? levelConfMap.get(maxLevel) : levelConfMap.get(level);
    }

    /**
     * 根据id获取coupon配置, id为0时返回null
     */
    @Override
    public CommentProtos.OrderSetting getSettingByUser(long userId) {
        // 0 is treated as no id.
        if (userId == 0) {
            return null;
        }
        if (couponConfMap.size() == 0) {
            LogUtil.error("OrderSvr_SettingMgr", "couponConfMap is empty when getCouponConfById is called!");
            // The refetch does not block, so an empty map still yields null here.
            requestCouponConfig();
        }
        return couponConfMap.get(userId);
    }


    /**
     * The skill's name, icon, prices (each price entry's unit with its rewards) and levels, from the
     * cached bill config; null when the config does not know the skill.
     */
    @Override
    public app.proto.OrderProto.UncertifiedSkill findSkill(int skillId) {
        // Goes through getSetting, so an empty skill map triggers a refetch and this returns null.
        CommentProtos.SkillConfig conf = this.getSetting(skillId);
        if (conf == null) {
            return null;
        }
        app.proto.OrderProto.UncertifiedSkill skill = new app.proto.OrderProto.UncertifiedSkill();
        // Both id fields take the config id.
        skill.id = conf.id;
        skill.skillId = conf.id;
        skill.name = conf.name;
        skill.icon = conf.icon;
        List<app.proto.OrderProto.OrderPriceInfo> prices = new ArrayList<>();
        for (CommentProtos.BillSkillPrice price : conf.prices) {
            app.proto.OrderProto.OrderPriceInfo info = new app.proto.OrderProto.OrderPriceInfo();
            info.unit = price.unit;
            List<app.proto.OrderProto.PriceItem> items = new ArrayList<>();
            // A null rewards array gives an empty priceItems array rather than null.
            for (CommentProtos.GoldReward reward : price.rewards != null ? price.rewards : new CommentProtos.GoldReward[0]) {
                app.proto.OrderProto.PriceItem item = new app.proto.OrderProto.PriceItem();
                item.type = reward.type;
                item.price = reward.price;
                items.add(item);
            }
            info.priceItems = items.toArray(new app.proto.OrderProto.PriceItem[0]);
            prices.add(info);
        }
        skill.prices = prices.toArray(new app.proto.OrderProto.OrderPriceInfo[0]);
        List<app.proto.OrderProto.SkillLevel> levels = new ArrayList<>();
        // Each level item maps to a SkillLevel carrying its level, name and color.
        for (CommentProtos.SkillSettingItem item : conf.levels) {
            app.proto.OrderProto.SkillLevel level = new app.proto.OrderProto.SkillLevel();
            level.id = item.level;
            level.name = item.levelName;
            level.color = item.color;
            levels.add(level);
        }
        skill.skillLevels = levels.toArray(new app.proto.OrderProto.SkillLevel[0]);
        skill.title = conf.title;
        skill.needSkillLevel = conf.needSkillLevel;
        skill.soundCard = conf.soundCard;
        skill.needSoundCard = conf.needSoundCard;
        skill.homePageExampleUrl = conf.homePageExampleUrl;
        skill.soundContent = conf.soundContent;
        return skill;
    }

    @Override
    public CommentProtos.SkillConfig getSetting(int skillId) {
        // With cacheEnabled true, only an empty map triggers a refetch.
        return this.getSettingOrDefault(skillId, true);
    }


    /**
     * 获取技能配置
     *
     * @param skillId  技能id
     * @param cacheEnabled 为false或缓存为空时重新拉取配置
     * @return 技能配置
     */
    @Override
    public CommentProtos.SkillConfig getSettingOrDefault(int skillId, boolean cacheEnabled) {
        // With cacheEnabled false a refetch is always started, yet the value still comes from the
        // current map; both cases log the same message.
        if (skillConfMap.size() == 0 || !cacheEnabled) {
            LogUtil.error("OrderSvr_SettingMgr", "skillConfMap is empty when getSkillConfById is called!");
            //重新拉取配置
            requestBillConf();
        }
        return skillConfMap.get(skillId);
    }


    /**
     * 根据技能id和等级id获取对应的等级配置项
     */
    @Override
    public CommentProtos.SkillSettingItem getRuleSetting(int skillId, int levelId) {
        //非法参数校验
        if (skillId == 0 || levelId == 0) {
            // 0 for either id is treated as invalid.
            return null;
        }
        CommentProtos.SkillConfig conf = this.getSetting(skillId);
        if (conf == null) {
            return null;
        }
        // Matches are collected in conf.levels order and the first one wins, so duplicates of a
        // level resolve to the earliest entry.
        List<CommentProtos.SkillSettingItem> list = new ArrayList<>();
        for (CommentProtos.SkillSettingItem item : conf.levels) {
            if (item.level == levelId) {
                list.add(item);
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 根据技能id和音色id获取对应的音色配置
     */
    @Override
    public CommentProtos.TimbreConfig getSpecialSetting(int skillId, int timbreId) {
        //非法参数校验
        if (skillId == 0 || timbreId == 0) {
            return null;
        }
        CommentProtos.SkillConfig conf = this.getSetting(skillId);
        if (conf == null) {
            return null;
        }
        List<CommentProtos.TimbreConfig> list = new ArrayList<>();
        // Looks in the skill's own timbreList, not in timbreConfMap; the first match wins.
        for (CommentProtos.TimbreConfig item : conf.timbreList) {
            if (timbreId == item.id) {
                list.add(item);
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }


    /**
     * 获取音色配置
     *
     * @param id 音色id
     * @return 音色配置, id为0时返回null
     */
    @Override
    public CommentProtos.TimbreConfig getSettingDetail(int id) {
        // 0 is treated as no id.
        if (id == 0) {
            return null;
        }
        if (timbreConfMap.size() == 0) {
            LogUtil.error("OrderSvr_SettingMgr", "timbreConfMap is empty when getTimbreInfo is called!");
            //配置为空时重新拉取
            requestBillConf();
        }
        // An empty map starts a refetch above but still returns null here.
        return timbreConfMap.get(id);
    }

    /**
     * 获取指定技能和档次的最低价格
     *
     * @param skillId  技能id
     * @param rewardId 档次id
     * @return int 价格, 技能无价格配置时返回0
     */
    @Override
    public int getSettingValue(int skillId, int rewardId) {
        // Starts at Integer.MAX_VALUE as the search start. 0 is returned when the skill or its
        // prices are missing, or when no reward carries rewardId.
        int price = Integer.MAX_VALUE;
        // Every reward with a matching id across all price units is compared. For example, rewards
        // with id 3 priced 50 and 30 in two units give 30.
        CommentProtos.SkillConfig conf = this.getSetting(skillId);
        if (conf == null) {
            return 0;
        }
        if (conf.prices == null) {
            return 0;
        }
        for (CommentProtos.BillSkillPrice billSkillPrice : conf.prices) {
            if (billSkillPrice.rewards == null) {
                continue;
            }
            for (CommentProtos.GoldReward reward : billSkillPrice.rewards) {
                if (reward.id != rewardId) {
                    continue;
                }
                if (reward.price < price) {
                    price = reward.price;
                }
            }
        }
        // An untouched sentinel means nothing matched and becomes 0, and so does a real price
        // equal to Integer.MAX_VALUE.
        return price == Integer.MAX_VALUE ? 0 : price;
    }

    @Override
    public boolean isLoaded() {
        // True only when bill config enabled dispatch, app on/off status 49 is on, and user flag
        // 38 is not set.
        if (dispatchEnabled &&ServiceLocator.get(IAppService.class).getAppSession().getOnOffStatus(49) && !ServiceLocator.get(IUserService.class).getUserSession().getFlagInfo().getFlag(38)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        // True only when bill config requires a bound phone, app on/off status 47 is on, and the
        // master profile's bound phone is empty.
        if (bindPhoneRequired &&ServiceLocator.get(IAppService.class).getAppSession().getOnOffStatus(47) && TextUtils.isEmpty(ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getBindphone())) {
            return true;
        }
        return false;
    }


    /**
     * 获取所有技能配置列表
     *
     * @return List<SkillConfig> 技能列表
     */
    @Override
    public List<CommentProtos.SkillConfig> getAllSettings() {
        // An empty map starts a refetch, but the list below is built right away and comes back
        // empty.
        if (skillConfMap.size() == 0) {
            requestBillConf();
        }
        // Returns a fresh copy; ConcurrentHashMap gives no defined order for the values.
        return new ArrayList(skillConfMap.values());
    }

    /**
     * 系统配置更新回调
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent event) {
        LogUtil.info("OrderSvr_SettingMgr", "onSystemConfigUpdate");
        // Only type 10 reloads bill config; other types are logged and ignored.
        if (event.getSysConfUpdate().type == 10) {
            requestBillConf();
        }
    }

    /**
     * 收到coupon配置广播
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onBroadcastCouponConf(CommentProtos.CouponConfBroadcast event) {
        LogUtil.info("OrderSvr_SettingMgr", "BroadcastCouponConf");
        // A broadcast without coupon data leaves the cache unchanged.
        if (event.couponConf == null) {
            return;
        }
        for (Map.Entry<Long, CommentProtos.OrderSetting> item : event.couponConf.entrySet()) {
            couponConfMap.put(item.getKey(), item.getValue());
        }
    }

    /**
     * 设置是否接收派单
     */
    @Override
    public void setOrderEnabled(boolean enabled) {
        LogUtil.info("OrderSvr_SettingMgr", "requestChangeReciveDispatchOrderStatus run!");
        kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
        holder.element = new CommentProtos.DispatchStatusReq();
        ((CommentProtos.DispatchStatusReq) holder.element).enabled = enabled;
        // The task gets the holder and its request; it posts HiddenReason with the outcome.
        new com.vellara.app.order.service.bill.ReceiveDispatchStatusTask(holder, (CommentProtos.DispatchStatusReq) holder.element).execute();
    }


    @Override
    public void refreshSettings() {
        // bannerModId stays 0 until bill config loads, so calls before then are logged and
        // skipped.
        if (bannerModId <= 0) {
            LogUtil.error("OrderSvr_", "requestSingleModeData error: bannerModId=" + bannerModId);
            return;
        }
        LogUtil.info("OrderSvr_", "requestSingleModeData run !");
        HallProtos.ModuleDataReq request = new HallProtos.ModuleDataReq();
        request.moduleId = bannerModId;
        // index and type are fixed values sent with every request.
        request.index = -1;
        request.type = 2;
        // The same request object is passed both as the stored field and as the RPC payload.
        new SingleModeDataTask(request, request).execute();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}
