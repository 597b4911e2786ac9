/*
 * Tracks whether the fragment is really on screen from three signals: the user-visible hint, show
 * and hide through onHiddenChanged, and resume and pause. It sends them all to
 * onVisibilityChanged, which records the state and calls initImmersionBar each time the fragment
 * becomes visible. It keeps the host from onAttach and forwards toast and the loading dialog to it
 * when the host is a BaseActivity.
 */
package tv.aniu.dzlc.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import tv.aniu.dzlc.common.widget.StateLayout;

/**
 * Base of the app's fragments: inflates {@link #getContentViewResourceId()}, then
 * {@link #initView(View)}. {@link #onVisibilityChanged(boolean)} follows the user-visible hint,
 * hiding and resume/pause; {@link #visible} holds the last value.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity activity;
    protected Context mContext;
    /**
     * True from the end of onCreateView until onDestroyView, and setUserVisibleHint ignores
     * changes outside that span.
     */
    protected boolean isCreateView;
    protected boolean visible;
    protected final int mNormalState = StateLayout.NORMAL;
    protected final int mEmptyState = StateLayout.EMPTY;
    protected int mCurrentState = mNormalState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Assumes the host context is an Activity; any other context fails the cast.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getContentViewResourceId(), container, false);
        initView(root);
        // Set after initView, so hint changes made during initView are not dispatched.
        isCreateView = true;
        return root;
    }

    protected abstract int getContentViewResourceId();

    protected abstract void initView(View root);

    protected void initImmersionBar() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs an existing view, a resumed fragment and a changed value. For example, a hint of
        // true that arrives before the view exists is dropped, and onResume reports the visibility
        // later.
        if (isCreateView && isResumed() && isVisibleToUser != visible) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Not compared with visible, so a repeated hide or show is reported again.
        onVisibilityChanged(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page whose hint is false, or one that is hidden, stays invisible on resume.
        if (!visible && getUserVisibleHint() && !isHidden()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports invisible only if the fragment was visible, so a pause does not produce a
        // duplicate false.
        if (visible) {
            onVisibilityChanged(false);
        }
    }

    @Override
    public void onDestroyView() {
        isCreateView = false;
        super.onDestroyView();
    }

    public void onVisibilityChanged(boolean isVisible) {
        visible = isVisible;
        if (isVisible) {
            initImmersionBar();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** True when the host activity is gone or finishing, or this fragment is no longer added. */
    public boolean isHostFinishOrSelfDetach() {
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }

    public void setCurrentState(int state) {
        mCurrentState = state;
    }

    public int getColor(int colorRes) {
        // Uses the context from onAttach, which is null before the fragment is attached.
        return ContextCompat.getColor(mContext, colorRes);
    }

    public void toast(String msg) {
        // When the host is not a BaseActivity, this and the two loading methods below do nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).toast(msg);
        }
    }

    public void loadingDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).loadingDialog();
        }
    }

    public void closeLoadingDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).closeLoadingDialog();
        }
    }
}
