package proto.message;

/**
 * Repeated field of a message.
 */
public interface MessageList {
}
