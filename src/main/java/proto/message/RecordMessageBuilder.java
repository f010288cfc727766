package proto.message;

/**
 * Builder that RecordMessage hands out from dispatchMethod.
 */
public final class RecordMessageBuilder {
}
