package com.vellara.app.order;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import proto.nano.CommentProtos;

import java.util.List;

/**
 * 订单票据管理器
 *
 */
public interface OrderBillManager {

    /**
     * 设置票据列表
     * @param value 票据列表
     */
    void saveSkillSort(List<proto.api.order.BillSkillSort> value);

    /**
     * 获取票据信息
     * @param billId 票据ID
     */
    cache.proto.SkillCacheProtos.BillPlayerSkillCheckCache getBill(int billId);

    /**
     * 添加票据
     * @param bill 票据
     */
    void addBill(cache.proto.SkillCacheProtos.BillPlayerSkillCheckCache bill);

    /**
     * 移除票据
     * @param billId 票据ID
     */
    void deleteBill(int billId);


    /**
     * 处理订单更新
     * @param data 技能切换请求
     */
    void switchSkill(CommentProtos.SkillSwitchRequest data);

    /**
     * 清空缓存
     */
    void refresh();
    /**
     * 处理订单推送
     * @param billPush 票据推送信息
     */
    void onBillPush(CommentProtos.BillSkillCheckReq billPush);

    /** 订单操作 **/

    /**
     * 设置订单备注
     * @param billId 订单ID
     * @param remark 订单备注
     */
    void setBillRemark(int billId, String remark);

    /**
     * 提交订单图片
     * @param billId 订单ID
     * @param photos 图片数组
     */
    void uploadBillPhotos(int billId, String[] photos);

    /**
     * 更新订单时间
     * @param billId 订单ID
     * @param startTime 订单开始时间
     */
    void updateBillSkill(int billId, long startTime);

    /**
     * 举报订单
     * @param billId 订单ID
     * @param reportType 举报类型
     * @param reason 举报原因
     */
    void reportBill(int billId, int reportType, String reason);

    /**
     * 举报订单详情
     * @param billId 订单ID
     * @param reportType 举报类型
     * @param reason 举报原因
     */
    void reportBillDetail(int billId, int reportType, String reason, int images);

    /**
     * 上传照片并压缩
     * @param photos 图片数组
     * @param billId 订单ID
     * @param callback 回调函数
     */
    void compressAndUploadPhotos(String[] photos, int billId,
                                 Function2<? super List<String>, ? super Boolean, Unit> callback);

    /**
     * 上传图片并压缩
     * @param image 图片
     * @param billId 订单ID
     * @param callback 回调函数
     */
    void compressAndUploadPhoto(String image, int billId,
                                Function2<? super String, ? super Boolean, Unit> callback);

    /**
     * 上传语音文件到OSS
     * @param content 音频内容
     * @param billId 票据ID
     * @param voiceSeconds 秒数
     * @param callback 回调函数
     */
    void uploadVoiceToOSS(String content, int billId, int voiceSeconds,
                          Function2<? super String, ? super Boolean, Unit> callback);

    /**
     * 取消票据
     * @param billId 票据ID
     */
    void cancelBill(String billId);


    /**
     * 提交票据反馈
     * @param billId 票据ID
     * @param feedback 反馈内容
     * @param photos 照片列表
     */
    void submitFeedback(long billId, String feedback, List<String> photos);

    /**
     * 带默认参数调用的实现
     */
    final class DefaultImpls {

        /**
         * Each mask bit marks a parameter that falls back to its default: 2 sets billId to 0, and
         * 4 sets callback to null. photos has no default. For example, mask 6 calls with billId 0
         * and a null callback.
         */
        public static void compressAndUploadPhotos(OrderBillManager $this, String[] photos, int billId,
                                                           Function2 callback, int mask, Object marker) {
            // A non-null marker is always rejected, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compressAndUploadPhotos");
            }

            if ((mask & 2) != 0) {
                billId = 0;
            }

            if ((mask & 4) != 0) {
                callback = (Function2) null;
            }

            // The callback can arrive here as null, so implementations must accept a null
            // callback.
            $this.compressAndUploadPhotos(photos, billId, (Function2<? super List<String>, ? super Boolean, Unit>) callback);
        }

        /**
         * Same scheme as compressAndUploadPhotos: bit 2 sets billId to 0 and bit 4 sets callback
         * to null. image is always passed through.
         */
        public static void compressAndUploadPhoto(OrderBillManager $this, String image, int billId,
                                                          Function2 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compressAndUploadPhoto");
            }

            if ((mask & 2) != 0) {
                billId = 0;
            }

            if ((mask & 4) != 0) {
                callback = (Function2) null;
            }

            $this.compressAndUploadPhoto(image, billId, (Function2<? super String, ? super Boolean, Unit>) callback);
        }

        /**
         * Bits 2, 4 and 8 default billId, voiceSeconds and callback in that order. For example,
         * mask 12 keeps billId and sends voiceSeconds 0 with a null callback.
         */
        public static void uploadVoiceToOSS(OrderBillManager $this, String content, int billId, int voiceSeconds,
                                                    Function2 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadVoiceToOSS");
            }

            if ((mask & 2) != 0) {
                billId = 0;
            }

            if ((mask & 4) != 0) {
                voiceSeconds = 0;
            }

            if ((mask & 8) != 0) {
                callback = (Function2) null;
            }

            $this.uploadVoiceToOSS(content, billId, voiceSeconds, (Function2<? super String, ? super Boolean, Unit>) callback);
        }
    }
}
