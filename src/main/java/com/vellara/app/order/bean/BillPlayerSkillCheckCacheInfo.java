/*
 * Holds one shared, mutable skill-check cache record for a single skill at a time, reached through
 * the INSTANCE singleton. getBillPlayerSkillCheckCache returns that same record, first blanking it
 * when the requested skill id differs from the stored one. The two public update overloads fill it
 * either from a server SkillCheck or from a stored cache record. Each writer turns null strings
 * into empty ones and keeps exactly three ability-picture slots. clear resets the record to skill
 * 0, the same state set up at class load.
 */
package com.vellara.app.order.bean;

import android.text.TextUtils;

import com.garradex.miya.service.app.PathData;
import com.dalvenix.core.util.DontProguardClass;

import app.proto.OrderProto;

import cache.proto.SkillCacheProtos.BillPlayerSkillCheckCache;

@DontProguardClass
public final class BillPlayerSkillCheckCacheInfo {
    public static final BillPlayerSkillCheckCacheInfo INSTANCE = new BillPlayerSkillCheckCacheInfo();
    /**
     * The single record every caller shares; callers receive this object itself, so their changes
     * are seen by everyone.
     */
    private static BillPlayerSkillCheckCache mBillPlayerSkillCheckCacheInfo = new BillPlayerSkillCheckCache();

    private BillPlayerSkillCheckCacheInfo() {
    }

    static {
        // Initial state is skill 0 with blank fields and type 1. None of the methods here touches
        // type, so it keeps the 1 set at class load.
        OrderProto.SkillCheckDetail detail = new OrderProto.SkillCheckDetail();
        detail.type = 1;
        detail.skillId = 0;
        detail.iconUrl = "";
        detail.name = "";
        detail.desc = "";
        detail.price = 0;
        detail.homepagePicUrl = "";
        detail.state = 0;
        detail.level = 0;
        detail.abilityPicUrls = new String[]{"", "", ""};
        mBillPlayerSkillCheckCacheInfo.statuses = null;
        mBillPlayerSkillCheckCacheInfo.detail = detail;
    }

    public final BillPlayerSkillCheckCache getBillPlayerSkillCheckCache(int skillId) {
        // Example: the cache holds skill 0 and get(5) is called, so the record is blanked and
        // relabelled skill 5. A second get(5) skips the reset and keeps whatever an update wrote
        // in between.
        if(skillId != mBillPlayerSkillCheckCacheInfo.detail.skillId) {
            upDataBillPlayerSkillCheckCache(skillId);
        }

        return mBillPlayerSkillCheckCacheInfo;
    }

    /**
     * Blanks every detail field and drops statuses, but keeps the record object, so references
     * held by earlier callers see the reset.
     */
    private final void upDataBillPlayerSkillCheckCache(int skillId) {
        OrderProto.SkillCheckDetail detail = mBillPlayerSkillCheckCacheInfo.detail;
        detail.skillId = skillId;
        detail.iconUrl = "";
        detail.name = "";
        detail.desc = "";
        detail.price = 0;
        detail.homepagePicUrl = "";
        detail.state = 0;
        detail.level = 0;
        detail.abilityPicUrls = new String[]{"", "", ""};
        mBillPlayerSkillCheckCacheInfo.statuses = null;
    }

