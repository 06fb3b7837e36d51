/*
 * Paged query parameters; filter defaults to an empty map rather than null, start rows are skipped
 * and limit caps the rest.
 */
package kd.data.idi.decision.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

@Getter
public class EntityDataQueryParamApi {
    private String entityNumber;
    private String selectFields;
    private Map<String, Object> filter = new HashMap<>();
    private int start;
    private int limit;
}
