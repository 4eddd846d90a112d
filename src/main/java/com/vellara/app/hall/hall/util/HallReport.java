/*
 * Static helper for hall statistics. reportEvent serializes the model to JSON and reports it under
 * its event id as a "statistics_model" event. For exposure events it also records the JSON, and
 * isExposed queries that record. currentTab and currentSource are public shared state that this
 * class does not read.
 */
package com.vellara.app.hall.hall.util;

import com.garradex.miya.service.report.IReportService;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.JsonUtils;
import com.dalvenix.core.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public class HallReport {

    public static String currentTab = "";
    public static String currentSource = "";

    /**
     * Keyed by the model's JSON text. Entries are never removed here, so the record lasts as long
     * as the process.
     */
    private static HashMap<String, Object> exposedParams = new HashMap<>();

    public static void reportEvent(String eventId, HallModParam model) {
        Map map = new HashMap<String, String>();
        String param = JsonUtils.toJson(model);

        map.put(eventId, param);

        // 为空不予动作直接返回
        if(ObjectUtils.isEmpty(model.nav) || ObjectUtils.isEmpty(model.model))
            return;

        ServiceLocator.get(IReportService.class).reportValuesEvent("statistics_model", map);

        //去重曝光
        if (exposedParams.get(param) == null && eventId == "exposure") {
            exposedParams.put(param, model);
        }
    }

    // 判断是否有曝光过了
    public static boolean isExposed(String param) {
        Object v = exposedParams.get(param);
        return v != null;
    }
}
