/*
 * Endpoint that looks up the main entity type metadata for an entity number and returns it
 * Base64-serialized.
 */
package kd.data.idi.api;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.data.idi.engine.SchemaExecutorLogger;

@ApiController(value = "idi", desc = "智能数据洞察获取实体类型")
public class EntityMainTypeController {

    @ApiPostMapping("/getEntityMainTypeApi")
    public CustomApiResult<String> getEntityMainType(@ApiParam(value = "源单据对象", required = true) String entityNumber) {
        try {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityNumber);
            // When the cache yields null, the response is an empty string rather than a failure,
            // so an unknown number looks like a successful but empty answer.
            return CustomApiResult.success(mainEntityType == null ? "" : SerializationUtils.serializeToBase64(mainEntityType));
        } catch (Throwable e) {
            SchemaExecutorLogger.error(e);
            return CustomApiResult.fail("Exception", String.format(ResManager.loadKDString("跨租户数据查询时发生异常：%s。", "BillDecisionServiceApiHelper_0", "data-idi-webapi"), e.getMessage()));
        }
    }

}
