/*
 * Builds its own ListView, fetches the first page of topics and shows itself, all inside the
 * constructor, so creating one is enough to display it. The topics and titles lists run in
 * parallel: index i of either refers to the same topic. That is what lets a tap on row i hand back
 * topics.get(i).
 */
package tv.aniu.dzlc.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * Shows the community topics as soon as it is made; a tap hands the topic to the listener.
 */
public class ChoseTopicInLivingChatDialog extends Dialog {

    public ChoseTopicInLivingChatDialog(Activity activity, OnTopicSelectedListener listener) {
        super(activity);
        List<TopicBean.Topic> topics = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        // The dialog is dismissed before the listener runs.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onTopicSelected(topics.get(position));
        });
        setContentView(listView);
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 is requested; later pages are never fetched by this dialog.
        params.put("pageNo", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getTopic(params)
                .execute(new Callback4Data<TopicBean>() {
                    @Override
                    public void onResponse(TopicBean response) {
                        topics.addAll(response.getContent());
                        // Titles are appended in topic order so that list positions match topics
                        // indexes.
                        for (TopicBean.Topic topic : topics) titles.add(topic.getTitle());
                        adapter.notifyDataSetChanged();
                    }
                });
        // show() runs before the reply arrives, so the list first appears empty and fills when
        // notifyDataSetChanged is called.
        show();
    }

    public interface OnTopicSelectedListener {
        void onTopicSelected(TopicBean.Topic topic);
    }
}
