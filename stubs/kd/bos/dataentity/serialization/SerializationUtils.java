// Cosmic stand-in: Java serialization in Base64, and JSON binding.
package kd.bos.dataentity.serialization;

import java.io.Serializable;
import java.util.Base64;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONReader;

public class SerializationUtils {
    public static String serializeToBase64(Object obj) {
        return Base64.getEncoder().encodeToString(org.apache.commons.lang3.SerializationUtils.serialize((Serializable) obj));
    }

    public static Object deSerializeFromBase64(String base64) {
        return org.apache.commons.lang3.SerializationUtils.deserialize(Base64.getDecoder().decode(base64));
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        return JSON.parseObject(json, type, JSONReader.Feature.FieldBased);
    }
}
