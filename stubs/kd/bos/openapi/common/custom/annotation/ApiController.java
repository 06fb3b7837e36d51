// Cosmic stand-in: marks a custom OpenAPI controller.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiController {
    String value();

    String desc();
}
