/*
 * Robolectric tests that drive library-level helpers on real or shadowed Android objects:
 * CompatHelper's field writers against a Parcel, the installation-entry builder and value methods,
 * the extras-driven initializer factory, exception messages, small loggers and the main executor,
 * the index-selected component factory, and a document written and read back through
 * FirebaseFirestore. Parcel tests rewind with setDataPosition(0) and read ints in write order, so
 * each assertion pins one int of the layout.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import app.compat.CompatHelper;
import app.installation.PersistedInstallationEntry;
import app.installation.RegistrationStatus;
import app.main.FingerprintLogger;
import app.main.MainViewModel;
import app.main.PrefixedLogger;
import app.main.ServiceRegistrarFactory;
import app.notification.NotificationManagerProvider;
import app.tasks.MainExecutor;
import app.tasks.MissingFeatureException;
import app.tasks.StatusException;
import app.viewmodel.Initializer;
import app.viewmodel.InitializerFactory;
import app.viewmodel.MutableExtras;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import feature.ApiFeature;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private static final CompatHelper.Companion HELPER = CompatHelper.Companion;

    @Test
    public void fieldWritersWriteAHeaderWithThePayloadSizeAndNullsWriteNothing() {
        Parcel parcel = Parcel.obtain();
        // Fields 3 to 7 all get null values, and none writes a header, so the position check below
        // sees 0.
        HELPER.writeStringField(parcel, 3, null);
        HELPER.writeBundleField(parcel, 4, null);
        HELPER.writeParcelableField(parcel, 5, null, 0);
        HELPER.writeParcelableArrayField(parcel, 6, null, 0);
        HELPER.writeParcelableListField(parcel, 7, null);
        assertEquals(0, parcel.dataPosition());

        // The small-int field is one int: field number 3 in the low 16 bits and 8 in the high 16
        // bits, read back below as 0x00080003.
        HELPER.writeSmallIntField(parcel, 3, 8);
        HELPER.writeStringField(parcel, 9, "hi");
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        assertEquals(0x00080003, parcel.readInt());
        // A string header has 0xFFFF in its high half, meaning a separate size int follows; the
        // low half is field number 9.
        assertEquals(9 | 0xFFFF0000, parcel.readInt());
        // The size counts only the payload: end minus 12 bytes for the small-int field, the header
        // and the size int itself.
        assertEquals(end - 12, parcel.readInt());
        assertEquals("hi", parcel.readString());
        parcel.recycle();
    }

    @Test
    public void parcelableArraysAndListsWriteCountSizesAndZeroForNull() {
        Bundle item = new Bundle();
        item.putInt("n", 1);
        // Variant 0 writes an array and variant 1 a list of the same two elements; both must give
        // one layout of header, size, count, then one entry per element.
        for (int variant = 0; variant < 2; variant++) {
            Parcel parcel = Parcel.obtain();
            if (variant == 0) {
                HELPER.writeParcelableArrayField(parcel, 6, new Parcelable[] {null, item}, 0);
            } else {
                HELPER.writeParcelableListField(parcel, 6, Arrays.asList(null, item));
            }
            int end = parcel.dataPosition();
            parcel.setDataPosition(0);
            assertEquals(6 | 0xFFFF0000, parcel.readInt());
            // Payload size is end minus the header and size ints, 8 bytes.
            assertEquals(end - 8, parcel.readInt());
            assertEquals(2, parcel.readInt());
            // The null element is a single 0 int with no payload.
            assertEquals(0, parcel.readInt());
            int itemSize = parcel.readInt();
            // The Bundle entry is a size int followed by its bytes, which run to the end of the
            // parcel.
            assertEquals(end - parcel.dataPosition(), itemSize);
            parcel.recycle();
        }
    }

    @Test
    public void rebaseThemeAndWalkViewParentsRunOnRealObjects() {
        Context context = RuntimeEnvironment.getApplication();
        // Only checks that theme rebasing and the parent walk run without throwing on real
        // objects; the walk is tried with the view's own input connection and with a plain
        // BaseInputConnection.
        HELPER.rebaseTheme(context.getTheme());
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        android.view.View child = new android.view.View(context);
        parent.addView(child);
        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        HELPER.walkViewParents(child, info, child.onCreateInputConnection(info));
        HELPER.walkViewParents(child, info, new android.view.inputmethod.BaseInputConnection(child, false));
        // The walk leaves the child attached to the same parent.
        assertSame(parent, child.getParent());
    }

    /**
     * Builds an entry with fixed fields and the given fisError; expiresInSecs is 2^32 + 1, so a
     * value cut to int would read 1 instead of the 4294967297 printed below.
     */
    private static PersistedInstallationEntry entry(String fisError) {
        binding.ActivityMainBinding builder = new binding.ActivityMainBinding();
        builder.firebaseInstallationId = "fid";
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.authToken = "auth";
        builder.refreshToken = null;
        builder.expiresInSecs = 0x100000001L;
        builder.tokenCreationEpochInSecs = 7;
        builder.fisError = fisError;
        return builder.build();
    }

    @Test
    public void installationEntriesCompareHashAndPrintAllFields() {
        PersistedInstallationEntry entry = entry(null);
        // Entries built from equal fields are equal and hash alike, and toBuilder followed by
        // build gives back an equal entry.
        assertEquals(entry, entry(null));
        assertEquals(entry.hashCode(), entry(null).hashCode());
        assertEquals(entry, entry.toBuilder().build());
        // A different fisError, or an object of another type, makes the comparison unequal.
        assertNotEquals(entry, entry("boom"));
        assertNotEquals(entry, "fid");
        assertEquals("PersistedInstallationEntry{firebaseInstallationId=fid, registrationStatus=ATTEMPT_MIGRATION, "
                + "authToken=auth, refreshToken=null, expiresInSecs=4294967297, tokenCreationEpochInSecs=7, "
                + "fisError=null}", entry.toString());
    }

    @Test
    public void initializerFactoryCreatesThroughExtrasAndRejectsTheRest() {
        MutableExtras extras = new MutableExtras();
        extras.extras.put("key", "value");
        // Copying extras into a new MutableExtras carries the entries over.
        assertEquals("value", new MutableExtras(extras).extras.get("key"));

        InitializerFactory factory = new InitializerFactory(new Initializer(String.class), new Initializer(MainViewModel.class));
        // Set as App.onCreate would, since getPrefs throws while prefs is null.
        common.Prefs.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
        // A class with an initializer is created through b; Integer has none and gets
        // IllegalArgumentException naming the class.
        assertTrue(factory.b(MainViewModel.class, extras) instanceof MainViewModel);
        try {
            factory.b(Integer.class, extras);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("No initializer set for given class java.lang.Integer", expected.getMessage());
        }
        try {
            // a, which takes no extras, is expected to throw UnsupportedOperationException.
            factory.a(MainViewModel.class);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void exceptionsNameTheirFeatureAndStatus() {
        // A feature prints as its name and number in parentheses; a null feature prints as null.
        assertEquals("Missing sms (2)", new MissingFeatureException(new ApiFeature("sms", 2)).getMessage());
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
        // A status prints as code, colon and message; with no message the text after the colon is
        // empty.
        assertEquals("8: busy", new StatusException(new Status(8, "busy")).getMessage());
        assertEquals("8: ", new StatusException(new Status(8)).getMessage());
    }

    @Test
    public void loggersProviderAndExecutor() {
        // Index 1 returns its argument with the prefix in front; index 0 returns Unit even for
        // null.
        assertEquals("[x] ok", new PrefixedLogger(1, "[x] ").invoke("ok"));
        assertSame(kotlin.Unit.INSTANCE, new PrefixedLogger(0, "doc").invoke(null));
        assertSame(kotlin.Unit.INSTANCE, FingerprintLogger.INSTANCE.invoke(null));
        assertTrue(NotificationManagerProvider.Companion.getInstance().invoke() instanceof NotificationManager);

        boolean[] ran = {false};
        // The runnable is only queued on the main looper and runs when the looper is idled, so ran
        // is false until then.
        MainExecutor.INSTANCE.executor.execute(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void registrarFactoryBuildsEachComponentByIndex() {
        i.e4_2 container = new i.e4_2();
        o3.a_2 version = new o3.a_2("fire-core", "1");
        container.add(o3.a_2.class, version);
        // Each ServiceRegistrarFactory index selects which component c returns from the container.
        Object background = new ServiceRegistrarFactory(0).c(container);
        assertTrue(background instanceof ScheduledExecutorService);
        // Index 0 returns the same executor on a second call, while indices 1 and 2 return
        // different objects.
        assertSame(background, new ServiceRegistrarFactory(0).c(container));
        assertNotEquals(background, new ServiceRegistrarFactory(1).c(container));
        assertNotEquals(background, new ServiceRegistrarFactory(2).c(container));
        // Indices 3, 5 and 7 return the same objects their own getters return, not new ones.
        assertSame(m2.k_2.INSTANCE, new ServiceRegistrarFactory(3).c(container));
        assertSame(FirebaseFirestore.getInstance(), new ServiceRegistrarFactory(5).c(container));
        assertSame(c2.c_2.n(), new ServiceRegistrarFactory(7).c(container));
        // Index 8 gives an object holding the registered entry, and index 12 one sharing its
        // registrar.
        o3.b_2 publisher = (o3.b_2) new ServiceRegistrarFactory(8).c(container);
        assertTrue(publisher.versions.contains(version));
        assertSame(publisher.registrar, ((o3.b_2) new ServiceRegistrarFactory(12).c(container)).registrar);
        // onFailure for indices 0 and 1 only has to return without throwing.
        new ServiceRegistrarFactory(0).onFailure(new IllegalStateException("x"));
        new ServiceRegistrarFactory(1).onFailure(new IllegalStateException("x"));
    }

    @Test
    public void aDocumentWrittenThroughFirestoreIsReadBackAfterItsListenerRan() {
        boolean[] listened = {false};
        // The write completes through a Task whose success listener runs on the main looper, so it
        // fires only after the idle below.
        FirebaseFirestore.getInstance().a("things").a("one").a(java.util.Map.of("k", "v"))
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> listened[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listened[0]);
        // Stored documents are keyed by collection and document id joined with a slash.
        assertEquals("v", FirebaseFirestore.getInstance().documents.get("things/one").get("k"));
    }
}
