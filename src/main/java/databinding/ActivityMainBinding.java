/*
 * Plain holder of the main screen's views; every field starts null and is assigned from outside,
 * so reading one before it is filled gives null.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of activity_main, filled by MainActivity.onCreate.
 */
public final class ActivityMainBinding {
    public FrameLayout root;
    public TextView errorText;
    public LinearLayout errorWrapper;
    public TextView noConnectivityInfo;
    public ProgressBar progressBar;
    public Button retryButton;
    public WebView webView;
}
