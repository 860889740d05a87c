// Stand-in for Firestore's direct executor: runs a command on the calling thread.
package d3;

import java.util.concurrent.Executor;

public final class l_2 {
    public static final Executor a = Runnable::run;
}
