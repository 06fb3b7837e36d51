// Cosmic stand-in: the answer of a custom OpenAPI.
package kd.bos.openapi.common.result;

public record CustomApiResult<T>(boolean status, String errorCode, String message, T data) {
    public static <T> CustomApiResult<T> success(T data) {
        return new CustomApiResult<>(true, null, null, data);
    }

    public static <T> CustomApiResult<T> fail(String errorCode, String message) {
        return new CustomApiResult<>(false, errorCode, message, null);
    }
}
