/*
 * Turns a banner background message into two parallel lists by splitting each item of the form
 * "image@shape=name". Each item gives one image and one shape at the same index.
 */
package com.garradex.miya.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

import app.proto.FlowMessages;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class FlowBannerBean {


    /**
     * imgs and shapes always have equal length; both stay null when items is null or empty.
     */
    private List<String> imgs;
    private List<String> shapes;

    private FlowMessages.FlowBannerBgSrc flowBannerBgSrc;

    public FlowBannerBean(FlowMessages.FlowBannerBgSrc flowBannerBgSrc) {
        this.flowBannerBgSrc = flowBannerBgSrc;
        // flowBannerBgSrc itself is dereferenced at once, so it must not be null.
        if (flowBannerBgSrc.items != null && flowBannerBgSrc.items.length > 0) {
            imgs = new ArrayList<>();
            shapes = new ArrayList<>();
            for (int i = 0; i < flowBannerBgSrc.items.length; i++) {
                // For example, "bg.png@shape=circle" gives image "bg.png" and shape "circle",
                // while "bg.png" alone gives shape "square". Any text after a second "@" is
                // ignored.
                String[] split = flowBannerBgSrc.items[i].split("@");
                imgs.add(split[0]);
                if (split.length > 1) {
                    String replace = split[1].replace("shape=", "");
                    shapes.add(replace);
                } else {
                    shapes.add("square");
                }
            }
            for (String item : flowBannerBgSrc.items) {

            }
        }
    }

    public FlowMessages.FlowBannerBgSrc getFlowBannerBgSrc() {
        return flowBannerBgSrc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getShapes() {
        return shapes;
    }
}
