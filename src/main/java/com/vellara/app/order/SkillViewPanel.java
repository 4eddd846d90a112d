package com.vellara.app.order;

/**
 * The skill picker view as the order service hands it out (OrderSvr.getSkillView).
 */
public interface SkillViewPanel {
}
