/*
 * Endpoint that rebuilds a source bill and three JSON configurations from string parameters, runs
 * a CustomizedRelationBillChecker over them, and returns its related-bill list and source entry
 * size as one Base64-serialized result. The source bill arrives as Java-serialized bytes in Base64
 * and is read through a class filter, while the other three inputs are JSON. Any exception along
 * the way becomes a failure result with code 400.
 */
package kd.data.idi.api;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Base64;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiResponseBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.data.idi.data.BillInfo;
import kd.data.idi.data.CustomizedRelationBillResult;
import kd.data.idi.data.Decision;
import kd.data.idi.data.LinkUpBillConfig;
import kd.data.idi.engine.CustomizedRelationBillChecker;

@ApiController(value = "idi", desc = "自定义目标单据多租户查询接口")
@ApiMapping("/CtCustom")
public class CTCustomizedRelationBillController implements Serializable {
    private static final long serialVersionUID = -1L;

    @ApiPostMapping(value = "/customizedRelationBill", desc = "自定义目标单据")
    public CustomApiResult<@ApiResponseBody("response") String> getCtCustomizedRelationBillMap(@ApiParam(value = "源单据对象", required = true) String srcBillObjBase64Str,
                                                                                               @ApiParam(value = "识别结果", required = true) String billInfoJsonStr,
                                                                                               @ApiParam(value = "决策配置", required = true) String decisionJsonStr,
                                                                                               @ApiParam(value = "上游单据配置", required = true)  String linkUpBillConfigJsonStr){
        try {
            ObjectInputStream srcBillIn = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(srcBillObjBase64Str)));
            // The filter must be set before readObject. It admits classes in kd.bos.dataentity and
            // its subpackages and classes directly in java.lang, java.math and java.util. The
            // final !* rejects every other class, so readObject throws InvalidClassException for
            // any other type in the object graph.
            srcBillIn.setObjectInputFilter(ObjectInputFilter.Config.createFilter("kd.bos.dataentity.**;java.lang.*;java.math.*;java.util.*;!*"));
            // The cast assumes the root object is a DynamicObject; any other permitted root type
            // ends in ClassCastException and the 400 result.
            DynamicObject srcBillObj = (DynamicObject) srcBillIn.readObject();
            BillInfo billInfo = SerializationUtils.fromJsonString(billInfoJsonStr, BillInfo.class);
            Decision decision = SerializationUtils.fromJsonString(decisionJsonStr, Decision.class);
            LinkUpBillConfig linkUpBillConfig = SerializationUtils.fromJsonString(linkUpBillConfigJsonStr, LinkUpBillConfig.class);
            CustomizedRelationBillChecker customizedRelationBillChecker = new CustomizedRelationBillChecker(srcBillObj, billInfo,
                    decision,linkUpBillConfig);
            CustomizedRelationBillResult customizedRelationBillResult = new CustomizedRelationBillResult();
            customizedRelationBillResult.setBillLinkRelationList(customizedRelationBillChecker.queryBills());
            customizedRelationBillResult.setConditionSrcEntrySize(customizedRelationBillChecker.getConditions().getSrc_entry_size());
            return CustomApiResult.success(SerializationUtils.serializeToBase64(customizedRelationBillResult));
        } catch (Exception exception) {
            // The exception message, which may be null, is the only error detail returned to the
            // caller.
            return CustomApiResult.fail("400", exception.getMessage());
        }
    }
 }
