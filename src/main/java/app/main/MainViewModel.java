package app.main;

import androidx.lifecycle.ViewModel;

import common.Prefs;

import kotlinx.coroutines.Dispatchers;

public final class MainViewModel extends ViewModel {
    public MainViewModel() {
        // Missing keys read as empty strings, so a token that was never stored compares equal to
        // an unsent one.
        String string = Prefs.getPrefs().getString("latestFcmToken", "");
        v1.b_2.b(string);
        String string2 = Prefs.getPrefs().getString("sentFcmToken", "");
        v1.b_2.b(string2);
        String str = "init latest=" + string + "\nsent=" + string2;
        v1.b_2.e(str, "message");
        String string3 = Prefs.getPrefs().getString("latestFcmToken", "");
        v1.b_2.b(string3);
        String string4 = Prefs.getPrefs().getString("sentFcmToken", "");
        v1.b_2.b(string4);
        // the newest token has not been sent yet
        if (!v1.b_2.a(string3, string4)) {
            // The token is only resent once a user ID has been sent; an empty stored ID skips the
            // task. The send blocks, so it runs on the background dispatcher.
            String string5 = Prefs.getPrefs().getString("sentUserId", "");
            v1.b_2.b(string5);
            if (string5.length() > 0) {
                v1.b_2.w(f5.m_2.l(this), Dispatchers.getIO(), 0, new SyncTokensTask(2, null), 2);
            }
        }
    }
}
