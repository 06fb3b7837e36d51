/*
 * Static loaders over BusinessDataServiceHelper: one fetches bills by an id set, the other pages a
 * filtered load.
 */
package kd.data.idi.engine;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.data.idi.decision.model.EntityDataQueryParamApi;

public class ExecutorHelper {

    public static List<DynamicObject> getBillBatch(String entityNumber, Set<Long> billIds, Set<String> selectors) {
        // The id filter holds the whole set, selectors are joined into one comma-separated select
        // string, and the returned list is fixed-size.
        return Arrays.asList(BusinessDataServiceHelper.load(entityNumber, String.join(",", selectors), Map.of("id", billIds)));
    }

    public static DynamicObjectCollection queryEntityDataByPage(EntityDataQueryParamApi param) {
        // Paging happens in memory after the full load, e.g. three matches with start 1 and limit
        // 1 keep only the second.
        return Arrays.stream(BusinessDataServiceHelper.load(param.getEntityNumber(), param.getSelectFields(), param.getFilter()))
                .skip(param.getStart()).limit(param.getLimit())
                .collect(Collectors.toCollection(DynamicObjectCollection::new));
    }
}
