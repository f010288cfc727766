/*
 * Holds a shared concurrent map of default instances, one per message class; subclasses answer
 * generic calls by number through dispatchMethod.
 */
package proto.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the message classes: keeps each class's default instance and answers the generic
 * calls through dispatchMethod.
 */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B> {

    private static final Map<Class<?>, BaseMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends BaseMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        // A second registration for the same class replaces the first; ConcurrentHashMap rejects
        // null keys and values with NullPointerException.
        defaultInstances.put(type, instance);
    }

    public abstract Object dispatchMethod(int methodToDispatch, Object arg0, Object arg1);
}
