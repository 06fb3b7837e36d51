// Cosmic stand-in: one bill or entry row, its property values by name.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {
    public void set(String name, Object value) {
        put(name, value);
    }

    public Object getPkValue() {
        return get("id");
    }
}
