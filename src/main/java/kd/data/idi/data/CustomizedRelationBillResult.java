/*
 * Serializable result: one link relation per source entry row, plus that entry's row count.
 */
package kd.data.idi.data;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomizedRelationBillResult implements Serializable {
    private List<BillLinkRelation> billLinkRelationList;
    private int conditionSrcEntrySize;
}
