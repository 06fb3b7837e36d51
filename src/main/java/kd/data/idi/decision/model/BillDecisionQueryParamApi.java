/*
 * Query parameters: entity number, bill ids to load and properties to select.
 */
package kd.data.idi.decision.model;

import java.util.Set;

import lombok.Getter;

@Getter
public class BillDecisionQueryParamApi {
    private String entityNumber;
    private Set<Long> matchBillIds;
    private Set<String> selectors;
}
