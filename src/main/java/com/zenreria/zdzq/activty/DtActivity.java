/*
 * Quiz screen that reads questions of one type name from the LitePal database and shows the one at
 * position with two or three options. Companion.start launches it with the "typestr" and "TYPE"
 * extras, and loadQuestion reads them back on every call. TYPE 0 shows a text question, and 1
 * loads the question field as an image with a fixed caption. TYPE 2 shows a text question from at
 * most four rows. The previous and next buttons move position and call loadQuestion again, which
 * re-queries models and rebuilds the option list. Tapping an option compares its 0-based index
 * with the stored 1-based answer.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.DtAdapter;
import com.zenreria.zdzq.entity.dtmodel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.seuy.acdsk.ohwbv.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class DtActivity extends AdActivity {
    /**
     * Created on first use; caches findViewById results by view id.
     */
    private HashMap viewCache;

    /**
     * Option texts of the current question, replaced on every loadQuestion.
     */
    public ArrayList<String> list;

    private DtAdapter adapter = new DtAdapter();

    /**
     * Index into models of the question shown; starts at 0.
     */
    private int position;

    private String typeName = "";

    /**
     * Questions matching typeName, re-queried on every loadQuestion.
     */
    private List<? extends dtmodel> models = new ArrayList<>();

    /**
     * Static bridges so the click listeners in init can read and write position and reach
     * loadQuestion and the tip methods.
     */
    public static final int getPosition(DtActivity activity) {
        return activity.position;
    }

    public static final void setPosition(DtActivity activity, int position) {
        activity.position = position;
    }

    public static final void reloadQuestion(DtActivity activity) {
        activity.loadQuestion();
    }

    public static final void showHint(DtActivity activity, View view, String s) {
        activity.showErrorTip(view, s);
    }

    public static final void showResult(DtActivity activity, View view, String s) {
        activity.showSuccessTip(view, s);
    }

    public final ArrayList<String> getOptions() {
        return this.list;
    }

    public final List<dtmodel> getModels() {
        return (List<dtmodel>) this.models;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dt;
    }

    /**
     * An id not found is stored as null and, since that reads as no entry, is looked up again next
     * time.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private final void loadQuestion() {
        // String.valueOf turns a missing extra into the text "null", which is then used as the
        // type name in the query.
        this.typeName = String.valueOf(getIntent().getStringExtra("typestr"));
        // With no "TYPE" extra the default 1 selects the image question.
        int type = getIntent().getIntExtra("TYPE", 1);
        if (type == 0) {
            this.models = LitePal.where("typename = ?", this.typeName).find(dtmodel.class);
        } else if (type == 1) {
            this.models = LitePal.where("typename = ?", this.typeName).find(dtmodel.class);
        } else if (type == 2) {
            // Skips the first four matching rows and keeps at most four. With 10 matching rows,
            // models holds rows 5 to 8, so position runs from 0 to 3.
            this.models = LitePal.where("typename = ?", this.typeName).limit(4).offset(4).find(dtmodel.class);
        }

        // A new list each time, so options of the previous question do not carry over.
        this.list = new ArrayList<>();
        if (type == 0) {
            ((TextView) getCachedView(R.id.question)).setText(this.models.get(this.position).question);
        } else if (type == 1) {
            // For type 1 the question field is the image source given to Glide, and the text view
            // shows a fixed caption.
            Glide.with(this.mContext).load(this.models.get(this.position).question).into((ImageView) getCachedView(R.id.image));
            ((TextView) getCachedView(R.id.question)).setText("图中的角色是谁");
        } else if (type == 2) {
            this.models = LitePal.where("typename = ?", this.typeName).limit(4).offset(4).find(dtmodel.class);
            ((TextView) getCachedView(R.id.question)).setText(this.models.get(this.position).question);
        }

        // Options a and b are always added, in order, so their list indexes are 0 and 1.
        this.list.add(this.models.get(this.position).optiona);
        this.list.add(this.models.get(this.position).optionb);
        // The list ends up with 2 or 3 entries. The stored answer must point inside that range.
        // The third option is only shown when it has text
        if (this.models.get(this.position).optionc.length() > 0) {
            this.list.add(this.models.get(this.position).optionc);
        }

        // setList replaces the adapter's rows with the new options.
        this.adapter.setList(this.list);
        // The hint view is hidden again each time a question is shown.
        getCachedView(R.id.hint).setVisibility(View.GONE);
    }

    /**
     * Static holder for the start helper.
     */
    public static final Companion Companion = new Companion();

    @Override
    protected void init() {
        ((QMUIAlphaImageButton) getCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        getIntent().getIntExtra("POS", 0);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.list2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        recyclerView.setAdapter(this.adapter);
        ((QMUIAlphaImageButton) getCachedView(R.id.previous)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // At the first question a tip is shown instead of moving position to -1.
                if (DtActivity.getPosition(DtActivity.this) == 0) {
                    showHint(DtActivity.this, getCachedView(R.id.list2), "已经是第一个了");
                    return;
                }
                setPosition(DtActivity.this, DtActivity.getPosition(DtActivity.this) - 1);
                DtActivity.reloadQuestion(DtActivity.this);
            }
        });
        ((QMUIAlphaImageButton) getCachedView(R.id.next)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // size() - 1 is the last index of models, so next stops there with a tip.
                if (DtActivity.getPosition(DtActivity.this) == getModels().size() - 1) {
                    showHint(DtActivity.this, getCachedView(R.id.list2), "已经是最后一个了");
                    return;
                }
                setPosition(DtActivity.this, DtActivity.getPosition(DtActivity.this) + 1);
                DtActivity.reloadQuestion(DtActivity.this);
            }
        });
        ((QMUIAlphaImageButton) getCachedView(R.id.hint)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The option list is indexed by the question position, so at position 1 the tip
                // shows the second option of the current question.
                showHint(DtActivity.this, getCachedView(R.id.list2), getOptions().get(DtActivity.getPosition(DtActivity.this)));
            }
        });
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                String answer = getModels().get(DtActivity.getPosition(DtActivity.this)).answer;
                // answer is a 1-based number stored as text, and i is the 0-based row. An answer
                // of "2" matches i = 1, the second option. Integer.parseInt throws
                // NumberFormatException for text that is not a number.
                if (Integer.parseInt(answer) - 1 == i) {
                    showResult(DtActivity.this, getCachedView(R.id.list2), "恭喜您答对了");
                } else {
                    showHint(DtActivity.this, getCachedView(R.id.list2), "您答错了");
                }
            }
        });
        loadBannerAd((FrameLayout) getCachedView(R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
        // Runs last, so the adapter, buttons and click listener are in place before the first
        // question is shown.
        loadQuestion();
    }

    public static final class Companion {
        /**
         * A null context does nothing. i becomes the "TYPE" extra and str the "typestr" extra.
         */
        public final void start(Context context, int i, String str) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, DtActivity.class, new Pair[]{TuplesKt.to("typestr", str), TuplesKt.to("TYPE", Integer.valueOf(i))});
            }
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
