/*
 * Gives every screen one creation sequence and shared helpers. onCreate runs the subclass hook,
 * sets the layout, styles the window, makes the title bar's back button finish the activity, and
 * then calls initView. toast and a single reused progress dialog are offered to subclasses and to
 * BaseFragment, which forwards to them. The dialog is closed when the activity is destroyed.
 */
package tv.aniu.dzlc.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import tv.aniu.dzlc.common.R;

/**
 * Base of the app's screens: {@link #beforeViews()}, the layout of
 * {@link #getContentViewResourceId()}, the window style while {@link #needInitWindow} holds, then
 * {@link #initView()}. Layouts with a title bar give it the ids title_text and title_back.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    /**
     * Read once in onCreate, after the layout is set, so a subclass must change it in beforeViews
     * or earlier.
     */
    protected boolean needInitWindow = true;
    /**
     * Built on the first loadingDialog call and then reused, so each activity has at most one.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        beforeViews();
        setContentView(getContentViewResourceId());
        if (needInitWindow) {
            initWindowStyle();
        }
        // The lookup needs the layout already set, and the click goes to onClick below, so
        // subclasses overriding onClick must call super to keep the back button working.
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        initView();
    }

    protected abstract int getContentViewResourceId();

    protected abstract void initView();

    protected void beforeViews() {
    }

    /**
     * Light status bar with dark icons.
     */
    protected void initWindowStyle() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.white, getTheme()));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setTitleText(String title) {
        TextView titleText = findViewById(R.id.title_text);
        if (titleText != null) {
            titleText.setText(title);
        }
        // The window title is set as well, so the title still applies to layouts without
        // title_text.
        setTitle(title);
    }

    public void setTitleText(int title) {
        setTitleText(getString(title));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void loadingDialog() {
        // A dialog is not shown on a finishing activity, where adding its window can fail.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Cancelable, so the back key can dismiss it, and a later close call then does
            // nothing.
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        closeLoadingDialog();
        super.onDestroy();
    }
}
