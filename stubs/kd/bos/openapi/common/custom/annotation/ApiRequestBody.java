// Cosmic stand-in: the request body.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiRequestBody {
    String value() default "";

    boolean required() default false;
}
