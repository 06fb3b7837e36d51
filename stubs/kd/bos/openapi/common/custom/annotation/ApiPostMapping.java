// Cosmic stand-in: the path of a POST method.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiPostMapping {
    String value();

    String desc() default "";
}
