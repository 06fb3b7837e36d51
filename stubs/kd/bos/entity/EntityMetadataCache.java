// Cosmic stand-in: the type of each entity that has bills.
package kd.bos.entity;

import kd.bos.servicehelper.BusinessDataServiceHelper;

public class EntityMetadataCache {
    public static MainEntityType getDataEntityType(String entityNumber) {
        return BusinessDataServiceHelper.BILLS.containsKey(entityNumber) ? new MainEntityType(entityNumber) : null;
    }
}
