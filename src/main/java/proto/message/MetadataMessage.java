package proto.message;

/**
 * Nested metadata message of a record.
 */
public final class MetadataMessage {
}
