// Cosmic stand-in: the path of a controller.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiMapping {
    String value();
}
