package app.model;

/**
 * Five share actions, with ordinals 0 to 4 in declaration order.
 */
public enum ShareOption {
    VERSION,
    RATE,
    APP,
    OTHER,
    RELATED
}
