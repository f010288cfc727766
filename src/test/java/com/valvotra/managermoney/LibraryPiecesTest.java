/*
 * Exercises library classes bundled in the app directly through their own calls. These are a
 * coroutine CombinedContext built from small Named elements, CollectionToArrayKtKt.copyToArray, a
 * ResultReceiverCompat parcel round trip, a TabsService proxy calling an in-process
 * ICustomTabsService stub, and RecordMessage.dispatchMethod. Each test builds all of its own
 * inputs and needs no activity, so the tests share no state and can run in any order.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.resultreceiver.ResultReceiverCompat;
import compat.support.customtabs.TabsService;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ctx.CombinedContext;
import kotlin.support.CollectionToArrayKtKt;
import proto.message.RecordMessage;
import proto.message.RecordMessageBuilder;

/** The library pieces kept in the app, each through its own calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Minimal context element whose only extra state is a label; toString returns the label so
     * fold results read as text.
     */
    static final class Named extends AbstractCoroutineContextElement {
        final String name;

        Named(CoroutineContext.Key<?> key, String name) {
            // The key handed to the superclass is what get and minusKey match on.
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static CoroutineContext.Key<Named> key() {
        // Each call creates a new anonymous key that compares by identity, so four calls give four
        // distinct keys, and missing belongs to no context.
        return new CoroutineContext.Key<Named>() { };
    }

    @Test
    public void combinedContext() {
        CoroutineContext.Key<Named> ka = key(), kb = key(), kc = key(), missing = key();
        Named a = new Named(ka, "a"), b = new Named(kb, "b"), c = new Named(kc, "c");
        CombinedContext ab = new CombinedContext(a, b);
        // abc nests ab on the left and c on the right.
        CombinedContext abc = new CombinedContext(ab, c);

        assertSame(a, abc.get(ka));
        assertSame(c, abc.get(kc));
        assertNull(abc.get(missing));
        // fold visits elements left to right: from "" it builds "a", then "a,b", then "a,b,c".
        assertEquals("a,b,c", abc.fold("", (acc, e) -> acc.isEmpty() ? e.toString() : acc + "," + e));

        // Removing the rightmost element returns the left part itself, not a copy; removing an
        // absent key returns the same context object.
        assertSame(ab, abc.minusKey(kc));
        assertSame(abc, abc.minusKey(missing));
        // Removing a from ab collapses to the bare element b, not a one-element CombinedContext.
        assertSame(b, ab.minusKey(ka));
        // Removing a from deep on the left rebuilds a context of b and c, compared by equality
        // since it is a new object.
        assertEquals(new CombinedContext(b, c), abc.minusKey(ka));

        CombinedContext cba = new CombinedContext(new CombinedContext(c, b), a);
        // Equality ignores order and nesting: c, b, a built the other way round equals a, b, c and
        // hashes the same.
        assertEquals(abc, cba);
        assertEquals(abc.hashCode(), cba.hashCode());
        assertNotEquals(abc, ab);
        // The same keys holding a different element for kc make the contexts unequal, so equality
        // compares the elements, not just the keys.
        assertNotEquals(abc, new CombinedContext(new CombinedContext(a, b), new Named(kc, "c2")));
    }

    @Test
    public void copyToArray() {
        List<String> three = Arrays.asList("x", "y", "z");
        // The single-argument form returns an Object[] of the elements in order; an empty
        // collection gives length 0.
        assertArrayEquals(new Object[] {"x", "y", "z"}, CollectionToArrayKtKt.copyToArray(three));
        assertEquals(0, CollectionToArrayKtKt.copyToArray(Collections.emptyList()).length);

        String[] roomy = {"1", "2", "3", "4", "5"};
        // A large enough array is filled in place and returned. The slot right after the last
        // element is set to null and later slots stay as they were: x, y, z, null, "5".
        assertSame(roomy, CollectionToArrayKtKt.copyToArray(three, roomy));
        assertArrayEquals(new String[] {"x", "y", "z", null, "5"}, roomy);

        String[] small = new String[1];
        // An array too small for three elements is replaced by a new one of the same component
        // type, String[], sized exactly 3.
        Object[] grown = CollectionToArrayKtKt.copyToArray(three, small);
        assertNotSame(small, grown);
        assertTrue(grown instanceof String[]);
        assertArrayEquals(new String[] {"x", "y", "z"}, grown);
    }

    @Test
    public void resultReceiverThroughParcel() {
        // One-element arrays let the anonymous receiver store results that the test reads back.
        final Bundle[] received = new Bundle[1];
        final int[] code = new int[1];
        ResultReceiverCompat sender = new ResultReceiverCompat(emptyParcel()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                received[0] = resultData;
            }
        };
        Parcel parcel = Parcel.obtain();
        // Written, rewound to position 0, then read back; in one process the binder comes back as
        // the same object, so both share resultReceiver.
        sender.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiverCompat back = ResultReceiverCompat.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertSame(sender.resultReceiver, back.resultReceiver);
        Bundle data = new Bundle();
        data.putString("k", "v");
        try {
            // send travels through the binder to the original's onReceiveResult, and code and
            // bundle must arrive unchanged. The checked RemoteException becomes a test failure.
            back.resultReceiver.send(7, data);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        assertEquals(7, code[0]);
        assertEquals("v", received[0].getString("k"));
    }

    private static Parcel emptyParcel() {
        Parcel parcel = Parcel.obtain();
        // The parcel given to the constructor holds only a null strong binder and is rewound to
        // its start.
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void tabsServiceProxyTransacts() throws Exception {
        final long[] warmed = new long[1];
        final ICustomTabsCallback[] registered = new ICustomTabsCallback[1];
        ICustomTabsService.Stub service = new ICustomTabsService.Stub() {
            // warmup records its flags and returns true only for 42; the unused methods return
            // fixed defaults.
            public boolean warmup(long flags) { warmed[0] = flags; return flags == 42; }
            public boolean newSession(ICustomTabsCallback cb) { registered[0] = cb; return true; }
            public boolean newSessionWithExtras(ICustomTabsCallback cb, Bundle b) { return false; }
            public boolean mayLaunchUrl(ICustomTabsCallback cb, Uri u, Bundle b, List<Bundle> l) { return false; }
            public Bundle extraCommand(String s, Bundle b) { return null; }
            public boolean updateVisuals(ICustomTabsCallback cb, Bundle b) { return false; }
            public boolean requestPostMessageChannel(ICustomTabsCallback cb, Uri u) { return false; }
            public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback cb, Uri u, Bundle b) { return false; }
            public int postMessage(ICustomTabsCallback cb, String s, Bundle b) { return 0; }
            public boolean validateRelationship(ICustomTabsCallback cb, int i, Uri u, Bundle b) { return false; }
            public boolean receiveFile(ICustomTabsCallback cb, Uri u, int i, Bundle b) { return false; }
        };
        // The proxy wraps the local stub, so each call goes through a binder transaction into the
        // stub within the same process.
        TabsService proxy = new TabsService.Stub.Proxy(service);

        // warmUp passes the flags through unchanged: 42 returns true, 1 returns false, and each
        // value is recorded.
        assertTrue(proxy.warmUp(42));
        assertEquals(42, warmed[0]);
        assertEquals(false, proxy.warmUp(1));
        assertEquals(1, warmed[0]);

        ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
            public void onNavigationEvent(int i, Bundle b) { }
            public void extraCallback(String s, Bundle b) { }
            public Bundle extraCallbackWithResult(String s, Bundle b) { return null; }
            public void onMessageChannelReady(Bundle b) { }
            public void onPostMessage(String s, Bundle b) { }
            public void onRelationshipValidationResult(int i, Uri u, boolean r, Bundle b) { }
        };
        assertTrue(proxy.registerCallback(callback));
        // registerCallback reaches newSession, which receives the very callback object passed in.
        assertSame(callback, registered[0]);
    }

    @Test
    public void recordMessageDispatch() {
        RecordMessage defaults = RecordMessage.getDefaultInstance();
        // The asserted results per code: 4 gives a new RecordMessage, 5 a RecordMessageBuilder, 6
        // the default instance itself, and 99 gives null.
        Object created = defaults.dispatchMethod(4, null, null);
        assertTrue(created instanceof RecordMessage);
        assertNotSame(defaults, created);
        assertTrue(defaults.dispatchMethod(5, null, null) instanceof RecordMessageBuilder);
        assertSame(defaults, defaults.dispatchMethod(6, null, null));
        assertNull(defaults.dispatchMethod(99, null, null));
    }
}
