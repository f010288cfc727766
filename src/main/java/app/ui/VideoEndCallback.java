package app.ui;

import g.c.b.b.a.s;

/**
 * Registered on a native ad's video controller by EventListAdapter. The constructor argument is
 * not stored.
 */
public class VideoEndCallback extends s.a {

    public VideoEndCallback(EventListAdapter defaultAdapter) {

    }

    @Override
    public void a() {


    }
}
