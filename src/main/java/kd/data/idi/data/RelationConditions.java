/*
 * Source entry name, a source-to-target field map, and a row count the checker fills.
 */
package kd.data.idi.data;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
public class RelationConditions {
    private String src_entry;
    @Setter
    private int src_entry_size;
    private Map<String, String> fields;
}
