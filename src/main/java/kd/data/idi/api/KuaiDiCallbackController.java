/*
 * Callback endpoint under /callback that hands a courier tracking result map to
 * CourierManageWebApiPlugin.doCustomService and reports either success or the exception message.
 */
package kd.data.idi.api;

import java.io.Serializable;
import java.util.Map;

import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.custom.annotation.ApiResponseBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.data.idi.engine.SchemaExecutorLogger;
import kd.data.idi.engine.courier.service.CourierManageWebApiPlugin;

@ApiController(value = "idi", desc = "智能数据洞察快递100回调接口-新")
@ApiMapping("/callback")
public class KuaiDiCallbackController implements Serializable {

	private static final long serialVersionUID = -6951536504583045283L;

    @ApiPostMapping(value = "/kuaidicallback", desc = "智能数据洞察快递100回调接口-新")
    public CustomApiResult<@ApiResponseBody("response") String> kuaidiCallback(@ApiRequestBody(value = "物流结果", required = true) Map<String, Object> courierResultMap) {
    	// A new plugin instance is created for each call, so no plugin instance state carries over
    	// between callbacks.
    	CourierManageWebApiPlugin plugin = new CourierManageWebApiPlugin();
        try {
        	// 物流信息维护处理
        	plugin.doCustomService(courierResultMap);
        } catch (Exception e) {
            SchemaExecutorLogger.error(e);
            return CustomApiResult.fail("error", e.getMessage());
        }
        return CustomApiResult.success("success");
    }
}
