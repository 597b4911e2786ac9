package tv.aniu.dzlc.tophome;

import androidx.fragment.app.Fragment;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * Hosts a home grid entry's fragment: under the title in extra "title", the fragment whose class
 * is named in extra "name", made with no arguments. A name that makes no fragment opens nothing.
 */
public class TopHomeActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_top_home;
    }

    @Override
    protected void initView() {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(getIntent().getStringExtra("name")).newInstance();
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            e.printStackTrace();
            finish();
            return;
        }
        setTitleText(getIntent().getStringExtra("title"));
        getSupportFragmentManager().beginTransaction().replace(R.id.top_home_content, fragment).commit();
    }
}
