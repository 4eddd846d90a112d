/*
 * Contract for the effect cache that EffectService implements. The query methods and
 * decorateEffect start asynchronous requests whose results arrive as events. The getters read the
 * caches those requests and downloads fill, so they return null until the data has arrived.
 */
package com.garradex.miya.service.effect;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import com.opensource.svgaplayer.SVGAVideoEntity;

import app.proto.CommonProtos;

import java.util.List;

public interface IEffectService {

    /**
     * 查询配置表
     */
    void queryEffectConfig();

    /**
     * 查询玩家当前正在使用的装饰
     *
     * @param playerId
     */
    void queryPlayerEffect(long playerId);

    /**
     * Returns null for a player whose effects have not been received yet; queryPlayerEffect fills
     * this.
     */
    List<CommonProtos.PlayerEffect> getPlayerEffects(long userId);

    /**
     * 根据effectId获取装饰
     *
     * @param effectId
     */
    CommonProtos.EffectConfig getEffectById(int effectId);

    /**
     * 根据类型获取装饰
     *
     * @param effectId
     * @param type
     */
    CommonProtos.EffectConfig getEffectByType(int effectId, int type);

    /**
     * 获取指定类型的装饰
     *
     * @param playerEffects
     * @param type
     */
    CommonProtos.EffectConfig getEffect(List<CommonProtos.PlayerEffect> playerEffects, int type);
    /**
     * With needFilter set, also applies room pattern limits and, for a non-negative chairIndex,
     * chair limits. Only the first match is returned.
     */
    CommonProtos.EffectConfig getEffect(List<CommonProtos.PlayerEffect> playerEffects, int type, boolean needFilter, int chairIndex);
    /**
     * 获取指定类型的装饰
     *
     * @param playerEffects
     * @param type
     */
    List<CommonProtos.EffectConfig> getEffectList(List<CommonProtos.PlayerEffect> playerEffects, int type);

    /**
     * 获取尾灯图片
     *
     * @param url 缓存图片url
     */
    Bitmap getTaiLightBitmap(String url);

    /**
     * 获取播放的视频资源
     */
    SVGAVideoEntity getDynamicTailVideoEntity(String path);

    /**
     * 获取进场特效的drawable
     *
     * @param url
     */
    NinePatchDrawable getEnterEffectNinePatchDrawable(String url);

    /**
     * 用户使用装饰道具
     */
    void decorateEffect(int typeId, int type, int position);


}
