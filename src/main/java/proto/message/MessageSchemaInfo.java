/*
 * Immutable holder for a message's schema parts, set once by the constructor.
 */
package proto.message;

/**
 * Schema of a message: its default instance, the encoded field info and the field objects.
 */
public final class MessageSchemaInfo {

    public final MessageView defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Stores the array reference as given, so later changes to that array show through objects.
     */
    public MessageSchemaInfo(MessageView defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
