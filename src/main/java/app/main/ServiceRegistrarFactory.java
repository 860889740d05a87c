package app.main;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import i.e4_2;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves several factories; caseIndex picks the component to build and the failure
 * message to log.
 */
public final class ServiceRegistrarFactory implements a2.e_2, l2.e_2 {
    public final int caseIndex;

    public ServiceRegistrarFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public Object c(e4_2 container) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 2 return the shared executors held in ExecutorsRegistrar's lazy
                // fields.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3: {
                // reading the field makes sure ExecutorsRegistrar is initialized
                l2.o_2 lazyExecutor = ExecutorsRegistrar.a;
                return m2.k_2.INSTANCE;
            }
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirestoreRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            // Any index from 8 upward builds an o3.b_2 from the container's set of o3.a_2 entries.
            default: {
                Set set = container.j(o3.a_2.class);
                o3.c_2 registrar = o3.c_2.f;
                // The field is read again under the class lock, so concurrent callers here create
                // at most one o3.c_2 and share it.
                if (registrar == null) {
                    synchronized (o3.c_2.class) {
                        registrar = o3.c_2.f;
                        if (registrar == null) {
                            registrar = new o3.c_2(0);
                            o3.c_2.f = registrar;
                        }
                    }
                }
                return new o3.b_2(set, registrar);
            }
        }
    }

    @Override
    public void n(Exception exc) {
        // Only index 0 logs a document error; every other index logs a failed_fingerprint_fetches
        // error.
        switch (this.caseIndex) {
            case 0:
                v1.b_2.e(exc, "it");
                String str = "Error updating document: " + exc;
                v1.b_2.e(str, "message");
                return;
            default:
                v1.b_2.e(exc, "it");
                String str2 = "Error updating failed_fingerprint_fetches: " + exc;
                v1.b_2.e(str2, "message");
                return;
        }
    }
}
