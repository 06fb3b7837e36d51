/*
 * Web API endpoint that loads a batch of bills of one entity by ID and returns them
 * Base64-serialized, turning any failure into a localized error result. The ID set, field
 * selectors and entity number pass unchanged to ExecutorHelper.getBillBatch.
 */
package kd.data.idi.api;

import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.data.idi.decision.model.BillDecisionQueryParamApi;
import kd.data.idi.engine.ExecutorHelper;

@ApiController(value = "idi", desc = "智能数据洞察单据检查查询目标单数据")
public class BillDecisionServiceApiHelper {

    @ApiPostMapping("/getEntityDataApi")
    public CustomApiResult<String> getEntityDataApi(@ApiRequestBody BillDecisionQueryParamApi param) {
        List<DynamicObject> linkBills = null;
        // The parameter getters sit inside the try, so a failure while reading them becomes a
        // failure result just like a failure in the batch load.
        try {
            Set<Long> billIds = param.getMatchBillIds();
            Set<String> selectors = param.getSelectors();
            String entityNumber = param.getEntityNumber();
            linkBills = ExecutorHelper.getBillBatch(entityNumber, billIds, selectors);
        } catch (Exception e) {
            return CustomApiResult.fail("Exception", String.format(ResManager.loadKDString("跨租户数据查询时发生异常：%s。", "BillDecisionServiceApiHelper_0", "data-idi-webapi"), e.getMessage()));
        }
        // An empty list is sent as a single space rather than serialized, so callers must check
        // for that marker before Base64-decoding.
        return CustomApiResult.success(linkBills.isEmpty() ? " " : SerializationUtils.serializeToBase64(linkBills));
    }
}
