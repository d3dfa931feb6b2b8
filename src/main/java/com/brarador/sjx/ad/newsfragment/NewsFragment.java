/*
 * Base of the news tabs. onCreateView builds a frame holding a list and a hidden message, then
 * load fetches the subclass's category on a worker thread. The JSON array becomes rows of title,
 * info and url, which are posted to the main thread and bound by show. An IO or JSON failure
 * instead hides the list and shows the message. A tapped row's url goes to NewsWebActivity.
 */
package com.brarador.sjx.ad.newsfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brarador.sjx.ad.activity.NewsWebActivity;
import com.brarador.sjx.ad.https.RequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One news category: asks the server for its items (GET news?type=KEY) and lists their title,
 * source and date; a tap opens the article in NewsWebActivity. A failed request shows a message
 * in place of the list.
 */
public abstract class NewsFragment extends Fragment {
    /**
     * Category key sent as the type query parameter, fixed by each subclass constructor.
     */
    private final String type;
    private ListView listView;
    private TextView message;

    protected NewsFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setVisibility(View.GONE);
        root.addView(listView);
        root.addView(message);
        // load runs only after both views exist, since its posted callbacks touch listView and
        // message.
        load();
        return root;
    }

    private void load() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // This is a blocking GET, so it must stay on this worker thread; the body must be
                // a JSON array at the top level.
                JSONArray items = new JSONArray(RequestManager.getInstance().get("news?type=" + type));
                List<Map<String, String>> rows = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Map<String, String> row = new HashMap<>();
                    row.put("title", item.getString("title"));
                    // Source and date are joined by two spaces into the row's second line.
                    row.put("info", item.getString("source") + "  " + item.getString("date"));
                    row.put("url", item.getString("url"));
                    rows.add(row);
                }
                // Views are touched only from posted runnables, because the rows are built off the
                // main thread.
                mainHandler.post(() -> show(rows));
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> {
                    listView.setVisibility(View.GONE);
                    message.setText("新闻加载失败，请稍后再试");
                    message.setVisibility(View.VISIBLE);
                });
            }
        }).start();
    }

    private void show(List<Map<String, String>> rows) {
        // simple_list_item_2 shows title in text1 and info in text2; url stays in the row only for
        // the click.
        listView.setAdapter(new SimpleAdapter(listView.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(getActivity(), NewsWebActivity.class).putExtra("url", rows.get(position).get("url"))));
    }
}
