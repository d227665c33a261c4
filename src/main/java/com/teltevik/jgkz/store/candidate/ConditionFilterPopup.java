/*
 * Shows a full-width popup with three single-choice grids for gender, student type and marked
 * state. Each grid has its own FilterConditionAdapter, whose selected value is seeded from the
 * constructor arguments. Tapping a cell only moves that grid's selection, reset sets all three to
 * "", and confirm hands the three values to the listener and dismisses. The listener hears nothing
 * except through confirm, so closing by the blank area, an outside touch or back drops any change.
 */
package com.teltevik.jgkz.store.candidate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.ui.candidate.FilterConditionAdapter;
import com.teltevik.jgkz.utils.PopupUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConditionFilterPopup extends PopupWindow {

    Context context;
    /**
     * Initial selections, given as option value strings. "" is the value of the first option in
     * each list, and null is passed on to setSelValue unchanged.
     */
    String gender, marked, studentType;
    RecyclerView genderView, markedView, studentView;
    FilterConditionAdapter genderAdapter, markedAdapter, studentAdapter;
    OnConditionSelectListener listener;

    /**
     * context must be an Activity, because it is cast for PopupUtils.adjustPopupHeight, which also
     * receives lineView.
     */
    public ConditionFilterPopup(Context context, String gender, String marked, String studentType, View lineView) {
        this.context = context;
        this.gender = gender;
        this.marked = marked;
        this.studentType = studentType;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filter_condition, null, false);
        genderView = view.findViewById(R.id.rv_gender);
        studentView = view.findViewById(R.id.rv_student);
        markedView = view.findViewById(R.id.rv_marked);
        // Three columns hold each list's three options in one row.
        genderView.setLayoutManager(new GridLayoutManager(context, 3));
        studentView.setLayoutManager(new GridLayoutManager(context, 3));
        markedView.setLayoutManager(new GridLayoutManager(context, 3));

        genderAdapter = new FilterConditionAdapter();
        genderView.setAdapter(genderAdapter);
        genderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored as the option's value, not its position, and
                // notifyDataSetChanged rebinds every cell of the grid, including the one that was
                // selected before.
                TemplateCommonBean bean = genderAdapter.getItem(position);
                genderAdapter.setSelValue(bean.getValue());
                genderAdapter.notifyDataSetChanged();
            }
        });

        markedAdapter = new FilterConditionAdapter();
        markedView.setAdapter(markedAdapter);
        markedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateCommonBean bean = markedAdapter.getItem(position);
                markedAdapter.setSelValue(bean.getValue());
                markedAdapter.notifyDataSetChanged();
            }
        });

        studentAdapter = new FilterConditionAdapter();
        studentView.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateCommonBean bean = studentAdapter.getItem(position);
                studentAdapter.setSelValue(bean.getValue());
                studentAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "" is the value of each list's 不限 option, so reset moves every grid to it
                // without telling the listener.
                genderAdapter.setSelValue("");
                genderAdapter.notifyDataSetChanged();
                markedAdapter.setSelValue("");
                markedAdapter.notifyDataSetChanged();
                studentAdapter.setSelValue("");
                studentAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values go out in the constructor's order: gender, marked, student type. With
                // no listener set, the popup still closes.
                String selGender = genderAdapter.getSelValue();
                String selMarked = markedAdapter.getSelValue();
                String selStudent = studentAdapter.getSelValue();
                if (listener != null){
                    listener.onConditionSelected(selGender, selMarked, selStudent);
                }
                dismiss();
            }
        });

        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        PopupUtils.adjustPopupHeight(lineView, (Activity) context, this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A half-transparent black background. With outside-touchable and focusable set, a touch
        // outside the popup or the back key dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        loadOptions();
    }

    /**
     * Each setSelValue comes before setNewData, so the first bind already sees the seeded value.
     * Gender uses "1" 男 and "0" 女, and student type uses "1" 学生 and "0" 非学生, but the marked list
     * puts "0" 未标记 before "1" 已标记.
     */
    private void loadOptions(){
        List<TemplateCommonBean> list = new ArrayList<>();
        list.add(new TemplateCommonBean("", "不限"));
        list.add(new TemplateCommonBean("1", "男"));
        list.add(new TemplateCommonBean("0", "女"));
        genderAdapter.setSelValue(gender);
        genderAdapter.setNewData(list);

        list = new ArrayList<>();
        list.add(new TemplateCommonBean("", "不限"));
        list.add(new TemplateCommonBean("1", "学生"));
        list.add(new TemplateCommonBean("0", "非学生"));
        studentAdapter.setSelValue(studentType);
        studentAdapter.setNewData(list);

        list = new ArrayList<>();
        list.add(new TemplateCommonBean("", "不限"));
        list.add(new TemplateCommonBean("0", "未标记"));
        list.add(new TemplateCommonBean("1", "已标记"));
        markedAdapter.setSelValue(marked);
        markedAdapter.setNewData(list);
    }

    public void setOnConditionSelectListener(OnConditionSelectListener listener){
        this.listener = listener;
    }

    /**
     * Called only from confirm, with each grid's current selected value.
     */
    public interface OnConditionSelectListener{
        void onConditionSelected(String gender, String marked, String studentType);
    }
}
