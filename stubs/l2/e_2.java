// Stand-in for the failure-listener type: n(exception) is Play services' onFailure.
package l2;

import com.google.android.gms.tasks.OnFailureListener;

public interface e_2 extends OnFailureListener {
    void n(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        n(exception);
    }
}
