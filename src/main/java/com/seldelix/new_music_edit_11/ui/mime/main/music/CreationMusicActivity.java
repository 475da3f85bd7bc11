/*
 * Builds a chord sequence of up to 12 chords and saves it as a named record, either new or edited.
 * initView sets up the views and calls getData, which on an io thread loads every stored chord and
 * converts it to a playable shape. When the intent carries a positive musicId, getData also
 * fetches that record. On the main thread it fills the horizontal chord list, selects the first
 * chord, and passes the record to GuitarChordPresenter, whose onGuitarChord callback fills the
 * drag grid. Buttons add the selected chord to the grid or play it, and the title's right button
 * reaches save, which asks for a name and writes the grid's chord names on an io thread.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.seldelix.new_music_edit_11.dialog.EditDialog;
import com.seldelix.new_music_edit_11.dao.DatabaseManager;
import com.seldelix.new_music_edit_11.dao.MusicChordEntityDao;
import com.seldelix.new_music_edit_11.databinding.ActivityCreationMusicBinding;
import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;
import com.seldelix.new_music_edit_11.ui.mime.main.music.adapter.ChordListAdapter;
import com.seldelix.new_music_edit_11.ui.mime.main.music.adapter.DraggableChordAdapter;
import com.seldelix.new_music_edit_11.ui.mime.main.music.chord.ChordPlayer;
import com.seldelix.new_music_edit_11.ui.mime.main.music.chord.GuitarChordPresenter;
import com.seldelix.new_music_edit_11.utils.ChordUtils;
import com.seldelix.new_music_edit_11.widget.drag.DragGridListener;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import ning.zuo.lingyue.R;

/**
 * 创作音乐
 */
public class CreationMusicActivity extends BaseActivity<ActivityCreationMusicBinding, BasePresenter> implements GuitarChordPresenter.GuitarChordListener {
    ChordListAdapter adapter;
    DraggableChordAdapter dragAdapter;
    ChordPlayer chordPlayer;

