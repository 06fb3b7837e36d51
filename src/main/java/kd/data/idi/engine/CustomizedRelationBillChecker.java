/*
 * Links each row of a source bill's entry to target bills: for every row it builds an equality
 * filter from the configured field map and loads the matching bills, returning one relation per
 * row in entry order. Running queryBills also writes the entry's row count into the conditions
 * object held by the config.
 */
package kd.data.idi.engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.data.idi.data.BillInfo;
import kd.data.idi.data.BillLinkRelation;
import kd.data.idi.data.Decision;
import kd.data.idi.data.LinkUpBillConfig;
import kd.data.idi.data.RelationConditions;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CustomizedRelationBillChecker {
    private DynamicObject srcBillObj;
    private BillInfo billInfo;
    private Decision decision;
    private LinkUpBillConfig linkUpBillConfig;

    public RelationConditions getConditions() {
        return linkUpBillConfig.getConditions();
    }

    public List<BillLinkRelation> queryBills() {
        RelationConditions conditions = getConditions();
        DynamicObjectCollection rows = (DynamicObjectCollection) srcBillObj.get(conditions.getSrc_entry());
        conditions.setSrc_entry_size(rows.size());
        Map<String, String> fields = conditions.getFields();
        return rows.stream().map(row -> {
            Map<String, Object> filter = new HashMap<>();
            // Each source field's row value filters its target field, e.g. {courierno: number}
            // with courierno SF2 gives {number: SF2}.
            fields.forEach((srcField, targetField) -> filter.put(targetField, row.get(srcField)));
            // The select list is the target field names, e.g. 'number'.
            return new BillLinkRelation(row.getPkValue(), BusinessDataServiceHelper.load(linkUpBillConfig.getEntityNumber(), String.join(",", fields.values()), filter));
        }).toList();
    }
}
