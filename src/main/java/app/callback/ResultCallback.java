package app.callback;

import g.c.b.b.a.c0.b;

/**
 * Hands a single b value to the implementer once a result exists.
 */
public interface ResultCallback {
    void onResult(b myTemplateData);
}
