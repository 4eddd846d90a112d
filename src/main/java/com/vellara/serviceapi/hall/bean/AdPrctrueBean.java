package com.vellara.serviceapi.hall.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner picture of the hall: its name, its picture and the link it opens.
 */
public class AdPrctrueBean {
    private String name;
    private String tranUrl;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getTranUrl() {
        return tranUrl;
    }

    /** The picture the banner shows. */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The banners among the items of a hall module, in their order.
     */
    public static List<AdPrctrueBean> toBannerList(List<?> items) {
        List<AdPrctrueBean> banners = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof AdPrctrueBean) {
                    banners.add((AdPrctrueBean) item);
                }
            }
        }
        return banners;
    }
}
