/*
 * Search screen that matches a keyword against question titles in the local database for the
 * stored subject level and against study items parsed from a bundled JSON asset. onCreate wires
 * the input field and buttons, then fills the DAO session, level and study list that searchWith
 * reads. Matches are merged into one list, questions first, and either the list or the empty view
 * is shown.
 */
package org.yy.moto.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.exam.bean.StudyItem;
import org.yy.moto.greendao.QuestionDao;

import unnamed.DaoSession;
import unnamed.DbManager;
import unnamed.ExtraHelper;
import unnamed.ItemAdapter;
import unnamed.JsonUtil;
import unnamed.ListItem;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.SearchBinding;
import unnamed.AssetReader;
import unnamed.Analytics;

/**
 * 描述: 搜索页面
 */
public class SearchActivity extends BaseActivity {

    public SearchBinding binding;
    public DaoSession daoSession;
    /**
     * Subject level read from the stored "subject_id" extra; only questions at this level are
     * searched.
     */
    public int subjectLevel;
    /**
     * Parsed once in onCreate and searched in memory on every keyword.
     */
    public List<StudyItem> studyItems;

    public ItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The action button doubles as back while the field is empty and as search once it has
            // text; the clear button only shows when there is something to clear.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.actionButton.setText(R.string.back);
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.actionButton.setText(R.string.search);
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action with non-empty text is consumed; returning false
                // leaves other actions to default handling. Whitespace-only text passes this check
                // and is searched as "" after trim, which matches every title.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = binding.searchInput.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        searchWith(text.trim());
                        return true;
                    }
                }
                return false;
            }
        });
        binding.searchInput.requestFocus();
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchInput.setText("");
            }
        });
        // Same emptiness rule as the text listener: empty closes the screen, otherwise the trimmed
        // text is searched.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.searchInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    finish();
                } else {
                    searchWith(text.trim());
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter();
        binding.recyclerView.setAdapter(adapter);

        daoSession = DbManager.getInstance().getDaoSession();
        subjectLevel = ExtraHelper.getInt("subject_id");
        studyItems = JsonUtil.parseList(AssetReader.read("study.json"), StudyItem.class);
    }

    /**
     * 搜索关键词
     *
     * @param keyword 关键词
     */
    public final void searchWith(String keyword) {
        // Both conditions are ANDed; the keyword is wrapped for SQL LIKE, so "brake" becomes
        // "%brake%" and matches it anywhere in the title.
        QueryBuilder query = daoSession.getQuestionDao().queryBuilder();
        query.where(QuestionDao.Properties.Level.eq(subjectLevel),
                QuestionDao.Properties.Title.like("%" + keyword + "%"));
        List<Question> questions = query.list();

        // Questions are added before study items and tagged 0 and 1 respectively in ListItem.
        List<ListItem> data = new ArrayList<>();
        for (Question item : questions) {
            data.add(new ListItem(item, 0));
        }
        for (StudyItem item : studyItems) {
            // Study items use plain case-sensitive String.contains, not the database LIKE.
            if (item.title.contains(keyword)) {
                data.add(new ListItem(item, 1));
            }
        }
        // The whole list is replaced and fully redrawn on each search.
        adapter.setData(data);
        adapter.notifyDataSetChanged();

        // An empty result swaps the list for the empty view, and a later non-empty one swaps back.
        if (data.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // Every executed search is reported, including ones with no results.
        Analytics.getInstance().onSearch(keyword);
    }
}
