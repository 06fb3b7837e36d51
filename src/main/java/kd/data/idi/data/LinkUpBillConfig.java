/*
 * Target entity number and the conditions linking source entry rows to it.
 */
package kd.data.idi.data;

import lombok.Getter;

@Getter
public class LinkUpBillConfig {
    private String entityNumber;
    private RelationConditions conditions;
}
