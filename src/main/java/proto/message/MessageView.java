package proto.message;

/**
 * Read-only view of a message.
 */
public interface MessageView {
}
