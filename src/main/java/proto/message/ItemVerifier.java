/*
 * Stateless class exposing one shared instance.
 */
package proto.message;

/**
 * Verifier for the values of an enum field; one shared INSTANCE.
 */
public final class ItemVerifier {

    public static final ItemVerifier INSTANCE = new ItemVerifier();
}
