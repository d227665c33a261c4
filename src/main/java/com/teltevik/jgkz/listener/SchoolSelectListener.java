package com.teltevik.jgkz.listener;

import com.teltevik.jgkz.bean.SchoolBean;

import java.util.ArrayList;

public interface SchoolSelectListener {
    void onSelected(ArrayList<SchoolBean> schools);
}