    /**
     * Margin in pixels, used for both the item width and the grid height below.
     */
    private int margin = SizeUtils.dp2px(5);
    private int itemWidth;
    /**
     * Set to the first loaded chord by getData and replaced on each list item click; it is what
     * btn_add appends to the grid.
     */
    private ChordEntity selectedChord;
    private GuitarChordPresenter guitarChordPresenter;
    /**
     * Filled by getData when editing and reused by insert, so an update writes back the same
     * loaded object. insert creates it only when it is still null.
     */
    private MusicChordEntity editMusicEntity;
    /**
     * Zero means create mode; a positive value means the record with that id is loaded and later
     * updated instead of inserted.
     */
    private int musicId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_creation_music);
        //5.0以上让布局延伸到状态栏下方，并把状态栏设为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色为透明色
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // A click highlights the item and shows its shape and name in chordView and tvChordName,
        // which btn_play then reads.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ChordEntity>() {
            @Override
            public void onItemClick(View itemView, int position, ChordEntity item) {
                adapter.setSelectedIndex(position);
                selectedChord = item;
                binding.chordView.setChord(selectedChord.getChord());
                binding.tvChordName.setText(selectedChord.getName());
            }
        });
        binding.dragGridView.setListener(new DragGridListener() {
            @Override
            public void onShowDeleteRegion(boolean isDeleteRegion) {
                // INVISIBLE rather than GONE keeps the delete region's space in the layout while
                // hidden.
                binding.viewDeleteRegion.setVisibility(isDeleteRegion ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onDragFinished() {

            }
        });
    }

    @Override
    public void initView() {
        // A missing extra gives 0, so the screen opens in create mode with the "创作音乐" title.
        musicId = getIntent().getIntExtra("musicId", 0);
        binding.includeTitleBar.ivBtRight.setVisibility(View.VISIBLE);
        binding.includeTitleBar.setTitleStr(musicId > 0 ? "编辑音乐" : "创作音乐");
        adapter = new ChordListAdapter(this, null, R.layout.item_chord_list);
        binding.rvChord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvChord.setAdapter(adapter);
        dragAdapter = new DraggableChordAdapter();
        binding.dragGridView.setAdapter(dragAdapter);
        chordPlayer = new ChordPlayer(this);
        // The width fits six items with seven margins. Example: a 1080 px screen with a 15 px
        // margin gives (1080 - 105) / 6 = 162, since integer division drops the .5.
        itemWidth = (ScreenUtils.getScreenWidth() - margin * 7) / 6;
        ViewGroup.LayoutParams params = binding.llChordGroup.getLayoutParams();
        // Two rows plus three margins; with the numbers above, 162 * 2 + 45 = 369 px.
        params.height = itemWidth * 2 + margin * 3;
        binding.llChordGroup.setLayoutParams(params);
        dragAdapter.setItemSize(itemWidth);
        guitarChordPresenter = new GuitarChordPresenter(this);
        // Runs after adapter, dragAdapter and guitarChordPresenter exist, because getData's
        // main-thread callback uses all three.
        getData();
        BaseCore.getInstance().bindActivity(this);
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<ChordEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ChordEntity>> emitter) throws Throwable {
                List<ChordEntity> list = DatabaseManager.getInstance(getApplicationContext())
                        .getChordEntityDao()
                        .getAll();
                for (ChordEntity chordEntity : list) {
                    // The conversion runs here on the io thread, so each list item already carries
                    // the chord that chordView and the player use.
                    chordEntity.setChord(ChordUtils.fromChordEntity(chordEntity));
                }
                if(musicId > 0){
                    MusicChordEntityDao musicChordEntityDao = DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao();
                    // This is written on the io thread and read in onNext only after observeOn
                    // moves delivery to the main thread.
                    editMusicEntity = musicChordEntityDao.getById(musicId);
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChordEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ChordEntity> data) {
                        adapter.addAllAndClear(data);
                        // With no stored chords, selectedChord keeps its previous value and
                        // chordView is left unchanged.
                        if (data.size() > 0) {
                            selectedChord = data.get(0);
                            binding.chordView.setChord(selectedChord.getChord());
                            binding.tvChordName.setText(selectedChord.getName());
                        }
                        if(editMusicEntity != null){
                            // Loading runs asynchronously; its result arrives later through
                            // onGuitarChord and replaces the grid contents.
                            guitarChordPresenter.loadChords(editMusicEntity);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the error is only printed, so the list stays empty and no
                        // record is loaded.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // The grid holds at most 12 chords, and containsChord rejects a chord that is
                // already present, with a toast naming it.
                if (dragAdapter.getCount() < 12) {
                    if (!dragAdapter.containsChord(selectedChord))
                        dragAdapter.addChord(selectedChord);
                    else
                        ToastUtil.show(selectedChord.getName() + "已出现在和弦面板中");
                } else
                    ToastUtil.show("最多添加12个和弦");
                break;
            case R.id.btn_play:
                // The check skips playback while chordView has no chord. Passing true picks the
                // player's 10 ms step between strings.
                if (binding.chordView.getChord() != null)
                    chordPlayer.playChord(binding.chordView.getChord().getFrets(), true, null);
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_bt_right:
                // Saving is wrapped in a BaseCore action callback rather than called directly.
                BaseCore.getInstance().runAction(CreationMusicActivity.this, new BaseCore.ActionCallback() {
                    @Override
                    public void onAction() {
                        save();
                    }
                });

                break;
        }
    }


    private void save() {
        // An empty grid stops here with a toast. This also ensures insert always has at least one
        // name to join.
        if (dragAdapter.getCount() == 0) {
            ToastUtil.show("您还未选择和弦");
        } else {
            // When editing, the dialog is prefilled with the stored name. The entered name is
            // passed to insert.
            new EditDialog(CreationMusicActivity.this, "音乐名称", "请输入音乐名称", editMusicEntity != null ? editMusicEntity.getName() : "", this::insert).show();
        }
    }

    private void insert(String name) {
        Observable.create(new ObservableOnSubscribe<MusicChordEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MusicChordEntity> emitter) throws Throwable {
                MusicChordEntityDao musicChordEntityDao = DatabaseManager.getInstance(getApplicationContext())
                        .getMusicChordEntityDao();
                StringBuilder chordBuilder = new StringBuilder();
                for (ChordEntity chordEntity : dragAdapter.getChords()) {
                    chordBuilder.append(chordEntity.getName());
                    // Each name gets a trailing comma that is trimmed below. For example, C, G and
                    // Am build "C,G,Am," and are stored as "C,G,Am", the form GuitarChordPresenter
                    // splits on commas.
                    chordBuilder.append(",");
                }
                if(editMusicEntity == null){
                    editMusicEntity = new MusicChordEntity();
                }
                editMusicEntity.setName(name);
                editMusicEntity.setChords(chordBuilder.substring(0, chordBuilder.length() - 1));
                editMusicEntity.setEditable(true);
                // Update or insert is chosen by musicId, not by whether editMusicEntity was null
                // before this call.
                if(musicId > 0) {
                    musicChordEntityDao.update(editMusicEntity);
                } else {
                    musicChordEntityDao.insert(editMusicEntity);
                }
                emitter.onNext(editMusicEntity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MusicChordEntity>() {
                    @Override
                    public void accept(MusicChordEntity musicChordEntity) throws Throwable {
                        // Runs on the main thread after the write, then closes the screen.
                        ToastUtil.show("保存成功");
                        finish();
                    }
                });
    }

    @Override
    public void onGuitarChord(List<ChordEntity> chordEntities) {
        // The loaded chords replace the grid's contents wholesale rather than being appended.
        dragAdapter.setChords(chordEntities);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