    /**
     * Image paths go through getFullImageUrl, which turns them into CDN URLs. The homepage picture
     * is taken from homepagePicUrl2. statuses is assigned by reference, not copied.
     */
    public final void upDataBillPlayerSkillCheckCache(int skillId, OrderProto.SkillCheck skillCheck) {
        OrderProto.SkillCheckDetail detail = mBillPlayerSkillCheckCacheInfo.detail;
        detail.skillId = skillId;
        String iconUrl = skillCheck.iconUrl;
        detail.iconUrl = this.getFullImageUrl(iconUrl);
        String name = skillCheck.name;
        String desc;
        if(name != null) {
            desc = name;
        } else {
            desc = "";
        }

        detail.name = desc;
        desc = skillCheck.desc;
        String disStrategy;
        if(desc != null) {
            disStrategy = desc;
        } else {
            disStrategy = "";
        }

        detail.desc = disStrategy;
        detail.price = skillCheck.price;
        iconUrl = skillCheck.homepagePicUrl2;
        detail.homepagePicUrl = this.getFullImageUrl(iconUrl);
        detail.level = skillCheck.level;
        detail.state = skillCheck.state;
        String[] abilityPicUrls = new String[]{"", "", ""};
        String[] urls = skillCheck.abilityPicUrls;
        // Pictures fill the three slots in order, and any slot left over stays "". For example,
        // two URLs fill slots 0 and 1 and leave slot 2 blank.
        if(urls != null && urls.length != 0) {
            String[] picUrls = skillCheck.abilityPicUrls;
            int index = 0;
            int count = picUrls.length;

            int next;
            for(int slot = 0; index < count; index = next) {
                String url = picUrls[index];
                BillPlayerSkillCheckCacheInfo info = INSTANCE;
                abilityPicUrls[slot] = info.getFullImageUrl(url);
                ++slot;
                next = index + 1;
            }
        }

        detail.abilityPicUrls = abilityPicUrls;
        mBillPlayerSkillCheckCacheInfo.statuses = skillCheck.statuses;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either input gives "" rather than a CDN
     * URL built from nothing.
     */
    private final String getFullImageUrl(String url) {
        String fullUrl;
        if(TextUtils.isEmpty(url)) {
            fullUrl = "";
        } else {
            fullUrl = PathData.getOssCdnUrl(url);
        }

        return fullUrl;
    }

    /**
     * Copies a stored record field by field, with null strings becoming "". Unlike the SkillCheck
     * overload, image URLs are copied as they are, with no CDN conversion.
     */
    public final void upDataBillPlayerSkillCheckCache(BillPlayerSkillCheckCache billPlayerSkillCheckCache) {
        OrderProto.SkillCheckDetail detail = mBillPlayerSkillCheckCacheInfo.detail;
        detail.skillId = billPlayerSkillCheckCache.detail.skillId;
        String iconUrl = billPlayerSkillCheckCache.detail.iconUrl;
        String name;
        if(iconUrl != null) {
            name = iconUrl;
        } else {
            name = "";
        }

        detail.iconUrl = name;
        name = billPlayerSkillCheckCache.detail.name;
        String desc;
        if(name != null) {
            desc = name;
        } else {
            desc = "";
        }

        detail.name = desc;
        desc = billPlayerSkillCheckCache.detail.desc;
        String disStrategy;
        if(desc != null) {
            disStrategy = desc;
        } else {
            disStrategy = "";
        }

        detail.desc = disStrategy;
        detail.price = billPlayerSkillCheckCache.detail.price;
        disStrategy = billPlayerSkillCheckCache.detail.homepagePicUrl;
        String homepagePicUrl;
        if(disStrategy != null) {
            homepagePicUrl = disStrategy;
        } else {
            homepagePicUrl = "";
        }

        detail.homepagePicUrl = homepagePicUrl;
        detail.state = billPlayerSkillCheckCache.detail.state;
        detail.level = billPlayerSkillCheckCache.detail.level;
        String[] abilityPicUrls = new String[]{"", "", ""};
        String[] urls = billPlayerSkillCheckCache.detail.abilityPicUrls;
        if(urls != null && urls.length != 0) {
            String[] picUrls = billPlayerSkillCheckCache.detail.abilityPicUrls;
            int index = 0;
            int count = picUrls.length;

            int next;
            for(int slot = 0; index < count; index = next) {
                String url = picUrls[index];
                int nextSlot = slot + 1;
                String s;
                if(url != null) {
                    s = url;
                } else {
                    s = "";
                }

                abilityPicUrls[slot] = s;
                slot = nextSlot;
                next = index + 1;
            }
        }

        detail.abilityPicUrls = abilityPicUrls;
        mBillPlayerSkillCheckCacheInfo.statuses = billPlayerSkillCheckCache.statuses;
    }

    /**
     * Resetting to skill id 0 matches the class-load state, so a later get(0) returns the blank
     * record without another reset.
     */
    public final void clearBillPlayerSkillCheckCache() {
        this.upDataBillPlayerSkillCheckCache(0);
    }
}
