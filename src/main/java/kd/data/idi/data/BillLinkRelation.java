/*
 * Pairs one source entry row's primary key with the target bills loaded for that row.
 */
package kd.data.idi.data;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BillLinkRelation implements Serializable {
    private Object srcEntryId;
    private DynamicObject[] targetBills;
}
