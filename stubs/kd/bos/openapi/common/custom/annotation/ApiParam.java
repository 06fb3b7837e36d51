// Cosmic stand-in: a request parameter.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiParam {
    String value();

    boolean required();
}
