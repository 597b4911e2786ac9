/*
 * Switches the main screen among three lazily built fragments that share one container. Each tab
 * click reaches checkTab through onClick. checkTab builds the target fragment through its abstract
 * hook the first time only. It then hides the current fragment and shows or adds the target in one
 * synchronous transaction. Finally it records the new tab in checkId, istab_me and current, marks
 * the tab views selected, and calls onTabchanged for subclasses.
 */
package tv.aniu.dzlc.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;

/**
 * Tabbed main screen: tab_live shows the home fragment, tab_pro the market fragment and tab_me
 * the user fragment, each made once by its hook and then shown or hidden. checkId holds the id
 * of the checked tab and istab_me whether it is the user tab; onTabchanged follows each switch.
 */
public abstract class BaseMainActivity extends BaseActivity {

    protected int checkId;
    public boolean istab_me;
    private Fragment homeFragment, subFragment, userFragment, current;

    protected abstract Fragment initHomeFragment();

    protected abstract BaseFragment initSubFragment();

    protected abstract BaseFragment initUserFragment();

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_base_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tab_live).setOnClickListener(this);
        findViewById(R.id.tab_pro).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
        // checkId starts at 0, and generated resource ids are never 0, so this first call passes
        // the same-tab guard and builds the home fragment.
        checkTab(R.id.tab_live);
    }

    private void checkTab(int id) {
        // Tapping the tab already shown does nothing: no transaction is made and onTabchanged is
        // not called.
        if (id == checkId) {
            return;
        }
        Fragment target;
        if (id == R.id.tab_live) {
            if (homeFragment == null) homeFragment = initHomeFragment();
            target = homeFragment;
        } else if (id == R.id.tab_pro) {
            if (subFragment == null) subFragment = initSubFragment();
            target = subFragment;
        } else {
            if (userFragment == null) userFragment = initUserFragment();
            target = userFragment;
        }
        // Fragments are hidden rather than replaced, so each keeps its view and state between
        // switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.main_container, target);
        }
        // The commit runs immediately, so isAdded() is already true on the next switch and the
        // fragment is shown instead of added twice. It is also allowed after the state has been
        // saved.
        transaction.commitNowAllowingStateLoss();
        current = target;
        checkId = id;
        istab_me = id == R.id.tab_me;
        // Exactly one of the three tab views ends up selected.
        findViewById(R.id.tab_live).setSelected(id == R.id.tab_live);
        findViewById(R.id.tab_pro).setSelected(id == R.id.tab_pro);
        findViewById(R.id.tab_me).setSelected(istab_me);
        onTabchanged();
    }

    protected void onTabchanged() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_live || v.getId() == R.id.tab_pro || v.getId() == R.id.tab_me) {
            checkTab(v.getId());
        } else {
            super.onClick(v);
        }
    }
}
