/*
 * Stateless list type with one shared EMPTY instance.
 */
package proto.message;

/**
 * MessageList whose shared EMPTY instance is the initial value of a repeated field.
 */
public final class DefaultMessageList implements MessageList {

    public static final DefaultMessageList EMPTY = new DefaultMessageList();
}
