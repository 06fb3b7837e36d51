/*
 * Endpoint that runs a filtered, paged entity-data query through ExecutorHelper and returns the
 * rows Base64-serialized.
 */
package kd.data.idi.api;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.data.idi.decision.model.EntityDataQueryParamApi;
import kd.data.idi.engine.ExecutorHelper;
import kd.data.idi.engine.SchemaExecutorLogger;

@ApiController(value = "idi", desc = "智能数据洞察获取实体数据过滤条件分页")
public class EntityDataByLimitController {

    @ApiPostMapping("/queryEntityDataByPageApi")
    public CustomApiResult<String> queryEntityDataByPage(@ApiRequestBody EntityDataQueryParamApi entityDataQueryParamApi) {
        DynamicObjectCollection entityDataCols = null;
        try {
            entityDataCols = ExecutorHelper.queryEntityDataByPage(entityDataQueryParamApi);
        } catch (Throwable e) {
            SchemaExecutorLogger.error(e);
            return CustomApiResult.fail("Exception", String.format(ResManager.loadKDString("跨租户数据查询时发生异常：%s。", "BillDecisionServiceApiHelper_0", "data-idi-webapi"), e.getMessage()));
        }
        // A null collection is returned as an empty string, while the bill batch endpoint sends a
        // single space for an empty list, so clients that call both must handle each marker.
        return CustomApiResult.success(entityDataCols == null ? "" : SerializationUtils.serializeToBase64(entityDataCols));
    }

}
