package com.seldelix.new_music_edit_11.ui.mime.metronome;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.seldelix.new_music_edit_11.databinding.ActivityMetronomeSoundEffectBinding;
import com.seldelix.new_music_edit_11.ui.mime.adapter.MetronomeSoundEffectAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

import ning.zuo.lingyue.R;

/**
 * Lists the metronome's five sound names and lets the user pick one: the choice is saved through
 * ProfilePreferences, marked in the list, and the screen closes. initView builds the list, adapter
 * and preferences and loads the names, marking the saved sound; bindEvent attaches click handling
 * and relies on the adapter and preferences that initView creates.
 */
public class MetronomeSoundEffectActivity extends BaseActivity<ActivityMetronomeSoundEffectBinding, BasePresenter> {
    private ProfilePreferences profile;

    private MetronomeSoundEffectAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int position, String data) {
                // The sound name itself, not its position, is saved, so getData can match it back
                // to a row on the next visit.
                profile.setAudio(data);
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                finish();
            }
        });
    }

    @Override
    public void initView() {
        //创建默认的线性LayoutManager
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        //设置两个item间的间隔
        int space = SizeUtils.dp2px(0);
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = space;
            }
        });
        //把布局设置给RV
        adapter = new MetronomeSoundEffectAdapter(this, null, R.layout.layout_sound_effect);
        binding.rv.setAdapter(adapter);

        profile = new ProfilePreferences(mContext);
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    private void getData() {
        List<String> mlist = new ArrayList<>();
        mlist.add("木块");
        mlist.add("低音鼓");
        mlist.add("拍手");
        mlist.add("响棒");
        mlist.add("电子");

        // The default saved sound is the first name, so the first row is marked on a first visit;
        // a saved name not in the list leaves the adapter's own selection unchanged.
        String audio = profile.getAudio();
        if(mlist.contains(audio)){
            adapter.setSelectedIndex(mlist.indexOf(audio));
        }
        adapter.addAllAndClear(mlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_metronome_sound_effect);
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These layout flags let content draw under the status bar, which is made transparent
            // next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
