// Cosmic stand-in: the platform's bills, kept in memory.
package kd.bos.servicehelper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {
    public static final Map<String, Map<Object, DynamicObject>> BILLS = new LinkedHashMap<>();

    /**
     * Filters in-memory bills by string-equal values, any member of a collection matching, whereas
     * Cosmic queries the database with QFilter arrays.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, Map<String, Object> filter) {
        return BILLS.getOrDefault(entityName, Map.of()).values().stream()
                .filter(bill -> filter.entrySet().stream().allMatch(f -> (f.getValue() instanceof Collection<?> allowed ? allowed : Collections.singleton(f.getValue()))
                        .stream().map(String::valueOf).anyMatch(String.valueOf(bill.get(f.getKey()))::equals)))
                .map(bill -> {
                    DynamicObject copy = (DynamicObject) bill.clone();
                    copy.keySet().retainAll(List.of(("id," + selectProperties).split("\\s*,\\s*")));
                    return copy;
                }).toArray(DynamicObject[]::new);
    }

    public static void save(String entityName, DynamicObject bill) {
        BILLS.computeIfAbsent(entityName, k -> new LinkedHashMap<>()).computeIfAbsent(bill.getPkValue(), k -> new DynamicObject()).putAll(bill);
    }
}
