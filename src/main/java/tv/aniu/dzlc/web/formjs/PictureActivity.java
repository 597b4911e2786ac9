package tv.aniu.dzlc.web.formjs;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 图片 screen: the picture viewer opened with the extras "url" (a list of image urls) and "index":
 * it shows that picture, and its place in the list as the title.
 */
public class PictureActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_picture;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        List<String> urls = (List<String>) getIntent().getSerializableExtra("url");
        int index = getIntent().getIntExtra("index", 0);
        setTitleText((index + 1) + "/" + urls.size());
        Glide.with(this).load(urls.get(index)).into((ImageView) findViewById(R.id.picture_image));
    }
}
