/*
 * Offers a bottom popup where the user checks labels in a three-column grid and writes a note.
 * Labels passed in as marks are pre-checked, and a counter tracks the note length. On confirm, the
 * checked labels and the note go into one map under SELECTED_LABLES_DATA and NOTE_DATA. That map
 * is posted as event code 1 through EventBusUtils and the popup closes. Cancel closes without
 * posting.
 */
package com.belberel.specialline.view.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.belberel.specialline.R;
import com.belberel.specialline.adapter.LablesAdapter;
import com.belberel.specialline.view.decorations.LablesDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 专线页面筛选弹窗
 */
public class LineLabelsDialog extends BottomPopupView {

    /**
     * Map keys for the posted result: 1 holds the adapter's checked list, 2 holds the note string.
     */
    public static final int SELECTED_LABLES_DATA = 1;
    public static final int NOTE_DATA = 2;

    private List<String> mLableList = new ArrayList<>();
    private Map<Integer, Object> checkedData = new HashMap<>();
    /**
     * Keys are autoboxed 1 and 2, which Java caches, so these weak-keyed entries are not dropped
     * while the map is in use. The same map instance is reused on every confirm.
     */
    private Map<Integer, Object> mCompletedData = new WeakHashMap<>();//已经完成的数据
    /**
     * Labels to pre-check; the second constructor replaces this with the caller's list itself, not
     * a copy.
     */
    private ArrayList<String> mMarks = new ArrayList<>();
    private String mNote = "";

    public LineLabelsDialog(@NonNull Context context, List<String> lableList) {
        super(context);
        mLableList.addAll(lableList);
    }

    public LineLabelsDialog(@NonNull Context context, List<String> lableList, ArrayList<String> marks, String note) {
        this(context, lableList);
        // The current note is shown again, as confirm replaces the caller's note with this text.
        mNote = note;
        // marks must be non-null, because onCreate walks it to pre-check labels.
        mMarks = marks;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv_labels = findViewById(R.id.rv_labels);
        // Fixed three labels per row; canScrollVertically is forced to true so long lists still
        // scroll.
        rv_labels.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // 15 dp spacing is converted to pixels for the device density before the decoration uses
        // it.
        rv_labels.addItemDecoration(new LablesDecoration(ConvertUtils.dp2px(15)));
        LablesAdapter lablesAdapter = new LablesAdapter(R.layout.item_label);
        lablesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // Hands the tapped label to the adapter, which keeps the checked state returned
                // later by getCheckedList.
                lablesAdapter.addCheckedData(lablesAdapter.getItem(position));
            }
        });
        lablesAdapter.bindToRecyclerView(rv_labels);
        // Data is set first and then each existing mark is passed to addCheckedData, the same call
        // a tap makes.
        lablesAdapter.setNewData(mLableList);
        //选中已选中的标签
        for (int i = 0; i < mMarks.size(); i++) {
            lablesAdapter.addCheckedData(mMarks.get(i));
        }

        TextView tv_length = findViewById(R.id.tv_length);
        EditText et_note = findViewById(R.id.et_note);
        et_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter text is the current length over 140, for example 12 characters shows
                // "12/140". This code shows the length but does not cap it.
                tv_length.setText(et_note.getText().length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so the counter already matches the initial note when
        // the popup opens.
        et_note.setText(mNote);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Both entries are overwritten on each confirm before posting, so the event always
                // carries the current checks and note.
                mCompletedData.put(SELECTED_LABLES_DATA, lablesAdapter.getCheckedList());
                mCompletedData.put(NOTE_DATA, et_note.getText().toString());
                EventBusUtils.post(new EventMessage<>(1, mCompletedData));
                dismiss();
            }
        });
        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_line_lables;
    }
}
