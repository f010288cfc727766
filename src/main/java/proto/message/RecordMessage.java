/*
 * Defines a message with a label, an item list, two int fields and nested metadata, plus one
 * shared default instance registered with BaseMessage when the class loads. dispatchMethod maps
 * numeric codes to a byte, schema info, new instances or builders, or the default.
 */
package proto.message;

public final class RecordMessage extends BaseMessage<RecordMessage, RecordMessageBuilder>
        implements MessageView {

    private static final RecordMessage DEFAULT_INSTANCE;

    static {
        // The instance is built before registration so that BaseMessage never receives null for
        // this class.
        DEFAULT_INSTANCE = new RecordMessage();
        BaseMessage.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    private String label = "";
    private MessageList items = DefaultMessageList.EMPTY;
    private int size;
    private int flags;
    private MetadataMessage meta;

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(final int methodToDispatch,
            final Object arg0, final Object arg1) {
        switch (methodToDispatch) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]
                                { "", "", "", ItemVerifier.INSTANCE, "", "" });
            case 4:
                return new RecordMessage();
            case 5:
                return new RecordMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            // Codes with no case, such as 2 or 7, return null instead of throwing.
            default:
                return null;
        }
    }
}
