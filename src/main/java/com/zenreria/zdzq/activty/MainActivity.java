/*
 * Builds a launcher list in which each label is paired with the action its tap runs. The
 * local-video screen comes first, then one entry per quiz category held by App, then the featured
 * link-the-pairs categories followed by the novel ones.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seuy.acdsk.ohwbv.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.entity.LinkModel;
import com.zenreria.zdzq.util.NovelLinkProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: one entry for the local videos, each quiz category and each link-the-pairs
 * category.
 */
public class MainActivity extends BaseActivity {
    /**
     * add keeps labels and actions parallel, so one list position indexes both.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        add("本地视频", () -> startActivity(new Intent(this, BdspActivity.class)));
        // Application.onCreate runs before any activity, so quizCategories is already filled here.
        for (App.QuizCategory category : ((App) getApplication()).quizCategories) {
            add("答题：" + category.typename + "（类型 " + category.type + "）",
                    () -> DtActivity.Companion.start(this, category.type, category.typename));
        }
        List<LinkModel> linkCategories = NovelLinkProvider.getFeaturedCategories();
        linkCategories.addAll(NovelLinkProvider.getNovelCategories());
        for (LinkModel category : linkCategories) {
            add("连一连：" + category.title, () -> LinkLineImageActivity.start(this, category.title, category.list));
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The clicked row's position is also the index of its action, because both lists were
        // filled together.
        listView.setOnItemClickListener((parent, view, position, id) -> actions.get(position).run());
    }

    private void add(String label, Runnable action) {
        labels.add(label);
        actions.add(action);
    }
}
