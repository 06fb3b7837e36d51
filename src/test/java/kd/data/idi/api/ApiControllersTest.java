/*
 * Runs the API controllers against the in-memory bill store, building requests from JSON and
 * decoding Base64 answers with Java deserialization.
 */
package kd.data.idi.api;

import static kd.bos.dataentity.serialization.SerializationUtils.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.data.idi.data.CustomizedRelationBillResult;
import kd.data.idi.decision.model.BillDecisionQueryParamApi;
import kd.data.idi.decision.model.EntityDataQueryParamApi;

public class ApiControllersTest {

    @Before
    public void saveCouriers() {
        // Clearing first keeps one test's saved changes, such as the callback's state, from
        // reaching the next test.
        BusinessDataServiceHelper.BILLS.clear();
        for (int id = 1; id <= 4; id++) {
            // Saves couriers with ids 1 to 4 and numbers SF1 to SF4; id 1 gets state 3, the rest
            // state 0.
            BusinessDataServiceHelper.save("idi_courier", fromJsonString("{'id':" + id + ",'number':'SF" + id + "','state':" + (id == 1 ? 3 : 0) + "}", DynamicObject.class));
        }
    }

    private static CustomApiResult<String> queryCouriers(String body) {
        return new BillDecisionServiceApiHelper().getEntityDataApi(fromJsonString("{'entityNumber':'idi_courier'," + body + "}", BillDecisionQueryParamApi.class));
    }

    private static CustomApiResult<String> relateCouriers(DynamicObject srcBill) {
        // Links the bill's entryentity rows to couriers by copying each row's courierno into a
        // courier number filter.
        return new CTCustomizedRelationBillController().getCtCustomizedRelationBillMap(serializeToBase64(srcBill),
                "{}", "{}", "{'entityNumber':'idi_courier','conditions':{'src_entry':'entryentity','fields':{'courierno':'number'}}}");
    }

    @Test
    public void entityMainTypeOnlyForEntitiesWithBills() {
        EntityMainTypeController controller = new EntityMainTypeController();
        // idi_courier has saved bills and must yield its serialized type; idi_none has none and
        // must yield an empty string.
        assertEquals(new MainEntityType("idi_courier"), deSerializeFromBase64(controller.getEntityMainType("idi_courier").data()));
        assertEquals("", controller.getEntityMainType("idi_none").data());
    }

    @Test
    public void entityDataApiLoadsAskedBillsWithSelectedProperties() {
        // Ids 1 and 3 come back holding only id and the selected number, in saved order.
        assertEquals(List.of(Map.of("id", 1, "number", "SF1"), Map.of("id", 3, "number", "SF3")),
                deSerializeFromBase64(queryCouriers("'matchBillIds':[1,3],'selectors':['number']").data()));
        // Leaving out selectors must give a message starting with this text.
        assertTrue(queryCouriers("'matchBillIds':[1]").message().startsWith("跨租户数据查询时发生异常"));
    }

    @Test
    public void pageQueryKeepsFilteredRowsAfterStartUpToLimit() {
        // Filter state '0' matches ids 2, 3 and 4; start 1 skips id 2 and limit 1 keeps only id 3.
        assertEquals(List.of(Map.of("id", 3, "number", "SF3")), deSerializeFromBase64(new EntityDataByLimitController().queryEntityDataByPage(
                fromJsonString("{'entityNumber':'idi_courier','selectFields':'number','filter':{'state':'0'},'start':1,'limit':1}", EntityDataQueryParamApi.class)).data()));
    }

    @Test
    public void customizedRelationBillMatchesEachEntryRow() {
        DynamicObject srcBill = new DynamicObject();
        DynamicObjectCollection entry = new DynamicObjectCollection();
        // One entry row, without an id, whose courierno SF2 should match courier 2.
        entry.add(fromJsonString("{'courierno':'SF2'}", DynamicObject.class));
        srcBill.set("entryentity", entry);
        CustomizedRelationBillResult result = (CustomizedRelationBillResult) deSerializeFromBase64(relateCouriers(srcBill).data());
        // The single entry row makes the reported entry size 1.
        assertEquals(1, result.getConditionSrcEntrySize());
        // Target bills hold only id and number, since the select list is the map's target fields.
        assertArrayEquals(new Object[] {Map.of("id", 2, "number", "SF2")}, result.getBillLinkRelationList().get(0).getTargetBills());
        // A type property holding a MainEntityType on the source bill must make the request report
        // failure.
        srcBill.set("type", new MainEntityType("idi_courier"));
        assertFalse(relateCouriers(srcBill).status());
    }

    @Test
    public void kuaidiCallbackKeepsCourierBillUpToDate() {
        KuaiDiCallbackController controller = new KuaiDiCallbackController();
        // The callback for SF2 sets state '3' and stores the first data element's context,
        // 'signed'.
        controller.kuaidiCallback(fromJsonString("{'lastResult':{'nu':'SF2','state':'3','data':[{'context':'signed'},{'context':'sent'}]}}", Map.class));
        assertEquals(List.of(Map.of("id", 2, "state", "3", "trace", "signed")), deSerializeFromBase64(queryCouriers("'matchBillIds':[2],'selectors':['state','trace']").data()));
        // An empty callback map, lacking lastResult, must produce error code 'error'.
        assertEquals("error", controller.kuaidiCallback(Map.of()).errorCode());
    }
}
