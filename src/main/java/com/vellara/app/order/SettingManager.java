package com.vellara.app.order;

import proto.nano.CommentProtos;

import java.util.List;

/**
 * 设置管理器：加载并管理设置信息
 */
public interface SettingManager {

    /**
     * 加载设置信息
     */
    void loadSettings();

    /**
     * The dispatch requirement type by its number (its name shows with a dispatched order); null
     * when the settings do not know it.
     */
    CommentProtos.RequirementType getRequirementType(int type);

    /**
     * 获取设置详情
     * @param skillId 技能ID
     * @return 设置详情
     */
    CommentProtos.SkillSetting getSettingDetail(int skillId);

    /**
     * 获取设置
     * @param skillId 技能ID
     * @return 设置
     */
    CommentProtos.SkillConfig getSetting(int skillId);

    /**
     * 获取设置值
     * @param type 设置类型
     * @param status 设置状态
     * @return 设置值
     */
    int getSettingValue(int type, int status);


    /**
     * 获取规则设置
     * @param skillId 技能ID
     * @param value 设置值
     * @return 规则设置
     */
    CommentProtos.SkillSettingItem getRuleSetting(int skillId, int value);

    /**
     * 获取所有设置
     * @return 所有设置列表
     */
    List<CommentProtos.SkillConfig> getAllSettings();

    /**
     * 获取设置计数
     * @return 设置计数
     */
    int getSettingCount();

    /**
     * 获取设置版本
     * @return 设置版本
     */
    int getSettingVersion();

    /**
     * 根据用户ID获取设置
     * @param userId 用户ID
     * @return 订单设置
     */
    CommentProtos.OrderSetting getSettingByUser(long userId);

    /**
     * 获取设置组
     * @param skill 技能
     */
    CommentProtos.SkillGroup getSettingGroup(int skill);

    /**
     * 刷新设置
     */
    void refreshSettings();

    /**
     * 获取设置或默认值
     * @param skillId 技能ID
     * @param defaultValue 默认值
     * @return 设置
     */
    CommentProtos.SkillConfig getSettingOrDefault(int skillId, boolean defaultValue);

    /**
     * 获取特殊设置
     * @param skillId 技能ID
     * @param userId 用户ID
     * @return 特殊设置
     */
    CommentProtos.SkillSetting getSpecialSetting(int skillId, int userId);


    /**
     * 设置订单状态
     * @param status 订单状态
     */
    void setOrderEnabled(boolean status);

    /**
     * 获取订单状态
     * @return 订单状态
     */
    boolean isEnabled();


    /**
     * 获取加载状态
     * @return 加载状态
     */
    boolean isLoaded();

    /**
     * The top order level of the bill config.
     */
    int getMaxLevel();

    /** The skill's name, icon, prices and levels as the order settings give them; null for a skill they do not know. */
    app.proto.OrderProto.UncertifiedSkill findSkill(int skillId);
}
