// Cosmic stand-in: an entity's metadata, its name alone.
package kd.bos.entity;

import java.io.Serializable;

public record MainEntityType(String name) implements Serializable {
}
