package farm.soft.field.works.helpers.api.responses;

/** The envelope of every API answer: the payload is in {@code data}. */
public class BaseResp<T> {
    /**
     * Null when the answer has no data field.
     */
    private T data;

    public T getData() { return data; }
}
