/*
 * Applies a courier tracking callback: every idi_courier bill whose number equals lastResult.nu
 * gets lastResult.state, takes the first data element's context as its trace when data is
 * non-empty, and is then saved.
 */
package kd.data.idi.engine.courier.service;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class CourierManageWebApiPlugin {

    public void doCustomService(Map<String, Object> courierResultMap) {
        Map<String, Object> lastResult = (Map<String, Object>) courierResultMap.get("lastResult");
        List<Map<String, Object>> data = (List<Map<String, Object>>) lastResult.get("data");
        for (DynamicObject courier : BusinessDataServiceHelper.load("idi_courier", "state,trace", Map.of("number", lastResult.get("nu")))) {
            courier.set("state", lastResult.get("state"));
            // Empty data leaves the stored trace as it was.
            if (!data.isEmpty()) {
                courier.set("trace", data.get(0).get("context"));
            }
            BusinessDataServiceHelper.save("idi_courier", courier);
        }
    }
}
